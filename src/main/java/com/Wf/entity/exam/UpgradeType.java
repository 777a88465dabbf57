/*
 * Holds a list of upList entries, each with an order price, ticket name, type and detail, all as
 * strings.
 */
package com.Wf.entity.exam;

import java.io.Serializable;
import java.util.List;

public class UpgradeType {

    public List<upList> lists;


    public static class upList implements java.io.Serializable{

        public String orderPrice;
        public String ticketName;
        public String ticketType;
        public String ticketDetail;
    }

}
