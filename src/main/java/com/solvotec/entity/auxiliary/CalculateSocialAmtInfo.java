/*
 * Holds a social amount calculation result: one ReturnDataList with amount, code and scale strings
 * and two totals, plus a list of per-item rows. Each row carries company-side and person-side
 * amounts, precision settings, base and scale bounds, and product fields. Calling toString on the
 * outer object calls toString on the inner object, then on the list, and then on each
 * calculateSocialAmtItem in it. Both nested types are inner classes, so each instance holds a
 * reference to an enclosing object and is built with outer.new.
 */
package com.solvotec.entity.auxiliary;

import java.io.Serializable;
import java.util.List;

public class CalculateSocialAmtInfo implements Serializable {
    public ReturnDataList returnDataList;

    @Override
    public String toString() {
        // The text opens with the literal label "SocialParaInfo{". SocialParaInfo prints the same
        // label, so a log line alone does not tell the two classes apart.
        return "SocialParaInfo{" +
                "returnDataList=" + returnDataList +
                '}';
    }

    public class ReturnDataList implements Serializable {
        public String amt;
        public String cityCode;
        public String code;
        public String compscale;
        public String perscale;
        public String totalCompAmt; // 公司承担金额合计
        public String totalPerAmt; // 个人承担金额合计

        /**
         * Rows are printed through the list's own toString; when this field is unset, string
         * concatenation prints "socialAmtDetails=null".
         */
        public List<calculateSocialAmtItem> socialAmtDetails;

        @Override
        public String toString() {
            return "ReturnDataList{" +
                    "amt='" + amt + '\'' +
                    ", cityCode='" + cityCode + '\'' +
                    ", code='" + code + '\'' +
                    ", compscale='" + compscale + '\'' +
                    ", perscale='" + perscale + '\'' +
                    ", totalCompAmt='" + totalCompAmt + '\'' +
                    ", totalPerAmt='" + totalPerAmt + '\'' +
                    ", socialAmtDetails=" + socialAmtDetails +
                    '}';
        }
    }

    public class calculateSocialAmtItem implements Serializable {
        public String code;
        public String compAmt;  // 公司承担
        public String compPrecision; // 进位精度
        public String compPrecisionType; // 进位类型
        /**
         * The base and scale bounds are floats, while the amounts are strings. An unset bound
         * therefore reads as 0.0 rather than null, and cannot be told apart from an explicit zero.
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
            // Float fields are wrapped in quotes like the string fields. An unset compbaseMax
            // prints as compbaseMax='0.0'.
            return "calculateSocialAmtItem{" +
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
