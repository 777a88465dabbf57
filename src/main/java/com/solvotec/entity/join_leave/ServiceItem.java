/*
 * Flat row with the same string fields as ServiceInfo's DetailsEntity, minus details, plus an int
 * viewType.
 */
package com.solvotec.entity.join_leave;

public class ServiceItem {
    public String materialCode;
    public String empNo;
    public String materialCodeName;
    public String serviceCode;
    public String serviceName;
    public String status;
    public String statusName;
    public String serviceStatus;
    public String serviceStatusName;
    public int viewType;
}
