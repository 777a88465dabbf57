/*
 * Mirrors a three-level result: a code and message wrap resultData, which wraps model, which holds
 * account-level Y/N flags and a list of per-entry flag sets. Every field is a private String or
 * list reached through a getter and setter pair, and no method checks or converts a value. Field
 * names match the keys in the sample JSON in the comments, so anything that fills this tree by
 * field or setter name depends on those names. Nested objects stay null until set.
 */
package com.solvotec.entity.claims;

import java.util.List;

public class ApplyQuality {

    /**
     * resultData : {"model":{"isInBlackList":"false","oChildpay":"Y","oIll":"Y","oIllpay":"N","oMedicalpay":"Y","oOther":"N","lists":[{"bIfChild":"Y","bIfHosp":"Y","bIfIll":"Y","bIfMedical":"Y","bIfSubsidy":"N","bIfTwiceCheck":"N","bRelation":"101","bShowMessage":"123123"}]}}
     * resultCode : 000000
     * resultMsg :
     */

    private ResultDataBean resultData;
    /**
     * Kept as a String, so a code such as the sample's six zeros keeps its leading zeros; compare
     * it as text, not as a number.
     */
    private String resultCode;
    /**
     * May be empty, as in the sample, so check for both null and empty before showing it.
     */
    private String resultMsg;

    public String getResultMsg() {
        return resultMsg;
    }

    public void setResultMsg(String resultMsg) {
        this.resultMsg = resultMsg;
    }

    /**
     * Returns null until setResultData runs, so check it before calling getModel on the result.
     */
    public ResultDataBean getResultData() {
        return resultData;
    }

    public void setResultData(ResultDataBean resultData) {
        this.resultData = resultData;
    }

    public String getResultCode() {
        return resultCode;
    }

    public void setResultCode(String resultCode) {
        this.resultCode = resultCode;
    }

    /**
     * Static nested, so it can be built without an ApplyQuality instance; the same holds for
     * ModelBean and ListsBean.
     */
    public static class ResultDataBean {
        /**
         * model : {"isInBlackList":"false","oChildpay":"Y","oIll":"Y","oIllpay":"N","oMedicalpay":"Y","oOther":"N","lists":[{"bIfChild":"Y","bIfHosp":"Y","bIfIll":"Y","bIfMedical":"Y","bIfSubsidy":"N","bIfTwiceCheck":"N","bRelation":"101","bShowMessage":"123123"}]}
         */

        private ModelBean model;

        public ModelBean getModel() {
            return model;
        }

        public void setModel(ModelBean model) {
            this.model = model;
        }

        /**
         * Account-level flags plus the list of per-entry flag sets.
         */
        public static class ModelBean {
            /**
             * isInBlackList : false
             * oChildpay : Y
             * oIll : Y
             * oIllpay : N
             * oMedicalpay : Y
             * oOther : N
             * lists : [{"bIfChild":"Y","bIfHosp":"Y","bIfIll":"Y","bIfMedical":"Y","bIfSubsidy":"N","bIfTwiceCheck":"N","bRelation":"101","bShowMessage":"123123"}]
             */

            private String isInBlackList;
            /**
             * The o-prefixed fields hold Y or N in the sample; compare them as strings.
             */
            private String oChildpay;
            private String oIll;
            private String oIllpay;
            private String oMedicalpay;
            private String oOther;
            /**
             * Null until set and possibly empty, so guard before looping over it.
             */
            private List<ListsBean> lists;

            /**
             * Returns the text "false" in the sample, not a boolean; a plain string comparison is
             * needed.
             */
            public String getIsInBlackList() {
                return isInBlackList;
            }

            public void setIsInBlackList(String isInBlackList) {
                this.isInBlackList = isInBlackList;
            }

            /**
             * Under JavaBeans naming the property for getOChildpay is OChildpay, since a name
             * starting with two capitals is not lowercased; that differs from the field name
             * oChildpay. So tools keyed on accessors and tools keyed on fields see different
             * names. The other o- and bIf- accessors follow the same pattern.
             */
            public String getOChildpay() {
                return oChildpay;
            }

            public void setOChildpay(String oChildpay) {
                this.oChildpay = oChildpay;
            }

            public String getOIll() {
                return oIll;
            }

            public void setOIll(String oIll) {
                this.oIll = oIll;
            }

            public String getOIllpay() {
                return oIllpay;
            }

            public void setOIllpay(String oIllpay) {
                this.oIllpay = oIllpay;
            }

            public String getOMedicalpay() {
                return oMedicalpay;
            }

            public void setOMedicalpay(String oMedicalpay) {
                this.oMedicalpay = oMedicalpay;
            }

            public String getOOther() {
                return oOther;
            }

            public void setOOther(String oOther) {
                this.oOther = oOther;
            }

            /**
             * May return null; callers that index or loop must check first.
             */
            public List<ListsBean> getLists() {
                return lists;
            }

            public void setLists(List<ListsBean> lists) {
                this.lists = lists;
            }

            /**
             * One entry of lists. All eight fields are strings, and the bIf ones hold Y or N in
             * the sample.
             */
            public static class ListsBean {
                /**
                 * bIfChild : Y
                 * bIfHosp : Y
                 * bIfIll : Y
                 * bIfMedical : Y
                 * bIfSubsidy : N
                 * bIfTwiceCheck : N
                 * bRelation : 101
                 * bShowMessage : 123123
                 */

                private String bIfChild;
                private String bIfHosp;
                private String bIfIll;
                private String bIfMedical;
                private String bIfSubsidy;
                private String bIfTwiceCheck;
                /**
                 * A numeric code kept as a string, so its leading characters survive unchanged.
                 */
                private String bRelation;
                /**
                 * Free text, carried through as given.
                 */
                private String bShowMessage;

                /**
                 * As with the o fields, the accessor-derived property name starts with BIf while
                 * the field starts with bIf.
                 */
                public String getBIfChild() {
                    return bIfChild;
                }

                public void setBIfChild(String bIfChild) {
                    this.bIfChild = bIfChild;
                }

                public String getBIfHosp() {
                    return bIfHosp;
                }

                public void setBIfHosp(String bIfHosp) {
                    this.bIfHosp = bIfHosp;
                }

                public String getBIfIll() {
                    return bIfIll;
                }

                public void setBIfIll(String bIfIll) {
                    this.bIfIll = bIfIll;
                }

                public String getBIfMedical() {
                    return bIfMedical;
                }

                public void setBIfMedical(String bIfMedical) {
                    this.bIfMedical = bIfMedical;
                }

                public String getBIfSubsidy() {
                    return bIfSubsidy;
                }

                public void setBIfSubsidy(String bIfSubsidy) {
                    this.bIfSubsidy = bIfSubsidy;
                }

                public String getBIfTwiceCheck() {
                    return bIfTwiceCheck;
                }

                public void setBIfTwiceCheck(String bIfTwiceCheck) {
                    this.bIfTwiceCheck = bIfTwiceCheck;
                }

                public String getBRelation() {
                    return bRelation;
                }

                public void setBRelation(String bRelation) {
                    this.bRelation = bRelation;
                }

                public String getBShowMessage() {
                    return bShowMessage;
                }

                public void setBShowMessage(String bShowMessage) {
                    this.bShowMessage = bShowMessage;
                }
            }
        }
    }
}
