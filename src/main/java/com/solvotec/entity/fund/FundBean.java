package com.solvotec.entity.fund;

/**
 * One month's fund amounts and states, kept as unparsed text.
 */
public class FundBean {

    //月份
    public String month;
    //公积金
    public String basic;
    //公积金状态
    public String basicState;
    //补充公积金
    public String supplement;
    //补充公积金状态
    public String supplementState;
}
