/*
 * Holds a list of posts, each with content, inputTime and nickName. The outer toString prints the
 * list, which calls each element's toString in turn.
 */
package com.solvotec.entity.party;

import java.util.List;

public class PartyLifeInfo {
    public List<ReturnDataList> returnDataList;

    @Override
    public String toString() {
        return "PartyLifeInfo{" +
                "returnDataList=" + returnDataList +
                '}';
    }

    /**
     * Non-static inner class, so creating an instance needs an enclosing PartyLifeInfo.
     */
    public class ReturnDataList{
        public String content;
        public String inputTime;
        public String nickName;

        @Override
        public String toString() {
            // Labels itself returnDataList in lowercase, which is how each element appears inside
            // the outer output.
            return "returnDataList{" +
                    "content='" + content + '\'' +
                    ", inputTime='" + inputTime + '\'' +
                    ", nickName='" + nickName + '\'' +
                    '}';
        }
    }
}
