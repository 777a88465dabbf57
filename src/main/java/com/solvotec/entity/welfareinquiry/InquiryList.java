package com.solvotec.entity.welfareinquiry;

import java.io.Serializable;
import java.util.List;

/**
 * The user's welfare activities (getInquiryList), one row each in InquiryListActivity.
 */
public class InquiryList implements Serializable {

    private List<ResultDataBean> resultData;

    public List<ResultDataBean> getResultData() {
        return resultData;
    }

    public static class ResultDataBean implements Serializable {

        /**
         * Number of the activity enrolment; the key of getInquiryItemList and confirmPageData.
         */
        private String sno;
        private String name;
        private String point;
        /**
         * "3": chosen, waiting for payment; "5": submitted.
         */
        private String states;

        public String getSno() {
            return sno;
        }

        public String getName() {
            return name;
        }

        public String getPoint() {
            return point;
        }

        public String getStates() {
            return states;
        }
    }
}
