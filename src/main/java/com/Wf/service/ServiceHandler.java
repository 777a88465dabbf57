/*
 * Delivers each IResponse carried in a Message to the listener and method name registered under
 * the response's tag. The message's what value picks onError or onSuccess. The three maps come
 * from init and are shared between registration and handleMessage. The tag is looked up in
 * realTaskTags without a null check, so init must run before any tagged message arrives.
 */
package com.Wf.service;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import java.net.URLEncoder;
import java.util.HashMap;

/**
 * 将消息中的响应结果分发给对应的监听器
 */
public class ServiceHandler extends Handler {
    public IDispatchResponseListener listener;
	public String method;
	public HashMap<String, IDispatchResponseListener> listenerHashMap;
	public HashMap<String, String> methods;
	public HashMap<String, String> realTaskTags;

	private IResponse response1;

	/**
	 * Creates each map only when it is null, so calling init again keeps existing registrations.
	 */
	public void init() {
		if (listenerHashMap == null) {
			listenerHashMap = new HashMap<String, IDispatchResponseListener>();
		}

		if (methods == null) {
			methods = new HashMap<String, String>();
		}

		if (realTaskTags == null) {
			realTaskTags = new HashMap<String, String>();
		}
	}
		
	public void handleMessage(Message msg) {
		super.handleMessage(msg);

		IResponse response = (IResponse) msg.obj;
		String url = "";
		if (msg.getData() != null) {
			url = msg.getData().getString("url");
		}

		// When the tag has no registered listener or method, the fields keep their values from the
		// previous message, so that message goes to the previously chosen listener.
		if (response != null && !TextUtils.isEmpty(response.reponseTag)) {
			if (listenerHashMap != null && listenerHashMap.get(response.reponseTag) != null) {
				listener = listenerHashMap.get(response.reponseTag);
			}
			if ((methods != null && !TextUtils.isEmpty(methods.get(response.reponseTag)))) {
				method = methods.get(response.reponseTag);
			}

			// Swaps in the mapped real task tag; a tag with no mapping becomes null.
			response.reponseTag = realTaskTags.get(response.reponseTag);

		}

		// what 为 0 表示成功，其他值按失败处理
		if (msg.what != 0) {
			if (listener != null)
				listener.onError(method, response);
		} else {
			if (listener != null)
				listener.onSuccess(method, response);
		}
	}

	private String toURLEncoded(String value) {
		if (value == null || "".equals(value)) {
			return "";
		}

		try {
			String str = new String(value.getBytes(), "UTF-8");
			str = URLEncoder.encode(str, "UTF-8");
			return str;
		} catch (Exception e) {
		}

		return "";
	}
		
}
