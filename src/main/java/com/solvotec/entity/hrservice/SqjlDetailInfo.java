/*
 * Holds one application record: a single resultItem, a list of materialsList entries that each
 * carry one materialSno, and top-level base64, fileSno and serviceName strings, so one instance
 * holds at most one value of each.
 */
package com.solvotec.entity.hrservice;

import java.io.Serializable;
import java.util.List;

/**
 * 申请记录详情
 */
public class SqjlDetailInfo {
    public resultItem result;

    public List<materialsList> materials;

    public String base64;
    public String fileSno;
    public String serviceName; //申请服务名称


    //result
    public static class resultItem implements Serializable {
        public String recerveNo; //申请受理流水号
        public String receiveType; //受理渠道
        public String emsAddr; //邮寄地址
        public String ems; //快递单号
        public String procStatus; //办理状态
    }

    //materials
    public static class materialsList implements Serializable {
        public String materialSno; //材料序列号
    }
}
