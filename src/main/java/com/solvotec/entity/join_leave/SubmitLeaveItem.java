/*
 * Serializable bundle of leave-submission strings: fund account name and number, registered
 * address parts, leave address and zip, unemployment receiver details, and two serial numbers.
 */
package com.solvotec.entity.join_leave;

import java.io.Serializable;

public class SubmitLeaveItem implements Serializable{
    public String accfundAccountName; //由LeaveInfo提供
    public String accfundAccount;  //由LeaveInfo提供

    //********分界线*********
    public String regiCity;
    public String street;
    public String roadNum;
    public String community;
    public String room;
    public String regiAddr;
    public String regiZip;
    public String leaveAddrCity;

    //****更详细的地址信息,上个activity传来的****
    public String retreat_type;


    public String leaveZip;
    public String unemployReceiver;
    public String unemployReceiverPhone;

    public String empAddrSno; //如果当前activity提供
    /**
     * Shares its name with LeaveInfo's dynamicSno field.
     */
    public String dynamicSno;
    public String leaveAddr;
}
