/*
 * Holds one feedback record as deserialized data. resultData carries the record's fields, mostly
 * as Strings, plus a list of reply entries. Each reply holds its text, its ids, and a time stored
 * twice: once broken down in DrTimeEntity and once as timeString. Every nested class implements
 * Serializable, so the whole tree can be serialized provided each contained list object is
 * serializable too. Fields are public, with no accessors and no checks.
 */
package com.solvotec.entity.feedback;

import java.io.Serializable;
import java.util.List;

public class FeedbackContentInfo implements Serializable {

    public ResultDataEntity resultData;

    public static class ResultDataEntity implements Serializable{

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
        public String advId;
        public String unitNo;
        public String isAsked;
        public String infoDetailCategoryName;
        public String pictureName;
        public String unitName;
        public String webAccount;
        public String email;
        public String fileName;
        public String status;
        public String platformCategory;
        public String fullname;
        public String satisfaction;
        public String companyNo;
        public String idNo;
        public String createDate;
        /**
         * Null when absent. Unlike the matching field in FeedbackListInfo, which is List<?>, this
         * list is typed to DealReplayInfoListEntity.
         */
        public List<DealReplayInfoListEntity> dealReplayInfoList;


        public static class DealReplayInfoListEntity implements Serializable{
            /**
             * drTime : {"hours":9,"minutes":23,"seconds":38,"year":118,"nanos":0,"month":6,"date":24,"day":3,"time":1627087418000,"timezoneOffset":-480}
             * pictureName :
             * drId : 414
             * advId : 1478
             * timeString : 2021-06-24 09:23:38
             */

            public DrTimeEntity drTime;
            public String dealContent;
            public String pictureName;
            public String replayPeople;
            /**
             * drId and advId are primitive ints, so an unset value reads as 0, not null.
             * ResultDataEntity, by contrast, keeps advId as a String.
             */
            public int drId;
            public int advId;
            /**
             * Holds the same moment as drTime, written as text as in the sample. Nothing here
             * keeps the two in step.
             */
            public String timeString;

            public static class DrTimeEntity implements Serializable {
                /**
                 * hours : 9
                 * minutes : 23
                 * seconds : 38
                 * year : 118
                 * nanos : 0
                 * month : 6
                 * date : 24
                 * day : 3
                 * time : 1627087418000
                 * timezoneOffset : -480
                 */

                public int hours;
                public int minutes;
                public int seconds;
                public int year;
                public int nanos;
                public int month;
                public int date;
                public int day;
                /**
                 * The only long field, because a millisecond count such as the sample
                 * 1627087418000 is larger than the int maximum of 2147483647.
                 */
                public long time;
                public int timezoneOffset;
            }
        }
    }
}
