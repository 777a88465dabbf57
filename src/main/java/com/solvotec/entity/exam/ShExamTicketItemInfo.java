/*
 * Serializable record of snake_case string fields plus days_list, a DaysListBean that wraps a list
 * of DaysListBeanItem rows with uppercase field names. Both nested classes are non-static inner
 * classes, so each instance holds a reference to its enclosing ShExamTicketItemInfo.
 */
package com.solvotec.entity.exam;

import java.io.Serializable;
import java.util.List;

public class ShExamTicketItemInfo implements Serializable {

    public String check_date;//就诊日期

    public String check_name;//姓名

    public String check_no;//用户id

    public String begin_time;//套餐起始时间

    public String end_time;//套餐截至时间

    public String valid_end_date;

    public String ticket_status;

    public String outof_ehr;
    public String error;
    /**
     * The nesting goes two levels deep: this days_list holds a bean whose own days_list holds the
     * rows.
     */
    public DaysListBean days_list;

    public String adj_value;

    public String status;
    /**
     * A wildcard list, so its elements can be read only as Object.
     */
    public List<?> overdue_days;
    public String f_check_date;
    public String f_check_no;

    public class DaysListBean implements Serializable {
        public List<DaysListBeanItem> days_list;
    }


    public class DaysListBeanItem implements Serializable {


        public String WK;
        public String ADD_NUM;
        public String ADJ_ADD_NUM;
        public String ADJ_MIN_NUM;
        public String BEGIN_TIME;
        public String CHECK_NAME;
        public String CHECK_NO;
        public String END_TIME;
        public String FINAL_NUM;
        public String FINAL_NUM_ZJ;
        public String DAYS;
        public String IS_ESTOP;
        public String CHG_NUM;

    }


}
