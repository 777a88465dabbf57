/*
 * Holds one entrant's record as plain text fields, plus a list of family-member rows, and declares
 * three more nested row types built the same way. Data goes in only through setters or the public
 * list field and comes out through getters or toString. No method checks, converts or derives a
 * value, so every field is exactly what a caller last set, or null if never set. The nested
 * classes are static and Serializable, so they can be created, held and serialized apart from an
 * outer instance.
 */
package com.solvotec.entity.join;

import java.io.Serializable;
import java.util.List;

/**
 * A mutable bean whose only constructor is the implicit no-argument one, so every String field
 * starts as null and the family list starts as null rather than empty. No serialVersionUID is
 * declared, so Java serialization computes one from the class shape. Adding, removing or renaming
 * any field changes that value, and instances serialized before the change will then fail to load.
 */
public class EntrantInformation implements Serializable {

    /**
     * Builds a single-line dump of every field in declaration order, each value wrapped in single
     * quotes, with the family list last and unquoted.
     */
    @Override
    public String toString() {
        // Concatenation turns a null field into the text null, so an unset name prints as
        // Name='null', the same as a name set to that word. For the list, concatenation calls
        // List.toString, which calls FamilyDataListEntity.toString on each element, giving for
        // example returnDataList=[FamilyDataListEntity{empno='7', ...}]. A null list prints as
        // returnDataList=null. A field added to the class must also be added here by hand, or it
        // will not appear in the dump.
        return "EntrantInformation{" +
                "Companyname='" + Companyname + '\'' +
                ", Idtypename='" + Idtypename + '\'' +
                ", Gendername='" + Gendername + '\'' +
                ", Accfund='" + Accfund + '\'' +
                ", Bankcard='" + Bankcard + '\'' +
                ", Entrantno='" + Entrantno + '\'' +
                ", Noticeno='" + Noticeno + '\'' +
                ", Empno='" + Empno + '\'' +
                ", Companyno='" + Companyno + '\'' +
                ", Name='" + Name + '\'' +
                ", Idtype='" + Idtype + '\'' +
                ", Id='" + Id + '\'' +
                ", Sex='" + Sex + '\'' +
                ", Title='" + Title + '\'' +
                ", Education='" + Education + '\'' +
                ", Nationality='" + Nationality + '\'' +
                ", Nation='" + Nation + '\'' +
                ", Marry='" + Marry + '\'' +
                ", Party='" + Party + '\'' +
                ", Ophone='" + Ophone + '\'' +
                ", Hphone='" + Hphone + '\'' +
                ", Mp='" + Mp + '\'' +
                ", Email='" + Email + '\'' +
                ", Urgencyname='" + Urgencyname + '\'' +
                ", Urgencyphone='" + Urgencyphone + '\'' +
                ", Regicity='" + Regicity + '\'' +
                ", RegiProvince='" + RegiProvince + '\'' +
                ", RegiProvinceName='" + RegiProvinceName + '\'' +
                ", RegiCity='" + RegiCity + '\'' +
                ", RegiCityName='" + RegiCityName + '\'' +
                ", RegiDistrict='" + RegiDistrict + '\'' +
                ", RegiDistrictName='" + RegiDistrictName + '\'' +
                ", Street='" + Street + '\'' +
                ", Regiaddr='" + Regiaddr + '\'' +
                ", Community='" + Community + '\'' +
                ", Roadnum='" + Roadnum + '\'' +
                ", Room='" + Room + '\'' +
                ", Regizip='" + Regizip + '\'' +
                ", Workcity='" + Workcity + '\'' +
                ", WorkProvince='" + WorkProvince + '\'' +
                ", WorkProvinceName='" + WorkProvinceName + '\'' +
                ", WorkCity='" + WorkCity + '\'' +
                ", WorkCityName='" + WorkCityName + '\'' +
                ", WorkDistrict='" + WorkDistrict + '\'' +
                ", WorkDistrictName='" + WorkDistrictName + '\'' +
                ", Linkaddr='" + Linkaddr + '\'' +
                ", Zip='" + Zip + '\'' +
                ", Isfirstjob='" + Isfirstjob + '\'' +
                ", Isruralstaff='" + Isruralstaff + '\'' +
                ", Oldcompname='" + Oldcompname + '\'' +
                ", Oldcompaddr='" + Oldcompaddr + '\'' +
                ", Oldcompdate='" + Oldcompdate + '\'' +
                ", Accfundstatus='" + Accfundstatus + '\'' +
                ", Accfundempaccount='" + Accfundempaccount + '\'' +
                ", Isblockedaccount='" + Isblockedaccount + '\'' +
                ", Accfundoldcompany='" + Accfundoldcompany + '\'' +
                ", Accfundoldcompanytel='" + Accfundoldcompanytel + '\'' +
                ", Hasappendaccfund='" + Hasappendaccfund + '\'' +
                ", Socialinsustatus='" + Socialinsustatus + '\'' +
                ", Compositeinsustatus='" + Compositeinsustatus + '\'' +
                ", Archiveaddr='" + Archiveaddr + '\'' +
                ", Archivetel='" + Archivetel + '\'' +
                ", Residenthospital='" + Residenthospital + '\'' +
                ", Socialagenttype='" + Socialagenttype + '\'' +
                ", Accfundagenttype='" + Accfundagenttype + '\'' +
                ", Compositeagenttype='" + Compositeagenttype + '\'' +
                ", Contrtype='" + Contrtype + '\'' +
                ", Stafftype='" + Stafftype + '\'' +
                ", Status='" + Status + '\'' +
                ", Iscreatematerial='" + Iscreatematerial + '\'' +
                ", Isvalid='" + Isvalid + '\'' +
                ", Contractaddr='" + Contractaddr + '\'' +
                ", Reservationdate='" + Reservationdate + '\'' +
                ", Socialendmonthcenter='" + Socialendmonthcenter + '\'' +
                ", Socialtypecenter='" + Socialtypecenter + '\'' +
                ", Socialstatuscenter='" + Socialstatuscenter + '\'' +
                ", Fremarkcenter='" + Fremarkcenter + '\'' +
                ", Fremark='" + Fremark + '\'' +
                ", Creator='" + Creator + '\'' +
                ", Createdate='" + Createdate + '\'' +
                ", Modifier='" + Modifier + '\'' +
                ", Modifydate='" + Modifydate + '\'' +
                ", Submitperson='" + Submitperson + '\'' +
                ", Submitdate='" + Submitdate + '\'' +
                ", Receiver='" + Receiver + '\'' +
                ", Receivedate='" + Receivedate + '\'' +
                ", Islocal='" + Islocal + '\'' +
                ", Nonlocalsocial='" + Nonlocalsocial + '\'' +
                ", Socialpersontype='" + Socialpersontype + '\'' +
                ", Archiveaddrtype='" + Archiveaddrtype + '\'' +
                ", Acccollectno='" + Acccollectno + '\'' +
                ", Bankaccount='" + Bankaccount + '\'' +
                ", Cardtype='" + Cardtype + '\'' +
                ", Bankname='" + Bankname + '\'' +
                ", Accountname='" + Accountname + '\'' +
                ", Bankcity='" + Bankcity + '\'' +
                ", BcProvince='" + BcProvince + '\'' +
                ", BcProvinceName='" + BcProvinceName + '\'' +
                ", BcCity='" + BcCity + '\'' +
                ", BcCityName='" + BcCityName + '\'' +
                ", BcDistrict='" + BcDistrict + '\'' +
                ", BcDistrictName='" + BcDistrictName + '\'' +
                ", Dealsource='" + Dealsource + '\'' +
                ", Formername='" + Formername + '\'' +
                ", Health='" + Health + '\'' +
                ", Sfsccode='" + Sfsccode + '\'' +
                ", Content='" + Content + '\'' +
                ", returnDataList=" + returnDataList +
                '}';
    }

