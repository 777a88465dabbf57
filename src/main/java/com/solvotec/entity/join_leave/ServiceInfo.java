/*
 * Serializable response holding a list of service records. Each record carries employee, service
 * and status codes with their display names, plus a list of detail entries that repeat those
 * fields and add a material code and name. Every level overrides toString, so printing the top
 * object walks the whole tree.
 */
package com.solvotec.entity.join_leave;

import java.io.Serializable;
import java.util.List;

public class ServiceInfo implements Serializable{
    public List<ReturnDataListEntity> returnDataList;

    /**
     * List.toString renders each record in turn; a null list prints as null.
     */
    @Override
    public String toString() {
        return "ServiceInfo{" +
                "returnDataList=" + returnDataList +
                '}';
    }

    public static class ReturnDataListEntity implements Serializable{
        /**
         * Quotes the string fields, so a null one shows as 'null' inside quotes, while details
         * prints bare.
         */
        @Override
        public String toString() {
            return "ReturnDataListEntity{" +
                    "empNo='" + empNo + '\'' +
                    ", serviceCode='" + serviceCode + '\'' +
                    ", serviceName='" + serviceName + '\'' +
                    ", serviceStatus='" + serviceStatus + '\'' +
                    ", serviceStatusName='" + serviceStatusName + '\'' +
                    ", status='" + status + '\'' +
                    ", statusName='" + statusName + '\'' +
                    ", details=" + details +
                    '}';
        }

        public String empNo;
        public String serviceCode;
        public String serviceName;
        public String serviceStatus;
        public String serviceStatusName;
        /**
         * status and serviceStatus each come with a Name field holding display text; nothing here
         * keeps a code and its name in step.
         */
        public String status;
        public String statusName;
        public List<DetailsEntity> details;

        public static class DetailsEntity implements Serializable{
            @Override
            public String toString() {
                return "DetailsEntity{" +
                        "empNo='" + empNo + '\'' +
                        ", materialCode='" + materialCode + '\'' +
                        ", materialCodeName='" + materialCodeName + '\'' +
                        ", serviceCode='" + serviceCode + '\'' +
                        ", serviceName='" + serviceName + '\'' +
                        ", serviceStatus='" + serviceStatus + '\'' +
                        ", serviceStatusName='" + serviceStatusName + '\'' +
                        ", status='" + status + '\'' +
                        ", statusName='" + statusName + '\'' +
                        ", details=" + details +
                        '}';
            }

            public String empNo;
            public String materialCode;
            public String materialCodeName;
            public String serviceCode;
            public String serviceName;
            public String serviceStatus;
            public String serviceStatusName;
            public String status;
            public String statusName;
            /**
             * Wildcard list, so entries can be of any type; toString prints each with its own
             * toString, and reading an entry needs a cast.
             */
            public List<?> details;
        }
    }
}
