/*
 * Holds a person's profile in private String fields, some of which are read and written through
 * getter and setter pairs. Several accessor names differ from the field they use: comName maps to
 * companyAllName, nationName to nationality, mobile to mp, email to mail, email2 to secondEmail
 * and address to shAddr. Tools that bind by property name therefore see those names and not the
 * field names. UserInfo extends this class with its login fields.
 */
package com.solvotec.entity.login;

import java.io.Serializable;

/**
 * 用户基本信息2
 */
public class UserBaseInfo2 implements Serializable {
	private String assignStatus;
	private String authStatus;
	// 出生日期
	private String birthday;
	// 出生地
	private String bornPlace;
	// 区号和座机
	private String bp;
	// 工作地址
	private String community;
	private String compaAddr;
	private String company;
	// 派遣单位 区域
	private String companyAllName;
	// 服务公司
	private String companyNo;
	private String createDate;
	private String creater;
	// 紧急联系人
	private String emContact;
	// 紧急联系人电话
	private String emPhone;
	private String empNo;
	// 是否为服务公司
	private String fesco;
	private String firstClassHospital;
	// 办公电话
	private String hphone;
	// 人力编码
	private String humbasNo;
	// 身份证号码
	private String id;
	// ID Types
	private String idType;
	private String ifhasMedicalCard;
	private String inNo;
	private String isInBlackList;
	private String kingdeeCode;
	// 电子邮箱
	private String mail;
	private String marry;
	// 手机号码
	private String mp;
	// 姓名
	private String name;
	private String nameEn;
	private String nameSpell;
	private String nation;
	private String nationality;
	// 家庭电话
	private String ophone;
	private String party;
	private String pmEmpNo;
	// 档案编号
	private String regNo;
	// 户籍地址（除去省市区）
	private String regiAddr;
	// 户籍区域
	private String regiArea;
	// 户籍所在市
	private String regiCity;
	private String regiType;
	private String regiZip;
	private String roadNum;
	private String room;
	private String secondEmail;
	// 性别
	private String sex;
	private String sfscCode;
	// 通讯地址（除去省市区）
	private String shAddr;
	private String workCity;
	// 邮政编码
	private String zip;

	public void setParty(String party) {
		this.party = party;
	}

	public String getParty() {
		return party;
	}

	public String getRegNo() {
		return regNo;
	}

	public void setRegNo(String regNo) {
		this.regNo = regNo;
	}

	/**
	 * Empty no-argument constructor, so every field stays null until a setter runs.
	 */
	public UserBaseInfo2() {
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	// 服务公司
	public String getCompanyNo() {
		return companyNo;
	}

	public void setCompanyNo(String companyNo) {
		this.companyNo = companyNo;
	}

	// 派遣单位 区域
	public String getComName() {
		// Reads companyAllName, not companyNo, so comName and companyNo are separate values.
		return companyAllName;
	}

	/**
	 * Writes companyAllName, the same field that getComName reads.
	 */
	public void setComName(String companyAllName) {
		this.companyAllName = companyAllName;
	}

	public String getNameEn() {
		return nameEn;
	}

	public void setNameEn(String nameEn) {
		this.nameEn = nameEn;
	}

	public String getSex() {
		return sex;
	}

	public void setSex(String sex) {
		this.sex = sex;
	}

	public String getBirthday() {
		return birthday;
	}

	public void setBirthday(String birthday) {
		this.birthday = birthday;
	}

	public String getNation() {
		return nation;
	}

	public void setNation(String nation) {
		this.nation = nation;
	}

	/**
	 * Returns nationality, which is a separate field from the nation value returned by getNation.
	 */
	public String getNationName() {
		return nationality;
	}

	public void setNationName(String nationality) {
		this.nationality = nationality;
	}

	public String getIdType() {
		return idType;
	}

	public void setIdType(String idType) {
		this.idType = idType;
	}

	// 得到证件类型
	public String getIdTypeName() {
		// Returns the same idType field as getIdType, and setIdTypeName overwrites it as well. For
		// example, setIdTypeName("x") followed by getIdType() yields "x", so the two property
		// pairs can never hold different values.
		return idType;
	}

	public void setIdTypeName(String idType) {
		this.idType = idType;
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getHphone() {
		return hphone;
	}

	public void setHphone(String hphone) {
		this.hphone = hphone;
	}

	// 手机号码
	public String getMobile() {
		// Backed by mp, which setMobile writes.
		return mp;
	}

	public void setMobile(String mp) {
		this.mp = mp;
	}

	// 电子邮箱
	public String getEmail() {
		// Backed by mail, which setEmail writes.
		return mail;
	}

	public void setEmail(String mail) {
		this.mail = mail;
	}

	// 电子邮箱2
	public String getEmail2() {
		// Backed by secondEmail, which is kept apart from mail.
		return secondEmail;
	}

	public void setEmail2(String secondEmail) {
		this.secondEmail = secondEmail;
	}

	// 通讯地址
	public String getAddress() {
		// Backed by shAddr, not by compaAddr or regiAddr.
		return shAddr;
	}

	public void setAddress(String shAddr) {
		this.shAddr = shAddr;
	}

	public String getZip() {
		return zip;
	}

	public void setZip(String zip) {
		this.zip = zip;
	}

	// 人力编码
	public String getHumbasNo() {
		return humbasNo;
	}

	public void setHumbasNo(String humbasNo) {
		this.humbasNo = humbasNo;
	}

	public String getSfscCode() {
		return sfscCode;
	}

	public void setSfscCode(String sfscCode) {
		this.sfscCode = sfscCode;
	}

	public String getNameSpell() {
		return nameSpell;
	}

	public void setNameSpell(String nameSpell) {
		this.nameSpell = nameSpell;
	}

	public String getWorkCity() {
		return workCity;
	}

	public void setWorkCity(String workCity) {
		this.workCity = workCity;
	}

	public String getEmpNo() {
		return empNo;
	}

	public void setEmpNo(String empNo) {
		this.empNo = empNo;
	}

	public String getAssignStatus() {
		return assignStatus;
	}

	public void setAssignStatus(String assignStatus) {
		this.assignStatus = assignStatus;
	}

	public String getInNo() {
		return inNo;
	}

	public void setInNo(String inNo) {
		this.inNo = inNo;
	}

}
