/*
 * Serializable wrapper around a list of returnDataListEntity rows, each holding only ticketName
 * and ticketType strings.
 */
package com.solvotec.entity.exam;

import java.io.Serializable;
import java.util.List;

public class GetFamilyDetail implements Serializable {


    public List<returnDataListEntity> returnDataList;

    public static class returnDataListEntity implements Serializable {

        public String ticketName;
        public String ticketType;
    }
}
