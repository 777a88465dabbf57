/*
 * Models the ticket list response: ticketList holds TicketItem entries, each describing one exam
 * ticket with its holder, dates, payment types, invoice and change flags, and the orders placed on
 * it. TicketItem and its OrderInfoItem are non-static inner classes that implement Serializable,
 * so each instance belongs to an enclosing TicketInfo or TicketItem. TickeSingletInfo also lists
 * entries of this TicketItem type.
 */
package com.solvotec.entity.exam;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class TicketInfo implements Serializable {
    public class TicketItem implements Serializable{
        public String ticketName; //体检产品名称
        public String beginDate; //可使用日期
        public String isAuth;
        public String vaildDate;
        public String isVip;
        public String checkDate; //体检日期
        public String hasPaid; //是否支付
        public String name; //姓名
        public String nowDateTime; //当前系统时间
        /**
         * The field type is ArrayList rather than List, so any value assigned must be an
         * ArrayList.
         */
        public ArrayList<OrderInfoItem> orderInfo;//返回的订单信息
        public class OrderInfoItem implements Serializable{
            public String orderStatus; //订单状态
            public String orderCreateTime;//String 下单时间
            public String orderNumber;//String 订单号
            public String orderType;//String 下单类型
            public String orderPayType;//String 支付方式
            public String orderPrice;//String 支付金额
        }
        public String mobile; //手机号
        public String personType;
        public String canChangeType; //是否可以转走
        public String endDate;
        public String companyName; //公司名称
        public String addPayType; //加项补充支付方式
        public String idNumber; //证件号
        public String showDetail; //是否显示查看详情按钮
        public String year; //体检年度
        public String ticketCode; //体检code
        public String batchNo; //批号
        public String empPayType; //员工支付方式
        public String operationStatus;
        public String hasPdf; //是否有体检报告
        public String ticketType; //体检类型
        public String flag;
        public String authId;
        public String familyPayType; //家属支付方式
        public String familyOptFlag;//String 标识字段
        public String familyChangeType;
        public String canApplyInvoice; //是否满足申请开发票
        public String invoiceStatus;//发票状态
        public String canChangeDate;
        public String mainId;
        public String orderStatus; //最新一条订单状态
        public String hasSubmitSatisfaction;//用户是否已提交抽检满意度调研
        public String checkMobile; //体检预留手机号
        public String checkTime; //电子卡体检时间
        public String offlineDate; //线下转走开始时间
        public String offlineCanChangeDate; //线下是否展示直接转走按钮
        /**
         * These two default to an empty String, so a TicketItem built through its constructor
         * starts with "" here rather than null, unlike every other field.
         */
        public String alterNewWord="";
        public String isSelfUnit="";
    }
    public List<TicketItem> ticketList;

}
