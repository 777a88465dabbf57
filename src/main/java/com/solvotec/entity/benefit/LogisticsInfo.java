/*
 * Holds a shipment's tracking events in retObj, each with a description and a scan date kept as
 * text, in the order the reply lists them.
 */
package com.solvotec.entity.benefit;

import java.io.Serializable;
import java.util.List;

public class LogisticsInfo implements Serializable {

    private List<RetObjBean> retObj;

    public List<RetObjBean> getRetObj() {
        return retObj;
    }

    public static class RetObjBean implements Serializable {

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
