/*
 * Eight private string fields, each reached through a getter and setter that store and return
 * values unchanged, with no validation or trimming. The sample values for url and reportDesFile
 * start with a slash, so they are paths rather than full addresses, and anything that opens them
 * has to combine them with a base address. In the sample, conclusion and advice are empty, so
 * readers should expect empty strings as well as null.
 */
package com.solvotec.entity.exam;

public class PdfResource {

    /**
     * fileName : 92026084
     * conclusion :
     * advice :
     * url : /ihr-web_sit/api/pdfViewer/document.do
     * reportDesFile : /api/file/2015-6/MzUzNg==.pdf
     */

    private String reportSftpPath;
    private String reportUrlType;
    private String fileName;
    private String conclusion;
    private String advice;
    private String url;
    private String reportDesFile;
    private String uuid;

    public String getReportSftpPath() {
        return reportSftpPath;
    }

    public void setReportSftpPath(String reportSftpPath) {
        this.reportSftpPath = reportSftpPath;
    }

    public String getReportUrlType() {
        return reportUrlType;
    }

    public void setReportUrlType(String reportUrlType) {
        this.reportUrlType = reportUrlType;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    /**
     * Returns whatever was stored, so an empty string and null both reach the caller unchanged.
     */
    public String getConclusion() {
        return conclusion;
    }

    public void setConclusion(String conclusion) {
        this.conclusion = conclusion;
    }

    public String getAdvice() {
        return advice;
    }

    public void setAdvice(String advice) {
        this.advice = advice;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getReportDesFile() {
        return reportDesFile;
    }

    public void setReportDesFile(String reportDesFile) {
        this.reportDesFile = reportDesFile;
    }

    /**
     * Unlike the other pairs, uuid's setter comes before its getter; both still only assign and
     * return the field.
     */
    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public String getUuid() {
        return uuid;
    }
}
