/*
 * Groups an applicant's identity strings with the pictures sent for a claim, each picture held as
 * a PicTemp.
 */
package com.solvotec.entity.claims;

import java.io.Serializable;
import java.util.List;

/**
 * 申请人信息
 */

public class ApplyInfo implements Serializable {
    public String humbasNo;
    public String name;
    public String apply_type;
    //出生证明
    public PicTemp birthPicTemp;
    public List<PicTemp> billList;
    //病例资料
    public List<PicTemp> illList;
    public List<PicTemp> invoiceList;

    /**
     * Only the birth picture has a setter; every other field is assigned directly.
     */
    public void setBirthPicTemp(PicTemp birthPicTemp) {
        this.birthPicTemp = birthPicTemp;
    }
}
