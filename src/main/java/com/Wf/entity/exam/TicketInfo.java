package com.Wf.entity.exam;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * @描述： 福利休假
 */
public class TicketInfo implements Serializable {

    public List<TicketItem> ticketList;

    /**
     * Also the element type of TickeSingletInfo.ticketList, so changes here affect both lists.
     * Being non-static, each instance needs an enclosing TicketInfo.
     */
    public class TicketItem implements Serializable {
        public String ticketName; // 福利名称
        public String ticketCode; // 福利编号
        public String name; // 持卡人姓名
        public String beginDate; //有效期开始时间
        public String endDate; //有效期结束时间
        public String idNumber;   //持卡人身份证
        /**
         * Flags such as hasPaid, isAuth and canChangeType hold text like "0" or "1"; compare them
         * as strings.
         */
        public String hasPaid; //续发卡是否支付；0未支付 1已支付
        public String orderStatus; //身份证取卡 1表示申请成功，0表示不成功；
        public String isAuth;  //授权信息 0：未授权，1：被授权 2：授权
        public String companyName; //授权公司名称
        public String mainId;   //福利主编码
        public String batchNo; //自编号 针对员工福利卡身份证券二次配置定点审核多张体检卡号唯一标识
        public String ticketType; //福利主类型
        public String personType; //人卡类型
        /**
         * Holds the text "true" or "false", not a boolean.
         */
        public String flag; //切换标识 true：是 false：否
        public String authId; //授权ID
        public String operationStatus; //操作状态 取消授权按钮显示
        public String canChangeType; //是否可以切换 0表示不可以 1表示可以
        public String nowDateTime; //当前时间
        public String mobile; ///手机号码
        public String hasPdf; //是否有PDF
        public String showDetail; //是否有体检详情
        public String year; //年份
        public String checkDate; //定点时间
        public String checkMobile; //预知是否有体检详情
        public String addPayType; //果有加项项目应显示 不能选择 未支付 可选 已支付已退款
        public String empPayType;     ////本人体检未支付 可选 已支付  已支付已退款
        public String familyPayType; //整体 未支付 已支付（点开子页面 回显家属 数量）
        public String vaildDate;
        public String familyOptFlag;

        public ArrayList<OrderInfoItem> orderInfo;

        public class OrderInfoItem implements Serializable {
            public String orderNumber; //订单编号
            public String orderStatus; //订单状态
            public String orderPrice; //订单价格
            public String orderPayType; //订单类型 1:账户支付     2:微信支付
            public String orderCreateTime; //订单时间
            public String orderType;
        }
    }
}
