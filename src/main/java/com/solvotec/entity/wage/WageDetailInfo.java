/*
 * Nested display model for one payslip: a SalaryDetailModelEntity holds a list of
 * SalaryDetailEntity rows, and each row holds TotalInfoEntity lines that break it down. Every
 * amount is kept as text, so sample values such as "6,962.18" with grouping commas, or "-", are
 * never parsed here. WageXSTDetailInfo fills it through toWageDetailInfo and getOtherTabData.
 */
package com.solvotec.entity.wage;

import java.io.Serializable;
import java.util.List;

/**
 * Description：工资单详情数据类型
 */
public class WageDetailInfo implements Serializable {


    /**
     * salaryDetailModel : {"title":"","salaryDetail":[{"totalName":"个人所得税","content":"6.72","totalInfo":[{"title":"工资合计","total":"6,962.18"}],"totalSum":"6.72"},{"totalName":"养老保险金额","content":"173.27","totalInfo":[{"title":"基本工资","total":"3,289.00"},{"title":"附加工资","total":"2,000.00"},{"title":"灵活就业/个体","total":"1,635.17"},{"title":"工龄","total":"38.01"}],"totalSum":"173.27"},{"totalName":"公积金个人缴存额","content":"260.37","totalInfo":[{"title":"灵活就业公积金","total":"383.14"},{"title":"灵活就业补公积金","total":"-"},{"title":"职岗津贴（职务津贴）","total":"2,325.00"}],"totalSum":"260.37"},{"totalName":"住房公积金（补）","content":"22.38","totalInfo":[],"totalSum":"22.38"},{"totalName":"失业保险金额","content":"45.24","totalInfo":[],"totalSum":"45.24"},{"totalName":"医疗保险金额","content":"44.15","totalInfo":[],"totalSum":"44.15"}]}
     */


    public SalaryDetailModelEntity salaryDetailModel;


    /**
     * Wrapper whose salaryDetail list is the ordered set of rows; toWageDetailInfo always sets it
     * to a new list.
     */
    public static class SalaryDetailModelEntity {
        /**
         * title :
         * salaryDetail : [{"totalName":"个人所得税","content":"6.72","totalInfo":[{"title":"工资合计","total":"6,962.18"}],"totalSum":"6.72"},{"totalName":"养老保险金额","content":"173.27","totalInfo":[{"title":"基本工资","total":"3,289.00"},{"title":"附加工资","total":"2,000.00"},{"title":"灵活就业/个体","total":"1,635.17"},{"title":"工龄","total":"38.01"}],"totalSum":"173.27"},{"totalName":"公积金个人缴存额","content":"260.37","totalInfo":[{"title":"灵活就业公积金","total":"383.14"},{"title":"灵活就业补公积金","total":"-"},{"title":"职岗津贴（职务津贴）","total":"2,325.00"}],"totalSum":"260.37"},{"totalName":"住房公积金（补）","content":"22.38","totalInfo":[],"totalSum":"22.38"},{"totalName":"失业保险金额","content":"45.24","totalInfo":[],"totalSum":"45.24"},{"totalName":"医疗保险金额","content":"44.15","totalInfo":[],"totalSum":"44.15"}]
         */


        public List<SalaryDetailEntity> salaryDetail;


    }

    /**
     * totalName : 个人所得税
     * content : 6.72
     * totalInfo : [{"title":"工资合计","total":"6,962.18"}]
     * totalSum : 6.72
     */

    public static class SalaryDetailEntity implements Serializable {
        public String totalName;
        public String content;
        /**
         * Both builders in WageXSTDetailInfo set totalSum equal to content.
         */
        public String totalSum;

        /**
         * An empty list when the row came from toWageDetailInfo without children, and null when it
         * came from getOtherTabData.
         */
        public List<TotalInfoEntity> totalInfo;

    }

    /**
     * title : 工资合计
     * total : 6,962.18
     */

    public static class TotalInfoEntity implements Serializable {

        /**
         * One breakdown line: a label plus its amount as text.
         */
        public String title;
        public String total;

    }
}
