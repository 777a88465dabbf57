/*
 * Wraps a single UserInfo object in its returnDataList field.
 */
package com.solvotec.entity.login;

import java.io.Serializable;

/**
 * "returnDataList"
 */
public class UserBaseInfo3 implements Serializable {
	public UserInfo returnDataList;
}
