/*
 * Lets the user pick email or phone verification. It reads the "phone" and "mail" extras and hides
 * the row and include for whichever is empty. Each tap handler then passes its value on to
 * AuthEmailActivity or AuthMobileActivity, where a non-empty value locks the field.
 */
package com.Wf.controller.usercenter;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.Wf.R;
import com.Wf.base.BaseActivity;
import com.wf.AuthOptionsBinding;

public class AuthOptionsActivity extends BaseActivity {

    AuthOptionsBinding ui;
    private String phone;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflates the layout through data binding. ui must be set before getIntentData touches
        // its views.
        ui = DataBindingUtil.setContentView(this, R.layout.activity_auth_options);
        setBackTitle(getString(R.string.personal_authentication));
        getIntentData();
    }

    private void getIntentData() {
        if (getIntent().getStringExtra("phone") != null) {
            phone = getIntent().getStringExtra("phone");
        }
        // An absent or empty phone hides the phone option.
        if (TextUtils.isEmpty(phone)) {
            ui.linearLayout7.setVisibility(View.GONE);
            ui.include7.setVisibility(View.GONE);
        }
        if (getIntent().getStringExtra("mail") != null) {
            mail = getIntent().getStringExtra("mail");
        }
        // An absent or empty mail hides the email option.
        if (TextUtils.isEmpty(mail)) {
            ui.linearLayout8.setVisibility(View.GONE);
            ui.include6.setVisibility(View.GONE);
        }
    }

    /**
     * Set only in getIntentData. It stays null when the "mail" extra is absent.
     */
    private String mail;

    public void authMail(View view) {
        Intent intent = new Intent();
        intent.putExtra("mail", mail);
        presentController(AuthEmailActivity.class,intent);
    }

    public void authPhone(View view) {
        Intent intent = new Intent();
        intent.putExtra("phone", phone);
        presentController(AuthMobileActivity.class, intent);
    }
}
