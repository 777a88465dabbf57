/*
 * Holds a list of meeting records in resultData. Each record is a static nested serializable entry
 * of strings such as title, time, place, host and attendance.
 */
package com.solvotec.entity.news;

import java.io.Serializable;
import java.util.List;

public class PartyMeetingInfo {//党组织生活界面


    public List<resultDataList> resultData;

    public static class resultDataList implements Serializable{

        public String mrAbsentlist;//缺席人员
        public String mrAddress;//地点
        public String mrAttendlist;//参会人员
        public String mrBegindate;//时间

        public String mrContent;//内容

        public String mrOtherName;//其他成员

        public String mrPreside;//主持人

        /**
         * Actual and expected attendance counts are Strings, so comparing mrRealnum with
         * mrShouldnum needs parsing first.
         */
        public String mrRealnum;//实际参与

        public String mrReason;//事由

        public String mrRecord;//记录人

        public String mrShouldnum;//应参与

        public String mrTitle;//标题

    }


}
