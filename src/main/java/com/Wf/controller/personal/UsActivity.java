/*
 * Shows the activity_us layout and has no behaviour beyond inflating it on creation.
 */
package com.Wf.controller.personal;

import android.os.Bundle;

import com.Wf.R;
import com.Wf.base.BaseActivity;

public class UsActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_us);
    }

}
