/*
 * Lists an employee's addresses. Each entry holds province, city, county and detail parts
 * alongside a combined address, a city name and a cityTo value, all as text.
 */
package com.solvotec.entity.join;

import java.io.Serializable;
import java.util.List;

public class EmpAddress implements Serializable {

    private List<EmpAddressItem> returnDataList;

    public List<EmpAddressItem> getReturnDataList() {
        return returnDataList;
    }

    public static class EmpAddressItem implements Serializable {

        /**
         * addressDetail and address are separate fields, so either one can be shown without
         * joining the parts. Nothing here keeps them consistent with the province, city and county
         * values.
         */
        private String addressDetail;
        private String address;
        private String city;
        private String cityTo;
        private String cityName;
        private String province;
        private String county;

        public String getAddressDetail() {
            return addressDetail;
        }

        public String getAddress() {
            return address;
        }

        public String getCity() {
            return city;
        }

        public String getCityTo() {
            return cityTo;
        }

        public String getCityName() {
            return cityName;
        }

        public String getProvince() {
            return province;
        }

        public String getCounty() {
            return county;
        }
    }
}
