package com.Wf.controller.join.personal;

import android.os.Bundle;

import com.Wf.R;
import com.Wf.base.BaseActivity;

/**
 * Help for the hukou screen (RegisteredResidenceActivity, "help"): where each field is found in
 * the household register.
 */
public class ScanHelper extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_scan_helper);
        setBackTitle(R.string.help);
    }
}
