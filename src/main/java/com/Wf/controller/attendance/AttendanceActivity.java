/*
 * Shows the attendance screen: it styles the status bar, inflates the layout, records a tracking
 * title and sets the background image. Tapping the button records a second tracking title and then
 * opens WebViewActivity with a title, an "isShow" flag of false and a fixed web address, so the
 * detailed content is a web page, not native views.
 */
package com.Wf.controller.attendance;

import android.content.Intent;
import android.os.Bundle;

import com.Wf.R;
import com.Wf.base.BaseActivity;
import com.Wf.base.WebViewActivity;
import com.Wf.util.StatusBarUtil;

public class AttendanceActivity extends BaseActivity{



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.setStatusBarMode(this, false, R.color.white);
        setContentView(R.layout.activity_attendance);
        initView();
    }

    private void initView(){

        setTrackByTitle(getString(R.string.track_screen_title_check_work_attendance));

        findView(R.id.attendance_bg).setBackgroundResource(R.drawable.bg_attendance);

        // The second tracking title is recorded before navigation, so the tap is tracked even
        // though the next screen is a separate activity.
        findViewById(R.id.attendance_btn).setOnClickListener(v -> {

            setTrackByTitle(getString(R.string.track_screen_title_check_work_attendance_more));

            Intent intent = new Intent();
            intent.putExtra("Title", getString(R.string.home_grid_10));
            intent.putExtra("isShow", false);
            intent.putExtra("URL",
                    "http://h.eqxiu.com/s/ZMqWn7ro?eqrcode=1&amp;from=singlemessage&amp;isappinstalled=0");
            presentController(WebViewActivity.class, intent);
        });
    }
}
