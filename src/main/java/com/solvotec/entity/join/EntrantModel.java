/*
 * Holds one person's onboarding record as 44 private String fields, each with a getter and setter,
 * plus a toString that lists the fields. The class only stores values: no setter trims, validates
 * or converts, so codes such as sex, idtype or islocal and their display fields such as gendername
 * and idtypename are set independently and can disagree. It implements Serializable with a fixed
 * serialVersionUID, so instances can be written with Java serialization, and the field names and
 * types make up that stored form.
 */
package com.solvotec.entity.join;

import java.io.Serializable;

/**
 *个人入职信息（此处是单独给个人入职用的）
 */

public class EntrantModel implements Serializable {

    /**
     * Kept fixed so that data written by Java serialization still loads after compatible edits;
     * changing it makes older serialized instances fail to load with InvalidClassException.
     */
    private static final long serialVersionUID = -1163773537945992591L;


    /**
     * companyname :            公司名称
     * idtypename : 身份证         证件类型名字
     * gendername : 男      性别
     * accfund : WT            账户编号
     * bankcard : WT          卡号
     * entrantno : WT        登记申请编号
     * noticeno : WT           录用单号
     * empno : WT                工号
     * companyno : WT          公司编码
     * name : WT                姓名
     * idtype : WT         证件类型
     * id : WT                 证件号码
     * sex : NULL            性别代码
     * education : WT             学历
     * nation : NULL              民族
     * marry : WT                婚姻
     * party : WT                  政治面貌
     * ophone : WT                 办公电话
     * hphone : WT                 移动电话
     * email : WT                  邮箱
     * urgencyname : WT            紧急联系人
     * urgencyphone : WT           紧急联系电话
     * regicity : WT              户籍所在城市
     * street : WT                街道
     * regiaddr : WT              户籍地址
     * community : WT              社区
     * roadnum : WT                路号
     * room : WT                   室
     * regizip : WT       街道码
     * workcity : WT               工作所在城市
     * linkaddr : WT               联系地址
     * zip : WT                    邮政编码
     * fremark : WT                备注
     * islocal : WT    是否为本地员工（1-本地，0-外地）
     * nonlocalsocial : WT     是否领取外地员工暂行规定（1-领取，0-没领取）
     * bankaccount : WT                开户行行号（暂无）
     * cardtype : WT                   卡类型（暂无）
     * bankname : WT                   开户行（暂无）
     * accountname : WT                开户行名字（暂无）
     * bankcity : WT                   开户行市名
     * formername : WT
     * health : WT
     * sfsccode : WT       社保城市代码
     */

    private String companyname;
    /**
     * idtypename is the display text for the code in idtype; nothing links the two, so setting one
     * leaves the other as it was.
     */
    private String idtypename;
    /**
     * gendername pairs with the sex code in the same way: the two are stored and set separately,
     * so one can be filled while the other stays null.
     */
    private String gendername;
    private String accfund;
    private String bankcard;
    private String entrantno;
    private String noticeno;
    private String empno;
    private String companyno;
    private String name;
    private String idtype;
    /**
     * id is read together with idtype; no length, format or checksum test is made on it here.
     */
    private String id;
    private String sex;
    private String education;
    private String nation;
    private String marry;
    private String party;
    private String ophone;
    private String hphone;
    private String email;
    /**
     * urgencyname and urgencyphone are independent strings; either can be set without the other.
     */
    private String urgencyname;
    private String urgencyphone;
    private String regicity;
    /**
     * street, community, roadnum and room are separate parts beside regiaddr; nothing here joins
     * them into regiaddr or splits regiaddr into them.
     */
    private String street;
    private String regiaddr;
    private String community;
    private String roadnum;
    private String room;
    private String regizip;
    private String workcity;
    /**
     * linkaddr is kept apart from regiaddr, so the contact address and the registered address can
     * differ without any check.
     */
    private String linkaddr;
    private String zip;
    private String fremark;
    /**
     * islocal holds "1" or "0" as text according to the table; any other string, empty or null,
     * passes through unchanged, so comparisons should use equals on the string.
     */
    private String islocal;
    /**
     * nonlocalsocial follows the same "1"/"0" text convention and is stored independently of
     * islocal; no rule here ties its value to islocal.
     */
    private String nonlocalsocial;
    private String bankaccount;
    private String cardtype;
    private String bankname;
    private String accountname;
    private String bankcity;
    private String formername;
    private String health;
    private String sfsccode;
    /**
     * dealsource has no entry in the field table above; it is stored and returned like the other
     * fields.
     */
    private String dealsource;