    /**
     * Returns the stored text unchanged. Nothing in the class ties it to Companyno, so the two
     * disagree if a caller sets only one of them.
     */
    public String getCompanyname() {
        return Companyname;
    }

    public void setCompanyname(String Companyname) {
        this.Companyname = Companyname;
    }

    /**
     * Idtypename and Idtype are separate fields with no link in code; setting one leaves the other
     * as it was.
     */
    public String getIdtypename() {
        return Idtypename;
    }

    public void setIdtypename(String Idtypename) {
        this.Idtypename = Idtypename;
    }

    /**
     * Gendername is kept apart from Sex; neither setter updates the other, so a display value and
     * a code can drift apart.
     */
    public String getGendername() {
        return Gendername;
    }

    public void setGendername(String Gendername) {
        this.Gendername = Gendername;
    }

    /**
     * Bankcard is a separate field from Bankaccount and Cardtype, and none of their setters touch
     * the others.
     */
    public String getBankcard() {
        return Bankcard;
    }

    public void setBankcard(String Bankcard) {
        this.Bankcard = Bankcard;
    }

    /**
     * Entrantno is stored as text, so any leading zeros or padding the caller supplies are kept
     * exactly, and comparisons on it are string comparisons.
     */
    public String getEntrantno() {
        return Entrantno;
    }

    public void setEntrantno(String Entrantno) {
        this.Entrantno = Entrantno;
    }

    public String getNoticeno() {
        return Noticeno;
    }

    public void setNoticeno(String Noticeno) {
        this.Noticeno = Noticeno;
    }

    /**
     * This Empno is independent of the empno carried by each FamilyDataListEntity; the class never
     * copies it into the list items.
     */
    public String getEmpno() {
        return Empno;
    }

    public void setEmpno(String Empno) {
        this.Empno = Empno;
    }

    public String getCompanyno() {
        return Companyno;
    }

    public void setCompanyno(String Companyno) {
        this.Companyno = Companyno;
    }

    public String getName() {
        return Name;
    }

    public void setName(String Name) {
        this.Name = Name;
    }

    public String getIdtype() {
        return Idtype;
    }

    public void setIdtype(String Idtype) {
        this.Idtype = Idtype;
    }

    /**
     * Returns this record's Id field. It is distinct from the id inside each FamilyDataListEntity,
     * and this accessor does not reach into the family list.
     */
    public String getId() {
        return Id;
    }

    public void setId(String Id) {
        this.Id = Id;
    }

    public String getSex() {
        return Sex;
    }

    public void setSex(String Sex) {
        this.Sex = Sex;
    }

    public String getTitle() {
        return Title;
    }

    public void setTitle(String Title) {
        this.Title = Title;
    }

    public String getEducation() {
        return Education;
    }

    public void setEducation(String Education) {
        this.Education = Education;
    }

