/*
 * Display row for one material. Its only constructor fills code, name, status, directory, help
 * text and view type. The validity, upload, serial, address and employee fields stay null, and
 * values stays zero, until they are assigned.
 */
package com.solvotec.entity.join_leave;

public class MaterialItem {

    public String materialCodeName;  //材料名称
    public String status; //状态值
    public int values; //createtype枚举
    public String materialCode; //code
    public String materialHelp;  //提示语
    public int viewType;
    public String materialDirectory;
    public String sendAddr; //地址

    public String invalidReason;
    public String isValid;
    public String materialSno;
    public String uploadFlag;
    public String isRealObject;

    public String empNo;





    public MaterialItem(String materialCode, String materialCodeName,  String status,String materialDirectory, String materialHelp,  int viewType) {
        this.materialCode = materialCode;
        this.materialCodeName = materialCodeName;
        this.status = status;
        this.materialDirectory = materialDirectory;
        this.materialHelp = materialHelp;
        this.viewType = viewType;
    }



}
