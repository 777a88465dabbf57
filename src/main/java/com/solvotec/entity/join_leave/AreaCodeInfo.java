/*
 * Serializable wrapper for a list of code entries, each a code with two name strings; the list
 * stays null until set.
 */
package com.solvotec.entity.join_leave;

import java.io.Serializable;
import java.util.List;

public class AreaCodeInfo implements Serializable {
    public List<ReturnDataListEntity> returnDataList;

    public static class ReturnDataListEntity implements Serializable{
        public String catgTransName;
        public String cataName;
        public String code;
    }
}
