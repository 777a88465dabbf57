/*
 * Holds one family member's identity and bank account. Unlike FamilyModel.BaseModel, it keeps id
 * type and sex as strings rather than ints.
 */
package com.solvotec.entity.claims;

public class MemberInfo {
    public String empNo;
    public String familySno;
    public String familyId;
    public String familyIdType;
    public String familyName;
    public String familySex;
    public String familyBirthday;
    public String familyBankaccount;
    public String familyBankname;
}
