/*
 * Holds a status reply: a flag plus returnData, which carries result_code, trade_state and
 * return_code as Strings.
 */
package com.solvotec.entity.exam;

import java.io.Serializable;

public class WxRespInfo {

    public String flag;
    public static class returnDataItem implements Serializable{
        public String result_code;
        public String trade_state;
        public String return_code;
    }
    public returnDataItem returnData;
}
