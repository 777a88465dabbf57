/*
 * Wraps one person's record, where idType, sex and isEdit are ints and the rest are strings.
 */
package com.solvotec.entity.claims;

public class PersonalInfo {
    /**
     * empNo : 000083
     * idType : 0
     * sex : 1
     */

    public HumbasModel humbasModel;

    /**
     * Inner and non-static, so building one needs a PersonalInfo instance.
     */
    public class HumbasModel {
        public String empNo;
        public String id;
        public String birthday;
        public String name;
        public int idType;
        public int sex;
        public int isEdit;
    }
}