    public String getNationality() {
        return Nationality;
    }

    public void setNationality(String Nationality) {
        this.Nationality = Nationality;
    }

    public String getNation() {
        return Nation;
    }

    public void setNation(String Nation) {
        this.Nation = Nation;
    }

    public String getMarry() {
        return Marry;
    }

    public void setMarry(String Marry) {
        this.Marry = Marry;
    }

    public String getParty() {
        return Party;
    }

    public void setParty(String Party) {
        this.Party = Party;
    }

    public String getOphone() {
        return Ophone;
    }

    public void setOphone(String Ophone) {
        this.Ophone = Ophone;
    }

    public String getHphone() {
        return Hphone;
    }

    public void setHphone(String Hphone) {
        this.Hphone = Hphone;
    }

    public String getMp() {
        return Mp;
    }

    public void setMp(String Mp) {
        this.Mp = Mp;
    }

    public String getEmail() {
        return Email;
    }

    public void setEmail(String Email) {
        this.Email = Email;
    }

    public String getUrgencyname() {
        return Urgencyname;
    }

    public void setUrgencyname(String Urgencyname) {
        this.Urgencyname = Urgencyname;
    }

    public String getUrgencyphone() {
        return Urgencyphone;
    }

    public void setUrgencyphone(String Urgencyphone) {
        this.Urgencyphone = Urgencyphone;
    }

    /**
     * Regicity and RegiCity are two different fields, because Java names are case-sensitive, and
     * each has its own getter and setter (getRegicity versus getRegiCity). toString prints both,
     * and setting one leaves the other unchanged.
     */
    public String getRegicity() {
        return Regicity;
    }

    public void setRegicity(String Regicity) {
        this.Regicity = Regicity;
    }

    public String getStreet() {
        return Street;
    }

    public void setStreet(String Street) {
        this.Street = Street;
    }

    public String getRegiaddr() {
        return Regiaddr;
    }

    public void setRegiaddr(String Regiaddr) {
        this.Regiaddr = Regiaddr;
    }

    public String getCommunity() {
        return Community;
    }

    public void setCommunity(String Community) {
        this.Community = Community;
    }

    public String getRoadnum() {
        return Roadnum;
    }

    public void setRoadnum(String Roadnum) {
        this.Roadnum = Roadnum;
    }

    public String getRoom() {
        return Room;
    }

    public void setRoom(String Room) {
        this.Room = Room;
    }

    public String getRegizip() {
        return Regizip;
    }

    public void setRegizip(String Regizip) {
        this.Regizip = Regizip;
    }

    /**
     * Workcity and WorkCity are likewise separate fields, with getWorkcity and getWorkCity reading
     * different values.
     */
    public String getWorkcity() {
        return Workcity;
    }

    public void setWorkcity(String Workcity) {
        this.Workcity = Workcity;
    }

    public String getLinkaddr() {
        return Linkaddr;
    }

    public void setLinkaddr(String Linkaddr) {
        this.Linkaddr = Linkaddr;
    }

    public String getZip() {
        return Zip;
    }

    public void setZip(String Zip) {
        this.Zip = Zip;
    }

    /**
     * Flag-style fields such as this one are Strings, not booleans, so the class accepts any text
     * and supplies no default. A caller testing one must compare against the exact codes its data
     * uses and must allow for null.
     */
    public String getIsfirstjob() {
        return Isfirstjob;
    }

    public void setIsfirstjob(String Isfirstjob) {
        this.Isfirstjob = Isfirstjob;
    }

    public String getIsruralstaff() {
        return Isruralstaff;
    }

    public void setIsruralstaff(String Isruralstaff) {
        this.Isruralstaff = Isruralstaff;
    }

    public String getOldcompname() {
        return Oldcompname;
    }

    public void setOldcompname(String Oldcompname) {
        this.Oldcompname = Oldcompname;
    }

    public String getOldcompaddr() {
        return Oldcompaddr;
    }

    public void setOldcompaddr(String Oldcompaddr) {
        this.Oldcompaddr = Oldcompaddr;
    }

    /**
     * Dates here, including Createdate, Modifydate, Submitdate, Receivedate and Reservationdate,
     * are plain strings that are never parsed or format-checked. Ordering them with compareTo
     * works only if every writer uses the same fixed-width layout; with mixed widths the text 9
     * sorts after 10.
     */
    public String getOldcompdate() {
        return Oldcompdate;
    }

    public void setOldcompdate(String Oldcompdate) {
        this.Oldcompdate = Oldcompdate;
    }

    public String getAccfundstatus() {
        return Accfundstatus;
    }

    public void setAccfundstatus(String Accfundstatus) {
        this.Accfundstatus = Accfundstatus;
    }

    public String getAccfundempaccount() {
        return Accfundempaccount;
    }

    public void setAccfundempaccount(String Accfundempaccount) {
        this.Accfundempaccount = Accfundempaccount;
    }

    public String getIsblockedaccount() {
        return Isblockedaccount;
    }

    public void setIsblockedaccount(String Isblockedaccount) {
        this.Isblockedaccount = Isblockedaccount;
    }

    public String getAccfundoldcompany() {
        return Accfundoldcompany;
    }

    public void setAccfundoldcompany(String Accfundoldcompany) {
        this.Accfundoldcompany = Accfundoldcompany;
    }

