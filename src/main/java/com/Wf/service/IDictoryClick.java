/*
 * Two callbacks taking key and field strings; the second takes an extra key.
 */
package com.Wf.service;

public interface IDictoryClick {
    void getDictory(String k_key,String v_field);

    void picupClick(String k_key,String v1_key,String v_field);
}
