/*
 * Holds one exam-point reply under resultData with a text result code and message. It carries the
 * points themselves plus the area and unit entries that feed the two sort menus.
 */
package com.solvotec.entity.exam;

import java.io.Serializable;
import java.util.List;

public class ExamPointItem implements Serializable {

    private String resultCode;
    private String resultMsg;
    private ResultDataBean resultData;

    public String getResultCode() {
        return resultCode;
    }

    public String getResultMsg() {
        return resultMsg;
    }

    public ResultDataBean getResultData() {
        return resultData;
    }

    public static class ResultDataBean implements Serializable {

        private List<ExamPointInfo> pointList;
        /**
         * Both menu lists reuse ExamPointSortItem. Area rows fill pointArea and unit rows fill
         * unitName.
         */
        private List<ExamPointSortItem> areaList;
        private List<ExamPointSortItem> unitList;

        public List<ExamPointInfo> getPointList() {
            return pointList;
        }

        public List<ExamPointSortItem> getAreaList() {
            return areaList;
        }

        public List<ExamPointSortItem> getUnitList() {
            return unitList;
        }
    }
}
