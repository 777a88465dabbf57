/*
 * Holds a list of PointItem records. PointItem is a non-static inner class, so each instance
 * refers to an enclosing PointInfo.
 */
package com.Wf.entity.exam;

import java.util.List;

public class PointInfo {
    public List<PointItem> pointList;

    public class PointItem{
        public String address;
        public String pointNo;
        public String phone;
        public String serviceTime;
        public String remark;
        public String pointName;


    }
}
