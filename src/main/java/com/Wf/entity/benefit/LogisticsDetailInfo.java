/*
 * Holds a list of ModelListItem rows, each with twenty String fields and no methods, so every
 * field is null until set.
 */
package com.Wf.entity.benefit;

import java.io.Serializable;
import java.util.List;

public class LogisticsDetailInfo implements Serializable {
    public List<ModelListItem> modelList;
    /**
     * Inner, non-static class, so a row can only be created through an enclosing
     * LogisticsDetailInfo instance. Every field, dates and counts included, is a String.
     */
    public class ModelListItem implements Serializable{
        public String confirmDate;
        public String deliveryDate;
        public String empRemark;
        public String feedbackContent;
        public String feedbackDate;
        public String feedbackFlag;
        public String marking;
        public String picBig;
        public String picSmall;
        public String prodNum;
        public String productId;
        public String productName;
        public String regNoBranch;
        public String remark;
        public String selection;
        public String status;
        public String tickentUseSno;
        public String tickentUseSubSno;
        public String transComp;
        public String transNo;
    }
}