    public String getAccfundoldcompanytel() {
        return Accfundoldcompanytel;
    }

    public void setAccfundoldcompanytel(String Accfundoldcompanytel) {
        this.Accfundoldcompanytel = Accfundoldcompanytel;
    }

    public String getHasappendaccfund() {
        return Hasappendaccfund;
    }

    public void setHasappendaccfund(String Hasappendaccfund) {
        this.Hasappendaccfund = Hasappendaccfund;
    }

    public String getSocialinsustatus() {
        return Socialinsustatus;
    }

    public void setSocialinsustatus(String Socialinsustatus) {
        this.Socialinsustatus = Socialinsustatus;
    }

    public String getCompositeinsustatus() {
        return Compositeinsustatus;
    }

    public void setCompositeinsustatus(String Compositeinsustatus) {
        this.Compositeinsustatus = Compositeinsustatus;
    }

    public String getArchiveaddr() {
        return Archiveaddr;
    }

    public void setArchiveaddr(String Archiveaddr) {
        this.Archiveaddr = Archiveaddr;
    }

    public String getArchivetel() {
        return Archivetel;
    }

    public void setArchivetel(String Archivetel) {
        this.Archivetel = Archivetel;
    }

    public String getResidenthospital() {
        return Residenthospital;
    }

    public void setResidenthospital(String Residenthospital) {
        this.Residenthospital = Residenthospital;
    }

    public String getSocialagenttype() {
        return Socialagenttype;
    }

    public void setSocialagenttype(String Socialagenttype) {
        this.Socialagenttype = Socialagenttype;
    }

    public String getAccfundagenttype() {
        return Accfundagenttype;
    }

    public void setAccfundagenttype(String Accfundagenttype) {
        this.Accfundagenttype = Accfundagenttype;
    }

    public String getCompositeagenttype() {
        return Compositeagenttype;
    }

    public void setCompositeagenttype(String Compositeagenttype) {
        this.Compositeagenttype = Compositeagenttype;
    }

    public String getContrtype() {
        return Contrtype;
    }

    public void setContrtype(String Contrtype) {
        this.Contrtype = Contrtype;
    }

    public String getStafftype() {
        return Stafftype;
    }

    public void setStafftype(String Stafftype) {
        this.Stafftype = Stafftype;
    }

    /**
     * Status is also free text. The class holds no list of allowed values and no transition rules,
     * so every state change is decided by the caller.
     */
    public String getStatus() {
        return Status;
    }

    public void setStatus(String Status) {
        this.Status = Status;
    }

    public String getIscreatematerial() {
        return Iscreatematerial;
    }

    public void setIscreatematerial(String Iscreatematerial) {
        this.Iscreatematerial = Iscreatematerial;
    }

    public String getIsvalid() {
        return Isvalid;
    }

    public void setIsvalid(String Isvalid) {
        this.Isvalid = Isvalid;
    }

    public String getContractaddr() {
        return Contractaddr;
    }

    public void setContractaddr(String Contractaddr) {
        this.Contractaddr = Contractaddr;
    }

    public String getReservationdate() {
        return Reservationdate;
    }

    public void setReservationdate(String Reservationdate) {
        this.Reservationdate = Reservationdate;
    }

    public String getSocialendmonthcenter() {
        return Socialendmonthcenter;
    }

    public void setSocialendmonthcenter(String Socialendmonthcenter) {
        this.Socialendmonthcenter = Socialendmonthcenter;
    }

    public String getSocialtypecenter() {
        return Socialtypecenter;
    }

    public void setSocialtypecenter(String Socialtypecenter) {
        this.Socialtypecenter = Socialtypecenter;
    }

    public String getSocialstatuscenter() {
        return Socialstatuscenter;
    }

    public void setSocialstatuscenter(String Socialstatuscenter) {
        this.Socialstatuscenter = Socialstatuscenter;
    }

    public String getFremarkcenter() {
        return Fremarkcenter;
    }

    public void setFremarkcenter(String Fremarkcenter) {
        this.Fremarkcenter = Fremarkcenter;
    }

    public String getFremark() {
        return Fremark;
    }

    public void setFremark(String Fremark) {
        this.Fremark = Fremark;
    }

    /**
     * The audit fields Creator, Createdate, Modifier and Modifydate are filled only by explicit
     * setter calls; nothing here stamps them automatically on creation or change.
     */
    public String getCreator() {
        return Creator;
    }

    public void setCreator(String Creator) {
        this.Creator = Creator;
    }

    public String getCreatedate() {
        return Createdate;
    }

    public void setCreatedate(String Createdate) {
        this.Createdate = Createdate;
    }

    public String getModifier() {
        return Modifier;
    }

    public void setModifier(String Modifier) {
        this.Modifier = Modifier;
    }

    public String getModifydate() {
        return Modifydate;
    }

    public void setModifydate(String Modifydate) {
        this.Modifydate = Modifydate;
    }

    /**
     * Submitperson, Submitdate, Receiver and Receivedate are set independently, so a submit date
     * can exist without a submitter unless callers set the pair together.
     */
    public String getSubmitperson() {
        return Submitperson;
    }

    public void setSubmitperson(String Submitperson) {
        this.Submitperson = Submitperson;
    }

    public String getSubmitdate() {
        return Submitdate;
    }

    public void setSubmitdate(String Submitdate) {
        this.Submitdate = Submitdate;
    }

