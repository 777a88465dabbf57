package com.solvotec.entity.welfareinquiry;

import java.io.Serializable;
import java.util.List;

public class InquiryList implements Serializable {

    private List<ResultDataBean> resultData;

    public List<ResultDataBean> getResultData() {
        return resultData;
    }

    public static class ResultDataBean implements Serializable {
    }
}
