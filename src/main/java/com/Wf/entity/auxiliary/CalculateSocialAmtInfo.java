/*
 * Holds an amount calculation result: one ReturnDataList with totals and rates as text, plus a
 * list of calculateSocialAmtItem rows. Each toString builds a flat string. The outer one chains
 * through ReturnDataList into List.toString, which prints every row with its own toString. Both
 * nested classes are inner, non-static classes, so instances exist only within an enclosing
 * CalculateSocialAmtInfo.
 */
package com.Wf.entity.auxiliary;

import java.io.Serializable;
import java.util.List;

public class CalculateSocialAmtInfo implements Serializable {
    /**
     * Null until set, in which case the outer toString prints returnDataList=null.
     */
    public ReturnDataList returnDataList;

    @Override
    public String toString() {
        return "SocialParaInfo{" +
                "returnDataList=" + returnDataList +
                '}';
    }

    public class calculateSocialAmtItem implements Serializable{
        public String code;//险种代码
        public String compAmt;//“元/月”，str	企业缴纳费用
        public String compPrecision;//企业缴纳基数保留位数
        public String compPrecisionType;//企业缴费基数保留位数规则
        /**
         * Float fields default to 0.0 when no value is set, while the String fields stay null, so
         * an absent bound reads as zero.
         */
        public float compbaseMax;//	cny/月	企业缴纳基数上限
        public float compbaseMin;//	cny/月	企业缴纳基数下限
        public String compfix;//cny/月	企业缴纳金额
        public float compscaleMax;//%	企业缴费比例上限
        public float compscaleMin;//%	企业缴费比例下限
        public String name;//	prodCode+prodName	险种名称
        public String perAmt;//个人缴纳费用
        public String perPrecision;//个人缴费基数保留位数
        public String perPrecisionType;//个人缴费基数保留位数规则
        public float perbaseMax;//员工缴纳基数上限
        public float perbaseMin;//个人缴纳基数下限
        public String perfix;//个人缴纳金额
        public float perscaleMax;//个人缴费比例上限
        public float perscaleMin;//个人缴费比例下限
        public String prodCode;//险种代码
        public String prodName;//险种名称

        @Override
        public String toString() {
            // Wraps every value in single quotes, floats included: an unset compbaseMax prints as
            // compbaseMax='0.0' and an unset code as code='null'.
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

    public class ReturnDataList implements Serializable{
        /**
         * Totals and rates in this class are all Strings, so any arithmetic must parse them first.
         */
        public String amt;//str
        public String cityCode;
        public String code;
        public String compscale;//企业缴纳比例（通过公式计算）
        public String perscale;//个人缴费比例
        public String totalCompAmt;
        public String totalPerAmt;
        /**
         * Per-item rows, printed through List.toString, so an empty list shows as [] and a null
         * one as null.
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
}
