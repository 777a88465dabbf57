/*
 * Collects the outcome of one HTTP request in public fields: status code, server result code and
 * messages, typed result data, raw response text, URL, method and a caller tag. The result code
 * and message start with failure defaults, so a Response whose fields are never filled in reads as
 * failed.
 */
package com.Wf.service;

/**
 * Description: HTTP请求返回信息
 */
public class Response<T> {

    /**
     * HTTP请求状态码，如：404，500
     */
    public int statusCode;

    /**
     * 服务器返回的结果码
     * */
    public String resultCode = "0099";
    /**
     * 服务器返回的结果码信息
     */
    public String resultMessage = "请求失败";

    /**
     * 服务器返回结果的描述
     */
    public String resultMsg = "";

    /**
     * 返回的结果类型
     */
    public T resultData;


    /**
     * 请求返回的字符串
     */
    public String response;

    /**
     * 请求URL
     */
    public String url;

    /**
     * 请求的METHOD
     */
    public String method;

    /**
     * 自定义的请求标签
     */
    public String reponseTag;

    /**
     * Lists every field except url in one line; resultData appears through its own toString, or as
     * null.
     */
    @Override
    public String toString() {
        return "Response{" +
                "statusCode=" + statusCode +
                ", resultCode='" + resultCode + '\'' +
                ", resultMessage='" + resultMessage + '\'' +
                ", resultMsg='" + resultMsg + '\'' +
                ", resultData=" + resultData +
                ", response='" + response + '\'' +
                ", method='" + method + '\'' +
                ", reponseTag='" + reponseTag + '\'' +
                '}';
    }
}
