/*
 * An image view that loads a picture from a URL through Glide and shows it, with rounded corners
 * when a positive radius is given.
 */
package com.Wf.common.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;

import android.graphics.drawable.Drawable;

/**
 * 加载网络图片的 ImageView
 */
public class URLImageView extends AppCompatImageView {

    public URLImageView(Context context) {
        super(context);
    }

    public URLImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public URLImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void loadURL(String url) {
        // A radius of 0 skips the corner transform.
        loadURL(url, 0);
    }

    /**
     * @param radius 圆角半径（px），0 为直角
     */
    public void loadURL(String url, int radius) {
        // Calling into(this) on the same view replaces any earlier Glide request for it, so the
        // newest URL wins when a view is reused.
        RequestBuilder<Drawable> builder = Glide.with(getContext()).load(url);
        // A zero or negative radius leaves square corners; for example, a radius of 12 rounds the
        // decoded bitmap with 12px corners.
        if (radius > 0) {
            builder = builder.apply(RequestOptions.bitmapTransform(new RoundedCorners(radius)));
        }
        builder.into(this);
    }
}
