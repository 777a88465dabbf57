package com.solvotec.entity.join_leave;

import java.io.Serializable;
import java.util.List;

public class MaterialInfo implements Serializable{

    public List<ReturnDataListEntity> returnDataList;

    /**
     * Static nested, so entries can be created without an outer MaterialInfo. Like the outer
     * class, they implement Serializable.
     */
    public static class ReturnDataListEntity implements Serializable{
        public String isValid;
        public String isRealObject;
        public String materialCode;
        public String materialCodeName;
        public String uploadFlag;  // uploadFlag用来控制实物的状态
        public String status;  //uploadFlag 为y且status为n,  和 uploadFlag为y且status为y为同一种状态
        public String empId;
        public String empNo;
        public String invalidReason;
        public String materialSno;
        public String sendAddr;
        public String empName;
        public String materialDirectory;
        public String materialHelp;
    }
}
