/*
 * Describes a response carrying a list of exam tickets, plus a nested TicketItem type holding a
 * person's ticket, payment and order fields, each kept as a String. TicketItem keeps its orders in
 * orderInfo as OrderInfoItem entries.
 */
package com.solvotec.entity.exam;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class TickeSingletInfo implements Serializable {

    /**
     * TicketItem is a non-static inner class and does not implement Serializable, unlike its
     * nested OrderInfoItem; creating one needs an enclosing TickeSingletInfo instance.
     */
    public class TicketItem {
        public String operationStatus;
        public String personType;
        public String name; //姓名
        public String mobile; //手机号
        public String hasPaid; //是否支付
        public String beginDate;
        public String canChangeType; //是否可以转走
        public String endDate;
        public String idNumber; //证件号
        public String addPayType; //加项补充支付方式
        public String showDetail; //是否显示查看详情按钮
        public String year; //体检年度
        public String ticketCode; //体检code
        public String empPayType; //员工支付方式
        public String ticketName; //体检产品名称
        public ArrayList<OrderInfoItem> orderInfo;
        //返回的订单信息
        public class OrderInfoItem implements Serializable{
            public String orderStatus; //订单状态
            public String orderCreateTime;//String 下单时间
            public String orderNumber;//String 订单号
            public String orderType;//String 下单类型
            public String orderPayType;//String 支付方式
            public String orderPrice;//String 支付金额
        }
        public String isAuth;
        public String ticketType; //体检类型
        public String flag;
        public String authId;
        public String batchNo; //批号
        public String hasPdf; //是否有体检报告
        public String nowDateTime; //当前系统时间
        public String familyPayType; //家属支付方式
        public String familyOptFlag;//String 标识字段
        public String mainId;
        public String orderStatus;
        public String companyName; //公司名称
        public String checkDate; //体检日期
        public String checkMobile;

    }

    /**
     * Elements are typed as TicketInfo.TicketItem, so the ticket fields come from that class
     * rather than from the TicketItem declared above.
     */
    public List<TicketInfo.TicketItem> ticketList;

}
