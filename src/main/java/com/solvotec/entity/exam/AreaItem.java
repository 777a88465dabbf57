/*
 * Holds a list of ReturnDataListBean entries, each with cataName, catgTransName and code strings,
 * all private and reached only through getters and setters. No accessor copies or validates, so
 * getReturnDataList hands out the stored list itself, and callers that modify it change this
 * object's state.
 */
package com.solvotec.entity.exam;

import java.util.List;

public class AreaItem {

    /**
     * returnDataList : [{"cataName":"北京市","catgTransName":"北京市","code":"110000"},{"cataName":"天津市","catgTransName":"天津市","code":"120000"},{"cataName":"河北省","catgTransName":"河北省","code":"130000"},{"cataName":"山西省","catgTransName":"山西省","code":"140000"},{"cataName":"内蒙古自治区","catgTransName":"内蒙古自治区","code":"150000"},{"cataName":"辽宁省","catgTransName":"辽宁省","code":"210000"},{"cataName":"吉林省","catgTransName":"吉林省","code":"220000"},{"cataName":"黑龙江省","catgTransName":"黑龙江省","code":"230000"},{"cataName":"上海市","catgTransName":"上海市","code":"310000"},{"cataName":"江苏省","catgTransName":"江苏省","code":"320000"},{"cataName":"浙江省","catgTransName":"浙江省","code":"330000"},{"cataName":"安徽省","catgTransName":"安徽省","code":"340000"},{"cataName":"福建省","catgTransName":"福建省","code":"350000"},{"cataName":"江西省","catgTransName":"江西省","code":"360000"},{"cataName":"山东省","catgTransName":"山东省","code":"370000"},{"cataName":"河南省","catgTransName":"河南省","code":"410000"},{"cataName":"湖北省","catgTransName":"湖北省","code":"420000"},{"cataName":"湖南省","catgTransName":"湖南省","code":"430000"},{"cataName":"广东省","catgTransName":"广东省","code":"440000"},{"cataName":"广西壮族自治区","catgTransName":"广西壮族自治区","code":"450000"},{"cataName":"海南省","catgTransName":"海南省","code":"460000"},{"cataName":"重庆市","catgTransName":"重庆市","code":"500000"},{"cataName":"四川省","catgTransName":"四川省","code":"510000"},{"cataName":"贵州省","catgTransName":"贵州省","code":"520000"},{"cataName":"云南省","catgTransName":"云南省","code":"530000"},{"cataName":"西藏自治区","catgTransName":"西藏自治区","code":"540000"},{"cataName":"陕西省","catgTransName":"陕西省","code":"610000"},{"cataName":"甘肃省","catgTransName":"甘肃省","code":"620000"},{"cataName":"青海省","catgTransName":"青海省","code":"630000"},{"cataName":"宁夏回族自治区","catgTransName":"宁夏回族自治区","code":"640000"},{"cataName":"新疆维吾尔自治区","catgTransName":"新疆维吾尔自治区","code":"650000"}]
     */

    private List<ReturnDataListBean> returnDataList;

    /**
     * Returns the stored list reference, not a copy; it is null until setReturnDataList assigns
     * one.
     */
    public List<ReturnDataListBean> getReturnDataList() {
        return returnDataList;
    }

    /**
     * Keeps the caller's list as is, so later changes the caller makes to it show through
     * getReturnDataList.
     */
    public void setReturnDataList(List<ReturnDataListBean> returnDataList) {
        this.returnDataList = returnDataList;
    }


    /**
     * Static nested class, so entries can be created without an AreaItem instance.
     */
    public static class ReturnDataListBean {


        /**
         * cataName : 北京市
         * catgTransName : 北京市
         * code : 110000
         */

        private String cataName;
        private String catgTransName;
        /**
         * The code is kept as a String, so sorting or comparing entries by it is textual:
         * six-digit values like 110000 and 650000 in the sample order correctly only while every
         * code has the same length.
         */
        private String code;

        public String getCataName() {
            return cataName;
        }

        public void setCataName(String cataName) {
            this.cataName = cataName;
        }

        public String getCatgTransName() {
            return catgTransName;
        }

        public void setCatgTransName(String catgTransName) {
            this.catgTransName = catgTransName;
        }

        /**
         * Returns null when no code was set, so callers comparing codes need to guard for that.
         */
        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }
    }
}
