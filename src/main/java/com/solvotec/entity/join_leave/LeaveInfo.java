/*
 * Serializable wrapper holding one leave record made of string fields: fund and unemployment
 * details, registered and leave addresses with split parts, dates, status, and display names for
 * coded values.
 */
package com.solvotec.entity.join_leave;

import java.io.Serializable;

public class LeaveInfo implements Serializable {



    /**
     * A single record, not a list; null until set.
     */
    public ReturnDataListEntity returnDataList;

    public static class ReturnDataListEntity implements Serializable{

        public String accfundWebCheck;
        public String accfundTransUnit;
        public String roadNum;
        public String community;
        public String status;
        public String regiZip;
        public String accfundAccountName;
        public String systemDate;
        public String city;
        public String accfundWebCloseDate;
        public String regiCity;
        public String regiAddr;
        public String accfundAccount;
        public String leaveZip;
        public String leaveAddr;
        public String dynamicSno;
        public String unemployAddr;
        /**
         * A code value; retreatTypeName holds its display text, and SubmitLeaveItem names the
         * matching field retreat_type.
         */
        public String retreatType;
        public String leaveAddrCity;

        public String unemployReceiverPhone;
        /**
         * flag and canBeUpdate are strings, so their states are compared as text.
         */
        public String flag;
        public String unemployWebCheck;
        public String room;
        public String webCloseDate;
        public String canBeUpdate;
        public String leaveAddrCityName;
        public String unemployReceiver;

        public String addressDetail;
        public String district;
        public String province;
        public String street;

        public String regiCityName;//城市代码对应汉子
        public String retreatTypeName;//离职类型代码对应汉字
    }


   /* unemployAddr : 展示详细地址

    unemployReceiver : 收信人

    unemployReceiverPhone : 收信人电话

    webCloseDate : 是否显示未来关闭日期*/
}
