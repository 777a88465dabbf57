/*
 * Wraps one list, result, of resultList records whose public String fields hold ids, names,
 * service type and item, process status and code, begin and end dates and company name; with no
 * methods, dates stay text.
 */
package com.solvotec.entity.hrservice;

import java.io.Serializable;
import java.util.List;

/**
 * 人事档案基本信息
 */

public class ArchListInfo {
    public List<resultList> result;


    public static class resultList implements Serializable {
        public String id;
        public String sno;
        public String name;
        public String serviceType;
        public String serviceItem;
        public String serviceItemFake;
        public String procStatus;
        public String procStatusCode;
        public String serviceBeginDate;
        public String serviceEndDate;
        public String companyName;
    }
}
