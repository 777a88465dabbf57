/*
 * Keeps process-wide static lists of maps and two flags that track item numbers across screens.
 * Any class can read or change them directly, so every user sees the same shared state. clear
 * resets all of it at once, while clearhaveChoiceItemNoMap resets just the chosen-number list.
 */
package com.solvotec.entity.welfareinquiry.haveChoice;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 *   点选后ItewNo的处理集合
 */
public class HaveChoiceEntry {
    public static List<Map<String,Object>> items =new ArrayList<>();//需要跳转的题目编号

    public static List<Map<String,Object>> saveItemNoMap =new ArrayList<>();// 需要跳转的题目编号

    public static List<Map<String,Object>> haveChoiceItemNoMap =new ArrayList<>();// 已经点选了的编号

    public static List<Map<String,Object>> choiceItemList  =new ArrayList<>();// 所有子编号的集合

    public static List<Map<String,Object>> choiceItemParentList =new ArrayList<>();

    public static boolean Click = false;   //  点击了提交按钮时这个会变为true

    public static  boolean OneData = false;
    //全局的,清除该集合信息
    public static void clear(){
        items.clear();
        saveItemNoMap.clear();
        haveChoiceItemNoMap.clear();
        choiceItemParentList.clear();
        choiceItemList.clear();
        Click = false;
        OneData = false;
    }

    //清除已点击题目集合
    public static void clearhaveChoiceItemNoMap(){
        haveChoiceItemNoMap.clear();
    }
}
