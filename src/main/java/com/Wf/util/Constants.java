/*
 * Holds fixed authorization settings as string constants: an empty scope, an app key and a
 * redirect URL.
 */
package com.Wf.util;

public class Constants {

	/** 授权范围 **/
	public static final String SCOPE = "";
	/** 申请应用时分配的AppKey **/
	public static final String APP_KEY = "YOUR_APP_KEY";
	/** 创建应用时的回调页 **/
	public static final String REDIRECT_URL = "https://www.sample-host.example/mobileapp";
}
