/*
 * Holds one page of topic records: the page count, page number and record count as strings, plus a
 * list of ReturnDataList entries. Each entry carries content, links, dates and the titles of its
 * neighbouring entries. toString prints the paging fields first, then the list, and each entry
 * renders through its own toString.
 */
package com.solvotec.entity.auxiliary;

import java.util.Arrays;
import java.util.List;

public class TopicInfo {
    public String pageCount;
    public String pageNo;
    public String recordCount;
    /**
     * Entries are an inner class, so each one needs an enclosing TopicInfo to be created.
     */
    public List<ReturnDataList> returnDataList;

    @Override
    public String toString() {
        return "TopicInfo{" +
                "pageCount='" + pageCount + '\'' +
                ", pageNo='" + pageNo + '\'' +
                ", recordCount='" + recordCount + '\'' +
                ", returnDataList=" + returnDataList +
                '}';
    }

    /**
     * Every field is a public string except docUrls. All fields are printed in full by toString,
     * so long content makes long log lines.
     */
    public class ReturnDataList {
        public String canReply;
        public String city;
        public String content;
        public String contentWithCss;
        public String docUrl;
        /**
         * toString uses Arrays.toString here so the elements appear, for example [a, b], instead
         * of an array identity hash; a null array prints as "null".
         */
        public String[] docUrls;
        public String heading;
        public String inputDate;
        public String nextPubInfo;
        public String nextTitle;
        public String prePubInfo;
        public String preTitle;
        public String pubInfo;
        public String subHeading;

        @Override
        public String toString() {
            return "ReturnDataList{" +
                    "canReply='" + canReply + '\'' +
                    ", city='" + city + '\'' +
                    ", content='" + content + '\'' +
                    ", contentWithCss='" + contentWithCss + '\'' +
                    ", docUrl='" + docUrl + '\'' +
                    ", docUrls=" + Arrays.toString(docUrls) +
                    ", heading='" + heading + '\'' +
                    ", inputDate='" + inputDate + '\'' +
                    ", nextPubInfo='" + nextPubInfo + '\'' +
                    ", nextTitle='" + nextTitle + '\'' +
                    ", prePubInfo='" + prePubInfo + '\'' +
                    ", preTitle='" + preTitle + '\'' +
                    ", pubInfo='" + pubInfo + '\'' +
                    ", subHeading='" + subHeading + '\'' +
                    '}';
        }
    }
}
