/*
 * Holds upgrade options as upList entries with ticket name, type, detail and price Strings; only
 * upList is Serializable.
 */
package com.solvotec.entity.exam;

import java.io.Serializable;
import java.util.List;

public class UpgradeType  {

    public static class upList implements Serializable{
      public String ticketName;
      public String orderPrice;
      public String ticketDetail;
      public String ticketType;
    }

    public List<upList> lists;

}
