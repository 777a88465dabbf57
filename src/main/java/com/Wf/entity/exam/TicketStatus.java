package com.Wf.entity.exam;

/**
 * success is a text flag ("N" in the sample) and msg carries the accompanying message.
 */
public class TicketStatus {

    /**
     * success : N
     * msg : 上个体检未完成
     */

    public String success;
    public String msg;
}
