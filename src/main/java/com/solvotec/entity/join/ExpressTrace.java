/*
 * Holds tracking events under retObj, each a description and a scan date, in the same shape as
 * LogisticsInfo's list.
 */
package com.solvotec.entity.join;

import java.io.Serializable;
import java.util.List;

public class ExpressTrace implements Serializable {

    private List<tracesItem> retObj;

    public List<tracesItem> getRetObj() {
        return retObj;
    }

    public static class tracesItem implements Serializable {

        private String desc;
        private String scanDate;

        public String getDesc() {
            return desc;
        }

        public String getScanDate() {
            return scanDate;
        }
    }
}
