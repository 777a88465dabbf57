/*
 * Compresses claim photos off the main thread and uploads them as Base64 with the "uploadPic"
 * request, keeping a table of added images keyed by uuid and a table of background uploads in
 * flight. Work runs in order on one worker thread, and each result is posted back to the main
 * thread, where the request is sent and the outcome recorded. Each background upload carries a
 * fresh token object, and a result counts only while that token is still the one stored for its
 * uuid, so re-adding, removing or clearing an image makes older results drop out silently. Both
 * tables are guarded by the instance lock.
 */
package com.Wf.util.compressor;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.Wf.base.BaseActivity;
import com.Wf.service.IDispatchResponseListener;
import com.Wf.service.IResponse;
import com.Wf.service.TaskHttpRequest;
import com.Wf.util.BitmapUtils;
import com.Wf.util.LogUtil;
import com.Wf.util.ToolUtils;
import com.solvotec.entity.claims.PicTemp;
import com.solvotec.entity.claims.PicUrl;
import com.solvotec.entity.event.CompressorConvertBase64Event;
import com.solvotec.entity.event.UploadImgEvent;

import org.greenrobot.eventbus.EventBus;

import java.util.HashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 理赔图片的压缩与上传（单例）。
 * <p>
 * 选图后调用 compressorUploadImg(picTemp)：在后台线程把图片压缩成不超过 300KB 的 JPEG Base64，
 * 再用 doTask2("uploadPic", {picname: base64}) 上传。上传结束后记录结果（成功时 isUpload = true、
 * pic_url = 返回的地址），并发出 UploadImgEvent(是否成功)。getUploadSize() 为还在进行中的这类后台上传数，
 * 提交页等它为 0 后，再把 getNoUploadImg() 中仍未上传的图片逐张自己上传：
 * compressorConvertBase64(uri) 压缩后发出 CompressorConvertBase64Event(base64)，
 * 或 compressorUploadImg(picTemp, activity) 直接以 activity 为监听上传（tag 为 uuid），
 * 页面在 onSuccess/onError 里调用 uploadResult(uuid, url, ok) 记录结果（这两种不计入 getUploadSize，
 * 也不发 UploadImgEvent）。
 * 图片以 PicTemp.uuid 为键。
 */
public class Compressor {
    private static final String TAG = "Compressor";
    private static final String REQUEST_UPLOAD_PIC = "uploadPic";
    /**
     * 上传图片的大小上限（KB）
     */
    private static final double MAX_SIZE_KB = 300.0;

    private static Compressor instance;

    private final Context mContext;
    private final Handler mMainHandler = new Handler(Looper.getMainLooper());
    /**
     * One worker thread, so compressions run one at a time in submission order, and their results
     * reach the main handler in that same order.
     */
    private final ExecutorService mExecutor = Executors.newSingleThreadExecutor();
    /**
     * 所有加入的图片，uuid -> PicTemp
     */
    private final HashMap<String, PicTemp> mImages = new HashMap<>();
    /**
     * 进行中的后台上传，uuid -> 本次上传的标记（同一张图重新上传或被移除后，旧的结果被忽略）
     */
    private final HashMap<String, Object> mUploading = new HashMap<>();

    private Compressor(Context context) {
        mContext = context.getApplicationContext();
    }

    /**
     * Only the first caller's context is used, turned into the application context so no activity
     * is held.
     */
    public static synchronized Compressor getInstance(Context context) {
        if (instance == null) {
            instance = new Compressor(context);
        }
        return instance;
    }

