/*
 * Collects photos of both sides of an ID card and merges them into one saved image. Tapping either
 * side passes the click to imageOnClick and records in iSelIndex which side the next image belongs
 * to. onActivityResult routes album, camera and crop results into photoCropResult. There
 * certCardStatus tracks which sides exist and triggers MergeTwoPic once both do. Submitting
 * returns the merged file's Uri to the caller, but only after a merge has set status 4.
 */
package com.Wf.controller.join;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.Wf.R;
import com.Wf.common.clipview.utils.FileUtils;
import com.Wf.controller.claims.PhotoBaseActivity;
import com.Wf.service.IResponse;
import com.Wf.util.BitmapUtils;

import java.io.File;

/**
 * 身份证照片上传
 *
 */
public class JoinIdentifyUploadActivity extends PhotoBaseActivity implements View.OnClickListener {

    private ImageView ivPics;
    private Uri fileUri;
    private Button btn_reUpload;
    private Uri mUriUp;
    private Uri mUriDown;
    private Bitmap mNegativeBitmap;
    private Bitmap mPositiveBitmap;
    private EditText m_edt_join_code;
    private EditText m_edt_join_certid;
    private String m_uri;
    private String m_materialName;
    private String empid;
    private int certCardStatus; //是否已经上传过身份证识别件，1－only上，2－only下，3-两面都有，4-合成完成了

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_join_identify_upload);
        getIntentData();
        initData();
        initView();
    }

    private void getIntentData() {
    }

    @Override
    protected boolean isCropPhoto() {
        return false;
    }

    private void initData() {

    }


    private void initView() {
        findViewById(R.id.btn_left).setOnClickListener(this);
        findViewById(R.id.btn_right).setOnClickListener(this);
        TextView tv = (TextView) findViewById(R.id.icon_right);
        findViewById(R.id.identityCardUp).setOnClickListener(this);
        findViewById(R.id.identityCardDown).setOnClickListener(this);
        tv.setText(getResources().getText(R.string.submit));
        setBackTitle(getResources().getString(R.string.identification_photo));
    }

    /**
     * -1 means the front is being picked and 0 the back. It is set after imageOnClick returns,
     * before any result can reach onActivityResult. The default of 0 sends a result to the back if
     * no side was tapped.
     */
    private int iSelIndex = 0;

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_left:
                finish();
                break;
            case R.id.btn_right:
                // At statuses 0 to 3 the submit tap is ignored, so the caller never receives an
                // unmerged image.
                if (certCardStatus == 4) {
                    Intent intentData = new Intent();
                    intentData.setDataAndType(fileUri, "image/*");
                    setResult(RESULT_OK, intentData);
                    finish();
                }
                break;
            case R.id.identityCardUp:
                imageOnClick(v);
                iSelIndex = -1;
                break;
            case R.id.identityCardDown:
                imageOnClick(v);
                iSelIndex = 0;
                break;
            default:
                break;
        }
    }

    @Override
    public void onSuccess(String action, IResponse data) {
    }

    @Override
    public void onError(String action, IResponse data) {
        dismissProgress();
        // Strips a leading minus and three digits, e.g. "-402 limit" becomes " limit"; the text is
        // only logged.
        String errorMessage = data.resultMessage.replaceAll("^-\\d{3}", "");
        log(errorMessage);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        switch (requestCode) {
            case REQUEST_CODE_ALBUM:
                if (resultCode == RESULT_OK) {
                    // A successful album pick goes straight to photoCropResult with the returned
                    // Uri, which may be null.
                    photoCropResult(data != null ? data.getData() : null);
                } else {
                    // On cancel both buttons get their stored Uris again, so each side keeps its
                    // last accepted image.
                    ImageButton imgDown = (ImageButton) findViewById(R.id.identityCardDown);
                    imgDown.setImageURI(mUriDown);
                    ImageButton imgUp = (ImageButton) findViewById(R.id.identityCardUp);
                    imgUp.setImageURI(mUriUp);
                }
                break;
            case REQUEST_CODE_CAMERA:
                if (resultCode == RESULT_OK) {
                    // The camera writes to mCameraFilePath; the image is used only if that file
                    // exists.
                    File cameraFile = new File(mCameraFilePath);
                    Uri cameraUri = Uri.fromFile(cameraFile);
                    if (cameraFile.exists()) {
                        photoCropResult(cameraUri);
                    }
                } else {
                    ImageButton imgDown = (ImageButton) findViewById(R.id.identityCardDown);
                    imgDown.setImageURI(mUriDown);
                    ImageButton imgUp = (ImageButton) findViewById(R.id.identityCardUp);
                    imgUp.setImageURI(mUriUp);
                }
                break;
            case REQUEST_CODE_CROP:
                if (resultCode == RESULT_OK) {
                    Uri imgUri = data != null ? data.getData() : null;
                    // The clipped image Uri wins over the one in the result Intent when both are
                    // present.
                    photoCropResult(uriClipImg != null ? uriClipImg : imgUri);
                }
                break;
            case IDENTIFICATION_PHOTO_CODE:
                if(resultCode==RESULT_OK)
                {
                    data.getStringExtra("identification_photo");
                }
            default:
                break;
        }
    }

    @Override
    protected void photoCropResult(Uri imageUri) {
        log(String.valueOf(imageUri));
        Bitmap originalBitmap = null;
        if (imageUri != null) {
            originalBitmap = BitmapUtils.imageZoom(imageUri);
        }

        log("photoCropResult iSelIndex=" + iSelIndex);

        if (iSelIndex == -1) // 正面
        {
            ImageButton imgUp = (ImageButton) findViewById(R.id.identityCardUp);
            // Each branch sets its own button and also resets the other button from its stored
            // Uri, so both sides stay in view.
            imgUp.setImageURI(imageUri);
            mUriUp = imageUri;

            ImageButton imgDown = (ImageButton) findViewById(R.id.identityCardDown);
            imgDown.setImageURI(mUriDown);

            // Only the scaled copy is kept; MergeTwoPic works from these two bitmaps, not from the
            // Uris.
            mPositiveBitmap = BitmapUtils.imageZoom(300.0, originalBitmap);
            // Going 0 to 1 waits for the back. Going 2 to 3 means both sides exist, so they merge.
            // Status 1 only replaces the front; any other status merges again with the current back bitmap.
            if (certCardStatus == 0) {
                certCardStatus = 1;
            } else if (certCardStatus == 2) {
                certCardStatus = 3;

                MergeTwoPic();
            } else if (certCardStatus != 1) {
                MergeTwoPic();
            }
        } else if (iSelIndex == 0) // 背面
        {
            ImageButton imgDown = (ImageButton) findViewById(R.id.identityCardDown);
            imgDown.setImageURI(imageUri);
            mUriDown = imageUri;

            ImageButton imgUp = (ImageButton) findViewById(R.id.identityCardUp);
            imgUp.setImageURI(mUriUp);

            mNegativeBitmap = BitmapUtils.imageZoom(300.0, originalBitmap);
            // Mirrors the front branch: 0 goes to 2, 1 goes to 3 and merges, 2 only replaces the back,
            // and any other status merges again.
            if (certCardStatus == 0) {
                certCardStatus = 2;
            } else if (certCardStatus == 1) {
                certCardStatus = 3;
                MergeTwoPic();
            } else if (certCardStatus != 2) {
                MergeTwoPic();
            }
        }
    }

    /**
     * The front bitmap goes first and the back second. This runs only once both sides have been
     * set, and it sets status 4. Any later pick of either side then falls into the "other status"
     * branch and merges again.
     */
    private void MergeTwoPic() {
        Bitmap bitmap = BitmapUtils.synthesisVeBitmap(mPositiveBitmap, mNegativeBitmap);

        File imgFile = FileUtils.getImageFile();
        BitmapUtils.saveBitmap(bitmap, imgFile);

        certCardStatus = 4;

        // This is the Uri that the submit button returns in the result Intent.
        fileUri = Uri.fromFile(imgFile);

        // The header's right button is shown and enabled only after a merge, matching the status 4
        // check in onClick.
        LinearLayout btn_Right = (LinearLayout) findViewById(R.id.btn_right);
        btn_Right.setVisibility(View.VISIBLE);
        btn_Right.setEnabled(true);
    }

}