    public String getReceiver() {
        return Receiver;
    }

    public void setReceiver(String Receiver) {
        this.Receiver = Receiver;
    }

    public String getReceivedate() {
        return Receivedate;
    }

    public void setReceivedate(String Receivedate) {
        this.Receivedate = Receivedate;
    }

    public String getIslocal() {
        return Islocal;
    }

    public void setIslocal(String Islocal) {
        this.Islocal = Islocal;
    }

    public String getNonlocalsocial() {
        return Nonlocalsocial;
    }

    public void setNonlocalsocial(String Nonlocalsocial) {
        this.Nonlocalsocial = Nonlocalsocial;
    }

    public String getSocialpersontype() {
        return Socialpersontype;
    }

    public void setSocialpersontype(String Socialpersontype) {
        this.Socialpersontype = Socialpersontype;
    }

    public String getArchiveaddrtype() {
        return Archiveaddrtype;
    }

    public void setArchiveaddrtype(String Archiveaddrtype) {
        this.Archiveaddrtype = Archiveaddrtype;
    }

    public String getAcccollectno() {
        return Acccollectno;
    }

    public void setAcccollectno(String Acccollectno) {
        this.Acccollectno = Acccollectno;
    }

    public String getBankaccount() {
        return Bankaccount;
    }

    public void setBankaccount(String Bankaccount) {
        this.Bankaccount = Bankaccount;
    }

    public String getCardtype() {
        return Cardtype;
    }

    public void setCardtype(String Cardtype) {
        this.Cardtype = Cardtype;
    }

    public String getBankname() {
        return Bankname;
    }

    public void setBankname(String Bankname) {
        this.Bankname = Bankname;
    }

    public String getAccountname() {
        return Accountname;
    }

    public void setAccountname(String Accountname) {
        this.Accountname = Accountname;
    }

    public String getBankcity() {
        return Bankcity;
    }

    public void setBankcity(String Bankcity) {
        this.Bankcity = Bankcity;
    }

    public String getDealsource() {
        return Dealsource;
    }

    public void setDealsource(String Dealsource) {
        this.Dealsource = Dealsource;
    }

    public String getFormername() {
        return Formername;
    }

    public void setFormername(String Formername) {
        this.Formername = Formername;
    }

    public String getHealth() {
        return Health;
    }

    public void setHealth(String Health) {
        this.Health = Health;
    }

    public String getSfsccode() {
        return Sfsccode;
    }

    public void setSfsccode(String Sfsccode) {
        this.Sfsccode = Sfsccode;
    }

    /**
     * Returns the very list instance held in the field, not a copy. Adding or removing entries
     * through the returned list changes this object's contents. The result is null until a list is
     * set.
     */
    public List<FamilyDataListEntity> getReturnDataList() {
        return returnDataList;
    }

    /**
     * Stores the caller's list reference as given, so later changes the caller makes to that list
     * show through this object. Passing null clears the family data.
     */
    public void setReturnDataList(List<FamilyDataListEntity> returnDataList) {
        this.returnDataList = returnDataList;
    }


    /**
     * Fields appear in the same order that toString prints them. A new field should be added both
     * here and in toString at the matching spot to keep the dump aligned with the declarations.
     */
    private String Companyname;
    private String Idtypename;
    private String Gendername;
    private String Accfund;
    private String Bankcard;
    private String Entrantno;
    private String Noticeno;
    private String Empno;
    private String Companyno;
    private String Name;
    private String Idtype;
    private String Id;
    private String Sex;
    private String Title;
    private String Education;
    private String Nationality;
    private String Nation;
    private String Marry;
    private String Party;
    private String Ophone;
    private String Hphone;
    private String Mp;
    private String Email;
    private String Urgencyname;
    private String Urgencyphone;
    private String Regicity;
    /**
     * Registration-address parts come in code and name pairs: RegiProvince with RegiProvinceName,
     * and the same for city and district. The class stores both halves and never derives a name
     * from its code.
     */
    private String RegiProvince;
    private String RegiProvinceName;
    private String RegiCity;
    private String RegiCityName;
    private String RegiDistrict;
    private String RegiDistrictName;
    private String Street;
    private String Regiaddr;
    private String Community;
    private String Roadnum;
    private String Room;
    private String Regizip;
    private String Workcity;
    /**
     * Work-location code and name pairs follow the same rule as the registration ones: each half
     * is stored independently and nothing is derived.
     */
    private String WorkProvince;
    private String WorkProvinceName;
    private String WorkCity;
    private String WorkCityName;
    private String WorkDistrict;
    private String WorkDistrictName;
    private String Linkaddr;
    private String Zip;
    private String Isfirstjob;
    private String Isruralstaff;
    private String Oldcompname;
    private String Oldcompaddr;
    private String Oldcompdate;
    private String Accfundstatus;
    private String Accfundempaccount;
    private String Isblockedaccount;
    private String Accfundoldcompany;
    private String Accfundoldcompanytel;
    private String Hasappendaccfund;
    private String Socialinsustatus;
    private String Compositeinsustatus;
    private String Archiveaddr;
    private String Archivetel;
    private String Residenthospital;
    private String Socialagenttype;
    private String Accfundagenttype;
    private String Compositeagenttype;
    private String Contrtype;
    private String Stafftype;
    private String Status;
    private String Iscreatematerial;
    private String Isvalid;
    private String Contractaddr;
    private String Reservationdate;
    private String Socialendmonthcenter;
    private String Socialtypecenter;
    private String Socialstatuscenter;
    private String Fremarkcenter;
    private String Fremark;
    private String Creator;
    private String Createdate;
    private String Modifier;
    private String Modifydate;
    private String Submitperson;
    private String Submitdate;
    private String Receiver;
    private String Receivedate;
    private String Islocal;
    private String Nonlocalsocial;
    private String Socialpersontype;
    private String Archiveaddrtype;
    private String Acccollectno;
    private String Bankaccount;
    private String Cardtype;
    private String Bankname;
    private String Accountname;
    private String Bankcity;
    /**
     * The Bc-prefixed code and name pairs work the same way as the registration and work groups,
     * with each half set by its own setter.
     */
    private String BcProvince;
    private String BcProvinceName;
    private String BcCity;
    private String BcCityName;
    private String BcDistrict;
    private String BcDistrictName;
    private String Dealsource;
    private String Formername;//原姓名
    private String Health;//健康状态
    private String Sfsccode;//合同编号
    /**
     * Content is printed by toString, and its accessors sit at the end of the outer class, apart
     * from the others.
     */
    private String Content;
    /**
     * Unlike every other field this one is public, so code can read or replace the list directly
     * without the getter and setter. Either path reaches the same reference.
     */
    public List<FamilyDataListEntity> returnDataList;

