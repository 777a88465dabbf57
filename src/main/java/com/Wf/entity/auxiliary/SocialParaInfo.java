/*
 * Holds a parameter list result: one ReturnDataList with a desc string and a list of
 * SocialParaItem rows. Each row carries bounds as floats and amounts and precision settings as
 * Strings. The toString methods chain from the outer object to the list to each item, so printing
 * the root shows every row.
 */
package com.Wf.entity.auxiliary;

import java.io.Serializable;
import java.util.List;

public class SocialParaInfo implements Serializable {
    /**
     * Null until populated, and then printed as returnDataList=null.
     */
    public ReturnDataList returnDataList;

    @Override
    public String toString() {
        return "SocialParaInfo{" +
                "returnDataList=" + returnDataList +
                '}';
    }

    /**
     * Has the same field layout as calculateSocialAmtItem in CalculateSocialAmtInfo, but the two
     * are separate types and are not interchangeable.
     */
    public class SocialParaItem implements Serializable{
        public String code;//险种代码
        public String compAmt;//“元/月”，str	企业缴纳费用
        public String compPrecision;//企业缴纳基数保留位数
        public String compPrecisionType;//企业缴费基数保留位数规则
        /**
         * Float bounds default to 0.0 when unset, so a missing upper and lower bound both read as
         * 0.0 rather than as absent.
         */
        public float compbaseMax ;//企业缴纳基数上限
        public float compbaseMin;//企业缴纳基数下限
        public String compfix;//	企业缴纳金额
        public float compscaleMax;//企业缴费比例上限
        public float compscaleMin;//企业缴费比例下限
        public String name;//prodCode+prodName	险种名称
        public String perAmt;//个人缴纳费用
        public String perPrecision;//个人缴费基数保留位数
        public String perPrecisionType;//个人缴费基数保留位数规则
        public float perbaseMax;//员工缴纳基数上限
        public float perbaseMin;//员工缴纳基数下限
        public String perfix;//个人缴纳金额
        public float perscaleMax;//个人缴费比例上限
        public float perscaleMin;//个人缴费比例下限
        public String prodCode;//险种代码
        public String prodName;//险种名称


        @Override
        public String toString() {
            // Quotes each value, floats included, so an unset perscaleMax prints as
            // perscaleMax='0.0'.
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

    /**
     * Inner, non-static class like SocialParaItem, so instances need an enclosing SocialParaInfo.
     */
    public class ReturnDataList implements Serializable{
        public List<SocialParaItem> models;
        public String desc;

        @Override
        public String toString() {
            // Prints models through List.toString, giving [] when empty and null when unset; desc
            // is quoted.
            return "ReturnDataList{" +
                    "models=" + models +
                    ", desc='" + desc + '\'' +
                    '}';
        }
    }
}
