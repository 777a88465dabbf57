/*
 * Holds claim detail rows. Each row carries its own list of bill pictures as BillBean entries.
 */
package com.solvotec.entity.claims;

import java.io.Serializable;
import java.util.List;

public class ClaimDetailBean implements Serializable {
    public List<ClaimdetailListEntity> data;

    public static class ClaimdetailListEntity implements Serializable {

        public String checkremark;

        public String illhis_num;

        public String invo_num;

        public String name;

        public String apply_type;

        public String can_appeal;

        public String applyDate;

        /**
         * An amount held as a string; parse it before summing.
         */
        public String apply_sum;

        public String rcv_sno;

        public String insu_status;

        public String create_dt;
        public String list_num;

        public String submit_sno;

        public String insu_statusname;

        /**
         * Links each detail row to its bill pictures, so the BillBean fields shape this type too.
         */
        public List<BillBean> claimsListModel;

    }
}