    public String getAccfund() {
        return Accfund;
    }

    public void setAccfnd(String Accfund) {
        this.Accfund = Accfund;
    }

    public void setAccfund(String Accfund) {
        this.Accfund = Accfund;
    }

    /**
     * Setting a registration province, city or district code never fills in the matching name
     * field. Callers that display names must set both the code and its name.
     */
    public String getRegiProvince() {
        return RegiProvince;
    }

    public void setRegiProvince(String RegiProvince) {
        this.RegiProvince = RegiProvince;
    }

    public String getRegiProvinceName() {
        return RegiProvinceName;
    }

    public void setRegiProvinceName(String RegiProvinceName) {
        this.RegiProvinceName = RegiProvinceName;
    }

    public String getRegiCity() {
        return RegiCity;
    }

    public void setRegiCity(String RegiCity) {
        this.RegiCity = RegiCity;
    }

    public String getRegiCityName() {
        return RegiCityName;
    }

    public void setRegiCityName(String RegiCityName) {
        this.RegiCityName = RegiCityName;
    }

    public String getRegiDistrict() {
        return RegiDistrict;
    }

    public void setRegiDistrict(String RegiDistrict) {
        this.RegiDistrict = RegiDistrict;
    }

    public String getRegiDistrictName() {
        return RegiDistrictName;
    }

    public void setRegiDistrictName(String RegiDistrictName) {
        this.RegiDistrictName = RegiDistrictName;
    }

    /**
     * Work-location accessors read and write their own fields only; for example, setWorkCity does
     * not touch WorkCityName.
     */
    public String getWorkProvince() {
        return WorkProvince;
    }

    public void setWorkProvince(String WorkProvince) {
        this.WorkProvince = WorkProvince;
    }

    public String getWorkProvinceName() {
        return WorkProvinceName;
    }

    public void setWorkProvinceName(String WorkProvinceName) {
        this.WorkProvinceName = WorkProvinceName;
    }

    public String getWorkCity() {
        return WorkCity;
    }

    public void setWorkCity(String WorkCity) {
        this.WorkCity = WorkCity;
    }

    public String getWorkCityName() {
        return WorkCityName;
    }

    public void setWorkCityName(String WorkCityName) {
        this.WorkCityName = WorkCityName;
    }

    public String getWorkDistrict() {
        return WorkDistrict;
    }

    public void setWorkDistrict(String WorkDistrict) {
        this.WorkDistrict = WorkDistrict;
    }

    public String getWorkDistrictName() {
        return WorkDistrictName;
    }

    public void setWorkDistrictName(String WorkDistrictName) {
        this.WorkDistrictName = WorkDistrictName;
    }

    public String getBcProvince() {
        return BcProvince;
    }

    public void setBcProvince(String BcProvince) {
        this.BcProvince = BcProvince;
    }

    public String getBcProvinceName() {
        return BcProvinceName;
    }

    public void setBcProvinceName(String BcProvinceName) {
        this.BcProvinceName = BcProvinceName;
    }

    public String getBcCity() {
        return BcCity;
    }

    public void setBcCity(String BcCity) {
        this.BcCity = BcCity;
    }

    public String getBcCityName() {
        return BcCityName;
    }

    public void setBcCityName(String BcCityName) {
        this.BcCityName = BcCityName;
    }

    public String getBcDistrict() {
        return BcDistrict;
    }

    public void setBcDistrict(String BcDistrict) {
        this.BcDistrict = BcDistrict;
    }

    public String getBcDistrictName() {
        return BcDistrictName;
    }

    public void setBcDistrictName(String BcDistrictName) {
        this.BcDistrictName = BcDistrictName;
    }

    /**
     * Content is never trimmed or length-checked here; whatever text is set is returned as-is and
     * printed in full by toString.
     */
    public String getContent() {
        return Content;
    }

    public void setContent(String Content) {
        this.Content = Content;
    }

