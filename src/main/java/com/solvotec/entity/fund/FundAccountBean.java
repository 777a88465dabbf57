/*
 * Holds a fund account pair, basic and supplement, with a status String for each and no logic.
 */
package com.solvotec.entity.fund;

import java.io.Serializable;

public class FundAccountBean implements Serializable {


    //公积金账户
    public String basic;
    public String supplement;
    //公积金账户状态
    public String basicStatus;

    //补充公积金账户状态
    public String supStatus;

}
