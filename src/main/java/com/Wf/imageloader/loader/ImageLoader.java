/*
 * Wraps Glide in a small builder: with makes a fresh loader per request, url, placeHolder and
 * override only record values, and into builds and starts the Glide request. init must have been
 * called with a context before trimMemory or clearAllMemoryCaches do anything, since both silently
 * skip while the stored application context is null.
 */
package com.Wf.imageloader.loader;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.target.CustomViewTarget;
import com.bumptech.glide.request.transition.Transition;

/**
 * 图片加载入口，交给 Glide 完成。
 * 用法：ImageLoader.with(context).url(url).placeHolder(resId).override(w, h).into(view)，
 * url / placeHolder / override 顺序任意，into 时开始加载。
 * url 可以是 http(s) 地址、content:// 或 file:// 字符串、本地文件路径。
 */
public class ImageLoader {
    /**
     * Application context kept for the static cache methods; per-request loads use the instance
     * context instead.
     */
    private static Context sContext;

    private final Context context;
    private String url;
    private int placeHolder;
    private int width;
    private int height;

    private ImageLoader(Context context) {
        this.context = context;
    }

    /**
     * 在 Application.onCreate 中调用，保存应用上下文供内存回收使用
     */
    public static void init(Context context) {
        sContext = context.getApplicationContext();
    }

    public static void trimMemory(int level) {
        if (sContext != null) {
            Glide.get(sContext).trimMemory(level);
        }
    }

    public static void clearAllMemoryCaches() {
        if (sContext != null) {
            Glide.get(sContext).clearMemory();
        }
    }

    public static ImageLoader with(Context context) {
        return new ImageLoader(context);
    }

    public ImageLoader url(String url) {
        this.url = url;
        return this;
    }

    public ImageLoader placeHolder(int resId) {
        this.placeHolder = resId;
        return this;
    }

    public ImageLoader override(int width, int height) {
        this.width = width;
        this.height = height;
        return this;
    }

    /**
     * ImageView 直接显示图片；其他 View 把图片设为背景
     */
    public void into(View view) {
        RequestBuilder<Drawable> builder = Glide.with(context).load(url);
        // Zero means no placeholder was set, so neither a placeholder nor an error drawable is
        // applied; a set resource serves as both.
        if (placeHolder != 0) {
            builder = builder.placeholder(placeHolder).error(placeHolder);
        }
        // Both sizes must be positive, e.g. override(200, 0) is ignored and Glide sizes the image
        // from the target view.
        if (width > 0 && height > 0) {
            builder = builder.override(width, height);
        }
        if (view instanceof ImageView) {
            builder.into((ImageView) view);
        } else {
            // Views other than ImageView get the drawable as their background in each callback:
            // the placeholder when cleared, the error drawable on failure (a null one clears the
            // background), and the loaded image on success.
            builder.into(new CustomViewTarget<View, Drawable>(view) {
                @Override
                protected void onResourceCleared(@Nullable Drawable placeholder) {
                    getView().setBackground(placeholder);
                }

                @Override
                public void onLoadFailed(@Nullable Drawable errorDrawable) {
                    getView().setBackground(errorDrawable);
                }

                @Override
                public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                    getView().setBackground(resource);
                }
            });
        }
    }
}
