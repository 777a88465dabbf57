/*
 * Callback that gets the target view and the loaded bitmap, which may be null.
 */
package com.Wf.common.imageload;

import android.graphics.Bitmap;
import android.widget.ImageView;

public interface ImageLoadListener extends ILoaderListener {

    void onLoad(ImageView img, Bitmap bitmap);
}
