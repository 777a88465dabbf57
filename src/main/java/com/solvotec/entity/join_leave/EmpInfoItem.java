/*
 * Display item with a description, int content, presence and visibility flags, and a target class.
 */
package com.solvotec.entity.join_leave;

public class EmpInfoItem {
    public String desc;
    public int content;
    public boolean flag; //初始化时是否有此item
    public boolean visible;//界面是否可见
    public Class intent_class;
}
