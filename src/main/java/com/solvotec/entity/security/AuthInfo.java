/*
 * Wraps one employee record. The outer object holds a single EmpInfoBean reference, and
 * EmpInfoBean is a flat set of private fields exposed by getter and setter pairs that only read or
 * assign their field. Nothing validates, trims or converts values, so empty strings, nulls and any
 * text in flag-like fields pass through unchanged. Most fields are String, sex is a primitive int,
 * and five fields are declared Object. Because getEmpInfo returns the stored reference itself,
 * changes made through it are seen by every holder of the same AuthInfo.
 */
package com.solvotec.entity.security;

/**
 * The only state is the nested record, and a new instance starts with empInfo null, so callers
 * that reach into fields through getEmpInfo() must check for null first or they get a
 * NullPointerException.
 */
public class AuthInfo {

    /**
     * Shared reference, not a copy: the setter keeps the caller's object and the getter hands that
     * same object back, so edits on either side affect both.
     */
    private EmpInfoBean empInfo;

    /**
     * Returns null until setEmpInfo has been called with a non-null record, or after it has been
     * called with null.
     */
    public EmpInfoBean getEmpInfo() {
        return empInfo;
    }

    /**
     * Replaces the whole record at once; null is accepted and simply clears it.
     */
    public void setEmpInfo(EmpInfoBean empInfo) {
        this.empInfo = empInfo;
    }

    /**
     * Declared static, so it carries no hidden link to an enclosing AuthInfo and can be created
     * and filled on its own before being passed to setEmpInfo.
     */
    public static class EmpInfoBean {
        /**
         * id : 850190123f35ba15018
         * assignStatus : 0
         * authStatus : 1
         * birthday :
         * bornPlace :
         * bp :
         * cityworkCity : null
         * community :
         * compaAddr :
         * company :
         * companyAllName :
         * companyNo :
         * countryworkCity : null
         * createDate : 2016-04-21 11:21:31
         * creater :
         * emContact :
         * emPhone :
         * empNo :
         * fesco :
         * firstClassHospital :
         * hphone :
         * humbasNo :
         * idType : 0
         * ifhasMedicalCard :
         * inNo :
         * isInBlackList :
         * kingdeeCode :
         * mail :
         * marry :
         * mbpModel : null
         * medicalAddr :
         * mp :
         * name :
         * nameEn :
         * nameSpell :
         * nation :
         * nationality :
         * ophone :
         * party :
         * pmEmpNo :
         * provinceworkCity : null
         * regNo :
         * regiAddr :
         * regiArea :
         * regiCity :
         * regiType :
         * regiZip :
         * roadNum :
         * room :
         * secondEmail :
         * sex : 1
         * sfscCode :
         * shAddr :
         * shArea :
         * socialAddr :
         * street :
         * taxAddr :
         * taxAddrType :
         * taxZip :
         * updateDate :
         * updater :
         * userName : null
         * workCity :
         * zip :
         */

