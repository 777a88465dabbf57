package com.solvotec.entity.benefit;

import java.io.Serializable;
import java.util.List;

public class ActiveListInfo implements Serializable {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean implements Serializable {

        private String activeName;
        /**
         * Kept as text: the list shows it and ActiveListActivity compares it with "0" and parses it.
         */
        private String prodNum;
        private String validDate;
        /**
         * "1" 已生成, "3" 未使用, "4" 部分使用, "5" 全部使用, "7" 作废.
         */
        private String status;
        private String qno;
        /**
         * "1": the activity is still valid and gifts can be chosen.
         */
        private String isValid;

        public String getActiveName() {
            return activeName;
        }

        public String getProdNum() {
            return prodNum;
        }

        public String getValidDate() {
            return validDate;
        }

        public String getStatus() {
            return status;
        }

        public String getQno() {
            return qno;
        }

        public String getIsValid() {
            return isValid;
        }
    }
}
