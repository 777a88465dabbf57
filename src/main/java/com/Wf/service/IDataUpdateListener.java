/*
 * Callback that receives a key, a value and an operation string.
 */
package com.Wf.service;

public interface IDataUpdateListener {
        void onUpdate(String k_key,String v_value,String oper);
}