        private String id;
        /**
         * Status values are kept as text, with the list above showing "0" here and "1" for
         * authStatus, so checks must compare strings with equals rather than treat them as
         * numbers.
         */
        private String assignStatus;
        private String authStatus;
        private String birthday;
        private String bornPlace;
        private String bp;
        /**
         * Declared Object rather than String, like countryworkCity, provinceworkCity, mbpModel and
         * userName, all shown as null in the list above; callers must test the runtime type before
         * casting.
         */
        private Object cityworkCity;
        private String community;
        private String compaAddr;
        private String company;
        private String companyAllName;
        private String companyNo;
        private Object countryworkCity;
        /**
         * Kept as unparsed text, as are birthday and updateDate; no format is checked, so a
         * malformed or empty value is stored exactly as given.
         */
        private String createDate;
        private String creater;
        private String emContact;
        private String emPhone;
        /**
         * empNo, humbasNo, inNo, regNo, kingdeeCode and mail also exist as public String fields on
         * AccountUserInfo, so moving them between the two classes is a direct assignment with no
         * conversion.
         */
        private String empNo;
        private String fesco;
        private String firstClassHospital;
        private String hphone;
        private String humbasNo;
        /**
         * A String even though the list above shows a bare "0", so "0" and "00" are different
         * values to equals.
         */
        private String idType;
        private String ifhasMedicalCard;
        private String inNo;
        /**
         * A text flag, not a boolean, as is ifhasMedicalCard; null, an empty string and "0" are
         * three distinct values, so any check must decide how each is treated.
         */
        private String isInBlackList;
        private String kingdeeCode;
        private String mail;
        private String marry;
        private Object mbpModel;
        private String medicalAddr;
        private String mp;
        private String name;
        private String nameEn;
        private String nameSpell;
        private String nation;
        private String nationality;
        private String ophone;
        private String party;
        private String pmEmpNo;
        private Object provinceworkCity;
        private String regNo;
        private String regiAddr;
        private String regiArea;
        private String regiCity;
        private String regiType;
        private String regiZip;
        private String roadNum;
        private String room;
        private String secondEmail;
        /**
         * Primitive int, so a record whose sex was never set reports 0 rather than null, and that
         * default cannot be told apart from an explicitly stored 0.
         */
        private int sex;
        private String sfscCode;
        private String shAddr;
        private String shArea;
        private String socialAddr;
        private String street;
        private String taxAddr;
        private String taxAddrType;
        private String taxZip;
        private String updateDate;
        private String updater;
        /**
         * Declared Object while name and nameEn are String; the fields are independent and nothing
         * here fills one from another.
         */
        private Object userName;
        private String workCity;
        private String zip;

        /**
         * Plain read; returns null until setId is called, since no field here has an initializer.
         */
        public String getId() {
            return id;
        }

        /**
         * Stores the reference as given, with no null or blank check.
         */
        public void setId(String id) {
            this.id = id;
        }

        public String getAssignStatus() {
            return assignStatus;
        }

        public void setAssignStatus(String assignStatus) {
            this.assignStatus = assignStatus;
        }

        /**
         * Returns the stored text; the list above shows "1", but nothing limits the value to that.
         */
        public String getAuthStatus() {
            return authStatus;
        }

        public void setAuthStatus(String authStatus) {
            this.authStatus = authStatus;
        }

        public String getBirthday() {
            return birthday;
        }

        public void setBirthday(String birthday) {
            this.birthday = birthday;
        }

        public String getBornPlace() {
            return bornPlace;
        }

        public void setBornPlace(String bornPlace) {
            this.bornPlace = bornPlace;
        }

        public String getBp() {
            return bp;
        }

        public void setBp(String bp) {
            this.bp = bp;
        }

        /**
         * Returns the raw Object, whatever type was stored, including null.
         */
        public Object getCityworkCity() {
            return cityworkCity;
        }

        /**
         * Accepts any object type, so a String, a collection or null can all end up here.
         */
        public void setCityworkCity(Object cityworkCity) {
            this.cityworkCity = cityworkCity;
        }

        public String getCommunity() {
            return community;
        }

        public void setCommunity(String community) {
            this.community = community;
        }

        public String getCompaAddr() {
            return compaAddr;
        }

        public void setCompaAddr(String compaAddr) {
            this.compaAddr = compaAddr;
        }

        public String getCompany() {
            return company;
        }

        public void setCompany(String company) {
            this.company = company;
        }

        public String getCompanyAllName() {
            return companyAllName;
        }

        public void setCompanyAllName(String companyAllName) {
            this.companyAllName = companyAllName;
        }

        public String getCompanyNo() {
            return companyNo;
        }

        public void setCompanyNo(String companyNo) {
            this.companyNo = companyNo;
        }

        /**
         * Same Object contract as getCityworkCity: check the type before use.
         */
        public Object getCountryworkCity() {
            return countryworkCity;
        }

        public void setCountryworkCity(Object countryworkCity) {
            this.countryworkCity = countryworkCity;
        }

