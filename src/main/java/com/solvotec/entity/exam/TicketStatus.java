/*
 * Holds a result's success value and message as Strings.
 */
package com.solvotec.entity.exam;

public class TicketStatus {
    public String success;
    public String msg;
}
