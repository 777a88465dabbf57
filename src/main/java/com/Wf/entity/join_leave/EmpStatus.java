/*
 * Carries one employee's status record under returnDataList: an employee number plus department,
 * type and several status or yes-no markers, all as strings. Both classes override toString to
 * print every field, so logging an EmpStatus shows the nested record in full.
 */
package com.Wf.entity.join_leave;

import java.io.Serializable;

public class EmpStatus implements Serializable {
    /**
     * Concatenation calls the nested record's toString, or prints null when returnDataList is
     * unset.
     */
    @Override
    public String toString() {
        return "EmpStatus{" +
                "returnDataList=" + returnDataList +
                '}';
    }

    /**
     * Holds a single record, not a list, despite the field name.
     */
    public ReturnDataListEntity returnDataList;

    public static class ReturnDataListEntity implements Serializable {
        /**
         * Wraps each string field in single quotes, so a null field prints as 'null' inside them.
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

        /**
         * department : --
         * empNo : 10000008
         * empType : --
         * gongjijinStatus : --
         * isCheckBank : --
         * isCheckMobile : --
         * isPartyMember : --
         * isResignation : --
         * joinAndLeaveStatus : --
         * shebaoStatus : --
         */

        public String department;
        public String empNo;
        public String empType;
        public String gongjijinStatus;
        public String isCheckBank;
        public String isCheckMobile;
        public String isPartyMember;
        public String isResignation;
        public String joinAndLeaveStatus;
        public String shebaoStatus;
    }
}
