/*
 * Serializable response wrapper holding one status record, not a list despite the field name. The
 * record carries department, employee number and type, plus string flags for fund, social
 * insurance, bank and mobile checks, party membership, resignation and process stage.
 */
package com.solvotec.entity.join_leave;

import java.io.Serializable;

public class EmpStatus implements Serializable {

    @Override
    public String toString() {
        return "EmpStatus{" +
                "returnDataList=" + returnDataList +
                '}';
    }

    /**
     * A single entity that stays null until populated; toString then prints null for it.
     */
    public ReturnDataListEntity returnDataList;

    public static class ReturnDataListEntity implements Serializable{
        public String department;

        /**
         * Quotes each string field, so a null field prints as 'null' inside quotes.
         */
        @Override
        public String toString() {
            return "ReturnDataListEntity{" +
                    "department='" + department + '\'' +
                    ", empNo='" + empNo + '\'' +
                    ", empType='" + empType + '\'' +
                    ", gongjijinStatus='" + gongjijinStatus + '\'' +
                    ", isCheckBank='" + isCheckBank + '\'' +
                    ", isCheckMobile='" + isCheckMobile + '\'' +
                    ", isPartyMember='" + isPartyMember + '\'' +
                    ", isResignation='" + isResignation + '\'' +
                    ", joinAndLeaveStatus='" + joinAndLeaveStatus + '\'' +
                    ", shebaoStatus='" + shebaoStatus + '\'' +
                    '}';
        }

        public String empNo;
        public String empType;  //COO, CTO ,...
        public String gongjijinStatus;
        public String isCheckBank;
        public String isCheckMobile;
        public String isPartyMember;
        public String isResignation;
        public String joinAndLeaveStatus; //1  (1入职流程，2离职流程，3非入离职流程   包括背调流程，隐私流程，人员考察流程)
        public String shebaoStatus;
    }
}
