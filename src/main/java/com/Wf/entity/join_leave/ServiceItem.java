/*
 * Flattens one service or material row into a single object with service and status codes, their
 * names, material code and name, and an int viewType.
 */
package com.Wf.entity.join_leave;

public class ServiceItem {
    public String empNo;
    public String materialCode;
    public String materialCodeName;
    public String serviceCode;
    public String serviceName;
    public String serviceStatus;
    public String serviceStatusName;
    public String status;
    public String statusName;
    public int viewType;
}
