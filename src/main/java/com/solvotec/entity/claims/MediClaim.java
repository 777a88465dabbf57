/*
 * Holds the data for starting a claim. returnData carries a notice text, proModel carries coverage
 * flags and amounts, and insuredProjectXpList lists insured products. accYmList lists
 * accounting-month records. All values are strings taken as given, with field names matching the
 * keys of the sample JSON above, so renaming a field breaks that match.
 */
package com.solvotec.entity.claims;

import java.io.Serializable;
import java.util.List;

public class MediClaim implements Serializable {

    /**
     * visiblereportBook : Y
     * returnData : {"id":"14","content":"申请理赔前，请为受益人提供经生产企业书面授权的投保申请书原件。","prod_code":"12","prod_item":"B0201","prod_item_name":"顾皮保"}
     * proModel : {"if_hosp":"N","if_child":"N","is_childcare":"N","if_medical":"N","if_illness":"Y","if_illonce":"N","if_unexpect":"N","medical_rate":"0.00","medical_amount":"0.00","hospamount":"0.00","unexpect_insu":"0.00","ill_death_insu":"30001.00","illamount":"120000.00"}
     * insuredProjectXpList : [{"prod_code":"12","prod_item":"B0103","prod_item_name":"惠保宝","main_schema_sno":"333","schema_sno":"333","schema_type":"51","is_used":"Y","insu_amount_multi":"122","if_rate":"N","pay_rate":"200.00","max_pay_day":"120","pay_floor":"30","isShare":"N","showStates":"3","medcial_shareamount":"1","illness_shareamount":"1","unexpect_shareamount":"1","share_insu_amount":"1","prod_codedetail":"23","pay_amount":"3333","is_bigillness_once":"N"},{"prod_code":"12","prod_item":"B0103","prod_item_name":"惠保宝","main_schema_sno":"333","schema_sno":"333","schema_type":"51","is_used":"Y","insu_amount_multi":"122","if_rate":"N","pay_rate":"200.00","max_pay_day":"120","pay_floor":"30","isShare":"N","showStates":"3","medcial_shareamount":"1","illness_shareamount":"1","unexpect_shareamount":"1","share_insu_amount":"1","prod_codedetail":"23","pay_amount":"3333","is_bigillness_once":"N"}]
     * accTime : 201603
     * accYmList : [{"mbp_sno":"3","accYm":"201804","accTime":"201803","humbasAccym":"20180301","dense_rank_number":"1","assign_sno":"1"}]
     */

    public String visiblereportBook;
    /**
     * Carries the notice text and the product it belongs to.
     */
    public MediClaimContent returnData;
    public proModelItem proModel;
    /**
     * A six-digit string in the sample; kept as text, with no date parsing here.
     */
    public String accTime;
    public List<InsuredProjectXpItem> insuredProjectXpList;
    /**
     * Its items have the same six fields as AccYm but are a separate type, so moving data between
     * them needs a field-by-field copy.
     */
    public List<accYmListItem> accYmList;


    /**
     * Static and serializable, so it works without a MediClaim instance.
     */
    public static class accYmListItem implements Serializable {

        public String accYm;

        public String accTime;

        public String humbasAccym;

        public String dense_rank_number;

        public String assign_sno;

        public String mbp_sno;

    }

    /**
     * The if_ and is_ fields hold Y or N. The amount and rate fields hold decimal strings with two
     * places in the sample, so parse them before arithmetic.
     */
    public static class proModelItem implements Serializable {

        public String if_hosp;

        public String if_child;

        public String is_childcare;

        public String unexpect_insu;

        public String illamount;

        public String ill_death_insu;

        public String hospamount;

        public String if_unexpect;

        public String if_medical;

        public String if_illness;

        public String if_illonce;

        /**
         * A rate kept as a string, like the amounts below it.
         */
        public String medical_rate;

        public String medical_amount;
    }

    /**
     * The first line holds flag-style fields and the second holds codes, limits and amounts, all
     * as strings.
     */
    public static class InsuredProjectXpItem implements Serializable {

        public String showStates, is_used, if_rate, isShare, is_bigillness_once;
        /**
         * medcial_shareamount is spelled as the sample's key, so changing it breaks the match.
         */
        public String prod_code, prod_item, prod_item_name, main_schema_sno, schema_sno,
                schema_type, insu_amount_multi, pay_rate, max_pay_day, pay_floor,
                medcial_shareamount, illness_shareamount, unexpect_shareamount,
                share_insu_amount, prod_codedetail, pay_amount;

    }


    /**
     * Holds the notice text with its id and product codes.
     */
    public static class MediClaimContent implements Serializable {

        public String content;

        public String id;

        public String prod_code;

        public String prod_item;

        public String prod_item_name;

    }
}
