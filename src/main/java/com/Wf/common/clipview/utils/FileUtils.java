/*
 * Returns picture directories and new image paths, creating directories when they are missing.
 * getPicClipDir and getImageFile both build on getPicDir, which resolves the base directory on
 * every call.
 */
package com.Wf.common.clipview.utils;

import android.content.Context;
import android.os.Environment;

import com.Wf.base.HROApplication;

import java.io.File;

/**
 * 图片文件目录。放在应用专属外部目录 (Android/data/&lt;包名&gt;/files/Pictures)，
 * 不可用时放在内部 files/Pictures；这些目录不需要存储权限。
 */
public class FileUtils {
    private static final String CLIP_DIR = "clip";

    /**
     * 图片目录的绝对路径（不存在时创建）
     */
    public static String getPicDir() {
        Context context = HROApplication.shareInstance();
        // Returns null when shared storage is unavailable, and the internal files directory is
        // used instead.
        File dir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        if (dir == null) {
            dir = new File(context.getFilesDir(), Environment.DIRECTORY_PICTURES);
        }
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir.getAbsolutePath();
    }

    /**
     * 图片缓存/裁剪目录的绝对路径（图片目录下的 clip，不存在时创建）
     */
    public static String getPicClipDir() {
        File dir = new File(getPicDir(), CLIP_DIR);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir.getAbsolutePath();
    }

    /**
     * 图片目录下一个新的 jpg 文件（按当前时间命名，文件本身尚未创建）
     */
    public static File getImageFile() {
        // The name comes from the current milliseconds, so two calls in the same millisecond
        // produce the same path.
        return new File(getPicDir(), "IMG_" + System.currentTimeMillis() + ".jpg");
    }
}
