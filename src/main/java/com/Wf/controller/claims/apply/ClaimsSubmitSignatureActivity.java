/*
 * Captures a handwritten signature, writes it as a JPEG under the public Pictures/SignaturePad
 * folder, uploads an encoded copy and returns the server's reply to the caller. On submit,
 * addJpgSignatureToGallery writes and media-scans the file. uploadPic then reads the file back,
 * converts it to a string and sends "uploadPic". onSuccess puts PicUrl.data under "sign" and
 * finishes with RESULT_OK. Storage permission is requested on create and checked again on submit.
 * If it is missing then, the grant callback resumes saving when the pad is not empty.
 */
package com.Wf.controller.claims.apply;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;

import com.Wf.R;
import com.Wf.base.BaseActivity;
import com.Wf.service.IResponse;
import com.Wf.util.AppUtils;
import com.Wf.util.BitmapUtils;
import com.Wf.util.LogUtil;
import com.Wf.util.PermissionsUtil;
import com.Wf.util.ToolUtils;
import com.solvotec.entity.claims.PicUrl;
import com.github.gcacace.signaturepad.views.SignaturePad;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.HashMap;
import java.util.List;

import pub.devrel.easypermissions.EasyPermissions;

public class ClaimsSubmitSignatureActivity extends BaseActivity implements
        View.OnClickListener, EasyPermissions.PermissionCallbacks {
    /**
     * Shared by both permission requests and checked in onPermissionsGranted to resume saving.
     */
    private static final int REQUEST_EXTERNAL_STORAGE = 1;
    private static String[] PERMISSIONS_STORAGE = {
            "android.permission.WRITE_EXTERNAL_STORAGE"};
    private Button btnClear, btn_put;
    private Uri fileUri;
    private SignaturePad mSignaturePad;
    private TextView txtTips;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only prompts and does not block; submit checks the permission again before writing.
        verifyStoragePermissions(ClaimsSubmitSignatureActivity.this);
        setContentView(R.layout.activity_signature_insurance_notice);
        initView();
    }

    /**
     * Saving and uploading run in sequence from here on the calling thread.
     */
    public void SaveJpgSignature() {
        Bitmap signatureBitmap = mSignaturePad.getSignatureBitmap();
        addJpgSignatureToGallery(signatureBitmap);
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_clear:
                mSignaturePad.clear();
                break;
            case R.id.btn_put:
                // Without the permission nothing is saved now; onPermissionsGranted performs the
                // save once the user grants it.
                if (!PermissionsUtil.checkPermissions(this, PERMISSIONS_STORAGE)) {
                    PermissionsUtil.requestPermissionWithAlert(this, getString(R.string.storage_permission_alert_tip),
                            getString(R.string.refuse_storage_permission_tip), REQUEST_EXTERNAL_STORAGE, PERMISSIONS_STORAGE);
                } else {
                    SaveJpgSignature();
                }
                break;

            default:
                break;
        }
    }


    /**
     * Progress is shown first. If reading or encoding throws, the exception is printed and no task
     * is sent.
     */
    private void uploadPic(Uri fileUri) {
        showProgress(false);
        try {
            String picStr = null;
            Bitmap bitmap = BitmapUtils.readBitmap(fileUri);
            // The bitmap goes through BitmapUtils.imageZoom(300, ...) before being turned into the
            // string sent as "picname".
            picStr = ToolUtils.convertBitmapToString(BitmapUtils.imageZoom(300, bitmap));
            HashMap<String, Object> map = new HashMap<>();
            map.put("picname", picStr);
            doTask2("uploadPic", map);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void initView() {
        setTrackByTitle(getResources().getString(R.string.track_screen_title_exam_authorized_signature));
        TextView textView = ((TextView) findViewById(R.id.tv_title));
        textView.setText(R.string.join_authorize_signature);
        findViewById(R.id.icon_right).setVisibility(View.GONE);
        // btn_right is routed to onClick, whose switch ignores every id except clear and put.
        findViewById(R.id.btn_right).setOnClickListener(this);
        txtTips = ((TextView) findViewById(R.id.signature_pad_description));
        btnClear = ((Button) findViewById(R.id.btn_clear));
        btn_put = ((Button) findViewById(R.id.btn_put));
        btnClear.setOnClickListener(this);
        btn_put.setOnClickListener(this);

        mSignaturePad = ((SignaturePad) findViewById(R.id.signature_pad));
        mSignaturePad.setOnSignedListener(new SignaturePad.OnSignedListener() {
            @Override
            public void onStartSigning() {
                LogUtil.d("onStartSigning");
            }

            @Override
            public void onSigned() {
                // The hint hides while a signature exists, and clear and submit are enabled only
                // then.
                txtTips.setVisibility(View.INVISIBLE);
                btnClear.setEnabled(true);
                btn_put.setEnabled(true);
            }

            @Override
            public void onClear() {
                // Restores the hint and disables both buttons, so an empty pad cannot be
                // submitted.
                txtTips.setVisibility(View.VISIBLE);
                btnClear.setEnabled(false);
                btn_put.setEnabled(false);
            }
        });
    }

    public File getAlbumStorageDir(String albumName) {
        // Get the directory for the user's public pictures directory.
        return new File(Environment.getExternalStoragePublicDirectory(
                Environment.DIRECTORY_PICTURES), albumName);
    }

    /**
     * JPEG has no alpha, so the pad bitmap is drawn over a white canvas first; otherwise
     * transparent areas would not encode as white. Quality is 80.
     */
    public void saveBitmapToJPG(Bitmap bitmap, File photo) throws IOException {
        Bitmap newBitmap = Bitmap.createBitmap(bitmap.getWidth(),
                bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(newBitmap);
        canvas.drawColor(Color.WHITE);
        canvas.drawBitmap(bitmap, 0, 0, null);
        OutputStream stream = new FileOutputStream(photo);
        newBitmap.compress(Bitmap.CompressFormat.JPEG, 80, stream);
        stream.close();
    }

    private boolean addJpgSignatureToGallery(Bitmap signature) {
        boolean result = false;
        try {
            // The millisecond timestamp in the name makes each submit create a new file instead of
            // overwriting one.
            File photo = new File(getAlbumStorageDir("SignaturePad"), String.format("Signature_%d.jpg", System.currentTimeMillis()));
            // The result of mkdirs is not checked. A failure shows up as an IOException from
            // createNewFile or the stream, which is caught below and returns false.
            if (!photo.getParentFile().exists()) {
                photo.getParentFile().mkdirs();
            }
            if (!photo.exists()) {
                photo.createNewFile();
            }
            saveBitmapToJPG(signature, photo);
            // Broadcasts a scan request so the media scanner picks up the new file.
            scanMediaFile(photo);
            result = true;
            fileUri = Uri.fromFile(photo);
            // The upload starts only after the file is written. A true return means the file was
            // saved, not that the upload succeeded.
            uploadPic(fileUri);
        } catch (IOException e) {
            e.printStackTrace();
            result = false;
        }
        return result;
    }

    private void scanMediaFile(File photo) {
        Intent mediaScanIntent = new Intent(
                Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        Uri contentUri = Uri.fromFile(photo);
        mediaScanIntent.setData(contentUri);
        sendBroadcast(mediaScanIntent);
    }

    /**
     * Static and non-blocking; the answer arrives later in onRequestPermissionsResult.
     */
    public static void verifyStoragePermissions(Activity activity) {
        int permission = ActivityCompat.checkSelfPermission(
                activity, "android.permission.WRITE_EXTERNAL_STORAGE");
        if (permission != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(activity,
                    PERMISSIONS_STORAGE, REQUEST_EXTERNAL_STORAGE);
        }
    }

    public void onSuccess(String taskName, IResponse response) {
        super.onSuccess(taskName, response);
        dismissProgress();
        // resultData is cast to PicUrl, and its data field goes back to the caller under "sign".
        if (taskName.equals("uploadPic")) {
            PicUrl picUrl = (PicUrl) response.resultData;
            showProgress(false);
            Intent intent = new Intent();
            intent.putExtra("sign", picUrl.data);
            LogUtil.d("sign:"+picUrl.data);
            setResult(RESULT_OK, intent);
            finish();
            return;
        }
    }

    @Override
    public void onError(String taskName, IResponse response) {
        super.onError(taskName, response);
        dismissProgress();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwards the grant result to EasyPermissions, which then calls onPermissionsGranted or
        // onPermissionsDenied below.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        // Only a permanent denial shows the settings dialog; an ordinary denial does nothing.
        if (EasyPermissions.somePermissionPermanentlyDenied(ClaimsSubmitSignatureActivity.this, perms)) {
            AppUtils.showPermissionDialog(this,
                    "\u60a8\u62d2\u7edd\u4e86\u7cfb\u7edf\u5b58\u50a8\u6743\u9650\uff0c\u5c06\u4e0d\u80fd\u6b63\u5e38\u4f7f\u7528\u76f8\u5173\u529f\u80fd\u3002\u60a8\u53ef\u4ee5\u901a\u8fc7\u8bbe\u7f6e\u5f00\u542f\u6743\u9650\u6062\u590d\u529f\u80fd",
                    false);
        }
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        // A grant that arrives while the pad is empty, such as the one requested in onCreate,
        // saves nothing.
        if (requestCode == REQUEST_EXTERNAL_STORAGE && !mSignaturePad.isEmpty()) {
            SaveJpgSignature();
        }
    }
}
