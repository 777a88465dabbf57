/*
 * Holds one entrant record as a flat set of String properties, plus four lists of nested rows, for
 * Gson to read from or write to JSON. Each scalar is bound to the JSON key in its @SerializedName.
 * The three static nested classes describe row types (field configuration, item configuration and
 * per-item value details), and their JSON keys are their own field names. Getters and setters
 * store or return references unchanged, with no validation, parsing or defaulting, so any key
 * missing from a payload leaves its property null. toString joins the scalar properties and
 * returnDataList into one line for display.
 */
package com.solvotec.entity.join;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class EntrantInformation2 implements Serializable
{
    /**
     * companyname
     */
    @SerializedName("companyname")
    private String Companyname;


    /**
     * idtypename
     */
    @SerializedName("idtypename")
    private String Idtypename;

    /**
     * gendername
     */
    @SerializedName("gendername")
    private String Gendername;

    /**
     * Gson binds this field to the exact key "accfund", and the match is case-sensitive, so a
     * payload spelling it "Accfund" leaves the field null. Its accessors are getAccfund and
     * setAccfnd near the end of the class; Gson sets the field reflectively and does not call
     * either one.
     */
    @SerializedName("accfund")
    private String Accfund;


    /**
     * bankcard
     */
    @SerializedName("bankcard")
    private String Bankcard;

    /**
     * entrantno
     */
    @SerializedName("entrantno")
    private String Entrantno;

    /**
     * noticeno
     */
    @SerializedName("noticeno")
    private String Noticeno;

    /**
     * empno
     */
    @SerializedName("empno")
    private String Empno;

    /**
     * companyno
     */
    @SerializedName("companyno")
    private String Companyno;

    /**
     * name
     */
    @SerializedName("name")
    private String Name;

    /**
     * idtype
     */
    @SerializedName("idtype")
    private String Idtype;

    /**
     * id
     */
    @SerializedName("id")
    private String Id;

    /**
     * sex
     */
    @SerializedName("sex")
    private String Sex;

    /**
     * title
     */
    @SerializedName("title")
    private String Title;

    /**
     * education
     */
    @SerializedName("education")
    private String Education;

    /**
     * nationality
     */
    @SerializedName("nationality")
    private String Nationality;

    /**
     * nation
     */
    @SerializedName("nation")
    private String Nation;

    /**
     * marry
     */
    @SerializedName("marry")
    private String Marry;

    /**
     * party
     */
    @SerializedName("party")
    private String Party;

    /**
     * ophone
     */
    @SerializedName("ophone")
    private String Ophone;

    /**
     * hphone
     */
    @SerializedName("hphone")
    private String Hphone;

    /**
     * mp
     */
    @SerializedName("mp")
    private String Mp;

    /**
     * email
     */
    @SerializedName("email")
    private String Email;

    /**
     * urgencyname
     */
    @SerializedName("urgencyname")
    private String Urgencyname;

    /**
     * urgencyphone
     */
    @SerializedName("urgencyphone")
    private String Urgencyphone;

    /**
     * regicity
     */
    @SerializedName("regicity")
    private String Regicity;


    /**
     * The Regi*, Work* and Bc* groups share one pattern: a province, city and district value, each
     * paired with a *Name companion, all under camelCase keys. The lowercase keys "regicity" and
     * "workcity" differ from "regiCity" and "workCity" only in case, and Gson treats them as
     * distinct: {"regicity":"a","regiCity":"b"} yields Regicity = "a" and RegiCity = "b". If two
     * fields resolved to the same key, Gson would reject the class with an
     * IllegalArgumentException, so any new key must stay unique.
     */
    @SerializedName("regiProvince")
    private String RegiProvince;
    /**
     * No code here links a value to its *Name companion. Setting RegiProvince leaves
     * RegiProvinceName unchanged, so a caller that changes one must set the other too.
     */
    @SerializedName("regiProvinceName")
    private String RegiProvinceName;
    /**
     * This is a separate field from Regicity above and has its own getter, getRegiCity, which
     * differs from getRegicity only by the capital C.
     */
    @SerializedName("regiCity")
    private String RegiCity;
    @SerializedName("regiCityName")
    private String RegiCityName;
    @SerializedName("regiDistrict")
    private String RegiDistrict;
    @SerializedName("regiDistrictName")
    private String RegiDistrictName;
    /**
     * The Work* group has the same value and *Name pattern as the Regi* group. Its values are
     * independent of the lowercase Workcity field, which is bound to "workcity".
     */
    @SerializedName("workProvince")
    private String WorkProvince;
    @SerializedName("workProvinceName")
    private String WorkProvinceName;
    /**
     * WorkCity and Workcity are separate fields with getters getWorkCity and getWorkcity that
     * differ only by letter case. A call to the wrong one compiles and quietly returns the other
     * field.
     */
    @SerializedName("workCity")
    private String WorkCity;
    @SerializedName("workCityName")
    private String WorkCityName;
    @SerializedName("workDistrict")
    private String WorkDistrict;
    @SerializedName("workDistrictName")
    private String WorkDistrictName;

    /**
     * The setters in this block assign without "this." because each parameter starts lower-case
     * and each field starts upper-case, so nothing is shadowed. If a parameter were renamed to the
     * field's exact name, the line would become a self-assignment and the setter would store
     * nothing.
     */
    public String getRegiProvince() {
        return RegiProvince;
    }

    public void setRegiProvince(String regiProvince) {
        RegiProvince = regiProvince;
    }

    public String getRegiProvinceName() {
        return RegiProvinceName;
    }

    public void setRegiProvinceName(String regiProvinceName) {
        RegiProvinceName = regiProvinceName;
    }

    /**
     * This returns RegiCity (key "regiCity"), not Regicity (key "regicity"); the two fields are
     * filled independently.
     */
    public String getRegiCity() {
        return RegiCity;
    }

    public void setRegiCity(String regiCity) {
        RegiCity = regiCity;
    }

    public String getRegiCityName() {
        return RegiCityName;
    }

    public void setRegiCityName(String regiCityName) {
        RegiCityName = regiCityName;
    }

    public String getRegiDistrict() {
        return RegiDistrict;
    }

    public void setRegiDistrict(String regiDistrict) {
        RegiDistrict = regiDistrict;
    }

    public String getRegiDistrictName() {
        return RegiDistrictName;
    }

    public void setRegiDistrictName(String regiDistrictName) {
        RegiDistrictName = regiDistrictName;
    }

    public String getWorkProvince() {
        return WorkProvince;
    }

    public void setWorkProvince(String workProvince) {
        WorkProvince = workProvince;
    }

    public String getWorkProvinceName() {
        return WorkProvinceName;
    }

    public void setWorkProvinceName(String workProvinceName) {
        WorkProvinceName = workProvinceName;
    }

    /**
     * This returns WorkCity from key "workCity". getWorkcity further down returns the
     * lowercase-keyed Workcity.
     */
    public String getWorkCity() {
        return WorkCity;
    }

    public void setWorkCity(String workCity) {
        WorkCity = workCity;
    }

    public String getWorkCityName() {
        return WorkCityName;
    }

    public void setWorkCityName(String workCityName) {
        WorkCityName = workCityName;
    }

    public String getWorkDistrict() {
        return WorkDistrict;
    }

    public void setWorkDistrict(String workDistrict) {
        WorkDistrict = workDistrict;
    }

    public String getWorkDistrictName() {
        return WorkDistrictName;
    }

    public void setWorkDistrictName(String workDistrictName) {
        WorkDistrictName = workDistrictName;
    }

    /**
     * These Bc* accessors come before their fields at the next block. Java resolves field names
     * inside method bodies regardless of declaration order, so either block can be moved without
     * effect.
     */
    public String getBcProvince() {
        return BcProvince;
    }

    public void setBcProvince(String bcProvince) {
        BcProvince = bcProvince;
    }

    public String getBcProvinceName() {
        return BcProvinceName;
    }

    public void setBcProvinceName(String bcProvinceName) {
        BcProvinceName = bcProvinceName;
    }

    public String getBcCity() {
        return BcCity;
    }

    public void setBcCity(String bcCity) {
        BcCity = bcCity;
    }

    public String getBcCityName() {
        return BcCityName;
    }

    public void setBcCityName(String bcCityName) {
        BcCityName = bcCityName;
    }

    public String getBcDistrict() {
        return BcDistrict;
    }

    public void setBcDistrict(String bcDistrict) {
        BcDistrict = bcDistrict;
    }

    public String getBcDistrictName() {
        return BcDistrictName;
    }

    public void setBcDistrictName(String bcDistrictName) {
        BcDistrictName = bcDistrictName;
    }

    /**
     * The Bc* group follows the same six-field value and *Name pattern as Regi* and Work*, bound
     * to camelCase keys that must match the payload's case exactly.
     */
    @SerializedName("bcProvince")
    private String BcProvince;
    @SerializedName("bcProvinceName")
    private String BcProvinceName;
    @SerializedName("bcCity")
    private String BcCity;
    @SerializedName("bcCityName")
    private String BcCityName;
    @SerializedName("bcDistrict")
    private String BcDistrict;
    @SerializedName("bcDistrictName")
    private String BcDistrictName;

    /**
     * This field is bound to key "content". Its accessors are the last methods of the class, and
     * toString prints it just before returnDataList.
     */
    @SerializedName("content")
    private String Content;



    /**
     * street
     */
    @SerializedName("street")
    private String Street;

    /**
     * regiaddr
     */
    @SerializedName("regiaddr")
    private String Regiaddr;

    /**
     * community
     */
    @SerializedName("community")
    private String Community;

    /**
     * roadnum
     */
    @SerializedName("roadnum")
    private String Roadnum;

    /**
     * room
     */
    @SerializedName("room")
    private String Room;

    /**
     * regizip
     */
    @SerializedName("regizip")
    private String Regizip;

    /**
     * workcity
     */
    @SerializedName("workcity")
    private String Workcity;

    /**
     * linkaddr
     */
    @SerializedName("linkaddr")
    private String Linkaddr;

    /**
     * zip
     */
    @SerializedName("zip")
    private String Zip;

    /**
     * isfirstjob
     */
    @SerializedName("isfirstjob")
    private String Isfirstjob;

    /**
     * isruralstaff
     */
    @SerializedName("isruralstaff")
    private String Isruralstaff;

    /**
     * oldcompname
     */
    @SerializedName("oldcompname")
    private String Oldcompname;

    /**
     * oldcompaddr
     */
    @SerializedName("oldcompaddr")
    private String Oldcompaddr;

    /**
     * oldcompdate
     */
    @SerializedName("oldcompdate")
    private String Oldcompdate;

    /**
     * accfundstatus
     */
    @SerializedName("accfundstatus")
    private String Accfundstatus;

    /**
     * accfundempaccount
     */
    @SerializedName("accfundempaccount")
    private String Accfundempaccount;

    /**
     * isblockedaccount
     */
    @SerializedName("isblockedaccount")
    private String Isblockedaccount;

    /**
     * accfundoldcompany
     */
    @SerializedName("accfundoldcompany")
    private String Accfundoldcompany;

    /**
     * accfundoldcompanytel
     */
    @SerializedName("accfundoldcompanytel")
    private String Accfundoldcompanytel;

    /**
     * hasappendaccfund
     */
    @SerializedName("hasappendaccfund")
    private String Hasappendaccfund;

    /**
     * socialinsustatus
     */
    @SerializedName("socialinsustatus")
    private String Socialinsustatus;

    /**
     * compositeinsustatus
     */
    @SerializedName("compositeinsustatus")
    private String Compositeinsustatus;

    /**
     * archiveaddr
     */
    @SerializedName("archiveaddr")
    private String Archiveaddr;

    /**
     * archivetel
     */
    @SerializedName("archivetel")
    private String Archivetel;

    /**
     * residenthospital
     */
    @SerializedName("residenthospital")
    private String Residenthospital;

    /**
     * socialagenttype
     */
    @SerializedName("socialagenttype")
    private String Socialagenttype;

    /**
     * accfundagenttype
     */
    @SerializedName("accfundagenttype")
    private String Accfundagenttype;

    /**
     * compositeagenttype
     */
    @SerializedName("compositeagenttype")
    private String Compositeagenttype;

    /**
     * contrtype
     */
    @SerializedName("contrtype")
    private String Contrtype;

    /**
     * stafftype
     */
    @SerializedName("stafftype")
    private String Stafftype;

    /**
     * status
     */
    @SerializedName("status")
    private String Status;

    /**
     * iscreatematerial
     */
    @SerializedName("iscreatematerial")
    private String Iscreatematerial;

    /**
     * isvalid
     */
    @SerializedName("isvalid")
    private String Isvalid;

    /**
     * contractaddr
     */
    @SerializedName("contractaddr")
    private String Contractaddr;

    /**
     * reservationdate
     */
    @SerializedName("reservationdate")
    private String Reservationdate;

    /**
     * socialendmonth_center
     */
    @SerializedName("socialendmonthcenter")
    private String Socialendmonthcenter;

    /**
     * socialtype_center
     */
    @SerializedName("socialtypecenter")
    private String Socialtypecenter;

    /**
     * socialstatus_center
     */
    @SerializedName("socialstatuscenter")
    private String Socialstatuscenter;

    /**
     * fremark_center
     */
    @SerializedName("fremarkcenter")
    private String Fremarkcenter;

    /**
     * fremark
     */
    @SerializedName("fremark")
    private String Fremark;

    /**
     * creator
     */
    @SerializedName("creator")
    private String Creator;

    /**
     * createdate
     */
    @SerializedName("createdate")
    private String Createdate;

    /**
     * modifier
     */
    @SerializedName("modifier")
    private String Modifier;

    /**
     * modifydate
     */
    @SerializedName("modifydate")
    private String Modifydate;

    /**
     * submitperson
     */
    @SerializedName("submitperson")
    private String Submitperson;

    /**
     * submitdate
     */
    @SerializedName("submitdate")
    private String Submitdate;

    /**
     * receiver
     */
    @SerializedName("receiver")
    private String Receiver;

    /**
     * receivedate
     */
    @SerializedName("receivedate")
    private String Receivedate;

    /**
     * islocal
     */
    @SerializedName("islocal")
    private String Islocal;

    /**
     * nonlocalsocial
     */
    @SerializedName("nonlocalsocial")
    private String Nonlocalsocial;

    /**
     * socialpersontype
     */
    @SerializedName("socialpersontype")
    private String Socialpersontype;

    /**
     * archiveaddrtype
     */
    @SerializedName("archiveaddrtype")
    private String Archiveaddrtype;

    /**
     * acccollectno
     */
    @SerializedName("acccollectno")
    private String Acccollectno;

    /**
     * bankaccount
     */
    @SerializedName("bankaccount")
    private String Bankaccount;

    /**
     * cardtype
     */
    @SerializedName("cardtype")
    private String Cardtype;

    /**
     * bankname
     */
    @SerializedName("bankname")
    private String Bankname;

    /**
     * accountname
     */
    @SerializedName("accountname")
    private String Accountname;

    /**
     * bankcity
     */
    @SerializedName("bankcity")
    private String Bankcity;

    /**
     * dealsource
     */
    @SerializedName("dealsource")
    private String Dealsource;

    /**
     * formername
     */
    @SerializedName("formername")
    private String Formername;

    /**
     * health
     */
    @SerializedName("health")
    private String Health;

    /**
     * sfsccode
     */
    @SerializedName("sfsccode")
    private String Sfsccode;

    public List<EntrantInformation.FamilyDataListEntity> returnDataList;

    /**
     * fieldConfigList
     */
    public List<FieldDataListEntity> fieldConfigList;

    /**
     * itemConfigList
     */
    public List<ItemDataListEntity> itemConfigList;

    /**
     * infoDtlList
     */
    public List<InfoDataListEntity> infoDtlList;


    /**
     * From here through getSfsccode, each accessor passes its value straight through. A null
     * argument is stored as null and an empty or blank string is stored as given, because nothing
     * checks or trims it.
     */
    public String getCompanyname() {
        return Companyname;
    }

    public void setCompanyname(String companyname) {
        this.Companyname = companyname;
    }

    public String getIdtypename() {
        return Idtypename;
    }

    public void setIdtypename(String idtypename) {
        this.Idtypename = idtypename;
    }

    public String getGendername() {
        return Gendername;
    }

    public void setGendername(String gendername) {
        this.Gendername = gendername;
    }

    public String getBankcard() {
        return Bankcard;
    }

    public void setBankcard(String bankcard) {
        this.Bankcard = bankcard;
    }

    public String getEntrantno() {
        return Entrantno;
    }

    public void setEntrantno(String entrantno) {
        this.Entrantno = entrantno;
    }

    public String getNoticeno() {
        return Noticeno;
    }

    public void setNoticeno(String noticeno) {
        this.Noticeno = noticeno;
    }

    public String getEmpno() {
        return Empno;
    }

    public void setEmpno(String empno) {
        this.Empno = empno;
    }

    public String getCompanyno() {
        return Companyno;
    }

    public void setCompanyno(String companyno) {
        this.Companyno = companyno;
    }

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        this.Name = name;
    }

    public String getIdtype() {
        return Idtype;
    }

    public void setIdtype(String idtype) {
        this.Idtype = idtype;
    }

    /**
     * Id is a String bound to key "id". Gson reads a JSON number or boolean into a String field as
     * its text, so "id": 42 arrives as "42" and is returned in that form.
     */
    public String getId() {
        return Id;
    }

    public void setId(String id) {
        this.Id = id;
    }

    public String getSex() {
        return Sex;
    }

    public void setSex(String sex) {
        this.Sex = sex;
    }

    public String getTitle() {
        return Title;
    }

    public void setTitle(String title) {
        this.Title = title;
    }

    public String getEducation() {
        return Education;
    }

    public void setEducation(String education) {
        this.Education = education;
    }

    public String getNationality() {
        return Nationality;
    }

    public void setNationality(String nationality) {
        this.Nationality = nationality;
    }

    public String getNation() {
        return Nation;
    }

    public void setNation(String nation) {
        this.Nation = nation;
    }

    public String getMarry() {
        return Marry;
    }

    public void setMarry(String marry) {
        this.Marry = marry;
    }

    public String getParty() {
        return Party;
    }

    public void setParty(String party) {
        this.Party = party;
    }

    public String getOphone() {
        return Ophone;
    }

    public void setOphone(String ophone) {
        this.Ophone = ophone;
    }

    public String getHphone() {
        return Hphone;
    }

    public void setHphone(String hphone) {
        this.Hphone = hphone;
    }

    public String getMp() {
        return Mp;
    }

    public void setMp(String mp) {
        this.Mp = mp;
    }

    public String getEmail() {
        return Email;
    }

    public void setEmail(String email) {
        this.Email = email;
    }

    public String getUrgencyname() {
        return Urgencyname;
    }

    public void setUrgencyname(String urgencyname) {
        this.Urgencyname = urgencyname;
    }

    public String getUrgencyphone() {
        return Urgencyphone;
    }

    public void setUrgencyphone(String urgencyphone) {
        this.Urgencyphone = urgencyphone;
    }

    /**
     * This returns Regicity from key "regicity". It is not RegiCity, which has getRegiCity and key
     * "regiCity".
     */
    public String getRegicity() {
        return Regicity;
    }

    public void setRegicity(String regicity) {
        this.Regicity = regicity;
    }

    public String getStreet() {
        return Street;
    }

    public void setStreet(String street) {
        this.Street = street;
    }

    public String getRegiaddr() {
        return Regiaddr;
    }

    public void setRegiaddr(String regiaddr) {
        this.Regiaddr = regiaddr;
    }

    public String getCommunity() {
        return Community;
    }

    public void setCommunity(String community) {
        this.Community = community;
    }

    public String getRoadnum() {
        return Roadnum;
    }

    public void setRoadnum(String roadnum) {
        this.Roadnum = roadnum;
    }

    public String getRoom() {
        return Room;
    }

    public void setRoom(String room) {
        this.Room = room;
    }

    public String getRegizip() {
        return Regizip;
    }

    public void setRegizip(String regizip) {
        this.Regizip = regizip;
    }

    /**
     * This returns Workcity from key "workcity", which is separate from WorkCity and its camelCase
     * key "workCity".
     */
    public String getWorkcity() {
        return Workcity;
    }

    public void setWorkcity(String workcity) {
        this.Workcity = workcity;
    }

    public String getLinkaddr() {
        return Linkaddr;
    }

    public void setLinkaddr(String linkaddr) {
        this.Linkaddr = linkaddr;
    }

    public String getZip() {
        return Zip;
    }

    public void setZip(String zip) {
        this.Zip = zip;
    }

    /**
     * The Is*, Has* and status-style properties are Strings, not booleans. Whatever text the
     * payload carried is returned unchanged, and callers decide which values count as set.
     */
    public String getIsfirstjob() {
        return Isfirstjob;
    }

    public void setIsfirstjob(String isfirstjob) {
        this.Isfirstjob = isfirstjob;
    }

    public String getIsruralstaff() {
        return Isruralstaff;
    }

    public void setIsruralstaff(String isruralstaff) {
        this.Isruralstaff = isruralstaff;
    }

    public String getOldcompname() {
        return Oldcompname;
    }

    public void setOldcompname(String oldcompname) {
        this.Oldcompname = oldcompname;
    }

    public String getOldcompaddr() {
        return Oldcompaddr;
    }

    public void setOldcompaddr(String oldcompaddr) {
        this.Oldcompaddr = oldcompaddr;
    }

    /**
     * The date-like properties, including this one and Createdate, Modifydate, Submitdate,
     * Receivedate and Reservationdate, are stored as raw Strings. No parsing or format check
     * happens here, so the format is whatever the source sent.
     */
    public String getOldcompdate() {
        return Oldcompdate;
    }

    public void setOldcompdate(String oldcompdate) {
        this.Oldcompdate = oldcompdate;
    }

    public String getAccfundstatus() {
        return Accfundstatus;
    }

    public void setAccfundstatus(String accfundstatus) {
        this.Accfundstatus = accfundstatus;
    }

    public String getAccfundempaccount() {
        return Accfundempaccount;
    }

    public void setAccfundempaccount(String accfundempaccount) {
        this.Accfundempaccount = accfundempaccount;
    }

    public String getIsblockedaccount() {
        return Isblockedaccount;
    }

    public void setIsblockedaccount(String isblockedaccount) {
        this.Isblockedaccount = isblockedaccount;
    }


    public String getAccfundoldcompany() {
        return Accfundoldcompany;
    }

    public void setAccfundoldcompany(String accfundoldcompany) {
        this.Accfundoldcompany = accfundoldcompany;
    }

    public String getAccfundoldcompanytel() {
        return Accfundoldcompanytel;
    }

    public void setAccfundoldcompanytel(String accfundoldcompanytel) {
        this.Accfundoldcompanytel = accfundoldcompanytel;
    }

    public String getHasappendaccfund() {
        return Hasappendaccfund;
    }

    public void setHasappendaccfund(String hasappendaccfund) {
        this.Hasappendaccfund = hasappendaccfund;
    }

    public String getSocialinsustatus() {
        return Socialinsustatus;
    }

    public void setSocialinsustatus(String socialinsustatus) {
        this.Socialinsustatus = socialinsustatus;
    }


    public String getCompositeinsustatus() {
        return Compositeinsustatus;
    }

    public void setCompositeinsustatus(String compositeinsustatus) {
        this.Compositeinsustatus = compositeinsustatus;
    }

    public String getArchiveaddr() {
        return Archiveaddr;
    }

    public void setArchiveaddr(String archiveaddr) {
        this.Archiveaddr = archiveaddr;
    }

    public String getArchivetel() {
        return Archivetel;
    }

    public void setArchivetel(String archivetel) {
        this.Archivetel = archivetel;
    }

    public String getResidenthospital() {
        return Residenthospital;
    }

    public void setResidenthospital(String residenthospital) {
        this.Residenthospital = residenthospital;
    }

    public String getSocialagenttype() {
        return Socialagenttype;
    }

    public void setSocialagenttype(String socialagenttype) {
        this.Socialagenttype = socialagenttype;
    }

    public String getAccfundagenttype() {
        return Accfundagenttype;
    }

    public void setAccfundagenttype(String accfundagenttype) {
        this.Accfundagenttype = accfundagenttype;
    }

    public String getCompositeagenttype() {
        return Compositeagenttype;
    }

    public void setCompositeagenttype(String compositeagenttype) {
        this.Compositeagenttype = compositeagenttype;
    }

    public String getContrtype() {
        return Contrtype;
    }

    public void setContrtype(String contrtype) {
        this.Contrtype = contrtype;
    }

    public String getStafftype() {
        return Stafftype;
    }

    public void setStafftype(String stafftype) {
        this.Stafftype = stafftype;
    }

    public String getStatus() {
        return Status;
    }

    public void setStatus(String status) {
        this.Status = status;
    }

    public String getIscreatematerial() {
        return Iscreatematerial;
    }

    public void setIscreatematerial(String iscreatematerial) {
        this.Iscreatematerial = iscreatematerial;
    }

    public String getIsvalid() {
        return Isvalid;
    }

    public void setIsvalid(String isvalid) {
        this.Isvalid = isvalid;
    }

    public String getContractaddr() {
        return Contractaddr;
    }

    public void setContractaddr(String contractaddr) {
        this.Contractaddr = contractaddr;
    }

    public String getReservationdate() {
        return Reservationdate;
    }

    public void setReservationdate(String reservationdate) {
        this.Reservationdate = reservationdate;
    }

    /**
     * The JSON key for this field is "socialendmonthcenter" with no underscore. A payload using an
     * underscored key would leave it null, and the same holds for the other *center fields.
     */
    public String getSocialendmonthcenter() {
        return Socialendmonthcenter;
    }

    public void setSocialendmonthcenter(String socialendmonthcenter) {
        this.Socialendmonthcenter = socialendmonthcenter;
    }

    public String getSocialtypecenter() {
        return Socialtypecenter;
    }

    public void setSocialtypecenter(String socialtypecenter) {
        this.Socialtypecenter = socialtypecenter;
    }

    public String getSocialstatuscenter() {
        return Socialstatuscenter;
    }

    public void setSocialstatuscenter(String socialstatuscenter) {
        this.Socialstatuscenter = socialstatuscenter;
    }

    public String getFremarkcenter() {
        return Fremarkcenter;
    }

    public void setFremarkcenter(String fremarkcenter) {
        this.Fremarkcenter = fremarkcenter;
    }

    public String getFremark() {
        return Fremark;
    }

    public void setFremark(String fremark) {
        this.Fremark = fremark;
    }

    public String getCreator() {
        return Creator;
    }

    public void setCreator(String creator) {
        this.Creator = creator;
    }

    public String getCreatedate() {
        return Createdate;
    }

    public void setCreatedate(String createdate) {
        this.Createdate = createdate;
    }

    public String getModifier() {
        return Modifier;
    }

    public void setModifier(String modifier) {
        this.Modifier = modifier;
    }

    public String getModifydate() {
        return Modifydate;
    }

    public void setModifydate(String modifydate) {
        this.Modifydate = modifydate;
    }

    public String getSubmitperson() {
        return Submitperson;
    }

    public void setSubmitperson(String submitperson) {
        this.Submitperson = submitperson;
    }

    public String getSubmitdate() {
        return Submitdate;
    }

    public void setSubmitdate(String submitdate) {
        this.Submitdate = submitdate;
    }

    public String getReceiver() {
        return Receiver;
    }

    public void setReceiver(String receiver) {
        this.Receiver = receiver;
    }

    public String getReceivedate() {
        return Receivedate;
    }

    public void setReceivedate(String receivedate) {
        this.Receivedate = receivedate;
    }

    public String getIslocal() {
        return Islocal;
    }

    public void setIslocal(String islocal) {
        this.Islocal = islocal;
    }

    public String getNonlocalsocial() {
        return Nonlocalsocial;
    }

    public void setNonlocalsocial(String nonlocalsocial) {
        this.Nonlocalsocial = nonlocalsocial;
    }

    public String getSocialpersontype() {
        return Socialpersontype;
    }

    public void setSocialpersontype(String socialpersontype) {
        this.Socialpersontype = socialpersontype;
    }

    public String getArchiveaddrtype() {
        return Archiveaddrtype;
    }

    public void setArchiveaddrtype(String archiveaddrtype) {
        this.Archiveaddrtype = archiveaddrtype;
    }

    public String getAcccollectno() {
        return Acccollectno;
    }

    public void setAcccollectno(String acccollectno) {
        this.Acccollectno = acccollectno;
    }

    /**
     * The bank-related properties (Bankaccount, Bankcard, Cardtype, Bankname, Accountname,
     * Bankcity) are independent Strings. Setting one does not clear or update the others.
     */
    public String getBankaccount() {
        return Bankaccount;
    }

    public void setBankaccount(String bankaccount) {
        this.Bankaccount = bankaccount;
    }

    public String getCardtype() {
        return Cardtype;
    }

    public void setCardtype(String cardtype) {
        this.Cardtype = cardtype;
    }

    public String getBankname() {
        return Bankname;
    }

    public void setBankname(String bankname) {
        this.Bankname = bankname;
    }

    public String getAccountname() {
        return Accountname;
    }

    public void setAccountname(String accountname) {
        this.Accountname = accountname;
    }

    public String getBankcity() {
        return Bankcity;
    }

    public void setBankcity(String bankcity) {
        this.Bankcity = bankcity;
    }

    public String getDealsource() {
        return Dealsource;
    }

    public void setDealsource(String dealsource) {
        this.Dealsource = dealsource;
    }

    public String getFormername() {
        return Formername;
    }

    public void setFormername(String formername) {
        this.Formername = formername;
    }

    public String getHealth() {
        return Health;
    }

    public void setHealth(String health) {
        this.Health = health;
    }

    /**
     * The outer key is "sfsccode", all lowercase, which FieldDataListEntity also uses.
     * ItemDataListEntity and InfoDataListEntity use "sfscCode", so rows of different types need
     * different spellings in JSON.
     */
    public String getSfsccode() {
        return Sfsccode;
    }

    public void setSfsccode(String sfsccode) {
        this.Sfsccode = sfsccode;
    }


    /**
     * Returns the stored list itself, not a copy, so adding or removing elements through the
     * result changes this object's returnDataList.
     */
    public List<EntrantInformation.FamilyDataListEntity> getReturnDataList() {
        return returnDataList;
    }

    /**
     * Keeps the caller's list reference. Later changes the caller makes to that list show through
     * here, and passing null clears the property.
     */
    public void setReturnDataList(List<EntrantInformation.FamilyDataListEntity> returnDataList) {
        this.returnDataList = returnDataList;
    }

    /**
     * fieldConfigList
     */
    public List<FieldDataListEntity> getFieldConfigList() {
        // Returns the live list, or null if none was set or deserialized; callers iterating it
        // must check for null first.
        return fieldConfigList;
    }

    /**
     * Stores the reference as given, so the caller and this object share one list from then on.
     */
    public void setFieldConfigList(List<FieldDataListEntity> fieldConfigList) {

        this.fieldConfigList = fieldConfigList;
    }

    /**
     * itemConfigList
     */
    public List<ItemDataListEntity> getItemConfigList() {
        // Returns the live list, which can be null, as with the other list getters.
        return itemConfigList;
    }

    public void setItemConfigList(List<ItemDataListEntity> itemConfigList) {

        this.itemConfigList = itemConfigList;
    }

    /**
     * infoDtlList
     */
    public List<InfoDataListEntity> getInfoDtlList() {
        // Returns the live list of value rows, or null when the payload had no "infoDtlList" key.
        return infoDtlList;
    }

    public void setInfoDtlList(List<InfoDataListEntity> infoDtlList) {

        this.infoDtlList = infoDtlList;
    }

    /**
     * Returns Accfund as stored: the "accfund" value from JSON or whatever setAccfnd last
     * assigned.
     */
    public String getAccfund() {
        return Accfund;
    }

    /**
     * This is the only method in the class that assigns Accfund. Callers must use this exact name,
     * because no setAccfund is declared.
     */
    public void setAccfnd(String accfund) {
        Accfund = accfund;
    }

    public static class FieldDataListEntity implements Serializable {
        /**
         * 配置编号
         */
        private String fieldNo;

        /**
         * The accessor names keep a lower-case letter after "get". Gson reads and writes the field
         * directly, so the key stays "fieldNo" whatever the accessors are called.
         */
        public String getfieldNo() {
            return fieldNo;
        }

        public void setfieldNo(String fieldNo) {
            this.fieldNo = fieldNo;
        }

        /**
         * 配置名称
         */
        private String fieldName;

        public void setFieldName(String fieldName) {
            this.fieldName = fieldName;
        }

        public String getFieldName() {
            return fieldName;
        }

        /**
         * remarks and remarksBottom are two separate Strings, and nothing here makes either depend
         * on the other or on fieldName.
         */
        private String remarks;

        public void setRemarks(String remarks) {
            this.remarks = remarks;
        }

        public String getRemarks() {
            return remarks;
        }

        private String remarksBottom;

        public void setRemarksBottom(String remarksBottom) {
            this.remarksBottom = remarksBottom;
        }

        public String getRemarksBottom() {
            return remarksBottom;
        }

        /**
         * 服务中心
         */
        private String sfsccode;

        /**
         * The field is spelled "sfsccode", so its JSON key is lowercase here. The sibling row
         * classes spell it "sfscCode".
         */
        public void setSfsccode(String sfsccode) {
            this.sfsccode = sfsccode;
        }

        public String getSfsccode() {
            return sfsccode;
        }
    }

    /**
     * Rows in itemConfigList carry a fieldNo like FieldDataListEntity and add their own itemNo. No
     * code in this class matches items to fields by fieldNo, so any grouping must be done by
     * callers.
     */
    public static class ItemDataListEntity implements Serializable {
        /**
         * 配置编号
         */
        private String fieldNo;

        public String getfieldNo() {
            return fieldNo;
        }

        public void setfieldNo(String fieldNo) {
            this.fieldNo = fieldNo;
        }

        /**
         * 项目编号
         */
        private String itemNo;

        public String getitemNo() {
            return itemNo;
        }

        public void setitemNo(String itemNo) {
            this.itemNo = itemNo;
        }

        /**
         * 项目名称
         */
        private String itemName;

        public String getitemName() {
            return itemName;
        }

        public void setitemName(String itemName) {
            this.itemName = itemName;
        }

        /**
         * 驳回表名称
         */
        private String fromTable;

        /**
         * fromTable and fromKey are plain Strings copied to and from the key names "fromTable" and
         * "fromKey" without any checking.
         */
        public String getfromTable() {
            return fromTable;
        }

        public void setfromTable(String fromTable) {
            this.fromTable = fromTable;
        }

        /**
         * 信息表名
         */
        private String fromKey;

        public String getfromKey() {
            return fromKey;
        }

        public void setfromKey(String fromKey) {
            this.fromKey = fromKey;
        }

        /**
         * 控件类型
         */
        private String ctrlType;

        public String getctrlType() {
            return ctrlType;
        }

        public void setctrlType(String ctrlType) {
            this.ctrlType = ctrlType;
        }

        /**
         * 控件长度
         */
        private String ctrlLength;

        /**
         * ctrlLength is text, not a number. A caller that parses it with Integer.parseInt gets a
         * NumberFormatException for null, blank or non-numeric values and must handle those cases.
         */
        public String getctrlLength() {
            return ctrlLength;
        }

        public void setctrlLength(String ctrlLength) {
            this.ctrlLength = ctrlLength;
        }

        /**
         * 是否只读
         */
        private String isReadonly;

        /**
         * isReadonly and isNecessary are Strings rather than booleans, so the value comes back
         * exactly as sent and callers decide which text means yes.
         */
        public String getisReadonly() {
            return isReadonly;
        }

        public void setisReadonly(String isReadonly) {
            this.isReadonly = isReadonly;
        }

        /**
         * 是否必填
         */
        private String isNecessary;

        public String getisNecessary() {
            return isNecessary;
        }

        public void setisNecessary(String isNecessary) {
            this.isNecessary = isNecessary;
        }

        /**
         * 校验类型
         */
        private String checkType;

        public String getcheckType() {
            return checkType;
        }

        public void setcheckType(String checkType) {
            this.checkType = checkType;
        }

        /**
         * classCodeSql is held and returned as plain text; nothing in this class reads or runs it.
         */
        private String classCodeSql;

        public void setclassCodeSql(String classCodeSql) {
            this.classCodeSql = classCodeSql;
        }

        public String getclassCodeSql() {
            return classCodeSql;
        }

        /**
         * 服务中心
         */
        private String sfscCode;

        /**
         * The camelCase field name makes the JSON key "sfscCode" for item rows, which differs from
         * the "sfsccode" used by the outer class and FieldDataListEntity.
         */
        public void setsfscCode(String sfscCode) {
            this.sfscCode = sfscCode;
        }

        public String getsfscCode() {
            return sfscCode;
        }

        /**
         * collectName is bound to key "collectName" and, like the other row fields, is null when
         * the row's JSON lacks it.
         */
        private String collectName;

        public void setcollectName(String collectName) {
            this.collectName = collectName;
        }

        public String getcollectName() {
            return collectName;
        }
    }

    public static class InfoDataListEntity implements Serializable {
        /**
         * 员工id
         */
        private String entrantNo;

        public String getentrantNo() {
            return entrantNo;
        }

        public void setentrantNo(String entrantNo) {
            this.entrantNo = entrantNo;
        }

        private String entrantDtlNo;

        public String getentrantDtlNo() {
            return entrantDtlNo;
        }

        public void setentrantDtlNo(String entrantDtlNo) {
            this.entrantDtlNo = entrantDtlNo;
        }

        /**
         * The key here is "itemSno", not "itemNo" as in ItemDataListEntity, so the two row types
         * cannot share one JSON object shape for that value.
         */
        private String itemSno;

        public String getitemSno() {
            return itemSno;
        }

        public void setitemSno(String itemSno) {
            this.itemSno = itemSno;
        }

        /**
         * 项目信息
         */
        private String itemValue;

        public String getitemValue() {
            return itemValue;
        }

        public void setitemValue(String itemValue) {
            this.itemValue = itemValue;
        }

        /**
         * 服务中心
         */
        private String sfscCode;

        public void setsfscCode(String sfscCode) {
            this.sfscCode = sfscCode;
        }

        public String getsfscCode() {
            return sfscCode;
        }

        /**
         * ctrlTable and ctrlKey are independent Strings with no checks; either can be null while
         * the other is set.
         */
        private String ctrlTable;

        public void setctrlTable(String ctrlTable) {
            this.ctrlTable = ctrlTable;
        }

        public String getctrlTable() {
            return ctrlTable;
        }

        private String ctrlKey;

        public void setctrlKey(String ctrlKey) {
            this.ctrlKey = ctrlKey;
        }

        public String getctrlKey() {
            return ctrlKey;
        }
    }

    /**
     * Builds the string by concatenation in a fixed order that is written out by hand, so any new
     * property must be added here to appear. A null field prints as 'null' inside quotes, which
     * looks the same as the text "null". fieldConfigList, itemConfigList and infoDtlList are not
     * printed.
     */
    @Override
    public String toString()
    {
        // The label text is the literal "EntrantInformation{". For an instance where only Name is
        // set to "x", the output starts EntrantInformation{Companyname='null', and includes ,
        // Name='x'. It ends with , returnDataList=null} because the list is appended without
        // quotes, using the list's own toString when set.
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
     * Returns Content from key "content", or null when the payload omitted it.
     */
    public String getContent() {
        return Content;
    }

    public void setContent(String content) {
        Content = content;
    }
}
