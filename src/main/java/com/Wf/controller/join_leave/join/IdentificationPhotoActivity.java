/*
 * Lets the user capture the front and back of an ID card, shows each side in its own ImageView,
 * then merges both into one image and uploads it. Tapping a side stores which side is active in
 * selectedImageView and then starts the base class's photo flow. photoCropResult later reads that
 * flag to decide which preview and bitmap to fill. Submit needs both bitmaps; it saves the merged
 * image to a file and sends a Base64 copy with the "uploadMaterial" task. On success, the file
 * path and the caller's "position" extra are returned as the result.
 */
package com.Wf.controller.join_leave.join;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.Wf.R;
import com.Wf.common.clipview.utils.FileUtils;
import com.Wf.controller.claims.PhotoBaseActivity;
import com.Wf.service.IResponse;
import com.Wf.util.BitmapUtils;
import com.Wf.util.ToolUtils;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

/**
 * @describe:入职--证件-上传身份证正反面
 */
public class IdentificationPhotoActivity extends PhotoBaseActivity  implements View.OnClickListener {
    private ImageView mIvPositive, mIvNegative;
    /**
     * 0 means front (mIvPositive) and 1 means back (mIvNegative). onClick sets it and
     * photoCropResult reads it, so it must be set before the photo flow returns.
     */
    private int selectedImageView;//为了区分正反面图片-标记选中的ImageView
    private Bitmap mPositiveBitmap, mNegativeBitmap;
    /**
     * Assigned only when submitting. onSuccess reads its path, so the upload callback relies on
     * submit having run first.
     */
    private File mImageFile;//正反面合并后的图片文件

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_identification_photo);

        initView();
        initEvent();
    }

    private void initView() {
        setBackTitle(R.string.identification_photo);
        TextView tvSubmit = (TextView) findViewById(R.id.tv_next);
        tvSubmit.setTextColor(getResources().getColor(R.color.blue_05));
        tvSubmit.setText(R.string.submit);
        tvSubmit.setOnClickListener(this);
        mIvPositive = (ImageView) findViewById(R.id.identification_iv_positive);
        mIvNegative = (ImageView) findViewById(R.id.identification_iv_negative);
    }

    private void initEvent() {
        mIvPositive.setOnClickListener(this);
        mIvNegative.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.identification_iv_positive:
                // The flag is set before imageOnClick because the result arrives later in
                // photoCropResult, which has no other way to know which side was tapped.
                selectedImageView = 0;
                imageOnClick(view);
                break;

            case R.id.identification_iv_negative:
                selectedImageView = 1;
                imageOnClick(view);
                break;

            case R.id.tv_next:
                // Both sides are required; if either bitmap is still null, only a toast is shown
                // and nothing is uploaded.
                if (mPositiveBitmap != null && mNegativeBitmap != null) {

                    showProgress();
                    // The merged bitmap m is used twice: it is saved to mImageFile, whose path
                    // goes back to the caller, and a zoomed copy goes into the upload payload.
                    Bitmap m = BitmapUtils.synthesisBitmap(mPositiveBitmap, mNegativeBitmap);
                    mImageFile = FileUtils.getImageFile();
                    BitmapUtils.saveBitmap(m, mImageFile);

                    Map<String, Object> heads = new HashMap<>();
                    // The request carries the image itself as Base64 text from an imageZoom(300.0)
                    // copy, not the saved file.
                    heads.put("picBase64", ToolUtils.convertBitmapToString(BitmapUtils.imageZoom(300.0, m)));
                    heads.put("materialCode", "0001");
                    heads.put("fileName", "jpg");
                    doTask("uploadMaterial", heads);
                } else {
                    showToast("必须有正面和反面的照片");
                }
                break;
        }
    }

    @Override
    protected boolean isCropPhoto() {
        return false;
    }

    @Override
    protected void photoCropResult(Uri data) {
        // When data is null, bitmap stays null and the chosen side's preview is set to null.
        Bitmap bitmap = null;
        if (data != null) {
            bitmap = BitmapUtils.imageZoom(data);
        }
        switch (selectedImageView) {
            case 0:
                mIvPositive.setScaleType(ImageView.ScaleType.FIT_XY);
                mIvPositive.setImageBitmap(bitmap);
                // The preview shows the bitmap as loaded, while an imageZoom(100.0) copy is kept
                // for merging. Picking the same side again overwrites both.
                mPositiveBitmap = BitmapUtils.imageZoom(100.0, bitmap);
                break;
            case 1:
                mIvNegative.setScaleType(ImageView.ScaleType.FIT_XY);
                mIvNegative.setImageBitmap(bitmap);
                mNegativeBitmap = BitmapUtils.imageZoom(100.0, bitmap);
                break;
        }
    }

    @Override
    public void onSuccess(String transaction, IResponse response) {
        if (transaction.contentEquals("uploadMaterial")) {//上传身份证正反面的接口
            dismissProgress();
            showToast("身份证正反面提交成功");
            Intent i = new Intent();
            i.putExtra("identification_photo", mImageFile.toString() );
            // Echoes the caller's "position" extra, or -1 if it is missing, so the caller can tell
            // which entry this photo belongs to.
            i.putExtra("position", getIntent().getIntExtra("position", -1));
            setResult(RESULT_OK, i);
            finish();
        }
    }
}
