/*
 * Holds a single public account string; no methods or checks.
 */
package com.solvotec.entity.security;

public class TicketsvalidateService {

    public String account;
}
