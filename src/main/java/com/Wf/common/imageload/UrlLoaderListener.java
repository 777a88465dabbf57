/*
 * Callback that reports a loaded bitmap together with the URL it came from.
 */
package com.Wf.common.imageload;

import android.graphics.Bitmap;

public interface UrlLoaderListener extends ILoaderListener {

    void onLoader(String url, Bitmap bitmap);
}
