package com.solvotec.entity.news;

public class PartyPayInfo {//党员交费信息


    /**
     * prApril : true
     * prAugust : false
     * prDecember : false
     * prFebruary : false
     * prJanuary : false
     * prJuly : false
     * prJune : false
     * prMarch : false
     * prMay : false
     * prNovember : false
     * prOctober : false
     * prSeptember : false
     */
    public String pmName;
    /**
     * Boxed Boolean, so a missing month is null, and unboxing it in a condition throws
     * NullPointerException.
     */
    public Boolean prApril;
    public Boolean prAugust;
    public Boolean prDecember;
    public Boolean prFebruary;
    public Boolean prJanuary;
    public Boolean prJuly;
    public Boolean prJune;
    public Boolean prMarch;
    public Boolean prMay;
    public Boolean prNovember;
    public Boolean prOctober;
    public Boolean prSeptember;
}
