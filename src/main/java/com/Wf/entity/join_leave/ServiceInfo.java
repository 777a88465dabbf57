/*
 * Holds a list of service records; each ReturnDataListEntity has a service code and name, a
 * service status and a status with display names, and a list of DetailsEntity rows. Each detail
 * row repeats those fields and adds a material code and name, so one service expands into
 * per-material entries. The toString overrides chain down the nesting, so printing a ServiceInfo
 * prints every service and each of its detail rows.
 */
package com.Wf.entity.join_leave;

import java.io.Serializable;
import java.util.List;

public class ServiceInfo implements Serializable {

    public List<ReturnDataListEntity> returnDataList;

    /**
     * List.toString calls each entity's toString and gives the whole tree in one string; a null
     * list prints as null.
     */
    @Override
    public String toString() {
        return "ServiceInfo{" +
                "returnDataList=" + returnDataList +
                '}';
    }

    /**
     * Static, so it can be created without an enclosing ServiceInfo instance.
     */
    public static class ReturnDataListEntity implements Serializable {

        /**
         * Leaves out materialCode and materialCodeName, which appear in the sample above but are
         * not fields of this class.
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

        /**
         * empNo : 3333296
         * materialCode :
         * materialCodeName :
         * serviceCode : JOIN
         * serviceName : 入职办理
         * serviceStatus : 4
         * serviceStatusName : 已完成
         * status : 4
         * statusName : 已完成主数据
         * details : [{"empNo":"1000108","materialCode":"Z016","materialCodeName":"综合医疗服务证","serviceCode":"JOIN","serviceName":"入职办理","serviceStatus":"3","serviceStatusName":"待提交","status":"2","statusName":"待审批离职家体/剩余福利","details":[]},{"empNo":"1000108","materialCode":"C012","materialCodeName":"外籍/台湾和港澳人员身份事项","serviceCode":"JOIN","serviceName":"入职办理","serviceStatus":"3","serviceStatusName":"待提交","status":"2","statusName":"待审批离职家体/剩余福利","details":[]},{"empNo":"1000108","materialCode":"C011","materialCodeName":"个人收款账户申请表","serviceCode":"JOIN","serviceName":"入职办理","serviceStatus":"3","serviceStatusName":"待提交","status":"2","statusName":"待审批离职家体/剩余福利","details":[]},{"empNo":"1000108","materialCode":"C010","materialCodeName":"商业保险购买确认单","serviceCode":"JOIN","serviceName":"入职办理","serviceStatus":"0","serviceStatusName":"待确认收到离职原件","status":"2","statusName":"待审批离职家体/剩余福利","details":[]},{"empNo":"1000108","materialCode":"C009","materialCodeName":"人身意外保险申请表","serviceCode":"JOIN","serviceName":"入职办理","serviceStatus":"0","serviceStatusName":"待内审","status":"2","statusName":"待审批离职家体/剩余福利","details":[]},{"empNo":"1000108","materialCode":"C008","materialCodeName":"员工体检卡/综合体检卡","serviceCode":"JOIN","serviceName":"入职办理","serviceStatus":"0","serviceStatusName":"待内审","status":"2","statusName":"待审批离职家体/剩余福利","details":[]},{"empNo":"1000108","materialCode":"C007","materialCodeName":"杭州地区离职证办理指南","serviceCode":"JOIN","serviceName":"入职办理","serviceStatus":"0","serviceStatusName":"待审批离职证/续/退保","status":"2","statusName":"待审批离职家体/剩余福利","details":[]},{"empNo":"1000108","materialCode":"C006","materialCodeName":"离职证/续/退保","serviceCode":"JOIN","serviceName":"入职办理","serviceStatus":"0","serviceStatusName":"已完成","status":"2","statusName":"待审批离职家体/剩余福利","details":[]},{"empNo":"1000108","materialCode":"C005","materialCodeName":"办公电脑设备申请表","serviceCode":"JOIN","serviceName":"入职办理","serviceStatus":"0","serviceStatusName":"已完成","status":"2","statusName":"待审批离职家体/剩余福利","details":[]},{"empNo":"1000108","materialCode":"C004","materialCodeName":"资产交接单","serviceCode":"JOIN","serviceName":"入职办理","serviceStatus":"0","serviceStatusName":"已完成","status":"2","statusName":"待审批离职家体/剩余福利","details":[]},{"empNo":"1000108","materialCode":"C003","materialCodeName":"核对个人信息表","serviceCode":"JOIN","serviceName":"入职办理","serviceStatus":"0","serviceStatusName":"已完成","status":"2","statusName":"待审批离职家体/剩余福利","details":[]},{"empNo":"1000108","materialCode":"C002","materialCodeName":"离职家体明细","serviceCode":"JOIN","serviceName":"入职办理","serviceStatus":"0","serviceStatusName":"已完成","status":"2","statusName":"待审批离职家体/剩余福利","details":[]},{"empNo":"1000108","materialCode":"C001","materialCodeName":"原单位离职证","serviceCode":"JOIN","serviceName":"入职办理","serviceStatus":"4","serviceStatusName":"已完成","status":"2","statusName":"待审批离职家体/剩余福利","details":[]}]
         */

        public String empNo;
        public String serviceCode;
        public String serviceName;
        /**
         * serviceStatus and status are separate codes, each paired with a Name field for its
         * display text; in the sample's detail rows the two differ, such as 3 and 2.
         */
        public String serviceStatus;
        public String serviceStatusName;
        public String status;
        public String statusName;
        /**
         * Typed as DetailsEntity here, but each DetailsEntity holds its own details as List<?>, so
         * deeper levels carry untyped elements.
         */
        public List<DetailsEntity> details;

        /**
         * One material-level row under a service, adding materialCode and materialCodeName to the
         * service fields.
         */
        public static class DetailsEntity implements Serializable {
            /**
             * Prints the nested untyped details through their own toString, so that part of the
             * output depends on whatever objects the list holds.
             */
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

            /**
             * empNo : 1000108
             * materialCode : Z016
             * materialCodeName : 综合医疗服务证
             * serviceCode : JOIN
             * serviceName : 入职办理
             * serviceStatus : 3
             * serviceStatusName : 待提交
             * status : 2
             * statusName : 待审批离职家体/剩余福利
             * details : []
             */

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
             * The element type is unknown and the sample only shows empty arrays, so reading
             * elements needs a cast or a type check.
             */
            public List<?> details;
        }
    }

}
