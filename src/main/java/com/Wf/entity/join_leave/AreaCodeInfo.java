/*
 * Wraps a list of area-code entries, each pairing a code with two name strings; the list is null
 * until assigned.
 */
package com.Wf.entity.join_leave;

import java.io.Serializable;
import java.util.List;

public class AreaCodeInfo implements Serializable {
    public List<ReturnDataListEntity> returnDataList;

    public static class ReturnDataListEntity implements Serializable {
        public String cataName;
        public String catgTransName;
        public String code;
    }
}
