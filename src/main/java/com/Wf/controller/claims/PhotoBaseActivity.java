/*
 * Lets a subclass get one image from the camera or the gallery, optionally cropped, and receive it
 * as a Uri. imageOnClick starts the flow. The camera and crop paths first record their target file
 * in fields. onActivityResult later reads those fields back to decide which Uri to pass on.
 * Because this state lives in mCameraFilePath and uriClipImg, only the most recent request is
 * remembered, and starting a new camera shot replaces the stored path.
 */
package com.Wf.controller.claims;

import android.app.AlertDialog;
import android.content.ClipData;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;

import androidx.core.content.FileProvider;

import com.Wf.R;
import com.Wf.base.BaseActivity;

import java.io.File;

/**
 * 需要拍照或从相册取图的页面的基类。imageOnClick 弹出“拍照 / 从相册选择”，
 * 结果在 onActivityResult 里处理：100 相册，101 拍照（照片写到 mCameraFilePath），102 裁剪（写到 uriClipImg）。
 * isCropPhoto() 为 true 时先裁剪再交给 photoCropResult，否则直接交给 photoCropResult。
 * 子类可以自己处理这些请求码（不调 super.onActivityResult）。
 */
public abstract class PhotoBaseActivity extends BaseActivity {

    /**
     * These request codes are also the cases of the switch in onActivityResult, so a subclass that
     * starts its own activities for result must use other values to avoid being routed here.
     */
    protected static final int REQUEST_CODE_ALBUM = 100;
    protected static final int REQUEST_CODE_CAMERA = 101;
    protected static final int REQUEST_CODE_CROP = 102;
    /**
     * Authority passed to FileProvider.getUriForFile; it must match the provider authority
     * declared for the app, otherwise getUriForFile fails.
     */
    private static final String FILE_PROVIDER = "com.Wf.provider";

    /** 最近一次拍照的文件路径 */
    protected String mCameraFilePath;
    /** 最近一次裁剪输出的文件 Uri（file://） */
    protected Uri uriClipImg;

    /** 取到的图是否先裁剪 */
    protected abstract boolean isCropPhoto();

    /** 取图（或裁剪）完成 */
    protected abstract void photoCropResult(Uri uri);

    /** v 可以为 null */
    public void imageOnClick(View v) {
        // Item order matters: index 0 is the camera and index 1 the album, which onClick below
        // tells apart with which == 0.
        String[] items = {getString(R.string.photo_take), getString(R.string.photo_album)};
        new AlertDialog.Builder(this)
                .setTitle(getString(R.string.photo_choose_title))
                .setItems(items, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (which == 0) {
                            // 没有权限时先申请，授权后在 onRequestPermissionsResult 里再打开相机
                            if (requestCameraPermission()) {
                                openCamera();
                            }
                        } else {
                            openAlbum();
                        }
                    }
                })
                .setNegativeButton(getString(R.string.picker_cancel), null)
                .show();
    }

    private void openAlbum() {
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        startActivityForResult(intent, REQUEST_CODE_ALBUM);
    }

    private void openCamera() {
        // A new file in the cache directory, named IMG_ followed by the current time in
        // milliseconds.
        File file = newImageFile("IMG_");
        // The path is stored before launching because a capture with EXTRA_OUTPUT may return no
        // data; onActivityResult finds the photo only through this field.
        mCameraFilePath = file.getAbsolutePath();
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, FileProvider.getUriForFile(this, FILE_PROVIDER, file));
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        startActivityForResult(intent, REQUEST_CODE_CAMERA);
    }

    /** 放在缓存目录：file_paths 的 cache-path 覆盖它，相机/裁剪应用通过 FileProvider 写入 */
    private File newImageFile(String prefix) {
        return new File(getCacheDir(), prefix + System.currentTimeMillis() + ".jpg");
    }

    /**
     * 用系统裁剪裁 source（content:// Uri），结果写到 uriClipImg；没有能裁剪的应用时直接用原图。
     */
    private void startCrop(Uri source) {
        File clip = newImageFile("CLIP_");
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(source, "image/*");
        intent.putExtra("crop", "true");
        intent.putExtra("return-data", false);
        Uri output = FileProvider.getUriForFile(this, FILE_PROVIDER, clip);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, output);
        // The output Uri is also put in ClipData because grant flags apply to the intent data and
        // ClipData, not to extras; without it the cropper may not be allowed to write the output.
        intent.setClipData(ClipData.newRawUri(MediaStore.EXTRA_OUTPUT, output));
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        // When no app handles the crop action, uriClipImg is left unchanged and no crop request is
        // started.
        if (intent.resolveActivity(getPackageManager()) == null) {
            photoCropResult(source);
            return;
        }
        uriClipImg = Uri.fromFile(clip);
        startActivityForResult(intent, REQUEST_CODE_CROP);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the first grant result is checked, so the camera opens once the first permission
        // asked under MY_PERMISSIONS_REQUEST_CAMEAR is granted.
        if (requestCode == MY_PERMISSIONS_REQUEST_CAMEAR && grantResults.length > 0
                && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            openCamera();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results are ignored for every request code, after super has seen
        // them.
        if (resultCode != RESULT_OK) {
            return;
        }
        switch (requestCode) {
            case REQUEST_CODE_ALBUM: {
                // A gallery result with no intent or no Uri is dropped silently.
                Uri uri = data != null ? data.getData() : null;
                if (uri == null) {
                    return;
                }
                if (isCropPhoto()) {
                    startCrop(uri);
                } else {
                    photoCropResult(uri);
                }
                break;
            }
            case REQUEST_CODE_CAMERA: {
                // Depends on mCameraFilePath set by openCamera; if the file is missing, the camera
                // wrote nothing and the result is dropped.
                File file = new File(mCameraFilePath);
                if (!file.exists()) {
                    return;
                }
                if (isCropPhoto()) {
                    // The cropper needs a content Uri it can be granted access to, while the
                    // uncropped case gives the subclass a plain file Uri.
                    startCrop(FileProvider.getUriForFile(this, FILE_PROVIDER, file));
                } else {
                    photoCropResult(Uri.fromFile(file));
                }
                break;
            }
            case REQUEST_CODE_CROP:
                // Prefers the file Uri recorded by startCrop; the result intent's data is used
                // only when uriClipImg is null.
                photoCropResult(uriClipImg != null ? uriClipImg : (data != null ? data.getData() : null));
                break;
            default:
                break;
        }
    }
}
