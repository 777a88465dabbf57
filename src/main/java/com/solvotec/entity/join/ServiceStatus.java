/*
 * Lists services under returnDataList. Each entry holds a status code, a status name and a service
 * name, all as text.
 */
package com.solvotec.entity.join;

import java.io.Serializable;
import java.util.List;

public class ServiceStatus implements Serializable {

    private List<ServiceStatusItem> returnDataList;

    public List<ServiceStatusItem> getReturnDataList() {
        return returnDataList;
    }

    public static class ServiceStatusItem implements Serializable {

        private String status;
        private String status_name;
        private String service_name;

        public String getStatus() {
            return status;
        }

        public String getStatus_name() {
            return status_name;
        }

        public String getService_name() {
            return service_name;
        }
    }
}
