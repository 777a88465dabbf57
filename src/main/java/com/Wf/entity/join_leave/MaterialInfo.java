/*
 * Wraps a list of material records, each with employee ids, material code and name, directory,
 * help text, validity and invalid reason, sending address, status and upload flag, all as Strings.
 */
package com.Wf.entity.join_leave;

import java.io.Serializable;
import java.util.List;

public class MaterialInfo implements Serializable {
    public List<ReturnDataListEntity> returnDataList;

    public static class ReturnDataListEntity implements Serializable {
        public String empId;
        public String empName;
        public String empNo;
        public String invalidReason;
        public String isRealObject;
        public String isValid;
        public String materialCode;
        public String materialCodeName;
        public String materialDirectory;
        public String materialHelp;
        public String materialSno;
        public String sendAddr;
        public String status;
        public String uploadFlag;
    }
}
