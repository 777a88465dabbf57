package com.solvotec.entity.home;

import com.solvotec.entity.join_leave.EmpStatus;

import java.io.Serializable;

/**
 * Reply of corpExitController.do?getEmployeeStatus, parsed whole by EntityCallback.
 */
public class EmpStatusEntity implements Serializable {

    private EmpStatus resultData;

    public EmpStatus getResultData() {
        return resultData;
    }
}
