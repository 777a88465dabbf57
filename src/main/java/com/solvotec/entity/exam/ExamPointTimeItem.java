/*
 * Returns the bookable time periods as a plain list of strings under resultData, with a text
 * result code and no message field.
 */
package com.solvotec.entity.exam;

import java.io.Serializable;
import java.util.List;

public class ExamPointTimeItem implements Serializable {

    private String resultCode;
    private ResultDataBean resultData;

    public String getResultCode() {
        return resultCode;
    }

    public ResultDataBean getResultData() {
        return resultData;
    }

    public static class ResultDataBean implements Serializable {

        private List<String> list;

        public List<String> getList() {
            return list;
        }
    }
}
