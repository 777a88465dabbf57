package com.solvotec.entity.fund;

/**
 * money carries its unit, e.g. "20475.94元". Strip the suffix before parsing.
 */
public class FundChangeBean {

    /**
     * fundDate : 2021-05-09
     * type : 单位变更
     * money : 20475.94元
     * remark : 账户反冲
     */

    public String fundDate;
    public String type;
    public String money;
    public String remark;
}
