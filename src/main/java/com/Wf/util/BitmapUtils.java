package com.Wf.util;

import android.content.ContentResolver;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.net.Uri;
import android.view.View;

import com.Wf.base.HROApplication;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * 图片读取、缩放、压缩、拼接、保存
 */
public class BitmapUtils {
    /**
     * 统一的 JPEG 压缩质量（imageZoom 估算大小与 ToolUtils.convertBitmapToString 使用同一值）
     */
    public static final int JPEG_QUALITY = 90;
    /**
     * readBitmap 读取时长边上限（像素）
     */
    private static final int READ_MAX_SIDE = 2048;
    /**
     * imageZoom(Uri/String) 读取时长边上限（像素）
     */
    private static final int ZOOM_MAX_SIDE = 1280;

    /**
     * 读取图片。path 可以是 content://、file:// 字符串或本地文件路径。
     * 过大的图片会按 2 的倍数缩小，长边不超过 2048；读取失败返回 null。
     */
    public static Bitmap readBitmap(String path) {
        // A null path gives a null Uri, so decode returns null without touching the resolver.
        return decode(toUri(path), READ_MAX_SIDE);
    }

    public static Bitmap readBitmap(Uri uri) {
        return decode(uri, READ_MAX_SIDE);
    }

    /**
     * 读取并缩小图片，长边不超过 1280；读取失败返回 null
     */
    public static Bitmap imageZoom(Uri uri) {
        // decode only subsamples by powers of two, so the long side can still approach twice 1280;
        // scaleToMaxSide brings it to the exact bound. Example: a 5000x3000 source decodes with
        // sample 2 to 2500x1500 before the final scale.
        return scaleToMaxSide(decode(uri, ZOOM_MAX_SIDE), ZOOM_MAX_SIDE);
    }

    public static Bitmap imageZoom(String path) {
        return imageZoom(toUri(path));
    }

