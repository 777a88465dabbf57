/*
 * Serializable response listing materials: a string isDispatch flag and returnDataList, a list of
 * MaterialItem beans whose ten string fields are reached through getters and setters. Both levels
 * implement Serializable, so the whole tree serializes when the list implementation does.
 */
package com.solvotec.entity.join;

import java.io.Serializable;
import java.util.List;

public class MaterialList implements Serializable {
    /**
     * Kept as a String, not a boolean, so callers compare its text.
     */
    public String isDispatch;
    /**
     * Public and may be null; toString then prints null for it.
     */
    public List<MaterialItem> returnDataList;

    /**
     * Output starts with the label Dictionary, not the class name, so log searches must use that
     * label.
     */
    @Override
    public String toString() {
        return "Dictionary{" +
                "isDispatch=" + isDispatch +
                ",returnDataList=" + returnDataList +
                '}';
    }


    /**
     * Static nested, so items exist without an outer MaterialList. It shares its simple name with
     * the separate join_leave MaterialItem class, so the import decides which one a file uses.
     */
    public static class MaterialItem implements Serializable{

        /**
         * Quotes every one of the ten fields; a null field shows as 'null' in quotes.
         */
        @Override
        public String toString() {
            return "MaterialItem{" +
                    "isRealObject='" + isRealObject + '\'' +
                    ", materialCodeName='" + materialCodeName + '\'' +
                    ", uploadFlag='" + uploadFlag + '\'' +
                    ", remark='" + remark + '\'' +
                    ", materialSno='" + materialSno + '\'' +
                    ", materialCode='" + materialCode + '\'' +
                    ", status='" + status + '\'' +
                    ", statusName='" + statusName + '\'' +
                    ", materialDirectory='" + materialDirectory + '\'' +
                    ", invalidReason='" + invalidReason + '\'' +
                    '}';
        }

        private String isRealObject;
        private String materialCodeName;
        private String uploadFlag;      //上传标识 true:上传 false:不上传
        private String remark;
        private String materialSno;      //对应用户材料的标识
        private String materialCode;
        /**
         * status holds a code and statusName its display text; the two are set separately and
         * nothing here keeps them in step.
         */
        private String status;
        private String statusName;
        private String materialDirectory;
        /**
         * All fields start null, and getters return them unchanged with no defaults.
         */
        private String invalidReason;

        public String getIsRealObject() {
            return isRealObject;
        }

        public void setIsRealObject(String isRealObject) {
            this.isRealObject = isRealObject;
        }

        public String getMaterialCodeName() {
            return materialCodeName;
        }

        public void setMaterialCodeName(String materialCodeName) {
            this.materialCodeName = materialCodeName;
        }

        public String getUploadFlag() {
            return uploadFlag;
        }

        public void setUploadFlag(String uploadFlag) {
            this.uploadFlag = uploadFlag;
        }

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public String getMaterialSno() {
            return materialSno;
        }

        public void setMaterialSno(String materialSno) {
            this.materialSno = materialSno;
        }

        public String getMaterialCode() {
            return materialCode;
        }

        public void setMaterialCode(String materialCode) {
            this.materialCode = materialCode;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getMaterialDirectory() {
            return materialDirectory;
        }

        public void setMaterialDirectory(String materialDirectory) {
            this.materialDirectory = materialDirectory;
        }

        public String getInvalidReason() {
            return invalidReason;
        }

        public void setInvalidReason(String invalidReason) {
            this.invalidReason = invalidReason;
        }

        public String getStatusName() {
            return statusName;
        }

        public void setStatusName(String statusName) {
            this.statusName = statusName;
        }
    }

}
