/*
 * Serializable wrapper over a list of returnDataListEntity records, each holding only a ticket
 * type and a ticket name as strings.
 */
package com.Wf.entity.exam;

import java.io.Serializable;
import java.util.List;

public class GetFamilyDetail implements Serializable{

    public List<returnDataListEntity> returnDataList;

    public static class returnDataListEntity implements Serializable{
        public String ticketType; //福利类型
        public String ticketName; //福利名称
    }
}
