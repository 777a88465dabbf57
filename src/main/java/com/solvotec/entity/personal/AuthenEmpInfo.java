/*
 * Wraps one employee record, EmpInfoBean, behind a single reference. That record holds text fields
 * plus one int, each reached through a getter and setter pair that stores or returns the value as
 * given. No method validates, trims, converts or copies, so any check on dates, phone numbers or
 * codes has to happen where the object is filled or read. Instances share no state and no call
 * order is required, but a fresh AuthenEmpInfo returns null from getEmpInfo until setEmpInfo has
 * run.
 */
package com.solvotec.entity.personal;

/**
 * Nothing here creates the inner bean, so callers must null-check getEmpInfo before reading any
 * nested field.
 */
public class AuthenEmpInfo {

    /**
     * Stays null until setEmpInfo is called, so chaining getEmpInfo().getName() on a fresh object
     * throws NullPointerException.
     */
    private EmpInfoBean empInfo;

    public EmpInfoBean getEmpInfo() {
        return empInfo;
    }

    /**
     * Stores the reference itself, so the caller and this holder share one bean and later changes
     * through either show in both; passing null clears it.
     */
    public void setEmpInfo(EmpInfoBean empInfo) {
        this.empInfo = empInfo;
    }

    /**
     * Static nested, so it can be built and filled on its own and attached later through
     * setEmpInfo. Fields start unset: null for each String and 0 for sex.
     */
    public static class EmpInfoBean {

        private String regiAddr;
        private String birthday;
        private String workCity;
        private String authStatus;
        private String regNo;
        private String regiType;
        private String roadNum;
        private String inNo;
        private String marry;
        private String room;
        private String userName;
        private String secondEmail;
        private String mail;
        private String regiArea;
        private String regiCity;
        private String sfscCode;
        private String zip;
        private String fesco;
        /**
         * The only primitive field, so an unset record reads 0 here rather than null, and 0 cannot
         * be told apart from a value that was never filled in.
         */
        private int sex;
        private String ophone;
        private String id;
        private String shArea;
        private String mp;
        private String regiZip;
        private String nameEn;
        private String party;
        /**
         * Kept as text, while PushInfo.ResultDataBean keeps createDate as a long; moving a value
         * between the two needs a parse or format step done outside these classes.
         */
        private String createDate;
        private String countryworkCity;
        /**
         * A String, not a boolean, so checks must compare text. Because the getter is
         * getIsInBlackList, bean-style lookup sees the property name isInBlackList.
         */
        private String isInBlackList;
        private String nationality;
        private String taxZip;
        private String provinceworkCity;
        /**
         * Also text rather than a flag; this class gives no meaning to any particular value and
         * accepts null or empty strings alike.
         */
        private String ifhasMedicalCard;
        private String medicalAddr;
        private String creater;
        private String bp;
        private String empNo;
        private String kingdeeCode;
        private String companyAllName;
        private String name;
        private String mbpModel;
        private String compaAddr;
        private String nameSpell;
        private String company;
        private String pmEmpNo;
        private String community;
        private String shAddr;
        private String taxAddr;
        private String nation;
        private String street;
        private String hphone;
        private String idType;
        private String socialAddr;
        private String updateDate;
        private String bornPlace;
        private String taxAddrType;
        private String emPhone;
        private String firstClassHospital;
        private String assignStatus;
        private String updater;
        private String emContact;
        /**
         * humbasNo, sfscCode and empNo also appear as Strings in PushInfo.ResultDataBean, so
         * values can be copied between the two records without conversion, though nothing here
         * links them.
         */
        private String humbasNo;
        private String companyNo;

        public String getIdType() {
            return idType;
        }

        public void setIdType(String idType) {
            this.idType = idType;
        }

        public int getSex() {
            return sex;
        }

        /**
         * Any int is accepted, including negatives, and no range is enforced, so code reading
         * getSex must handle unexpected numbers itself.
         */
        public void setSex(int sex) {
            this.sex = sex;
        }

        public String getMp() {
            return mp;
        }

        public void setMp(String mp) {
            this.mp = mp;
        }

        public String getMail() {
            return mail;
        }

        public void setMail(String mail) {
            this.mail = mail;
        }


        public String getCreateDate() {
            return createDate;
        }

        /**
         * Stores the text as passed with no format check, so two records may hold dates in
         * different layouts.
         */
        public void setCreateDate(String createDate) {
            this.createDate = createDate;
        }

        public String getUpdateDate() {
            return updateDate;
        }

        /**
         * Nothing orders this against createDate; an update date earlier than the create date is
         * stored without complaint.
         */
        public void setUpdateDate(String updateDate) {
            this.updateDate = updateDate;
        }

        public String getCompany() {
            return company;
        }

        public void setCompany(String company) {
            this.company = company;
        }

        public String getHumbasNo() {
            return humbasNo;
        }

        public void setHumbasNo(String humbasNo) {
            this.humbasNo = humbasNo;
        }

        public String getCompanyNo() {
            return companyNo;
        }

        public void setCompanyNo(String companyNo) {
            this.companyNo = companyNo;
        }

        public String getSfscCode() {
            return sfscCode;
        }

        public void setSfscCode(String sfscCode) {
            this.sfscCode = sfscCode;
        }


        public String getEmpNo() {
            return empNo;
        }

        public void setEmpNo(String empNo) {
            this.empNo = empNo;
        }


        public String getAuthStatus() {
            return authStatus;
        }

