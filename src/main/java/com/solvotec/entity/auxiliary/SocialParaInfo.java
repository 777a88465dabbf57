/*
 * Holds a social parameter result: a ReturnDataList with a desc string and a list of
 * SocialParaItem rows. Each row has the same fields as calculateSocialAmtItem in
 * CalculateSocialAmtInfo. Calling toString on the wrapper cascades through the list to each row.
 * Both nested types are inner classes, so each instance is tied to an enclosing object.
 */
package com.solvotec.entity.auxiliary;

import java.io.Serializable;
import java.util.List;

public class SocialParaInfo implements Serializable {
    public ReturnDataList returnDataList;

    @Override
    public String toString() {
        return "SocialParaInfo{" +
                "returnDataList=" + returnDataList +
                '}';
    }

    public class ReturnDataList implements Serializable {
        /**
         * The rows stay null until they are assigned, and toString then prints "models=null".
         */
        public List<SocialParaItem> models;
        public String desc;

        @Override
        public String toString() {
            return "ReturnDataList{" +
                    "models=" + models +
                    ", desc='" + desc + '\'' +
                    '}';
        }
    }

    public class SocialParaItem implements Serializable {
        public String code;
        public String compAmt;  // 公司承担
        public String compPrecision; // 进位精度
        public String compPrecisionType; // 进位类型
        /**
         * The bounds are floats, so missing values default to 0.0, unlike the string amounts,
         * which default to null.
         */
        public float compbaseMax;
        public float compbaseMin;
        public String compfix;   // 公司固定值
        public float compscaleMax;
        public float compscaleMin;
        public String name;
        public String perAmt; // 个人承担
        public String perPrecision; // 进位精度
        public String perPrecisionType; // 进位类型
        public float perbaseMax;
        public float perbaseMin;
        public String perfix;
        public float perscaleMax;
        public float perscaleMin;
        public String prodCode;
        public String prodName; // 产品名称

        @Override
        public String toString() {
            // Each float is printed inside quotes like the strings, so an unset bound shows as
            // perscaleMin='0.0'. The layout matches calculateSocialAmtItem's output except for the
            // label.
            return "SocialParaItem{" +
                    "code='" + code + '\'' +
                    ", compAmt='" + compAmt + '\'' +
                    ", compPrecision='" + compPrecision + '\'' +
                    ", compPrecisionType='" + compPrecisionType + '\'' +
                    ", compbaseMax='" + compbaseMax + '\'' +
                    ", compbaseMin='" + compbaseMin + '\'' +
                    ", compfix='" + compfix + '\'' +
                    ", compscaleMax='" + compscaleMax + '\'' +
                    ", compscaleMin='" + compscaleMin + '\'' +
                    ", name='" + name + '\'' +
                    ", perAmt='" + perAmt + '\'' +
                    ", perPrecision='" + perPrecision + '\'' +
                    ", perPrecisionType='" + perPrecisionType + '\'' +
                    ", perbaseMax='" + perbaseMax + '\'' +
                    ", perbaseMin='" + perbaseMin + '\'' +
                    ", perfix='" + perfix + '\'' +
                    ", perscaleMax='" + perscaleMax + '\'' +
                    ", perscaleMin='" + perscaleMin + '\'' +
                    ", prodCode='" + prodCode + '\'' +
                    ", prodName='" + prodName + '\'' +
                    '}';
        }
    }
}
