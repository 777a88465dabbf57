/*
 * Holds one page of feedback records: counts is a String, and lists holds entries that repeat the
 * field set of FeedbackContentInfo's record plus a field named create. Both classes are
 * Serializable, with public fields and no logic.
 */
package com.solvotec.entity.feedback;

import java.io.Serializable;
import java.util.List;

public class FeedbackListInfo implements Serializable {

    public String counts;
    public List<ListsEntity> lists;

    public static class ListsEntity implements Serializable {

        public String field1;
        public String businessCategoryName;
        public String infoDetailCategory;
        public String field3;
        public String companyName;
        public String empNo;
        public String companyAddress;
        public String loginNo;
        public String theme;
        public String infoCategory;
        public String businessCategory;
        public String userCategory;
        public String field4;
        public String field2;
        public String acceptedDate;
        public String content;
        public String cellphone;
        /**
         * advId is an int here but a String in FeedbackContentInfo's record, so matching records
         * across the two needs a conversion.
         */
        public int advId;
        public String unitNo;
        public String isAsked;
        public String infoDetailCategoryName;
        public String pictureName;
        public String unitName;
        public String webAccount;
        public String email;
        public String fileName;
        /**
         * The elements have no declared type, so readers must cast or inspect each element before
         * use.
         */
        public List<?> dealReplayInfoList;
        public String status;
        public String platformCategory;
        public String fullname;
        public String satisfaction;
        public String companyNo;
        public String idNo;
        public String createDate;

        public String create;
    }
}
