package com.Wf.exam;

import com.Wf.testing.AppTestBase;

import org.junit.After;
import org.robolectric.shadows.ShadowLooper;

/**
 * The exam tests' base: after each test the main looper keeps running a little, so replies still on
 * their way (the home screen's, a chained second request) reach this test's screens and not the next
 * test's (the app's request singleton outlives a test).
 */
public abstract class ExamTestBase extends AppTestBase {

    @After
    public void letRepliesArrive() throws InterruptedException {
        for (int i = 0; i < 25; i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }
    }
}
