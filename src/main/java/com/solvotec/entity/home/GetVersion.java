/*
 * Wraps one version record whose fields, including version and updateModel, are all Strings, so
 * comparing versions needs parsing first. downloadUrl does not appear in the sample.
 */
package com.solvotec.entity.home;

import java.io.Serializable;

public class GetVersion implements Serializable {

    public versionItem version;

    public static class versionItem implements Serializable {
        /**
         * message : 测试内容
         * title : 测试
         * updateModel : 1 更新模式
         * validStatus : 1
         * version : 1.4.0.1 版本
         */

        public String downloadUrl;
        public String message;
        public String title;
        public String updateModel;
        public String validStatus;
        public String version;
    }
}
