/*
 * Wraps a list of company numbers, with each number inside its own bean under the same key name,
 * companyNo, that the outer list uses.
 */
package com.solvotec.entity.home;

import java.io.Serializable;
import java.util.List;

public class GetCompany implements Serializable {

    private List<CompanyNoBean> companyNo;

    public List<CompanyNoBean> getCompanyNo() {
        return companyNo;
    }

    public static class CompanyNoBean implements Serializable {

        private String companyNo;

        public String getCompanyNo() {
            return companyNo;
        }
    }
}
