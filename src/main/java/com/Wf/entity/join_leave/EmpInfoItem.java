/*
 * Describes one row with label, int content, target Class and two booleans.
 */
package com.Wf.entity.join_leave;

public class EmpInfoItem {

    public String desc;
    public int content;
    public Class intent_class;
    public boolean flag;
    public boolean visible;

}