    /**
     * One row of the outer record's family list. Because it is static it can be built on its own
     * as new EntrantInformation.FamilyDataListEntity(). Because it is Serializable, a
     * returnDataList of these rows can be serialized with its owner, provided the List
     * implementation is serializable too, as ArrayList is.
     */
    public static class FamilyDataListEntity implements Serializable {

        /**
         * empno and sfsccode are stored per row, and the row has no reference back to its owning
         * EntrantInformation. Keeping them equal to the owner's Empno and Sfsccode is therefore up
         * to the caller.
         */
        private String empno;
        private String sfsccode;
        /**
         * Held as text, so sorting rows by this value with string comparison puts 10 before 2;
         * compare numerically if row order matters.
         */
        private String no;       //序号
        /**
         * Paired with relaitomname below; neither setter updates the other.
         */
        private String relaitom;    //关系代码
        private String name; //姓名
        private String id;
        /**
         * sex and sexname are set independently, the same as the code and name pairs in the outer
         * class.
         */
        private String sex;//性别代码
        private String sexname;//性别
        private String birthday;//生日代码
        /**
         * Like birthday, this is kept as a string; the class converts neither into a date type.
         */
        private String birthdayname;//生日
        private String relaitomname;//关系
        private String dealsource;//处理标志

        public String getEmpno() {
            return empno;
        }

        public void setEmpno(String empno) {
            this.empno = empno;
        }

        public String getSfsccode() {
            return sfsccode;
        }

        public void setSfsccode(String sfsccode) {
            this.sfsccode = sfsccode;
        }

        public String getNo() {
            return no;
        }

        public void setNo(String no) {
            this.no = no;
        }

        public String getRelaitom() {
            return relaitom;
        }

        public void setRelaitom(String relaitom) {
            this.relaitom = relaitom;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getSex() {
            return sex;
        }

        public void setSex(String sex) {
            this.sex = sex;
        }

        public String getSexname() {
            return sexname;
        }

        public void setSexname(String sexname) {
            this.sexname = sexname;
        }

        public String getBirthday() {
            return birthday;
        }

        public void setBirthday(String birthday) {
            this.birthday = birthday;
        }

        public String getBirthdayname() {
            return birthdayname;
        }

        public void setBirthdayname(String birthdayname) {
            this.birthdayname = birthdayname;
        }

        public String getRelaitomname() {
            return relaitomname;
        }

        public void setRelaitomname(String relaitomname) {
            this.relaitomname = relaitomname;
        }

        public String getDealsource() {
            return dealsource;
        }

        public void setDealsource(String dealsource) {
            this.dealsource = dealsource;
        }

        /**
         * The id accessors come last even though id is the sixth field declared; toString still
         * prints it right after name, following declaration order.
         */
        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        /**
         * Prints every row field in declaration order, each quoted, with unset fields shown as
         * 'null'.
         */
        @Override
        public String toString() {
            // The outer toString uses this method for each list element, so changing the format
            // here also changes how the family list appears in the outer record's dump.
            return "FamilyDataListEntity{" +
                    "empno='" + empno + '\'' +
                    ", sfsccode='" + sfsccode + '\'' +
                    ", no='" + no + '\'' +
                    ", relaitom='" + relaitom + '\'' +
                    ", name='" + name + '\'' +
                    ", id='" + id + '\'' +
                    ", sex='" + sex + '\'' +
                    ", sexname='" + sexname + '\'' +
                    ", birthday='" + birthday + '\'' +
                    ", birthdayname='" + birthdayname + '\'' +
                    ", relaitomname='" + relaitomname + '\'' +
                    ", dealsource='" + dealsource + '\'' +
                    '}';
        }
    }

    /**
     * A static, serializable row of seven text fields. Its accessors keep the field's lower-case
     * first letter after get or set, as in getentrantNo and setitemValue, so callers must use
     * these exact method names.
     */
    public static class InfoDataListEntity implements Serializable {

        /**
         * entrantNo is camel-cased here while the outer record's field is Entrantno; nothing links
         * the two values automatically.
         */
        private String entrantNo;
        private String entrantDtlNo;
        /**
         * itemSno and itemValue are independent strings; no check ties them together or rejects a
         * second row with the same itemSno.
         */
        private String itemSno;
        private String itemValue;
        private String sfscCode;
        /**
         * ctrlTable and ctrlKey are stored and returned as plain text with no validation.
         */
        private String ctrlTable;
        private String ctrlKey;

        public String getentrantNo() {
            return entrantNo;
        }

        public void setentrantNo(String entrantNo) {
            this.entrantNo = entrantNo;
        }

        public String getentrantDtlNo() {
            return entrantDtlNo;
        }

        public void setentrantDtlNo(String entrantDtlNo) {
            this.entrantDtlNo = entrantDtlNo;
        }

        public String getitemSno() {
            return itemSno;
        }

        public void setitemSno(String itemSno) {
            this.itemSno = itemSno;
        }

        public String getitemValue() {
            return itemValue;
        }

        public void setitemValue(String itemValue) {
            this.itemValue = itemValue;
        }

        /**
         * Uses the sfscCode spelling, so its accessors are getsfscCode and setsfscCode, unlike
         * getSfsccode on the outer class and on FamilyDataListEntity.
         */
        public String getsfscCode() {
            return sfscCode;
        }

        public void setsfscCode(String sfscCode) {
            this.sfscCode = sfscCode;
        }

