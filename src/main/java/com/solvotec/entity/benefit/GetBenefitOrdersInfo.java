/*
 * Holds a list of order rows; each row has fourteen public strings for product, delivery,
 * recipient and purchaser fields. Rows are an inner class, so each needs an enclosing instance.
 */
package com.solvotec.entity.benefit;

import java.io.Serializable;
import java.util.List;

public class GetBenefitOrdersInfo implements Serializable {

    public List<BenefitOrderListItem> benefitOrderList;

    public class BenefitOrderListItem implements Serializable {
        public String productId;
        public String productName;
        public String mp;
        public String mailCode;
        public String distributeTimes;
        public String distributeDate;
        public String empRemark;
        public String cityCode;
        public String name;
        public String remark;
        public String purchaserName;
        public String purchaserTel;
        public String prodNum;
        public String address;
    }
}
