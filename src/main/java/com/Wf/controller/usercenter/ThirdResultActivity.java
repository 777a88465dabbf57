/*
 * Shows a static third-party login result screen, setting only its layout and back-bar title, with
 * no data or server requests.
 */
package com.Wf.controller.usercenter;

import android.os.Bundle;

import com.Wf.R;
import com.Wf.base.BaseActivity;

public class ThirdResultActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_third_result);
        setBackTitle(getString(R.string.third_party_login));
    }
}
