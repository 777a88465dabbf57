/*
 * Holds a list of family members with identity strings and two dates per member.
 */
package com.solvotec.entity.claims;

import java.io.Serializable;
import java.util.ArrayList;

public class FamilyMembersManager implements Serializable {

    public ArrayList<DataEntity> memberInfo;

    public static class DataEntity implements Serializable {

        public String name;

        public String sfsc_code;

        public String emp_no;

        public String birthday;

        public String relation;

        public String sno;

        public String source;//来源 承接数据 的可编辑控制删除

        public String nowDate;//当前日期，

        public String checkDate; //符合日期，

        /**
         * False unless set, so the records handed over start with it cleared.
         */
        public boolean newCreate;
    }
}
