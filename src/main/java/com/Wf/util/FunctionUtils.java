/*
 * One static timestamp is shared by all callers, and only a call that returns false updates it, so
 * blocked taps don't extend the window.
 */
package com.Wf.util;

/**
 * 防止快速重复点击：距上次记录的点击不足1秒时返回true
 */
public class FunctionUtils {
	private static long lastClickTime;
	public static boolean isFastDoubleClick() {
		long time = System.currentTimeMillis();
		long timeD = time - lastClickTime;
		if (0 < timeD && timeD < 1000) {
			return true;
		}
		lastClickTime = time;
		return false;
	}
}
