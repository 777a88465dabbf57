/*
 * Runs the app from its launcher intent under Robolectric with real drawing, and records each
 * screen it reaches. For each screen it prints the texts and saves a PNG. The device agreement
 * dialog is captured first; its agree button is pressed, and the activity started by the launcher
 * screen is launched and captured as the second screen. The screen size comes from the qualifiers:
 * 360 by 640 dp at xhdpi (2 pixels per dp) gives a 720 by 1280 pixel window to draw.
 */
package com.Wf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.Wf.controller.MainActivity;
import com.Wf.testing.AppTestBase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

import static org.junit.Assert.assertTrue;

/**
 * The app's start (README): Robolectric launches the manifest's launcher activity with the backend
 * replacement running, prints the texts of each screen it shows and writes a screenshot of it:
 * the device agreement, then (agreed) the screen the start leads to.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "+w360dp-h640dp-xhdpi")
public class AppStart extends AppTestBase {

    @Test
    public void start() throws Exception {
        // Sends ACTION_MAIN as the launcher would. setup() takes the activity through create,
        // start and resume, so the agreement dialog is already showing when the next line reads
        // it.
        Activity main = Robolectric.buildActivity(MainActivity.class, new Intent(Intent.ACTION_MAIN)).setup().get();
        // The decor view of the dialog's window holds the whole dialog, so its texts and drawing
        // cover every part of it.
        View agreement = latestDialog().getWindow().getDecorView();
        show("1 launcher: device agreement", agreement, "target/screen-1-agreement.png");

        agreement.findViewById(R.id.dialog_agree_btn).performClick();
        // Uses the intent MainActivity started after the agreement was accepted, so the second
        // screen is whatever the start leads to and its class name is read at run time.
        Activity next = launch(waitForStarted(main));
        waitFor("the next screen", () -> true);
        show("2 " + next.getClass().getSimpleName(), next.getWindow().getDecorView(), "target/screen-2-next.png");
    }

    private static void show(String title, View root, String png) throws Exception {
        System.out.println("== screen " + title + " ==");
        for (String text : texts(root)) {
            System.out.println("  " + text);
        }
        // createBitmap throws for a width or height of 0, so root must already be laid out. The
        // size is the view's own size in pixels.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        // Draws real pixels only because GraphicsMode NATIVE is set on the class.
        root.draw(new Canvas(bitmap));
        // The path is relative to the working directory, and FileOutputStream throws if the target
        // directory does not exist.
        try (FileOutputStream out = new FileOutputStream(new File(png))) {
            // PNG is lossless, so the quality 100 is ignored. The assertion fails only if compress
            // reports an error.
            assertTrue(bitmap.compress(Bitmap.CompressFormat.PNG, 100, out));
        }
        System.out.println("  screenshot: " + png);
    }
}