    /**
     * 加入图片并在后台压缩、上传（已加入的同一 uuid 会重新上传）
     */
    public void compressorUploadImg(final PicTemp picTemp) {
        final String uuid = picTemp.uuid;
        // A new identity object for this attempt that replaces any older token under the uuid.
        // Example: adding uuid A twice stores t1 then t2; when the first attempt finishes,
        // finishUpload finds t2, not t1, and ignores it, and getUploadSize stays 1 until the
        // second finishes.
        final Object token = new Object();
        synchronized (this) {
            // Marked not uploaded and registered before any work starts, so getUploadSize already
            // counts the image while its compression is still queued.
            picTemp.isUpload = false;
            mImages.put(uuid, picTemp);
            mUploading.put(uuid, token);
        }
        mExecutor.execute(new Runnable() {
            @Override
            public void run() {
                final String base64 = compress(picTemp.uriStr);
                mMainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        // Sends no request at all if the image was removed, cleared or re-added
                        // while it was compressing.
                        if (!isCurrent(uuid, token)) {
                            return;
                        }
                        // An empty Base64 result is recorded as a failure and still fires
                        // UploadImgEvent(false).
                        if (TextUtils.isEmpty(base64)) {
                            finishUpload(uuid, token, null, false);
                            return;
                        }
                        TaskHttpRequest.shareInstance().doTask2(REQUEST_UPLOAD_PIC, picParams(base64),
                                new IDispatchResponseListener() {
                                    @Override
                                    public void onSuccess(String resource, IResponse result) {
                                        // Success needs a PicUrl body; any other body counts as a
                                        // failure even though the request itself returned through
                                        // onSuccess.
                                        if (result != null && result.resultData instanceof PicUrl) {
                                            finishUpload(uuid, token, ((PicUrl) result.resultData).data, true);
                                        } else {
                                            finishUpload(uuid, token, null, false);
                                        }
                                    }

                                    @Override
                                    public void onError(String resource, IResponse result) {
                                        finishUpload(uuid, token, null, false);
                                    }
                                }, uuid);
                    }
                });
            }
        });
    }

    /**
     * 压缩后以 activity 为监听上传（"uploadPic"，tag 为 uuid）；结果由 activity 调用 uploadResult 记录
     */
    public void compressorUploadImg(final PicTemp picTemp, final Activity activity) {
        synchronized (this) {
            // Keeps an entry already added under this uuid instead of replacing it, and touches
            // neither isUpload nor mUploading, so this path never shows in getUploadSize.
            if (!mImages.containsKey(picTemp.uuid)) {
                mImages.put(picTemp.uuid, picTemp);
            }
        }
        mExecutor.execute(new Runnable() {
            @Override
            public void run() {
                final String base64 = compress(picTemp.uriStr);
                mMainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        // A page that is closing by the time compression ends gets no callback.
                        if (activity.isFinishing()) {
                            return;
                        }
                        if (TextUtils.isEmpty(base64)) {
                            // Builds a failed response tagged with the uuid and calls the page's
                            // onError directly, so the page handles a failed compression like a
                            // failed request; the activity must implement
                            // IDispatchResponseListener, or the cast throws ClassCastException.
                            IResponse failed = new IResponse();
                            failed.reponseTag = picTemp.uuid;
                            ((IDispatchResponseListener) activity).onError(REQUEST_UPLOAD_PIC, failed);
                            return;
                        }
                        HashMap<String, Object> params = picParams(base64);
                        // BaseActivity pages send through their own doTask2; any other activity
                        // passes itself as the listener.
                        if (activity instanceof BaseActivity) {
                            ((BaseActivity) activity).doTask2(REQUEST_UPLOAD_PIC, params, picTemp.uuid);
                        } else {
                            TaskHttpRequest.shareInstance().doTask2(REQUEST_UPLOAD_PIC, params,
                                    (IDispatchResponseListener) activity, picTemp.uuid);
                        }
                    }
                });
            }
        });
    }

    /**
     * 在后台把 uri 的图片压缩成 Base64，完成后在主线程发出 CompressorConvertBase64Event（失败时为 ""）
     */
    public void compressorConvertBase64(final String uri) {
        mExecutor.execute(new Runnable() {
            @Override
            public void run() {
                final String base64 = compress(uri);
                mMainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        // The event carries only the string, even "" on failure, so callers tell
                        // results apart only by order, which the single worker thread preserves.
                        EventBus.getDefault().post(new CompressorConvertBase64Event(base64));
                    }
                });
            }
        });
    }

    /**
     * 已加入的全部图片（新的 HashMap，值是加入时的同一对象）；是否已上传看各自的 isUpload
     */
    public synchronized HashMap<String, PicTemp> getNoUploadImg() {
        // The shallow copy lets callers iterate while uploads keep changing the tables; choosing
        // the entries whose isUpload is false is left to the caller.
        return new HashMap<>(mImages);
    }

    /**
     * 进行中的后台压缩上传数
     */
    public synchronized int getUploadSize() {
        return mUploading.size();
    }

    /**
     * 移除图片（进行中的上传结果将被忽略）
     */
    public synchronized void removeItem(PicTemp picTemp) {
        if (picTemp == null) {
            return;
        }
        mImages.remove(picTemp.uuid);
        // Dropping the token makes a running upload's finishUpload return early, so no event is
        // sent for it.
        mUploading.remove(picTemp.uuid);
    }

    /**
     * 记录 uuid 对应图片的上传结果：成功时 isUpload = true 且 pic_url = url
     */
    public synchronized void uploadResult(String uuid, String url, boolean success) {
        PicTemp picTemp = mImages.get(uuid);
        if (picTemp == null) {
            return;
        }
        // A failure also sets isUpload to false, and pic_url then keeps its earlier value.
        picTemp.isUpload = success;
        if (success) {
            picTemp.pic_url = url;
        }
    }

    /**
     * 清空全部图片和进行中的上传记录（离开申请页时调用）
     */
    public synchronized void clear() {
        mImages.clear();
        mUploading.clear();
    }

    private synchronized boolean isCurrent(String uuid, Object token) {
        // Reference comparison: only the exact token stored for the uuid matches, and a missing
        // entry never matches a live token.
        return mUploading.get(uuid) == token;
    }

    private void finishUpload(String uuid, Object token, String url, boolean success) {
        synchronized (this) {
            // Returns without any event if this attempt was superseded, removed or cleared.
            if (mUploading.get(uuid) != token) {
                return;
            }
            // Removed before recording, so the count is already lower when UploadImgEvent
            // subscribers run; uploadResult re-enters the same lock, which Java monitors allow.
            mUploading.remove(uuid);
            uploadResult(uuid, url, success);
        }
        LogUtil.d(TAG, "upload " + uuid + " -> " + success);
        // Posted after the lock is released, so subscribers on other threads that call back into
        // this class do not wait on it.
        EventBus.getDefault().post(new UploadImgEvent(success));
    }

    private static HashMap<String, Object> picParams(String base64) {
        HashMap<String, Object> params = new HashMap<>(1);
        // The only parameter sent is "picname".
        params.put("picname", base64);
        return params;
    }

    /**
     * 读取并压缩图片为 Base64；读不到图片时返回 ""
     */
    private static String compress(String uri) {
        try {
            // Only OutOfMemoryError is caught; a null bitmap from the BitmapUtils calls also
            // yields "", and any other exception is not handled here.
            android.graphics.Bitmap bitmap = BitmapUtils.imageZoom(MAX_SIZE_KB, BitmapUtils.imageZoom(uri));
            return bitmap == null ? "" : ToolUtils.convertBitmapToString(bitmap);
        } catch (OutOfMemoryError e) {
            LogUtil.e("compress failed: " + uri);
            return "";
        }
    }
}
