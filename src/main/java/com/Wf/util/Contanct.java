/*
 * Holds one static flag shared across the app, and clear() sets it back to false.
 */
package com.Wf.util;

/**
 * 记录是否有打开的页面
 */
public class Contanct {
    /**
     * 是否拥有处于激活状态的Activity
     */
    public static boolean HaveActiveActivity = false;

    /**
     * 清理
     */
    public static void clear() {
        HaveActiveActivity = false;
    }
}
