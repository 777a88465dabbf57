/*
 * Adds public userId, loginName, isUpdate and userPhotoPath fields to UserBaseInfo2. isUpdate
 * defaults to false.
 */
package com.solvotec.entity.login;

import java.io.Serializable;

/**
 * "returnDataList"
 */
public class UserInfo extends UserBaseInfo2 implements Serializable {
	public String userId;

	public String loginName;

	// 是否更新过用户信息
	public boolean isUpdate;
	public String userPhotoPath;
}
