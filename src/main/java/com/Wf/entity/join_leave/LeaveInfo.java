/*
 * Holds one leave record under returnDataList: registered address parts, leave address, accfund
 * transfer and unemployment details, web check flags with their dates, and type codes paired with
 * display names. Every value is a String, including flags and dates.
 */
package com.Wf.entity.join_leave;

import java.io.Serializable;

public class LeaveInfo implements Serializable {

    public ReturnDataListEntity returnDataList;

    public static class ReturnDataListEntity implements Serializable{
        /**
         * flag : N
         * status :
         * province : 北京市
         * city : 北京市
         * district : 东城区
         * regiZip :
         * community :
         * street :
         * roadNum :
         * room :
         * dynamicSno : 201703200008
         * retreatType : 2
         * leaveAddrCity :
         * leaveAddr :
         * leaveZip :
         * accfundWebCheck : N
         * accfundWebCloseDate :
         * unemployWebCheck : N
         * webCloseDate :
         * systemDate : 20170322
         * regiCityName : 北京市
         * leaveAddrCityName :
         * retreatTypeName : 员工主动离职
         * accfundTransUnit :
         * accfundAccountName :
         * accfundAccount :
         * unemployReceiver :
         * unemployReceiverPhone :
         * unemployAddr :
         * regiAddr :
         * canBeUpdate : N
         * addressDetail :
         */

        public String flag;
        public String status;
        public String province;
        public String city;
        public String district;
        public String regiZip;
        public String community;
        public String street;
        public String roadNum;
        public String room;
        public String dynamicSno;
        public String retreatType;
        /**
         * retreatTypeName, leaveAddrCityName and regiCityName pair with the codes in retreatType,
         * leaveAddrCity and regiCity.
         */
        public String retreatTypeName;
        public String leaveAddrCity;
        public String leaveAddrCityName;
        public String leaveAddr;
        public String leaveZip;
        public String accfundWebCheck;
        public String accfundWebCloseDate;
        public String unemployWebCheck;
        public String webCloseDate;
        /**
         * systemDate and the close dates stay as Strings; the sample's systemDate has a yyyyMMdd
         * form, so compare or parse it as text.
         */
        public String systemDate;
        public String regiCityName;
        public String accfundTransUnit;
        public String accfundAccountName;
        public String accfundAccount;
        public String unemployReceiver;
        public String unemployReceiverPhone;
        public String unemployAddr;
        public String regiAddr;
        /**
         * canBeUpdate, like the web check fields, holds a letter flag; the sample shows N.
         */
        public String canBeUpdate;
        public String addressDetail;
        /**
         * regiCity is not in the sample above but sits beside regiCityName.
         */
        public String regiCity;
    }
}