        /**
         * Returns the date text unchanged; any parsing is left to the caller.
         */
        public String getCreateDate() {
            return createDate;
        }

        public void setCreateDate(String createDate) {
            this.createDate = createDate;
        }

        public String getCreater() {
            return creater;
        }

        public void setCreater(String creater) {
            this.creater = creater;
        }

        public String getEmContact() {
            return emContact;
        }

        public void setEmContact(String emContact) {
            this.emContact = emContact;
        }

        public String getEmPhone() {
            return emPhone;
        }

        public void setEmPhone(String emPhone) {
            this.emPhone = emPhone;
        }

        /**
         * Returned as text, so leading zeros in the number are kept.
         */
        public String getEmpNo() {
            return empNo;
        }

        public void setEmpNo(String empNo) {
            this.empNo = empNo;
        }

        public String getFesco() {
            return fesco;
        }

        public void setFesco(String fesco) {
            this.fesco = fesco;
        }

        public String getFirstClassHospital() {
            return firstClassHospital;
        }

        public void setFirstClassHospital(String firstClassHospital) {
            this.firstClassHospital = firstClassHospital;
        }

        public String getHphone() {
            return hphone;
        }

        public void setHphone(String hphone) {
            this.hphone = hphone;
        }

        public String getHumbasNo() {
            return humbasNo;
        }

        public void setHumbasNo(String humbasNo) {
            this.humbasNo = humbasNo;
        }

        public String getIdType() {
            return idType;
        }

        public void setIdType(String idType) {
            this.idType = idType;
        }

        /**
         * Returns the text flag as stored, null when never set.
         */
        public String getIfhasMedicalCard() {
            return ifhasMedicalCard;
        }

        public void setIfhasMedicalCard(String ifhasMedicalCard) {
            this.ifhasMedicalCard = ifhasMedicalCard;
        }

        public String getInNo() {
            return inNo;
        }

        public void setInNo(String inNo) {
            this.inNo = inNo;
        }

        /**
         * Returns the text flag unchanged; callers should not assume a "0" or "1" is present.
         */
        public String getIsInBlackList() {
            return isInBlackList;
        }

        public void setIsInBlackList(String isInBlackList) {
            this.isInBlackList = isInBlackList;
        }

        public String getKingdeeCode() {
            return kingdeeCode;
        }

        public void setKingdeeCode(String kingdeeCode) {
            this.kingdeeCode = kingdeeCode;
        }

        public String getMail() {
            return mail;
        }

        public void setMail(String mail) {
            this.mail = mail;
        }

        public String getMarry() {
            return marry;
        }

        public void setMarry(String marry) {
            this.marry = marry;
        }

        /**
         * Raw Object; cast only after checking its type.
         */
        public Object getMbpModel() {
            return mbpModel;
        }

        public void setMbpModel(Object mbpModel) {
            this.mbpModel = mbpModel;
        }

        public String getMedicalAddr() {
            return medicalAddr;
        }

        public void setMedicalAddr(String medicalAddr) {
            this.medicalAddr = medicalAddr;
        }

        public String getMp() {
            return mp;
        }

