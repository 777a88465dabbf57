/*
 * Gathers leave form values: retreat type, dynamicSno, registered address parts, leave address,
 * accfund account, unemployment receiver, and empAddrSno with regiAddr, all as Strings.
 * retreat_type uses an underscore, unlike retreatType in LeaveInfo.
 */
package com.Wf.entity.join_leave;

import java.io.Serializable;

public class SubmitLeaveItem implements Serializable{

    public String retreat_type;
    public String dynamicSno;//动态行唯一标识

    // address
    public String regiCity;
    public String street;
    public String community;
    public String roadNum;
    public String room;
    public String regiZip;

    // leave_addr
    public String leaveAddrCity;
    public String leaveAddr;
    public String leaveZip;

    // accountfund
    public String accfundAccount;
    public String accfundAccountName;

    // accountemploye
    public String unemployReceiver;
    public String unemployReceiverPhone;

    //livecard
    public String empAddrSno;
    public String regiAddr;
}
