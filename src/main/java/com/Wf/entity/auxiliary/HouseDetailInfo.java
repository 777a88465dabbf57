/*
 * Wraps a list of houseItem rows, each five String fields. The nested class is static, so rows can
 * be built without an outer instance.
 */
package com.Wf.entity.auxiliary;

import java.io.Serializable;
import java.util.List;

public class HouseDetailInfo {
    public List<houseItem> models;

    public static class houseItem implements Serializable{
        public String sy;//	缴存月份
        public String year;//	缴存年份
        public String ygbj;//	员工补缴
        public String yglx;//	员工利息
        public String yuefen;//	缴存月份
    }

}