    /**
     * 按比例缩小图片，使其 JPEG 大小不超过 maxSize（KB）；已经够小时原样返回
     */
    public static Bitmap imageZoom(double maxSize, Bitmap bitmap) {
        if (bitmap == null) {
            return null;
        }
        // Measures the starting JPEG size at the same quality used for saving, so a bitmap already
        // under maxSize is returned as the same instance.
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, JPEG_QUALITY, baos);
        double sizeKb = baos.size() / 1024.0;
        Bitmap result = bitmap;
        while (sizeKb > maxSize) {
            // 面积与文件大小近似成正比，边长按 sqrt 比例缩小，并多缩 10% 保证收敛
            double ratio = Math.sqrt(sizeKb / maxSize) * 1.1;
            // Example: 400 KB against maxSize 100 gives ratio sqrt(4)*1.1 = 2.2, so 1000x800
            // becomes 454x363. Math.max keeps each side at least 1 pixel, which createScaledBitmap
            // requires.
            int width = Math.max(1, (int) (result.getWidth() / ratio));
            int height = Math.max(1, (int) (result.getHeight() / ratio));
            result = Bitmap.createScaledBitmap(result, width, height, true);
            baos.reset();
            result.compress(Bitmap.CompressFormat.JPEG, JPEG_QUALITY, baos);
            sizeKb = baos.size() / 1024.0;
            // A 1x1 image cannot shrink further, so the loop exits even if the JPEG still exceeds
            // maxSize, for example when maxSize is zero or negative.
            if (width == 1 && height == 1) {
                break;
            }
        }
        return result;
    }

    /**
     * 按 JPEG 保存到 file（目录不存在时创建）
     */
    public static void saveBitmap(Bitmap bitmap, File file) {
        // The parent directory is created first. If the file still cannot be opened, the exception
        // is printed and the method returns normally.
        File dir = file.getParentFile();
        if (dir != null && !dir.exists()) {
            dir.mkdirs();
        }
        FileOutputStream out = null;
        try {
            out = new FileOutputStream(file);
            bitmap.compress(Bitmap.CompressFormat.JPEG, JPEG_QUALITY, out);
            out.flush();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (out != null) {
                try {
                    out.close();
                } catch (IOException ignored) {
                }
            }
        }
    }

    /**
     * 两张图左右拼接（高度取两者较大值，底色白色）
     */
    public static Bitmap synthesisBitmap(Bitmap left, Bitmap right) {
        // Both inputs must be non-null. The right image starts at the left image's width, and the
        // shorter image leaves a white strip below it.
        int width = left.getWidth() + right.getWidth();
        int height = Math.max(left.getHeight(), right.getHeight());
        Bitmap result = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);
        canvas.drawColor(Color.WHITE);
        canvas.drawBitmap(left, 0, 0, null);
        canvas.drawBitmap(right, left.getWidth(), 0, null);
        return result;
    }

    /**
     * 两张图上下拼接（宽度取两者较大值，底色白色），如身份证正反面
     */
    public static Bitmap synthesisVeBitmap(Bitmap top, Bitmap bottom) {
        int width = Math.max(top.getWidth(), bottom.getWidth());
        // The narrower image leaves a white strip on its right. The bottom image starts at the top
        // image's height.
        int height = top.getHeight() + bottom.getHeight();
        Bitmap result = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);
        canvas.drawColor(Color.WHITE);
        canvas.drawBitmap(top, 0, 0, null);
        canvas.drawBitmap(bottom, 0, top.getHeight(), null);
        return result;
    }

    /**
     * 把签名图缩放到与告知书同宽，接在告知书下方（底色白色，签名透明处显示为白色）
     */
    public static Bitmap synthesisBitmap2(Bitmap notice, Bitmap signature) {
        int width = notice.getWidth();
        // Signature height follows its aspect ratio in integer arithmetic. Example: a 400x100
        // signature under a 1080-wide notice gets 100*1080/400 = 270. Math.max keeps a very wide
        // signature at least 1 pixel high.
        int signHeight = Math.max(1, signature.getHeight() * width / signature.getWidth());
        Bitmap result = Bitmap.createBitmap(width, notice.getHeight() + signHeight, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);
        canvas.drawColor(Color.WHITE);
        canvas.drawBitmap(notice, 0, 0, null);
        // A null source rectangle stretches the whole signature into the destination strip.
        canvas.drawBitmap(signature, null, new Rect(0, notice.getHeight(), width, notice.getHeight() + signHeight), null);
        return result;
    }

    /**
     * 把已经布局好的 view 画成图片（白色底）
     */
    public static Bitmap convertViewToBitmap2(View view) {
        // A view that has not been laid out reports 0 for width and height, which createBitmap
        // rejects. The size is therefore clamped to 1x1, and the result is plain white.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, view.getWidth()), Math.max(1, view.getHeight()), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        view.draw(canvas);
        return bitmap;
    }

    private static Uri toUri(String path) {
        if (path == null) {
            return null;
        }
        if (path.startsWith("content://") || path.startsWith("file://")) {
            return Uri.parse(path);
        }
        return Uri.fromFile(new File(path));
    }

    /**
     * 先读尺寸，再按 2 的倍数采样读取，使长边不超过 maxSide 的 2 倍以内
     */
    private static Bitmap decode(Uri uri, int maxSide) {
        if (uri == null) {
            return null;
        }
        ContentResolver resolver = HROApplication.shareInstance().getContentResolver();
        BitmapFactory.Options options = new BitmapFactory.Options();
        // The first pass fills only outWidth and outHeight and allocates no pixels.
        options.inJustDecodeBounds = true;
        InputStream in = null;
        try {
            in = resolver.openInputStream(uri);
            BitmapFactory.decodeStream(in, null, options);
            // The bounds pass consumes the stream, so it is closed here and a fresh stream is
            // opened for the pixel pass.
            close(in);
            int sample = 1;
            // Doubles the sample while the next halving still leaves the long side at or above
            // maxSide. Example with maxSide 2048: a 4000-pixel side keeps sample 1 because 2000 <
            // 2048, while a 5000-pixel side gets sample 2, giving about 2500. If the bounds pass
            // fails, outWidth and outHeight stay -1 and the sample stays 1.
            while (Math.max(options.outWidth, options.outHeight) / (sample * 2) >= maxSide) {
                sample *= 2;
            }
            options.inJustDecodeBounds = false;
            options.inSampleSize = sample;
            in = resolver.openInputStream(uri);
            return BitmapFactory.decodeStream(in, null, options);
        } catch (FileNotFoundException | SecurityException e) {
            e.printStackTrace();
            return null;
        } finally {
            close(in);
        }
    }

    private static Bitmap scaleToMaxSide(Bitmap bitmap, int maxSide) {
        if (bitmap == null) {
            return null;
        }
        // Example: 2500x1500 with maxSide 1280 gives scale 0.512 and rounds to 1280x768. Images
        // already within the bound are returned unchanged.
        int longSide = Math.max(bitmap.getWidth(), bitmap.getHeight());
        if (longSide <= maxSide) {
            return bitmap;
        }
        float scale = (float) maxSide / longSide;
        return Bitmap.createScaledBitmap(bitmap, Math.round(bitmap.getWidth() * scale),
                Math.round(bitmap.getHeight() * scale), true);
    }

    /**
     * Close errors are swallowed so that cleanup never replaces the decode result.
     */
    private static void close(InputStream in) {
        if (in != null) {
            try {
                in.close();
            } catch (IOException ignored) {
            }
        }
    }
}
