/*
 * Wraps one returnDataItem holding three status strings: return_code, result_code and trade_state.
 * Each field name matches its key in the sample response exactly, snake_case included.
 */
package com.Wf.entity.exam;

import java.io.Serializable;

public class WxRespInfo  {

    /**
     * returnData : {"return_code":"SUCCESS","result_code":"SUCCESS","trade_state":"SUCCESS"}
     */

    public returnDataItem returnData;


    public static class returnDataItem implements Serializable{
        /**
         * return_code : SUCCESS
         * result_code : SUCCESS
         * trade_state : SUCCESS
         */

        public String return_code;
        public String result_code;
        public String trade_state;
    }
}
