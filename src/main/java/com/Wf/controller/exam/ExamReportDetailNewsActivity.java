/*
 * Fetches one exam report as a PDF and shows it. On creation it builds a JSON string from the
 * intent's "ticketcode", the current user's humbasNo and the current time. It encrypts that string
 * with a public key read from a raw resource, Base64-encodes it and sends it as the "viewReport"
 * request. When that request succeeds, onSuccess picks a download address from the response's URL
 * type and uuid and stores it in mUrl. It then either calls showReport straight away or first asks
 * for storage permission, and the granted-permission callback calls showReport, which hands mUrl
 * and the PDF view to PDFDownloader.
 */
package com.Wf.controller.exam;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Base64;
import android.view.View;

import com.Wf.R;
import com.Wf.base.BaseActivity;
import com.Wf.base.HROApplication;
import com.Wf.common.UserCenter;
import com.Wf.service.IResponse;
import com.Wf.util.AppUtils;
import com.Wf.util.EncryptUtils;
import com.Wf.util.PDFDownloader;
import com.Wf.util.PermissionsUtil;
import com.solvotec.entity.exam.PdfResource;
import com.solvotec.entity.login.UserInfo;
import com.github.barteksc.pdfviewer.PDFView;

import java.util.List;

import pub.devrel.easypermissions.EasyPermissions;

public class ExamReportDetailNewsActivity extends BaseActivity  implements EasyPermissions.PermissionCallbacks {
    private final String TAG = ExamReportDetailNewsActivity.class.getSimpleName();
    /**
     * Read from the "ticketcode" extra in onCreate before initView runs, because the request JSON
     * embeds it.
     */
    private String ticketcode;

    private static final int REQUEST_EXTERNAL_STORAGE = 1;

    /**
     * Set in onSuccess, and showReport reads it both directly and from the permission callback, so
     * the report request must succeed before either path can load a PDF.
     */
    private String mUrl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pdfviewr);
        ticketcode = getIntent().getStringExtra("ticketcode");
        initView();
    }

    private void initView() {
        setTrackByTitle(getString(R.string.track_screen_title_exam_coupon_quality_query));
        setBackTitle(getString(R.string.pe_report));
        findViewById(R.id.include_no_data).setVisibility(View.GONE);
        showProgress();
        UserInfo user = UserCenter.shareInstance().getUserInfo();
        // With no logged-in user the request still goes out, with an empty humbasNo field.
        String humbasNo = user == null ? "" : user.getHumbasNo();
        StringBuffer sb = new StringBuffer();
        sb.append("{\"ticketcode\":\"").append(ticketcode).append("\",");
        sb.append("\"humbasNo\":\"").append(humbasNo).append("\",");
        // Closes the object with the timestamp in milliseconds as a quoted string, giving
        // {"ticketcode":"…","humbasNo":"…","timestamp":"…"}.
        sb.append("\"timestamp\":\"").append(System.currentTimeMillis()).append("\"}");
        String json = sb.toString();
        log("json===" + json.trim());
        // Starts as an empty array so that, if encryption throws, the Base64 step below still gets
        // a non-null array.
        byte[] encode = new byte[]{};
        try {
            encode = EncryptUtils.encryptData(json.trim().getBytes(),
                    EncryptUtils.loadPublicKey(HROApplication.shareInstance().getResources().openRawResource(R.raw.pub)));
        } catch (Exception e) {
            e.printStackTrace();
        }
        // NO_WRAP keeps the Base64 text on a single line with no line breaks inside the parameter.
        String param = new String(Base64.encode(encode, Base64.NO_WRAP));
        doTask2ByString("viewReport", param);
    }

    @Override
    public void onError(String method, IResponse response) {
        super.onError(method, response);

        findViewById(R.id.include_no_data).setVisibility(View.VISIBLE);
    }

    @Override
    public void backOnClick(View view) {
        finish();
    }

    @Override
    public void onSuccess(String method, IResponse response) {
        dismissProgress();
        if (method.contentEquals("viewReport")) {

            final PdfResource data = (PdfResource) response.resultData;
            // A missing result returns with the progress already dismissed and the no-data view
            // still hidden.
            if (data == null) {
                return;
            }

            final String pdfDes = data.getReportDesFile();
            // Report URL type "1" selects the downloadQFReportMobile method, and any other value
            // selects downloadReport. Both use the response's uuid.
            if ("1".equals(data.getReportUrlType())) {
                mUrl = "https://reports.example/portal/PhysicalExamInterfaceAction.do?method=downloadQFReportMobile&uuid=" + data.getUuid();
            } else {
                mUrl = "https://reports.example/portal/PhysicalExamInterfaceAction.do?method=downloadReport&uuid=" + data.getUuid();
            }
            // The download needs storage permission. Without it, the user is asked with an alert,
            // and onPermissionsGranted resumes with showReport.
            if(!PermissionsUtil.checkPermissions(this,PERMISSIONS_STORAGE)){
                PermissionsUtil.requestPermissionWithAlert(this,getString(R.string.storage_permission_alert_tip),
                        getString(R.string.refuse_storage_permission_tip),REQUEST_EXTERNAL_STORAGE, PERMISSIONS_STORAGE);
            }else{
                showReport();
            }


        }
    }

    private void showReport() {
        final PDFView pdfView = (PDFView)findViewById(R.id.pdfView);
        // The progress stays up until the downloader posts any message to the handler below.
        showProgress(false);
        new PDFDownloader(this, mUrl, pdfView, new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                dismissProgress();
            }
        });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Hands the result to EasyPermissions, which calls back onPermissionsGranted or
        // onPermissionsDenied on this activity.
        EasyPermissions.onRequestPermissionsResult(requestCode,permissions,grantResults,this);
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        // Only a permanent denial shows the settings dialog. An ordinary denial does nothing, and
        // no report is loaded.
        if(EasyPermissions.somePermissionPermanentlyDenied(this,perms)){
            String storageDeniedTip = "您拒绝了系统存储权限，将不能正常使用相关功能。您可以通过设置开启权限恢复功能";
            AppUtils.showPermissionDialog(this,storageDeniedTip,false);
        }
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        switch (requestCode) {
            // Only the storage request code continues to showReport.
            case REQUEST_EXTERNAL_STORAGE: {
                showReport();
            }
            break;
        }
    }
}
