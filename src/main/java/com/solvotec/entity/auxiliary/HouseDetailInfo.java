/*
 * Holds a list of houseItem rows of five public strings each; houseItem is static, so rows can be
 * built without an enclosing instance.
 */
package com.solvotec.entity.auxiliary;

import java.io.Serializable;
import java.util.List;

public class HouseDetailInfo {

    public List<houseItem> models;

    public static class houseItem implements Serializable {
        public String sy;
        public String year; // 年份
        public String ygbj;
        public String yglx;
        public String yuefen;
    }
}
