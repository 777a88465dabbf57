package com.Wf.common.zxing.android;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;

import com.Wf.R;
import com.Wf.base.BaseActivity;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.NotFoundException;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;

/**
 * QR / bar code scanner. It decodes the frames it is given (setFrame) with zxing and, on a hit,
 * returns RESULT_OK with the text under the extra "codedContent".
 */
public class CaptureActivity extends BaseActivity {
    public static final String DECODED_CONTENT_KEY = "codedContent";
    private static Bitmap pendingFrame;

    /** Hands a camera frame to the scanner; it is decoded when the screen shows. */
    public static void setFrame(Bitmap frame) {
        pendingFrame = frame;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_capture);
        setBackTitle(getString(R.string.capture_title));
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (pendingFrame != null) {
            Bitmap frame = pendingFrame;
            pendingFrame = null;
            handleDecode(decode(frame));
        }
    }

    /** Returns the text of the code in the bitmap, or null when none is found. */
    public static String decode(Bitmap bitmap) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        BinaryBitmap binaryBitmap = new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(width, height, pixels)));
        try {
            Result result = new MultiFormatReader().decode(binaryBitmap);
            return result.getText();
        } catch (NotFoundException e) {
            return null;
        }
    }

    private void handleDecode(String content) {
        if (content == null) {
            return;
        }
        Intent intent = new Intent();
        intent.putExtra(DECODED_CONTENT_KEY, content);
        setResult(RESULT_OK, intent);
        finish();
    }
}
