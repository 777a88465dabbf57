/*
 * Holds a list of promise entries in pmList, each with a member name, update time, promise text,
 * image and yuming string.
 */
package com.solvotec.entity.news;

import java.io.Serializable;
import java.util.List;

public class PartyPromiseInfo {// 党员承诺信息


    public List<pmListEntity> pmList;

    public static class pmListEntity implements Serializable{
        public String image;
        public String pmName;
        public String pmUpdatedate;
        public String promise;
        public String yuming;
    }
}
