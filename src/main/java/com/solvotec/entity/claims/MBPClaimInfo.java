/*
 * Holds a claim summary: fee totals, a total count and a list of claim items, all with amounts as
 * strings.
 */
package com.solvotec.entity.claims;

import java.util.List;

public class MBPClaimInfo {

    public QueryMbpFeeModel queryMbpFeeModel;
    public int total;
    public List<QueryMbpClaimItem> queryMbpClaimList;

    /**
     * Has package access, unlike QueryMbpClaimItem, which is public.
     */
    class QueryMbpFeeModel {
        public String realFeeTotal;
        public String applyFeeTotal;
    }

    public class QueryMbpClaimItem {
        public String apply_type;
        public String mbp_type_code;
        public String rcv_sno;
        public String input_date;
        public String apply_fee;
        public String real_fee;
        public String incard_fee;
    }
}
