/*
 * Holds a list of claim detail rows. Each row has fees, deductions, dates and a status name as
 * strings.
 */
package com.solvotec.entity.claims;

import java.io.Serializable;
import java.util.List;

public class MBPClaimDetail implements Serializable {

    public List<QueryMbpClaimDetailModel> queryMbpClaimDetail;

    /**
     * A non-static inner class. Serializing it also serializes the enclosing MBPClaimDetail, which
     * is Serializable too.
     */
    public class QueryMbpClaimDetailModel implements Serializable {

        public String remark;
        public String apply_pay;
        public String rcv_sno;
        /**
         * Pairs with deduct_reson; keep the spelling, since it is the field name.
         */
        public String deduct_pay;
        public String input_date;
        public String incard_date;
        public String pic_sno;
        public String seedoctor_date;
        public String delay_flag;
        public String deduct_reson;
        public String leavehospital_date;
        public String proc_resultname;
        public String real_pay;
        public String account;
        public String bill_count;
        public String medical_type;
    }
}
