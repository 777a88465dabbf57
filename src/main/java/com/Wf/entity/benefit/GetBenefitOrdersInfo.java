/*
 * Holds a list of order rows, each a flat set of String fields with no methods.
 */
package com.Wf.entity.benefit;

import java.io.Serializable;
import java.util.List;

public class GetBenefitOrdersInfo implements Serializable {
    public List<BenefitOrderListItem> benefitOrderList;
    /**
     * Inner, non-static class, so each row needs an enclosing GetBenefitOrdersInfo. prodNum is
     * text, not a number.
     */
    public class BenefitOrderListItem implements Serializable{
        public String address;
        public String cityCode;
        public String distributeDate;
        public String distributeTimes;
        public String empRemark;
        public String mailCode;
        public String mp;
        public String name;
        public String prodNum;
        public String productId;
        public String productName;
        public String purchaserName;
        public String purchaserTel;
        public  String remark;
    }
}
