/*
 * Confirmation screen for password recovery. It shows the address passed in the "fakeEmail" extra
 * and offers a single action that calls exit(), opens login and finishes this screen.
 */
package com.Wf.controller.login;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.Wf.R;
import com.Wf.base.BaseActivity;

public class FindPwdSuccessActivity extends BaseActivity {
    private TextView tvEmail;
    private Intent intent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_find_pwd_success);
        this.intent = this.getIntent();
        this.initPageControls();
        this.initPageData();

    }

    private void initPageControls() {
        setTitle(getString(R.string.findpwd_1));
        this.tvEmail = (TextView) this.findViewById(R.id.tv_email);
    }

    private void initPageData() {
        // With no extras at all, the email view keeps whatever text the layout gives it.
        if (intent.getExtras() != null) {
            String email = intent.getExtras().getString("fakeEmail");
            tvEmail.setText(email);
        }
    }

    /**
     * Public with a View parameter, the signature Android requires for a handler named in a
     * layout's onClick attribute.
     */
    public void onGotoLogin(View v) {
        this.exit();
        toLogin();
        this.finish();
    }

}