        public void setAuthStatus(String authStatus) {
            this.authStatus = authStatus;
        }

        public String getWorkCity() {
            return workCity;
        }

        public void setWorkCity(String workCity) {
            this.workCity = workCity;
        }

        /**
         * companyAllName, company and companyNo are independent fields; setting one never fills in
         * or clears the others.
         */
        public String getCompanyAllName() {
            return companyAllName;
        }

        public void setCompanyAllName(String companyAllName) {
            this.companyAllName = companyAllName;
        }

        public String getCompaAddr() {
            return compaAddr;
        }

        public void setCompaAddr(String compaAddr) {
            this.compaAddr = compaAddr;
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

        public String getIsInBlackList() {
            return isInBlackList;
        }

        public void setIsInBlackList(String isInBlackList) {
            // Stores any string, including null, with no mapping of other values to a canonical
            // form.
            this.isInBlackList = isInBlackList;
        }

        public String getBirthday() {
            return birthday;
        }

        public void setBirthday(String birthday) {
            this.birthday = birthday;
        }

        public String getInNo() {
            return inNo;
        }

        public void setInNo(String inNo) {
            this.inNo = inNo;
        }

        /**
         * secondEmail and mail are kept apart; neither falls back to the other when empty.
         */
        public String getSecondEmail() {
            return secondEmail;
        }

        public void setSecondEmail(String secondEmail) {
            this.secondEmail = secondEmail;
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

        /**
         * street, roadNum, room and community are stored as separate parts, and nothing here joins
         * them into one address.
         */
        public void setStreet(String street) {
            this.street = street;
        }

        public String getTaxAddr() {
            return taxAddr;
        }

        public void setTaxAddr(String taxAddr) {
            this.taxAddr = taxAddr;
        }

        /**
         * taxAddrType is stored apart from taxAddr, and no check ties a type to the address text.
         */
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

        public String getUpdater() {
            return updater;
        }

        /**
         * creater and updater are plain text set by callers; the setters do not stamp them or the
         * dates automatically.
         */
        public void setUpdater(String updater) {
            this.updater = updater;
        }

        public String getZip() {
            return zip;
        }

        public void setZip(String zip) {
            this.zip = zip;
        }


        /**
         * provinceworkCity, cityworkCity and countryworkCity form a trio that is set field by
         * field; changing one leaves the other two and workCity untouched.
         */
        public String getProvinceworkCity() {
            return provinceworkCity;
        }

        public void setProvinceworkCity(String provinceworkCity) {
            this.provinceworkCity = provinceworkCity;
        }

        /**
         * Its field is declared further down, after these accessors. Java resolves fields wherever
         * they sit in the class body, so this order has no effect on behaviour.
         */
        public String getCityworkCity() {
            return cityworkCity;
        }

        public void setCityworkCity(String cityworkCity) {
            this.cityworkCity = cityworkCity;
        }

        public String getCountryworkCity() {
            return countryworkCity;
        }

        public void setCountryworkCity(String countryworkCity) {
            this.countryworkCity = countryworkCity;
        }

        /**
         * Declared after the methods but otherwise like the other String fields: null until
         * setCityworkCity is called.
         */
        private String cityworkCity;

        public String getIfhasMedicalCard() {
            return ifhasMedicalCard;
        }

        public void setIfhasMedicalCard(String ifhasMedicalCard) {
            this.ifhasMedicalCard = ifhasMedicalCard;
        }

        public String getMbpModel() {
            return mbpModel;
        }

        public void setMbpModel(String mbpModel) {
            this.mbpModel = mbpModel;
        }

        /**
         * assignStatus and authStatus are two separate text fields; setting one never changes the
         * other.
         */
        public String getAssignStatus() {
            return assignStatus;
        }

        public void setAssignStatus(String assignStatus) {
            this.assignStatus = assignStatus;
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

        public String getCommunity() {
            return community;
        }

        public void setCommunity(String community) {
            this.community = community;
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

        /**
         * emContact and emPhone are set independently, so a record may hold one without the other.
         */
        public String getEmPhone() {
            return emPhone;
        }

        public void setEmPhone(String emPhone) {
            this.emPhone = emPhone;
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

        public String getKingdeeCode() {
            return kingdeeCode;
        }

        public void setKingdeeCode(String kingdeeCode) {
            this.kingdeeCode = kingdeeCode;
        }

        /**
         * medicalAddr, firstClassHospital and ifhasMedicalCard are set separately, and none is
         * cleared when another changes.
         */
        public String getMedicalAddr() {
            return medicalAddr;
        }

        public void setMedicalAddr(String medicalAddr) {
            this.medicalAddr = medicalAddr;
        }

        public String getNameEn() {
            return nameEn;
        }

        public void setNameEn(String nameEn) {
            this.nameEn = nameEn;
        }

        /**
         * nameSpell, nameEn and name are separate values; setting name does not derive either of
         * the others.
         */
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
        public String getPmEmpNo() {
            return pmEmpNo;
        }

        public void setPmEmpNo(String pmEmpNo) {
            this.pmEmpNo = pmEmpNo;
        }

        /**
         * regNo is separate from the regi-prefixed fields; setting regiAddr, regiCity or regiArea
         * leaves it unchanged.
         */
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

        /**
         * regiZip, zip and taxZip are three independent codes, and none is copied from another.
         */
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

        /**
         * userName and name are separate fields, and neither is filled from the other.
         */
        public String getUserName() {
            return userName;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }
    }
}
