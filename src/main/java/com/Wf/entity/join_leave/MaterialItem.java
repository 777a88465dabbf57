/*
 * Describes one material row: code, name, status, directory, help text and an int viewType set by
 * the constructor. Employee number, validity, invalid reason, sending address, upload flag and an
 * int values are assigned afterwards.
 */
package com.Wf.entity.join_leave;

public class MaterialItem {
    public String materialCode;
    public String materialCodeName;
    public String status;
    public String materialDirectory;
    public String materialHelp;
    public int viewType;


    public String empNo;
    public String invalidReason;
    public String isRealObject;
    public String isValid;
    public String materialSno;
    public String sendAddr;
    public String uploadFlag;
    public int values;

    public MaterialItem(String materialCode, String materialCodeName, String status, String materialDirectory, String materialHelp, int viewType) {
        this.materialCode = materialCode;
        this.materialCodeName = materialCodeName;
        this.status = status;
        this.materialDirectory = materialDirectory;
        this.materialHelp = materialHelp;
        this.viewType = viewType;
    }


}
