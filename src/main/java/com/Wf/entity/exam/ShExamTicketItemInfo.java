/*
 * Maps a schedule response whose keys are snake_case or upper case. Fields match keys by their
 * Java names, except days_list inside DaysListBean, which Gson's SerializedName maps to DAYS_LIST.
 * The top level holds validity and check dates, the current check point and status strings. It
 * also holds days_list, a DaysListBean wrapping a list of DaysListBeanItem slots. Each slot
 * describes one session at a check point: its day, weekday, begin and end time, and several count
 * fields, all kept as strings.
 */
package com.Wf.entity.exam;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class ShExamTicketItemInfo implements Serializable {

    /**
     * error : success
     * begin_time : 2017-08-25
     * outof_ehr : 0
     * check_date : 2017-08-25
     * end_time : 2017-09-21
     * valid_end_date : 2017-11-30
     * adj_value : 4
     * check_no : 1717330
     * ticket_status : 1
     * days_list : {"DAYS_LIST":[{"ADD_NUM":"0","ADJ_ADD_NUM":"","ADJ_MIN_NUM":"","WK":"星期一","BEGIN_TIME":"09:30","END_TIME":"12:00","CHECK_NO":"191","CHECK_NAME":"上海新客站口","CHG_NUM":"0","IS_ESTOP":"0","DAYS":"2017-08-28","FINAL_NUM":"1","FINAL_NUM_ZJ":"1"},{"ADD_NUM":"0","ADJ_ADD_NUM":"","ADJ_MIN_NUM":"","WK":"星期四","BEGIN_TIME":"09:30","END_TIME":"12:00","CHECK_NO":"196","CHECK_NAME":"直属中山南路W课","CHG_NUM":"0","IS_ESTOP":"0","DAYS":"2017-09-14","FINAL_NUM":"1","FINAL_NUM_ZJ":"1"},{"ADD_NUM":"0","ADJ_ADD_NUM":"","ADJ_MIN_NUM":"","WK":"星期五","BEGIN_TIME":"13:00","END_TIME":"14:30","CHECK_NO":"171717","CHECK_NAME":"测试看马桶（直属）","CHG_NUM":"1","IS_ESTOP":"0","DAYS":"2017-09-15","FINAL_NUM":"1","FINAL_NUM_ZJ":"1"},{"ADD_NUM":"0","ADJ_ADD_NUM":"","ADJ_MIN_NUM":"","WK":"星期五","BEGIN_TIME":"13:00","END_TIME":"15:00","CHECK_NO":"171505","CHECK_NAME":"测试打孔卡测试点（直属）","CHG_NUM":"5","IS_ESTOP":"0","DAYS":"2017-09-15","FINAL_NUM":"5","FINAL_NUM_ZJ":"10"},{"ADD_NUM":"0","ADJ_ADD_NUM":"","ADJ_MIN_NUM":"","WK":"星期五","BEGIN_TIME":"09:00","END_TIME":"11:00","CHECK_NO":"171505","CHECK_NAME":"测试打孔卡测试点（直属）","CHG_NUM":"4","IS_ESTOP":"0","DAYS":"2017-09-15","FINAL_NUM":"4","FINAL_NUM_ZJ":"10"},{"ADD_NUM":"0","ADJ_ADD_NUM":"","ADJ_MIN_NUM":"","WK":"星期五","BEGIN_TIME":"09:00","END_TIME":"11:00","CHECK_NO":"171717","CHECK_NAME":"测试看马桶（直属）","CHG_NUM":"1","IS_ESTOP":"0","DAYS":"2017-09-15","FINAL_NUM":"1","FINAL_NUM_ZJ":"1"},{"ADD_NUM":"0","ADJ_ADD_NUM":"","ADJ_MIN_NUM":"","WK":"星期一","BEGIN_TIME":"10:00","END_TIME":"12:00","CHECK_NO":"175801","CHECK_NAME":"[商]上海4号线塘桥服务点（已关闭）","CHG_NUM":"0","IS_ESTOP":"0","DAYS":"2017-09-18","FINAL_NUM":"1","FINAL_NUM_ZJ":"1"},{"ADD_NUM":"0","ADJ_ADD_NUM":"","ADJ_MIN_NUM":"","WK":"星期二","BEGIN_TIME":"09:00","END_TIME":"11:30","CHECK_NO":"171717","CHECK_NAME":"测试看马桶（直属）","CHG_NUM":"0","IS_ESTOP":"0","DAYS":"2017-09-19","FINAL_NUM":"1","FINAL_NUM_ZJ":"1"},{"ADD_NUM":"0","ADJ_ADD_NUM":"","ADJ_MIN_NUM":"","WK":"星期三","BEGIN_TIME":"10:00","END_TIME":"11:00","CHECK_NO":"171710","CHECK_NAME":"测试名称11","CHG_NUM":"1","IS_ESTOP":"1","DAYS":"2017-09-20","FINAL_NUM":"0","FINAL_NUM_ZJ":"0"},{"ADD_NUM":"0","ADJ_ADD_NUM":"","ADJ_MIN_NUM":"","WK":"星期三","BEGIN_TIME":"09:00","END_TIME":"12:00","CHECK_NO":"191","CHECK_NAME":"上海新客站口","CHG_NUM":"1","IS_ESTOP":"1","DAYS":"2017-09-20","FINAL_NUM":"0","FINAL_NUM_ZJ":"0"}]}
     * check_name : 上海新客站口
     * overdue_days : []
     * status : Y
     * f_check_date : 2017-07-26
     * f_check_no : 279211
     */

    public String error;
    public String begin_time;
    public String outof_ehr;
    public String check_date;
    public String end_time;
    public String valid_end_date;
    public String adj_value;
    public String check_no;
    public String ticket_status;
    /**
     * This is an object, not a list. The sample nests the actual array one level deeper under
     * DAYS_LIST, and DaysListBean models that extra level.
     */
    public DaysListBean days_list;
    public String check_name;
    public String status;
    public String f_check_date;
    public String f_check_no;
    /**
     * Typed as a list of unknown element type. The sample only shows it empty, so nothing here
     * fixes what its elements hold.
     */
    public List<?> overdue_days;


    /**
     * Non-static inner class, so each instance refers to an enclosing ShExamTicketItemInfo.
     */
    public class DaysListBean implements Serializable{
        /**
         * The Java name differs from the key. Without this annotation the field would be matched
         * against a days_list key instead of DAYS_LIST and would not pick up the array.
         */
        @SerializedName("DAYS_LIST")
        public List<DaysListBeanItem> days_list;

    }

    public class DaysListBeanItem implements Serializable{

        /**
         * These field names copy the response keys letter for letter, upper case included. No
         * SerializedName is used here, so a renamed field would no longer match its key.
         */
        public String ADD_NUM;
        /**
         * Every count here is a string, and in the sample ADJ_ADD_NUM and ADJ_MIN_NUM are empty
         * text. Code that parses them as numbers must handle a blank value.
         */
        public String ADJ_ADD_NUM;
        public String ADJ_MIN_NUM;
        public String WK;
        public String BEGIN_TIME;
        public String END_TIME;
        public String CHECK_NO;
        public String CHECK_NAME;
        public String CHG_NUM;
        public String IS_ESTOP;
        public String DAYS;
        public String FINAL_NUM;
        public String FINAL_NUM_ZJ;
    }
}
