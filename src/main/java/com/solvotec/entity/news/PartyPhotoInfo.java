/*
 * Holds a list of photo entries. Each entry has a name, remark, yuming value and imagenum, plus
 * its own list of image strings, two levels deep.
 */
package com.solvotec.entity.news;

import java.io.Serializable;
import java.util.List;

public class PartyPhotoInfo {//党员风采信息


    public List<photoListEntity> photoList;

    public static class photoListEntity implements Serializable{
        public String imagenum;
        public String phName;//名字
        public String remark;//备注 简介
        public String yuming;//域名 路由

        /**
         * Null until assigned, like photoList, so check it before iterating.
         */
        public List<imListEntity> imList;

        public static class imListEntity implements Serializable{
            public String image;
        }
    }
}