        public String getctrlTable() {
            return ctrlTable;
        }

        public void setctrlTable(String ctrlTable) {
            this.ctrlTable = ctrlTable;
        }

        public String getctrlKey() {
            return ctrlKey;
        }

        public void setctrlKey(String ctrlKey) {
            this.ctrlKey = ctrlKey;
        }
    }

    /**
     * A static, serializable row of five text fields. Its accessors mix naming styles: getfieldNo
     * and setfieldNo keep a lower-case f, while getFieldName, getRemarks and the rest are
     * capitalized, so fieldNo and fieldName are reached through differently shaped method names.
     */
    public static class FieldDataListEntity implements Serializable {

        /**
         * ItemDataListEntity also declares a fieldNo. The shared name is the only connection
         * between the two types in code, and matching their rows by it is done by callers.
         */
        private String fieldNo;
        private String fieldName;
        /**
         * Two separate remark strings; neither setter trims or merges them.
         */
        private String remarks;
        private String remarksBottom;
        private String sfsccode;

        public String getRemarks() {
            return remarks;
        }

        public void setRemarks(String remarks) {
            this.remarks = remarks;
        }

        public String getRemarksBottom() {
            return remarksBottom;
        }

        public void setRemarksBottom(String remarksBottom) {
            this.remarksBottom = remarksBottom;
        }

        public String getSfsccode() {
            return sfsccode;
        }

        public void setSfsccode(String sfsccode) {
            this.sfsccode = sfsccode;
        }

        public String getfieldNo() {
            return fieldNo;
        }

        /**
         * The parameter is spelled FieldNo with a capital F and is assigned to the lower-case
         * field fieldNo, which is the one this setter updates.
         */
        public void setfieldNo(String FieldNo) {
            this.fieldNo = FieldNo;
        }

        public String getFieldName() {
            return fieldName;
        }

        /**
         * As above, the capitalized parameter FieldName is stored into the lower-case field
         * fieldName.
         */
        public void setFieldName(String FieldName) {
            this.fieldName = FieldName;
        }
    }

    /**
     * A static, serializable row of thirteen text fields, each reached through get or set followed
     * by the field name unchanged, as in getisReadonly or setclassCodeSql. Every field is a String
     * with a default of null, so no yes/no or numeric meaning is enforced.
     */
    public static class ItemDataListEntity implements Serializable {

        private String fieldNo;
        private String itemNo;
        private String itemName;
        private String fromTable;
        private String fromKey;
        private String ctrlType;
        /**
         * Held as text, so a caller that needs a number must parse it, for example with
         * Integer.parseInt. That call throws NumberFormatException for null or for text such as
         * 12a, so callers must handle that case.
         */
        private String ctrlLength;
        /**
         * isReadonly and isNecessary are Strings, so their getters are getisReadonly and
         * getisNecessary rather than the boolean isX form, and there is no boolean view of either.
         */
        private String isReadonly;
        private String isNecessary;
        private String checkType;
        /**
         * Stored and returned as plain text; nothing in this class runs, parses or checks it.
         */
        private String classCodeSql;
        /**
         * Uses the sfscCode spelling, as in InfoDataListEntity, while the outer class and
         * FamilyDataListEntity use Sfsccode and sfsccode, so the accessor names differ
         * accordingly.
         */
        private String sfscCode;
        private String collectName;

        public String getfieldNo() {
            return fieldNo;
        }

        public void setfieldNo(String fieldNo) {
            this.fieldNo = fieldNo;
        }


        public String getitemNo() {
            return itemNo;
        }

        public void setitemNo(String itemNo) {
            this.itemNo = itemNo;
        }

        public String getitemName() {
            return itemName;
        }

        public void setitemName(String itemName) {
            this.itemName = itemName;
        }

        public String getfromTable() {
            return fromTable;
        }

        public void setfromTable(String fromTable) {
            this.fromTable = fromTable;
        }

        public String getfromKey() {
            return fromKey;
        }

        public void setfromKey(String fromKey) {
            this.fromKey = fromKey;
        }

        public String getctrlType() {
            return ctrlType;
        }

        public void setctrlType(String ctrlType) {
            this.ctrlType = ctrlType;
        }

        public String getctrlLength() {
            return ctrlLength;
        }

        public void setctrlLength(String ctrlLength) {
            this.ctrlLength = ctrlLength;
        }

        public String getisReadonly() {
            return isReadonly;
        }

        public void setisReadonly(String isReadonly) {
            this.isReadonly = isReadonly;
        }

        public String getisNecessary() {
            return isNecessary;
        }

        public void setisNecessary(String isNecessary) {
            this.isNecessary = isNecessary;
        }

        public String getcheckType() {
            return checkType;
        }

        public void setcheckType(String checkType) {
            this.checkType = checkType;
        }

        public String getclassCodeSql() {
            return classCodeSql;
        }

        public void setclassCodeSql(String classCodeSql) {
            this.classCodeSql = classCodeSql;
        }

        public String getsfscCode() {
            return sfscCode;
        }

        public void setsfscCode(String sfscCode) {
            this.sfscCode = sfscCode;
        }

        /**
         * Like every accessor in the file, this returns the field untouched, or null if it was
         * never set.
         */
        public String getcollectName() {
            return collectName;
        }

        public void setcollectName(String collectName) {
            this.collectName = collectName;
        }
    }
}
