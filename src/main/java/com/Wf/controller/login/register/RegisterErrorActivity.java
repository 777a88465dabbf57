/*
 * Shows the registration error page under the login/register title, with an onGotoLogin handler
 * that leads back to login.
 */
package com.Wf.controller.login.register;

import android.os.Bundle;
import android.view.View;

import com.Wf.R;
import com.Wf.base.BaseActivity;

/**
 * description: 注册错误页 Activity
 */
public class RegisterErrorActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register_error);
        initPageControls();

    }

    private void initPageControls() {
        setBackTitle(getString(R.string.label_login_register));
    }

    /**
     * Calls BaseActivity's exit and then toLogin, then finishes this screen.
     */
    public void onGotoLogin(View v){
        exit();
        toLogin();
        finish();
    }
}
