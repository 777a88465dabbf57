/*
 * Describes refund orders as a two-level list. results holds resultsList entries, each carrying an
 * order number, price and remark plus a details list of detailsList rows. Each row holds an apply
 * time, order number, status and refund remark. Both nested types are non-static inner classes, so
 * every instance holds a reference to an enclosing instance.
 */
package com.Wf.entity.exam;

import java.io.Serializable;
import java.util.List;

public class RefundDetailInfo {

    /**
     * orderNumber : null
     * orderPrice : 123
     * orderRemark : MER_180612062A0000250
     * details : [{"applyTime":"2018-05-12 10:50:49","orderNumber":"1526663235925219","orderStatus":"申请成功"},{"applyTime":"2018-05-12 10:50:49","orderNumber":"1526663235925219","orderStatus":"申请中"},{"applyTime":"2018-05-12 11:51:12","orderNumber":"1526666991325390","orderStatus":"改签成功"},{"applyTime":"2018-05-17 11:00:58","orderNumber":"1526295064314678","orderStatus":"退款成功"},{"applyTime":"2018-05-17 11:00:58","orderNumber":"1526295064314678","orderStatus":"退款成功"},{"applyTime":"2018-05-17 18:08:16","orderNumber":"1526551770024803","orderStatus":"申请中"},{"applyTime":"2018-05-17 18:17:01","orderNumber":"1526631644038588","orderStatus":"申请成功"},{"applyTime":"2018-06-12 11:05:32","orderNumber":"1528772413202698","orderStatus":"申请被拒绝"}]
     */

    public List<resultsList> results;

    public class resultsList implements Serializable{

        public String orderNumber;
        public String orderPrice;
        public String orderRemark;
        public List<detailsList> details;

        public class detailsList implements Serializable{
            /**
             * orderStatus : 申请成功
             */

            public String applyTime;
            public String orderNumber;
            public String orderStatus;
            /**
             * The sample above has no such key. Rows shaped like it leave this field at its
             * default of null unless something else sets it.
             */
            public String refundRemark;
        }
    }


}
