/*
 * Holds one page of content records: paging counters as Strings plus a list of ReturnDataList
 * entries. Each entry is a set of text fields and an array of document links. The outer toString
 * prints the list, which calls each entry's toString.
 */
package com.Wf.entity.auxiliary;

import java.util.Arrays;
import java.util.List;

public class TopicInfo {
    /**
     * Paging values are Strings, so comparing or adding them needs parsing first.
     */
    public String pageCount;
    public String pageNo;
    public String recordCount;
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

    public class ReturnDataList{
        public String canReply;
        public String city;
        public String content;
        public String contentWithCss;
        public String docUrl;
        /**
         * A plain array, so equality and printing act on the reference unless the Arrays helpers
         * are used.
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
            // Arrays.toString renders docUrls as its elements, for example [a, b]; concatenating
            // the array directly would print only its type and hash.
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
