/*
 * Shows the static bind-result layout, with no behavior of its own.
 */
package com.Wf.controller.usercenter;

import android.os.Bundle;

import com.Wf.R;
import com.Wf.base.BaseActivity;

public class BindResultActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bind_result);
    }
}
