/*
 * Collects a handwritten signature and merges it with the notice image whose path arrives as the
 * NOTICE_PIC extra. The result is saved as a JPEG in the public Pictures/SignaturePad folder and
 * uploaded. The upload runs in two server steps chained through onSuccess.
 * "uploadElectronicSignPic" sends the base64 image and returns an image URL; "addMBPAgreement"
 * then records the agreement with that URL. Only after the second step does the screen finish with
 * RESULT_OK, which InsuranceNoticeActivity reads. The clear and submit buttons follow the pad's
 * signed and cleared events.
 */
package com.Wf.controller.claims.apply;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;

import com.Wf.R;
import com.Wf.base.BaseActivity;
import com.Wf.common.UserCenter;
import com.Wf.common.dialog.ConfirmDialogBtnClickListener;
import com.Wf.service.IResponse;
import com.Wf.util.BitmapUtils;
import com.Wf.util.ToolUtils;
import com.solvotec.entity.claims.QueryUserAgreement;
import com.github.gcacace.signaturepad.views.SignaturePad;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.util.HashMap;

public class InsuranceNoticeSignatureActivity extends BaseActivity implements View.OnClickListener {

    private Button btnClear;
    private TextView txtTips;
    private SignaturePad mSignaturePad;
    private Button btn_put;
    /**
     * Set to the saved JPEG just before each upload.
     */
    private Uri fileUri;
    /**
     * Path of the captured notice image; stays null when the activity starts without extras.
     */
    private String mNoticePic;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getIntent().getExtras() != null) {
            mNoticePic = getIntent().getExtras().getString("NOTICE_PIC");
        }
        // Asked before the layout is set; the answer is handled in onRequestPermissionsResult.
        verifyStoragePermissions(this);
        setContentView(R.layout.activity_signature_insurance_notice);
        initView();
    }

    public void SaveJpgSignature() {
        Bitmap signatureBitmap = mSignaturePad.getSignatureBitmap();
        // The notice image is read from mNoticePic and combined with the signature; saving the
        // combined bitmap then starts the upload.
        Bitmap synthesisBitmap = BitmapUtils.synthesisBitmap2(BitmapUtils.readBitmap(mNoticePic), signatureBitmap);
        addJpgSignatureToGallery(synthesisBitmap);
    }

    @Override
    public void onClick(View v) {
        // Other ids, including btn_right registered in initView, fall to default and do nothing.
        switch (v.getId()) {
            case R.id.btn_clear:
                mSignaturePad.clear();
                break;
            case R.id.btn_put:
                SaveJpgSignature();
                break;
            default:
                break;
        }
    }

    private void uploadPic(Uri fileUri) {
        showProgress(false);
        // If reading, scaling or encoding throws, the exception is printed and no upload task is
        // sent.
        String base64 = "";
        try {
            Bitmap bitmap = BitmapUtils.readBitmap(fileUri);
            Bitmap scaleBitmap = BitmapUtils.imageZoom(300, bitmap);
            base64 = ToolUtils.convertBitmapToString(scaleBitmap);
            HashMap<String, Object> map = new HashMap<>();
            map.put("humbasNo", UserCenter.shareInstance().getUserInfo().getHumbasNo());
            // The server receives the prefix followed by the base64 image, as one string.
            base64 = "data:img/jpg;base64," + base64;
            map.put("picBase64", base64);
            doTask2("uploadElectronicSignPic", map);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void initView() {
        setTrackByTitle(getResources().getString(R.string.track_screen_title_exam_authorized_signature));
        TextView tvTitle = (TextView) findViewById(R.id.tv_title);
        tvTitle.setText(R.string.join_authorize_signature);
        findViewById(R.id.icon_right).setVisibility(View.GONE);
        findViewById(R.id.btn_right).setOnClickListener(this);
        txtTips = (TextView) findViewById(R.id.signature_pad_description);
        btnClear = (Button) findViewById(R.id.btn_clear);
        btn_put = (Button) findViewById(R.id.btn_put);
        btnClear.setOnClickListener(this);
        btn_put.setOnClickListener(this);
        mSignaturePad = (SignaturePad) findViewById(R.id.signature_pad);
        // Clear and submit are enabled only after a stroke and are disabled again when the pad is
        // cleared.
        mSignaturePad.setOnSignedListener(new SignaturePad.OnSignedListener() {
            @Override
            public void onStartSigning() {

            }

            @Override
            public void onSigned() {
                txtTips.setVisibility(View.INVISIBLE);
                btnClear.setEnabled(true);
                btn_put.setEnabled(true);
            }

            @Override
            public void onClear() {
                txtTips.setVisibility(View.VISIBLE);
                btnClear.setEnabled(false);
                btn_put.setEnabled(false);
            }
        });
    }

    private static final int REQUEST_EXTERNAL_STORAGE = 1;
    /**
     * The one permission requested by verifyStoragePermissions.
     */
    private static String[] PERMISSIONS_STORAGE = {
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Only a denial of this request code shows the toast; an empty result array counts as
        // denied.
        if (requestCode != REQUEST_EXTERNAL_STORAGE || (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED)) {
        } else {
            showToast("Cannot write images to external storage");
        }
    }

    public File getAlbumStorageDir(String albumName) {
        // Get the directory for the user's public pictures directory.
        File file = new File(Environment.getExternalStoragePublicDirectory(
                Environment.DIRECTORY_PICTURES), albumName);
        // mkdirs also returns false when the folder already exists, so this log line alone does
        // not mean the folder is missing.
        if (!file.mkdirs()) {
            Log.e("SignaturePad", "Directory not created");
        }
        return file;
    }

    public void saveBitmapToJPG(Bitmap bitmap, File photo) throws IOException {
        // JPEG keeps no alpha, so the bitmap is drawn over a white ARGB_8888 copy; transparent
        // pixels then come out white.
        Bitmap newBitmap = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(newBitmap);
        canvas.drawColor(Color.WHITE);
        canvas.drawBitmap(bitmap, 0, 0, null);
        OutputStream stream = new FileOutputStream(photo);
        // Quality 80 on JPEG's 0 to 100 scale.
        newBitmap.compress(Bitmap.CompressFormat.JPEG, 80, stream);
        stream.close();
    }

    private boolean addJpgSignatureToGallery(Bitmap signature) {
        boolean result = false;
        try {
            // Each save gets a new name from the current time in milliseconds, so earlier
            // signatures are not overwritten.
            File photo = new File(getAlbumStorageDir("SignaturePad"), String.format("Signature_%d.jpg", System.currentTimeMillis()));
            saveBitmapToJPG(signature, photo);
            scanMediaFile(photo);
            // Becomes true once the file is written and the scan broadcast is sent, before the
            // upload's outcome is known.
            result = true;
            fileUri = Uri.fromFile(photo);
            // The upload's outcome arrives in onSuccess or onError.
            uploadPic(fileUri);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return result;
    }

    private void scanMediaFile(File photo) {
        // Broadcasts the file to the media scanner so it appears in gallery apps.
        Intent mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        Uri contentUri = Uri.fromFile(photo);
        mediaScanIntent.setData(contentUri);
        sendBroadcast(mediaScanIntent);
    }

    /**
     * Writes the given SVG text to a timestamped .svg file in the same folder and announces it to
     * the media scanner; returns false on an IOException.
     */
    public boolean addSvgSignatureToGallery(String signatureSvg) {
        boolean result = false;
        try {
            File svgFile = new File(getAlbumStorageDir("SignaturePad"), String.format("Signature_%d.svg", System.currentTimeMillis()));
            OutputStream stream = new FileOutputStream(svgFile);
            OutputStreamWriter writer = new OutputStreamWriter(stream);
            try {
                writer.write(signatureSvg);
                writer.close();
                stream.flush();
            } finally {
                stream.close();
            }
            scanMediaFile(svgFile);
            result = true;
        } catch (IOException e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Requests the permission only when it is not already granted; the request code ties the
     * answer to onRequestPermissionsResult.
     */
    public static void verifyStoragePermissions(Activity activity) {
        int permission = ActivityCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        if (permission != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(activity, PERMISSIONS_STORAGE, REQUEST_EXTERNAL_STORAGE);
        }
    }

    @Override
    public void onSuccess(String tag, IResponse pResultObj) {
        super.onSuccess(tag, pResultObj);
        // Hides the progress for the finished step; the upload branch shows it again for the next
        // request.
        dismissProgress();
        if (tag.equals("uploadElectronicSignPic")) {
            showProgress(false);
            // The upload response must carry a QueryUserAgreement; its imgUrl links the signed
            // image to the agreement record.
            QueryUserAgreement queryUserAgreement = (QueryUserAgreement) pResultObj.resultData;
            HashMap<String, Object> map = new HashMap<>();
            map.put("humbasNo", UserCenter.shareInstance().getUserInfo().getHumbasNo());
            map.put("empNo", UserCenter.shareInstance().getUserInfo().getEmpNo());
            // isRead "1" is sent along with the user's humbasNo, empNo and sfscCode.
            map.put("isRead", "1");
            map.put("sfscCode", UserCenter.shareInstance().getUserInfo().getSfscCode());
            map.put("imgUrl", queryUserAgreement.imgUrl);
            doTask2("addMBPAgreement", map);
        } else if (tag.equals("addMBPAgreement")) {
            // Reached only after both steps succeed; InsuranceNoticeActivity treats RESULT_OK on
            // request code 1 as done.
            setResult(Activity.RESULT_OK);
            finish();
        }
    }

    @Override
    public void onError(String tag, IResponse btError) {
        super.onError(tag, btError);
        // On error the chain stops here; the user stays on the pad and can submit again.
        dismissProgress();
    }

    @Override
    public void backOnClick(View v) {
        showTips();
    }

    @Override
    public void onBackPressed() {
        showTips();
    }

    /**
     * Both back paths ask first; only the OK button leaves, and no result is set.
     */
    private void showTips() {
        showTipsDialog(new ConfirmDialogBtnClickListener() {
            @Override
            public void onOKBtnClick() {
                finish();
            }

            @Override
            public void onCancelBtnClick() {// 点击取消按钮

            }
        }, getString(R.string.signature_prompt));
    }
}
