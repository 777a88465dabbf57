/*
 * A plain holder for a start and end year and month. It stores whatever ints it is given and
 * checks nothing, so keeping start before end is up to the caller.
 */
package com.Wf.common.dialog.date;

/**
 * TimesDialog 选出的年月范围：起止年份和起止月份（1～12）。
 */
public class TimeItem {

    private int startYear;
    private int endYear;
    private int startMonth;
    private int endMonth;
    private boolean flag;

    public int getStartYear() {
        return startYear;
    }

    public void setStartYear(int startYear) {
        this.startYear = startYear;
    }

    public int getEndYear() {
        return endYear;
    }

    public void setEndYear(int endYear) {
        this.endYear = endYear;
    }

    /**
     * Months are stored as given. Nothing here enforces 1–12 or converts to Calendar's zero-based
     * months.
     */
    public int getStartMonth() {
        return startMonth;
    }

    public void setStartMonth(int startMonth) {
        this.startMonth = startMonth;
    }

    public int getEndMonth() {
        return endMonth;
    }

    public void setEndMonth(int endMonth) {
        this.endMonth = endMonth;
    }

    public void setFlag(boolean flag) {
        this.flag = flag;
    }
}
