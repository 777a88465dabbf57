/*
 * Groups four lists of case records (talentMigrationModels, outemployModels, inemployModels,
 * shResidentModels) with a pageCount, all as public fields with no methods. Each record type keeps
 * an id, emp_no, name, display names for deal type and status, color_status and sync_date, plus
 * its own dates and codes, and every value is a String.
 */
package com.solvotec.entity.hrservice;

import java.io.Serializable;
import java.util.List;

/**
 * 服务、外来户等比较复杂的情况
 */

public class ServiceAndWorkInfo {

    /**
     * pageCount is text; anything that pages with it must parse it first, and a null or
     * non-numeric value fails at that point, not here.
     */
    public String pageCount;

    public List<talentMigrationModelsList> talentMigrationModels;
    public List<outemployModelsList> outemployModels;
    public List<inemployModelsList> inemployModels;
    public List<shResidentModelsList> shResidentModels;

    /**
     * Nested fields use snake_case names as written; renaming one changes the name that any
     * name-based mapping reads.
     */
    public static class shResidentModelsList implements Serializable {
        public String id;
        public String emp_no;
        public String name;
        public String begin_date;
        public String end_date;
        public String comp_no;
        public String create_date;
        public String sh_resident_sno;
        public String deal_type;
        public String deal_type_name;
        public String deal_status;
        public String deal_status_name;
        public String color_status;
        public String sync_date;
    }

    /**
     * Unlike shResidentModelsList, this type holds only deal_type_name and deal_status_name, with
     * no matching code fields, so logic keyed on those codes has nothing to read here.
     */
    public static class inemployModelsList implements Serializable {
        public String id;
        public String emp_no;
        public String name;
        public String employ_unit;
        public String employ_sno;
        public String hire_type;
        public String hire_employ_status;
        public String deal_type_name;
        public String deal_status_name;
        public String color_status;
        public String in_date;
        public String sync_date;
    }

    public static class outemployModelsList implements Serializable {
        public String id;
        public String emp_no;
        public String name;
        public String out_date;
        public String employ_unit;
        public String employ_sno;
        public String hire_type;
        public String unemploy_status;
        public String deal_type_name;
        public String deal_status_name;
        public String color_status;
        public String sync_date;
    }

    public static class talentMigrationModelsList implements Serializable {
        public String id;
        public String sno;
        public String name;
        public String emp_no;
        public String unit_type;
        public String talent_type;
        public String company_no;
        public String create_date;
        public String status;
        public String deal_type_name;
        public String deal_status_name;
        public String color_status;
        public String sync_date;
    }


}
