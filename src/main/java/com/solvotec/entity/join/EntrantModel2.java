/*
 * Carries an onboarding record as 43 private String fields whose Gson @SerializedName keys are the
 * field names with a capital first letter; for example, the key "Companyname" fills companyname.
 * Because the annotation replaces the field name, Gson ignores a lowercase key such as
 * "companyname" and leaves that field null, and when writing it emits the capitalised keys.
 * Getters and setters only store and return values, and toString prints the lowercase field names.
 * Java serialization through Serializable ignores these annotations and uses the field names.
 */
package com.solvotec.entity.join;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class EntrantModel2 implements Serializable {
	 /**
	  * A fixed UID lets Java-serialized instances load again after compatible edits; a different
	  * value makes older streams fail with InvalidClassException.
	  */
	 private static final long serialVersionUID = -1163773537945992591L;

	/**
	 * For JSON, "Companyname" is the only key Gson accepts for this field; renaming the Java field
	 * does not change the JSON, but editing the annotation string stops existing payloads from
	 * matching.
	 */
	@SerializedName("Companyname")
	private String companyname;
	@SerializedName("Idtypename")
	private String idtypename;
	@SerializedName("Gendername")
	private String gendername;
	@SerializedName("Accfund")
	private String accfund;
	@SerializedName("Bankcard")
	private String bankcard;
	@SerializedName("Entrantno")
	private String entrantno;
	@SerializedName("Noticeno")
	private String noticeno;
	@SerializedName("Empno")
	private String empno;
	@SerializedName("Companyno")
	private String companyno;
	@SerializedName("Name")
	private String name;
	@SerializedName("Idtype")
	private String idtype;
	/**
	 * The key "Id" fills id and is matched case-sensitively, so a payload key "ID" or "id" is
	 * skipped and the field stays null.
	 */
	@SerializedName("Id")
	private String id;
	/**
	 * "Sex" and "Gendername" arrive as separate keys; Gson fills whichever is present and nothing
	 * here makes them agree.
	 */
	@SerializedName("Sex")
	private String sex;
	@SerializedName("Education")
	private String education;
	@SerializedName("Nation")
	private String nation;
	@SerializedName("Marry")
	private String marry;
	@SerializedName("Party")
	private String party;
	@SerializedName("Ophone")
	private String ophone;
	@SerializedName("Hphone")
	private String hphone;
	@SerializedName("Email")
	private String email;
	@SerializedName("Urgencyname")
	private String urgencyname;
	@SerializedName("Urgencyphone")
	private String urgencyphone;
	@SerializedName("Regicity")
	private String regicity;
	@SerializedName("Street")
	private String street;
	@SerializedName("Regiaddr")
	private String regiaddr;
	@SerializedName("Community")
	private String community;
	@SerializedName("Roadnum")
	private String roadnum;
	@SerializedName("Room")
	private String room;
	@SerializedName("Regizip")
	private String regizip;
	@SerializedName("Workcity")
	private String workcity;
	@SerializedName("Linkaddr")
	private String linkaddr;
	@SerializedName("Zip")
	private String zip;
	@SerializedName("Fremark")
	private String fremark;
	/**
	 * Gson's String adapter also accepts a JSON number or boolean here and stores its text, so a
	 * payload value of 1 becomes "1".
	 */
	@SerializedName("Islocal")
	private String islocal;
	@SerializedName("Nonlocalsocial")
	private String nonlocalsocial;
	/**
	 * "Bankaccount", "Cardtype", "Bankname" and "Accountname" each map to a single field; a
	 * payload missing any of them leaves that field null, with no error.
	 */
	@SerializedName("Bankaccount")
	private String bankaccount;
	@SerializedName("Cardtype")
	private String cardtype;
	@SerializedName("Bankname")
	private String bankname;
	@SerializedName("Accountname")
	private String accountname;
	@SerializedName("Bankcity")
	private String bankcity;
	@SerializedName("Formername")
	private String formername;
	@SerializedName("Health")
	private String health;
	/**
	 * This is the last mapped key; any new field needs its own annotation to follow the
	 * capital-letter convention, otherwise Gson uses the bare field name.
	 */
	@SerializedName("Sfsccode")
	private String sfsccode;

	/**
	 * Gson fills fields directly by reflection, not through these setters, so logic added to a
	 * setter does not run during parsing. Each getter returns the stored reference or null, and
	 * each setter replaces it without checks.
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
	 * Only idtype changes; idtypename keeps whatever Gson or an earlier setter put there.
	 */
	public void setIdtype(String idtype) {
		this.idtype = idtype;
	}

	public String getId() {
		return id;
	}

	/**
	 * Stored as given, with no length or format check, whether the value comes from here or from
	 * the "Id" key.
	 */
	public void setId(String id) {
		this.id = id;
	}

	public String getSex() {
		return sex;
	}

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
	 * No format check is made; an empty string is stored as is and written back by Gson as
	 * "Email":"".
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
	 * Any text is accepted; code that compares against "1" treats null and every other value as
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
	 * Prints lowercase field names in single quotes, not the annotated keys, so "companyname='A'"
	 * in a log corresponds to "Companyname":"A" in JSON. Unset fields show as 'null', and values
	 * are not escaped, so the output is not JSON; Gson's toJson produces the keyed form.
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