    /**
     * Every accessor pair below is plain: the getter returns the stored reference, which is null
     * until set, and the setter replaces it with no trimming or checks.
     */
    public String getCompanyname() {
        return companyname;
    }

    public void setCompanyname(String companyname) {
        this.companyname = companyname;
    }

    public String getIdtypename() {
        return idtypename;
    }

    public void setIdtypename(String idtypename) {
        this.idtypename = idtypename;
    }

    public String getGendername() {
        return gendername;
    }

    public void setGendername(String gendername) {
        this.gendername = gendername;
    }

    public String getAccfund() {
        return accfund;
    }

    public void setAccfund(String accfund) {
        this.accfund = accfund;
    }

    public String getBankcard() {
        return bankcard;
    }

    /**
     * The card number is kept as text, so leading zeros survive; no length or digit check is done.
     */
    public void setBankcard(String bankcard) {
        this.bankcard = bankcard;
    }

    public String getEntrantno() {
        return entrantno;
    }

    public void setEntrantno(String entrantno) {
        this.entrantno = entrantno;
    }

    public String getNoticeno() {
        return noticeno;
    }

    public void setNoticeno(String noticeno) {
        this.noticeno = noticeno;
    }

    public String getEmpno() {
        return empno;
    }

    public void setEmpno(String empno) {
        this.empno = empno;
    }

    public String getCompanyno() {
        return companyno;
    }

