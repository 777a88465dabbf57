/*
 * Serializable bean for a login-verification record: company mobile, employee name and number,
 * notice number, an sfsc code, entrant number and company number, all held as strings with plain
 * getters and setters. Only getNotice_no changes its value on the way out.
 */
package com.solvotec.entity.join;

import java.io.Serializable;

public class JoinLoginVerify implements Serializable {
    public String getCompany_mp() {
        return company_mp;
    }

    public void setCompany_mp(String company_mp) {
        this.company_mp = company_mp;
    }

    public String getEmp_name() {
        return emp_name;
    }

    public void setEmp_name(String emp_name) {
        this.emp_name = emp_name;
    }

    public String getEmp_no() {
        return emp_no;
    }

    public void setEmp_no(String emp_no) {
        this.emp_no = emp_no;
    }

    /**
     * Parses the stored text as a float and truncates toward zero, so "12.0" returns "12" and
     * "3.9" returns "3". A null value throws NullPointerException and non-numeric text throws
     * NumberFormatException; the setter does not check what it stores.
     */
    public String getNotice_no() {
         return String.valueOf((int)Float.parseFloat(notice_no));
    }

    public void setNotice_no(String notice_no) {
        this.notice_no = notice_no;
    }

    public String getSfsc_code() {
        return sfsc_code;
    }

    public void setSfsc_code(String sfsc_code) {
        this.sfsc_code = sfsc_code;
    }

    public String getEntrant_no() {
        return entrant_no;
    }

    public void setEntrant_no(String entrant_no) {
        this.entrant_no = entrant_no;
    }

    public String getCompany_no() {
        return company_no;
    }

    public void setCompany_no(String company_no) {
        this.company_no = company_no;
    }

    private  String company_mp;

    /**
     * Prints every field except company_mp, and shows the raw notice_no rather than the getter's
     * converted form.
     */
    @Override
    public String toString() {
        return "JoinLoginVerify{" +
                "emp_name='" + emp_name + '\'' +
                ", emp_no='" + emp_no + '\'' +
                ", notice_no='" + notice_no + '\'' +
                ", sfsc_code='" + sfsc_code + '\'' +
                ", entrant_no='" + entrant_no + '\'' +
                ", company_no='" + company_no + '\'' +
                '}';
    }

    private String emp_name;
    private String emp_no;
    private String notice_no;
    private String sfsc_code;
    private String entrant_no;
    private String company_no;

}
