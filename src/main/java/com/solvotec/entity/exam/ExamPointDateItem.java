/*
 * Carries the dates on which an exam point can be booked, wrapped in a text result code and
 * message. resultData pairs availableDateList with weekList by index. isStructured tells the
 * caller whether choosing a date must be followed by a time choice.
 */
package com.solvotec.entity.exam;

import java.io.Serializable;
import java.util.List;

public class ExamPointDateItem implements Serializable {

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

        /**
         * "1": a time period must be picked after the date.
         */
        private String isStructured;
        /**
         * Entry i here matches entry i of weekList, so both lists are read with the same index.
         * For example, the date at index 2 takes its weekday from weekList.get(2).
         */
        private List<String> availableDateList;
        /**
         * Weekday of each available date, same order.
         */
        private List<String> weekList;

        public String getIsStructured() {
            return isStructured;
        }

        public List<String> getAvailableDateList() {
            return availableDateList;
        }

        public List<String> getWeekList() {
            return weekList;
        }
    }
}
