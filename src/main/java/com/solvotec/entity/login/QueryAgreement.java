/*
 * Holds a reply with a message, a success flag and four string payload fields, each reached
 * through a plain getter and setter pair.
 */
package com.solvotec.entity.login;

public class QueryAgreement {
	/**
	 * msg : 验证码已发送，请注意查收
	 * attributes : data:image/png;base64,iVBORw0KGgoAAAANSUhEUgAAAJMAAABVCAYAAABe7tY4AAAABmJ
	 * attrs : img.jpg
	 * success : true
	 * jsonStr : null
	 * obj : null
	 */

	private String msg;
	private String attributes;
	private String attrs;
	/**
	 * Primitive, so it reads false when never set, even if the other fields are filled.
	 */
	private boolean success;
	private String jsonStr;
	private String obj;

	public void setMsg(String msg) {
		this.msg = msg;
	}

	public String getMsg() {
		return msg;
	}

	public void setAttributes(String attributes) {
		this.attributes = attributes;
	}

	public String getAttributes() {
		return attributes;
	}

	public void setAttrs(String attrs) {
		this.attrs = attrs;
	}

	public String getAttrs() {
		return attrs;
	}

	public void setSuccess(boolean success) {
		this.success = success;
	}

	public boolean getSuccess() {
		return success;
	}

	public void setJsonStr(String jsonStr) {
		this.jsonStr = jsonStr;
	}

	public String getJsonStr() {
		return jsonStr;
	}

	public void setObj(String obj) {
		this.obj = obj;
	}

	public String getObj() {
		return obj;
	}

	/**
	 * Prints all six fields in full, so the output grows with the length of attributes.
	 */
	@Override
	public String toString() {
		return "QueryAgreement{" +
				"msg='" + msg + '\'' +
				", attributes='" + attributes + '\'' +
				", attrs='" + attrs + '\'' +
				", success=" + success +
				", jsonStr='" + jsonStr + '\'' +
				", obj='" + obj + '\'' +
				'}';
	}


}
