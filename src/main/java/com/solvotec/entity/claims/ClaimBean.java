/*
 * Holds one page of claim rows plus a total. Each row is a claimdataListEntity of string fields
 * for fees, statuses and dates.
 */
package com.solvotec.entity.claims;

import java.io.Serializable;
import java.util.List;

public class ClaimBean implements Serializable {
    public List<claimdataListEntity> queryMbpClaimList;

    /**
     * Set on its own and never derived from the size of queryMbpClaimList.
     */
    public int total;

    /**
     * Static and serializable, so a single row can be built or passed on without the page.
     */
    public static class claimdataListEntity implements Serializable {

        public String ehumbasnomp_no;

        public String answer_message;

        public String name;

        public String status;

        /**
         * The fee fields are strings here and in apply_fee and real_pay; parse them before any
         * arithmetic.
         */
        public String real_fee;

        public String receipt_modified;

        public String show_status;

        public String show_create_dt;

        public String account;

        public String inner_status;

        public String appeal_reason;

        public String real_pay;

        public String apply_type;

        public String can_appeal;

        public String apply_fee;

        public String rcv_sno;

        public String incard_fee;

        public String input_date;

        public String app_sno;

        public String check_date;

        public String mbp_type;

        public String emp_no;

        public String is_offline;

    }
}
