/*
 * Describes one exam point as listed for booking: its number, name, address, hours, phone and
 * remark as text, plus a numeric distance and two integer scores.
 */
package com.solvotec.entity.exam;

import java.io.Serializable;

public class ExamPointInfo implements Serializable {

    private String pointNo;
    private String pointName;
    private String address;
    private String serviceTime;
    private String phone;
    private String remark;
    /**
     * In metres.
     */
    private double distance;
    private int pointRateInt;
    /**
     * 0 to 50, ten points a star.
     */
    private int pointScoreInt;

    public String getPointNo() {
        return pointNo;
    }

    public String getPointName() {
        return pointName;
    }

    public String getAddress() {
        return address;
    }

    public String getServiceTime() {
        return serviceTime;
    }

    public String getPhone() {
        return phone;
    }

    public String getRemark() {
        return remark;
    }

    /**
     * Divide by 1000 for kilometres; 1500.0 is 1.5 km.
     */
    public double getDistance() {
        return distance;
    }

    public int getPointRateInt() {
        return pointRateInt;
    }

    /**
     * Divide by ten for stars, so 35 gives three and a half stars and 50 gives five.
     */
    public int getPointScoreInt() {
        return pointScoreInt;
    }
}
