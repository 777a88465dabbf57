/*
 * Holds a parsed list of first-level regions as GbInfoReuslt value/name pairs, and clone gives
 * callers their own list over the same items.
 */
package com.Wf.common.AreaGbPicker;

import java.util.ArrayList;
import java.util.List;

/**
 * findVdrAreaGb / findVdrAreaProvince 返回的一级地区列表：每项是两位国标代码（value）和名称（decName）。
 */
public class AreaGbinfo {

    /**
     * May be null; clone keeps a null as null rather than creating an empty list.
     */
    public List<GbInfoReuslt> reuslt;

    /** 复制列表本身（不复制其中的项），调用方可以增删而不改动缓存 */
    @Override
    public AreaGbinfo clone() {
        AreaGbinfo copy = new AreaGbinfo();
        copy.reuslt = reuslt == null ? null : new ArrayList<GbInfoReuslt>(reuslt);
        return copy;
    }

    public static class GbInfoReuslt {
        private String value;
        private String decName;

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }

        public String getDecName() {
            return decName;
        }

        public void setDecName(String decName) {
            this.decName = decName;
        }
    }
}
