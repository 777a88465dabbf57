/*
 * Opens the attendance screen from the home menu, taps its banner button, and checks that a
 * WebViewActivity is started whose URL extra has the expected prefix.
 */
package com.Wf.wage;

import android.content.Intent;

import com.Wf.R;
import com.Wf.base.WebViewActivity;
import com.Wf.controller.attendance.AttendanceActivity;
import com.Wf.testing.AppTestBase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static com.Wf.wage.Screens.assertStarted;
import static org.junit.Assert.assertTrue;

/** Attendance: the banner page opens its web page. */
@RunWith(RobolectricTestRunner.class)
public class AttendanceTest extends AppTestBase {

    @Test
    public void theBannerOpensTheAttendancePage() throws Exception {
        // Home menu entries are matched by their url, which here is the target activity's class
        // name.
        AttendanceActivity page = openFromHome("com.Wf.controller.attendance.AttendanceActivity");
        page.findViewById(R.id.attendance_btn).performClick();
        Intent started = waitForStarted(page);
        assertStarted(WebViewActivity.class, started);
        // Only the start of the address is fixed, so query parameters may vary.
        assertTrue(started.getStringExtra("URL").startsWith("http://h.eqxiu.com/"));
    }
}