    public void setCompanyno(String companyno) {
        this.companyno = companyno;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getIdtype() {
        return idtype;
    }

    /**
     * Changing the code does not refresh idtypename; callers must set both fields to keep them
     * consistent.
     */
    public void setIdtype(String idtype) {
        this.idtype = idtype;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getSex() {
        return sex;
    }

    /**
     * Only sex is touched; gendername keeps its old value until setGendername is called.
     */
    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getEducation() {
        return education;
    }

    public void setEducation(String education) {
        this.education = education;
    }

    public String getNation() {
        return nation;
    }

    public void setNation(String nation) {
        this.nation = nation;
    }

    public String getMarry() {
        return marry;
    }

    public void setMarry(String marry) {
        this.marry = marry;
    }

    public String getParty() {
        return party;
    }

    public void setParty(String party) {
        this.party = party;
    }

    public String getOphone() {
        return ophone;
    }

    public void setOphone(String ophone) {
        this.ophone = ophone;
    }

    public String getHphone() {
        return hphone;
    }

    public void setHphone(String hphone) {
        this.hphone = hphone;
    }

    public String getEmail() {
        return email;
    }

    /**
     * No format check is made; any string, including an empty one, is stored as given.
     */
    public void setEmail(String email) {
        this.email = email;
    }

    public String getUrgencyname() {
        return urgencyname;
    }

    public void setUrgencyname(String urgencyname) {
        this.urgencyname = urgencyname;
    }

    public String getUrgencyphone() {
        return urgencyphone;
    }

    public void setUrgencyphone(String urgencyphone) {
        this.urgencyphone = urgencyphone;
    }

    public String getRegicity() {
        return regicity;
    }

    public void setRegicity(String regicity) {
        this.regicity = regicity;
    }

    public String getStreet() {
        return street;
    }

    public void setStreet(String street) {
        this.street = street;
    }

    public String getRegiaddr() {
        return regiaddr;
    }

    public void setRegiaddr(String regiaddr) {
        this.regiaddr = regiaddr;
    }

    public String getCommunity() {
        return community;
    }

    public void setCommunity(String community) {
        this.community = community;
    }

    public String getRoadnum() {
        return roadnum;
    }

    public void setRoadnum(String roadnum) {
        this.roadnum = roadnum;
    }

    public String getRoom() {
        return room;
    }

    public void setRoom(String room) {
        this.room = room;
    }

    public String getRegizip() {
        return regizip;
    }

    /**
     * regizip and zip are separate fields, so setting this one leaves the contact zip untouched.
     */
    public void setRegizip(String regizip) {
        this.regizip = regizip;
    }

    public String getWorkcity() {
        return workcity;
    }

    public void setWorkcity(String workcity) {
        this.workcity = workcity;
    }

    public String getLinkaddr() {
        return linkaddr;
    }

    public void setLinkaddr(String linkaddr) {
        this.linkaddr = linkaddr;
    }

    public String getZip() {
        return zip;
    }

    public void setZip(String zip) {
        this.zip = zip;
    }

    public String getFremark() {
        return fremark;
    }

    public void setFremark(String fremark) {
        this.fremark = fremark;
    }

    public String getIslocal() {
        return islocal;
    }

    /**
     * Any text is accepted; code that branches on "1" treats every other value, null included, as
     * not equal.
     */
    public void setIslocal(String islocal) {
        this.islocal = islocal;
    }

    public String getNonlocalsocial() {
        return nonlocalsocial;
    }

    public void setNonlocalsocial(String nonlocalsocial) {
        this.nonlocalsocial = nonlocalsocial;
    }

    public String getBankaccount() {
        return bankaccount;
    }

    public void setBankaccount(String bankaccount) {
        this.bankaccount = bankaccount;
    }

    public String getCardtype() {
        return cardtype;
    }

    public void setCardtype(String cardtype) {
        this.cardtype = cardtype;
    }

    public String getBankname() {
        return bankname;
    }

    public void setBankname(String bankname) {
        this.bankname = bankname;
    }

    public String getAccountname() {
        return accountname;
    }

    public void setAccountname(String accountname) {
        this.accountname = accountname;
    }

    public String getBankcity() {
        return bankcity;
    }

    public void setBankcity(String bankcity) {
        this.bankcity = bankcity;
    }

    /**
     * Returns null unless setDealsource has run, as with every other field.
     */
    public String getDealsource() {
        return dealsource;
    }

    public void setDealsource(String dealsource) {
        this.dealsource = dealsource;
    }

    public String getFormername() {
        return formername;
    }

    public void setFormername(String formername) {
        this.formername = formername;
    }

    public String getHealth() {
        return health;
    }

    public void setHealth(String health) {
        this.health = health;
    }

    public String getSfsccode() {
        return sfsccode;
    }

    /**
     * Stored as given; nothing here maps the code to a city.
     */
    public void setSfsccode(String sfsccode) {
        this.sfsccode = sfsccode;
    }

    /**
     * Builds one line of name='value' pairs in declaration order between braces. Unset fields show
     * as 'null' in quotes, so an object with only name set to "A" gives "{companyname='null', ...,
     * name='A', ...}". Values are inserted without escaping, so the text is for reading, not
     * parsing, and it is not JSON.
     */
    @Override
    public String toString() {
        return "{" +
                "companyname='" + companyname + '\'' +
                ", idtypename='" + idtypename + '\'' +
                ", gendername='" + gendername + '\'' +
                ", accfund='" + accfund + '\'' +
                ", bankcard='" + bankcard + '\'' +
                ", entrantno='" + entrantno + '\'' +
                ", noticeno='" + noticeno + '\'' +
                ", empno='" + empno + '\'' +
                ", companyno='" + companyno + '\'' +
                ", name='" + name + '\'' +
                ", idtype='" + idtype + '\'' +
                ", id='" + id + '\'' +
                ", sex='" + sex + '\'' +
                ", education='" + education + '\'' +
                ", nation='" + nation + '\'' +
                ", marry='" + marry + '\'' +
                ", party='" + party + '\'' +
                ", ophone='" + ophone + '\'' +
                ", hphone='" + hphone + '\'' +
                ", email='" + email + '\'' +
                ", urgencyname='" + urgencyname + '\'' +
                ", urgencyphone='" + urgencyphone + '\'' +
                ", regicity='" + regicity + '\'' +
                ", street='" + street + '\'' +
                ", regiaddr='" + regiaddr + '\'' +
                ", community='" + community + '\'' +
                ", roadnum='" + roadnum + '\'' +
                ", room='" + room + '\'' +
                ", regizip='" + regizip + '\'' +
                ", workcity='" + workcity + '\'' +
                ", linkaddr='" + linkaddr + '\'' +
                ", zip='" + zip + '\'' +
                ", fremark='" + fremark + '\'' +
                ", islocal='" + islocal + '\'' +
                ", nonlocalsocial='" + nonlocalsocial + '\'' +
                ", bankaccount='" + bankaccount + '\'' +
                ", cardtype='" + cardtype + '\'' +
                ", bankname='" + bankname + '\'' +
                ", accountname='" + accountname + '\'' +
                ", bankcity='" + bankcity + '\'' +
                ", formername='" + formername + '\'' +
                ", health='" + health + '\'' +
                ", sfsccode='" + sfsccode + '\'' +
                '}';
    }
}
