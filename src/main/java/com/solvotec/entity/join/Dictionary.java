/*
 * Holds typed key-value entries in returnDataList. That list is a public field with no getter, so
 * callers read it directly.
 */
package com.solvotec.entity.join;

import java.io.Serializable;
import java.util.List;

public class Dictionary implements Serializable {

    public List<ReturnDataListEntity> returnDataList;

    public static class ReturnDataListEntity implements Serializable {

        private String key;
        private String value;
        private String type;

        public String getKey() {
            return key;
        }

        public String getValue() {
            return value;
        }

        public String getType() {
            return type;
        }
    }
}
