/*
 * Holds two code lists, businessArray and detailArray, whose entries share the same five String
 * fields, and renders them as text through toString. The outer toString prints each list, and
 * printing a list calls each entry's own toString, so entries appear nested inside the outer
 * braces.
 */
package com.solvotec.entity.feedback;

import java.io.Serializable;
import java.util.List;

public class FeedbackTypeInfo implements Serializable{

    public List<DetailArray> detailArray;
    public List<BusinessArray> businessArray;

    /**
     * BusinessArray and DetailArray are inner, non-static classes. Each instance is therefore
     * bound to an enclosing FeedbackTypeInfo and cannot be created without one.
     */
    public class BusinessArray implements Serializable {
        public String code;
        public String codeCategory;
        public String codeCategoryName;
        public String codeId;
        public String codeName;

        @Override
        public String toString() {
            return "businessArray{" +
                    "code='" + code + '\'' +
                    ", codeCategory='" + codeCategory + '\'' +
                    ", codeCategoryName='" + codeCategoryName + '\'' +
                    ", codeId='" + codeId + '\'' +
                    ", codeName='" + codeName + '\'' +
                    '}';
        }
    }

    public class DetailArray implements Serializable {
        /**
         * code : G1
         * codeCategory : C2001
         * codeCategoryName : 模块
         * codeId : M2001
         * codeName : 人事测评
         */

        public String code;
        public String codeCategory;
        public String codeCategoryName;
        public String codeId;
        public String codeName;

        @Override
        public String toString() {
            return "detailArray{" +
                    "code='" + code + '\'' +
                    ", codeCategory='" + codeCategory + '\'' +
                    ", codeCategoryName='" + codeCategoryName + '\'' +
                    ", codeId='" + codeId + '\'' +
                    ", codeName='" + codeName + '\'' +
                    '}';
        }
    }

    @Override
    public String toString() {
        // Example: with one business entry whose fields are all X and a null detailArray, the
        // output is resultData{businessArray=[businessArray{code='X', codeCategory='X',
        // codeCategoryName='X', codeId='X', codeName='X'}], detailArray=null}.
        return "resultData{" +
                "businessArray=" + businessArray +
                ", detailArray=" + detailArray +
                '}';
    }
}
