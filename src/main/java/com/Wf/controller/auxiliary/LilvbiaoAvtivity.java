/*
 * Static interest rate table screen: it inflates its layout, records a tracking title and sets the
 * back title "利率表".
 */
package com.Wf.controller.auxiliary;

import android.os.Bundle;

import com.Wf.R;
import com.Wf.base.BaseActivity;

public class LilvbiaoAvtivity extends BaseActivity{
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lilvbiao);
        setTrackByTitle(getString(R.string.track_screen_title_interest_rate_table));
        setBackTitle("利率表");
    }
}
