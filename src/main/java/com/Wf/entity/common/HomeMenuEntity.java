/*
 * Wraps one list of HomeGridGroup objects as resultData. The setter stores the reference it is
 * given as is, and the getter returns that same list.
 */
package com.Wf.entity.common;

import com.solvotec.entity.home.HomeGridGroup;

import java.util.List;

public class HomeMenuEntity {

    private List<HomeGridGroup> resultData;

    public List<HomeGridGroup> getResultData() {
        return resultData;
    }

    public void setResultData(List<HomeGridGroup> resultData) {
        this.resultData = resultData;
    }
}
