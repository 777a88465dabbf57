/*
 * Holds one page of topic results: page and record counts, a topic title, xmlLink and a list of
 * TopicItem entries, all as Strings. toString prints these header fields first and then each item
 * through TopicItem.toString.
 */
package com.solvotec.entity.party;

import java.util.List;

public class PubInfo {
    public String ids;
    /**
     * pageCount and recordCount are Strings, so paging arithmetic must parse them first.
     */
    public String pageCount;
    public String recordCount;
    public String topicTittle;
    public String xmlLink;
    public List<TopicItem> returnDataList;

    @Override
    public String toString() {
        return "PubInfo{" +
                "ids='" + ids + '\'' +
                ", pageCount='" + pageCount + '\'' +
                ", recordCount='" + recordCount + '\'' +
                ", topicTittle='" + topicTittle + '\'' +
                ", xmlLink='" + xmlLink + '\'' +
                ", returnDataList=" + returnDataList +
                '}';
    }

    /**
     * Non-static inner class, so creating one needs an enclosing PubInfo, as in outer.new
     * TopicItem().
     */
    public class TopicItem {
        public String docUrl;
        public String ids;
        public String inputDate;
        public String topicSubTitle;
        public String topicTittle;
        public String xmlLink;

        @Override
        public String toString() {
            return "TopicItem{" +
                    "docUrl='" + docUrl + '\'' +
                    ", ids='" + ids + '\'' +
                    ", inputDate='" + inputDate + '\'' +
                    ", topicSubTitle='" + topicSubTitle + '\'' +
                    ", topicTittle='" + topicTittle + '\'' +
                    ", xmlLink='" + xmlLink + '\'' +
                    '}';
        }
    }
}
