/*
 * Turns the payslip model in xstDetailModel into generic WageDetailInfo rows. getCompanyName picks
 * one of its two company names, toWageDetailInfo maps its data tree into salary rows, and
 * getOtherTabData builds four header rows from its scalar fields. Each method dereferences
 * xstDetailModel, and labels follow the default locale's language at call time.
 */
package com.solvotec.entity.wage;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Description：工资单详情数据类型
 */
public class WageXSTDetailInfo {

    /**
     * Shared input for all three methods; a null here makes each of them throw
     * NullPointerException.
     */
    public SalaryXSTDetailModelEntity xstDetailModel;

    /**
     * Only the language code counts, so en_US and en_GB both get companyEN and zh_CN gets company;
     * a missing name returns null.
     */
    public String getCompanyName() {
        String returnValue = "";
        if (Locale.getDefault().getLanguage().equals("en")) {
            returnValue = xstDetailModel.companyEN;
        }else {
            returnValue = xstDetailModel.company;
        }
        return returnValue;
    }

    /**
     * Builds one SalaryDetailEntity per entry of xstDetailModel.data, in list order, with each
     * entry's direct children becoming its totalInfo rows; children of children are not read. A
     * null data list or a null value on any entry throws NullPointerException.
     */
    public WageDetailInfo toWageDetailInfo() {
        WageDetailInfo returnValue = new WageDetailInfo();
        returnValue.salaryDetailModel = new WageDetailInfo.SalaryDetailModelEntity();

        ArrayList<WageDetailInfo.SalaryDetailEntity> list = new ArrayList<>();


        for (int i = 0; i < xstDetailModel.data.size(); i++) {
            SalaryXSTDetailEntity item = xstDetailModel.data.get(i);
            WageDetailInfo.SalaryDetailEntity newitem = new WageDetailInfo.SalaryDetailEntity();
            ArrayList<WageDetailInfo.TotalInfoEntity> infolist = new ArrayList<>();

            if (item.child != null) {
                for (int j = 0; j < item.child.size(); j++) {
                    SalaryXSTDetailEntity firstinfoitem = item.child.get(j);
                    WageDetailInfo.TotalInfoEntity tempinfoitem = new WageDetailInfo.TotalInfoEntity();
                    if (Locale.getDefault().getLanguage().equals("en")) {
                        tempinfoitem.title = firstinfoitem.titleEn;
                    }else {
                        tempinfoitem.title = firstinfoitem.title;
                    }
                    // The text is the Number's own toString, so its form follows the concrete type
                    // held: an Integer 9500 gives "9500", a Double 312.84 gives "312.84".
                    tempinfoitem.total = firstinfoitem.value.toString();
                    infolist.add(tempinfoitem);
                }
            }
            newitem.content = item.value.toString();
            if (Locale.getDefault().getLanguage().equals("en")) {
                newitem.totalName = item.titleEn;
            }else {
                newitem.totalName = item.title;
            }
            newitem.totalSum = newitem.content;
            newitem.totalInfo = infolist;
            list.add(newitem);

        }

        returnValue.salaryDetailModel.salaryDetail = list;
        return returnValue;
    }

    // titles holds the labels for year-month, pay date, employee number and name, in that order
    public List<WageDetailInfo.SalaryDetailEntity> getOtherTabData(String[] titles) {
        // Needs at least four titles, else ArrayIndexOutOfBoundsException; rows come out in that
        // fixed order and all leave totalInfo null, unlike rows from toWageDetailInfo.
        List<WageDetailInfo.SalaryDetailEntity> returnValue = new ArrayList<>();


        WageDetailInfo.SalaryDetailEntity entity = new WageDetailInfo.SalaryDetailEntity();
        // ym is an int printed as digits, so 201808 becomes "201808" and an unset field gives "0".
        entity.content = String.valueOf(xstDetailModel.ym);
        entity.totalSum = entity.content;
        entity.totalName = titles[0];
        returnValue.add(entity);

        WageDetailInfo.SalaryDetailEntity entity1 = new WageDetailInfo.SalaryDetailEntity();
        entity1.totalSum = String.valueOf(xstDetailModel.payslipDate);
        entity1.content = entity1.totalSum;
        entity1.totalName = titles[1];
        returnValue.add(entity1);

        WageDetailInfo.SalaryDetailEntity entity2 = new WageDetailInfo.SalaryDetailEntity();
        // gh and xm are copied as they are, so a null stays null in both content and totalSum.
        entity2.content = xstDetailModel.gh;
        entity2.totalSum = entity2.content;
        entity2.totalName = titles[2];
        returnValue.add(entity2);

        WageDetailInfo.SalaryDetailEntity entity3 = new WageDetailInfo.SalaryDetailEntity();
        entity3.content = xstDetailModel.xm;
        entity3.totalSum = entity3.content;
        entity3.totalName = titles[3];
        returnValue.add(entity3);

        return returnValue;
    }

    public static class SalaryXSTDetailModelEntity {
        //一级信息
        public String gh;//工号
        public String xm;//姓名

        public int ym;//yyyymm -> yyyy mm
        public int payslipDate;//实际发放日期 yyyymmdd -> yyyy mm dd
        public String realpay;//实际发放金额

        public String company;
        public String companyEN;

        public List<SalaryXSTDetailEntity> data;
    }

    /**
     * title : 养老保险金额
     * value : 312.84
     * child : [{"title":"基本工资","value":9500},{"title":"绩效工资","value":0},{"title":"效益工资","value":0},{"title":"特殊数据","value":0},{"title":"高温补贴","value":0},{"title":"工龄增量","value":34.84},{"title":"补缴","value":-103.6},{"title":"职岗津贴","value":16250},{"title":"补公积金基数","value":29029.47}]
     */

    public static class SalaryXSTDetailEntity implements Serializable {
        public String title;
        public String titleEn;
        public Number value;
        public List<SalaryXSTDetailEntity> child;
    }


}