        public void setMp(String mp) {
            this.mp = mp;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getNameEn() {
            return nameEn;
        }

        public void setNameEn(String nameEn) {
            this.nameEn = nameEn;
        }

        public String getNameSpell() {
            return nameSpell;
        }

        public void setNameSpell(String nameSpell) {
            this.nameSpell = nameSpell;
        }

        public String getNation() {
            return nation;
        }

        public void setNation(String nation) {
            this.nation = nation;
        }

        public String getNationality() {
            return nationality;
        }

        public void setNationality(String nationality) {
            this.nationality = nationality;
        }

        public String getOphone() {
            return ophone;
        }

        public void setOphone(String ophone) {
            this.ophone = ophone;
        }

        public String getParty() {
            return party;
        }

        public void setParty(String party) {
            this.party = party;
        }

        public String getPmEmpNo() {
            return pmEmpNo;
        }

        public void setPmEmpNo(String pmEmpNo) {
            this.pmEmpNo = pmEmpNo;
        }

        /**
         * Another Object-typed read, null in the list above.
         */
        public Object getProvinceworkCity() {
            return provinceworkCity;
        }

        public void setProvinceworkCity(Object provinceworkCity) {
            this.provinceworkCity = provinceworkCity;
        }

        public String getRegNo() {
            return regNo;
        }

        public void setRegNo(String regNo) {
            this.regNo = regNo;
        }

        public String getRegiAddr() {
            return regiAddr;
        }

        public void setRegiAddr(String regiAddr) {
            this.regiAddr = regiAddr;
        }

        public String getRegiArea() {
            return regiArea;
        }

        public void setRegiArea(String regiArea) {
            this.regiArea = regiArea;
        }

        public String getRegiCity() {
            return regiCity;
        }

        public void setRegiCity(String regiCity) {
            this.regiCity = regiCity;
        }

        public String getRegiType() {
            return regiType;
        }

        public void setRegiType(String regiType) {
            this.regiType = regiType;
        }

        public String getRegiZip() {
            return regiZip;
        }

        public void setRegiZip(String regiZip) {
            this.regiZip = regiZip;
        }

        public String getRoadNum() {
            return roadNum;
        }

        public void setRoadNum(String roadNum) {
            this.roadNum = roadNum;
        }

        public String getRoom() {
            return room;
        }

        public void setRoom(String room) {
            this.room = room;
        }

        public String getSecondEmail() {
            return secondEmail;
        }

        public void setSecondEmail(String secondEmail) {
            this.secondEmail = secondEmail;
        }

        /**
         * Gives 0 for a record whose sex was never set; the list above shows 1.
         */
        public int getSex() {
            return sex;
        }

        /**
         * Any int is accepted; no range check limits it to the values seen in the list above.
         */
        public void setSex(int sex) {
            this.sex = sex;
        }

        public String getSfscCode() {
            return sfscCode;
        }

        public void setSfscCode(String sfscCode) {
            this.sfscCode = sfscCode;
        }

        public String getShAddr() {
            return shAddr;
        }

        public void setShAddr(String shAddr) {
            this.shAddr = shAddr;
        }

        public String getShArea() {
            return shArea;
        }

        public void setShArea(String shArea) {
            this.shArea = shArea;
        }

        public String getSocialAddr() {
            return socialAddr;
        }

        public void setSocialAddr(String socialAddr) {
            this.socialAddr = socialAddr;
        }

        public String getStreet() {
            return street;
        }

        public void setStreet(String street) {
            this.street = street;
        }

        public String getTaxAddr() {
            return taxAddr;
        }

        public void setTaxAddr(String taxAddr) {
            this.taxAddr = taxAddr;
        }

        public String getTaxAddrType() {
            return taxAddrType;
        }

        public void setTaxAddrType(String taxAddrType) {
            this.taxAddrType = taxAddrType;
        }

        public String getTaxZip() {
            return taxZip;
        }

        public void setTaxZip(String taxZip) {
            this.taxZip = taxZip;
        }

        public String getUpdateDate() {
            return updateDate;
        }

        /**
         * Stores update text as given, with no check that it is later than createDate.
         */
        public void setUpdateDate(String updateDate) {
            this.updateDate = updateDate;
        }

        public String getUpdater() {
            return updater;
        }

        public void setUpdater(String updater) {
            this.updater = updater;
        }

        /**
         * Object-typed; the value may be null, as in the list above, or of any type.
         */
        public Object getUserName() {
            return userName;
        }

        /**
         * Accepts any object, so later reads must not assume a String.
         */
        public void setUserName(Object userName) {
            this.userName = userName;
        }

        public String getWorkCity() {
            return workCity;
        }

        public void setWorkCity(String workCity) {
            this.workCity = workCity;
        }

        public String getZip() {
            return zip;
        }

        /**
         * Like every setter here, assigns the reference with no trimming or validation.
         */
        public void setZip(String zip) {
            this.zip = zip;
        }
    }
}
