/*
 * Displays the PDF exam report for one ticket. initView builds a JSON payload from the ticket
 * code, the logged-in user's humbasNo and a timestamp. It encrypts that payload with the bundled
 * public key, Base64-encodes it and sends it as "viewReport". onSuccess builds a download URL from
 * the report type and uuid. It then makes sure storage permission is granted before showReport
 * downloads the file into the PDFView. A failed request reveals the no-data view instead.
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

import java.io.InputStream;
import java.util.List;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * 体检报告PDF详情
 */
public class ExamReportDetailActivity extends BaseActivity implements EasyPermissions.PermissionCallbacks {
    private static final int REQUEST_EXTERNAL_STORAGE = 1;
    private String mUrl, ticketcode;
    private final String TAG = ExamReportDetailActivity.class.getSimpleName();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pdfviewr);
        // The ticket code comes only from the launching intent and becomes the ticketcode field of
        // the encrypted payload.
        ticketcode = getIntent().getStringExtra("ticketcode");
        initView();
    }

    private void initView() {
        setTrackByTitle(getString(R.string.track_screen_title_exam_coupon_quality_query));
        setBackTitle(getString(R.string.pe_report_1));
        findViewById(R.id.include_no_data).setVisibility(View.GONE);
        showProgress();
        UserInfo info = UserCenter.shareInstance().getUserInfo();
        String jsons = "";
        jsons = "{" + "\"ticketcode\":" + "\"" + ticketcode + "\",";
        // Unlike the single-ticket SMS flow, which sends "-1", this payload carries the signed-in
        // user's own humbasNo.
        jsons = jsons + "\"humbasNo\":" + "\"" + info.getHumbasNo() + "\",";
        jsons += "\"timestamp\":" + "\"" + System.currentTimeMillis() + "\"}";
        log("json===" + jsons.trim());
        byte[] jsonBytes = jsons.trim().getBytes();
        InputStream inPublic = null;
        byte[] encryptedData = new byte[0];
        try {
            inPublic = HROApplication.shareInstance().getResources().openRawResource(R.raw.pub);
            encryptedData = EncryptUtils.encryptData(jsonBytes, EncryptUtils.loadPublicKey(inPublic));
        } catch (Exception e) {
            e.printStackTrace();
        }
        doTask2ByString("viewReport", new String(Base64.encode(encryptedData, Base64.NO_WRAP)));

    }

    @Override
    public void onSuccess(String tag, IResponse response) {
        // Progress is dismissed for any tag before the tag is checked.
        dismissProgress();
        if (tag.contentEquals("viewReport")) {
            PdfResource resource = (PdfResource) response.resultData;
            if (resource == null) {
                return;
            }
            resource.getReportDesFile();
            // Report type "1" selects the mobile QF download method, and any other value selects
            // the plain download method; both append the reply's uuid.
            if ("1".equals(resource.getReportUrlType())) {
                mUrl = "https://health.example/exam/PhysicalExamInterfaceAction.do?method=downloadQFReportMobile&uuid=" + resource.getUuid();
            } else {
                mUrl = "https://health.example/exam/PhysicalExamInterfaceAction.do?method=downloadReport&uuid=" + resource.getUuid();
            }
            //申请权限  Storage group
            if (!PermissionsUtil.checkPermissions(this, PERMISSIONS_STORAGE)) {
                // Without storage permission the report is not shown here; after the request,
                // onPermissionsGranted calls showReport when the request code matches.
                PermissionsUtil.requestPermissionWithAlert(this, getString(R.string.storage_permission_alert_tip),
                        getString(R.string.refuse_storage_permission_tip),
                        REQUEST_EXTERNAL_STORAGE, PERMISSIONS_STORAGE);
            } else {
                showReport();
            }

        }
    }

    private void showReport() {
        PDFView pdfView = (PDFView) findViewById(R.id.pdfView);
        showProgress(false);
        // The downloader posts a message to this handler when it finishes, which is what dismisses
        // the progress shown just above.
        new PDFDownloader(this, mUrl, pdfView,new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                dismissProgress();
            }
        });
    }
    @Override
    public void onError(String tag, IResponse response) {
        super.onError(tag, response);
        findViewById(R.id.include_no_data).setVisibility(View.VISIBLE);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Passing the result to EasyPermissions is what invokes onPermissionsGranted or
        // onPermissionsDenied below.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        // Only a permanent denial shows the settings dialog; an ordinary denial leaves the screen
        // with no report displayed.
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            AppUtils.showPermissionDialog(this, "您拒绝了系统存储权限，将不能正常使用相关功能。您可以通过设置开启权限恢复功能", false);
        }
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        if (requestCode == REQUEST_EXTERNAL_STORAGE) {
            showReport();
        }
    }
}
