/*
 * Shows the fixed failure layout for password recovery and has no other logic.
 */
package com.Wf.controller.login;

import android.os.Bundle;

import com.Wf.R;
import com.Wf.base.BaseActivity;

/** 
 * 找回密码失败
 */
public class FindPwdErrorActivity extends BaseActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_find_pwd_error);
	}

}
