/*
 * Shows the insurance notice with the user's name underlined. Once the agreement box is checked,
 * the user can capture the notice as an image and move on to sign it. Capturing needs storage
 * permission; when it is missing, the request goes through EasyPermissions and a grant re-enters
 * the capture. The saved JPEG's path is passed to InsuranceNoticeSignatureActivity under request
 * code 1. A RESULT_OK coming back opens MainClaimsActivity and closes this screen.
 */
package com.Wf.controller.claims.apply;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Environment;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.UnderlineSpan;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.Wf.R;
import com.Wf.base.BaseActivity;
import com.Wf.common.UserCenter;
import com.Wf.common.dialog.ConfirmDialogBtnClickListener;
import com.Wf.controller.claims.MainClaimsActivity;
import com.Wf.util.AppUtils;
import com.Wf.util.BitmapUtils;
import com.Wf.util.PermissionsUtil;

import java.io.File;
import java.util.List;

import pub.devrel.easypermissions.EasyPermissions;

public class InsuranceNoticeActivity extends BaseActivity implements EasyPermissions.PermissionCallbacks {

    private Button mBtnNext;
    private CheckBox mCbAgree;
    private TextView mTvNotice;
    /**
     * Matches the code checked in onPermissionsGranted, so only this request restarts the capture.
     */
    private static final int REQUEST_EXTERNAL_STORAGE = 1;
    private LinearLayout mClLayout;
    private RelativeLayout mRlAgree;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_insurance_notice);
        mBtnNext = (Button) findViewById(R.id.btn_next);
        mCbAgree = (CheckBox) findViewById(R.id.cb_agreement);
        mTvNotice = (TextView) findViewById(R.id.tv_notice);
        mClLayout = (LinearLayout) findViewById(R.id.cl_notice);
        mRlAgree = (RelativeLayout) findViewById(R.id.rl_agree);
        setBackTitle("投保告知");
        String name = UserCenter.shareInstance().getUserInfo().getName();
        String start = getString(R.string.insurance_notice_1);
        String end = getString(R.string.insurance_notice_2);
        SpannableString spannableString = new SpannableString(start + name + end);
        // Underlines just the name. With a 5-character start and a 2-character name, the span
        // covers indexes 5 to 7, end exclusive.
        spannableString.setSpan(new UnderlineSpan(), start.length(), start.length() + name.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        mTvNotice.setText(spannableString);
        mBtnNext.setOnClickListener(v -> {
            toScreenshot();
        });

        mCbAgree.setOnCheckedChangeListener((buttonView, isChecked) -> {
            // Next is usable only while the box is checked; unchecking disables it again.
            mBtnNext.setEnabled(isChecked);
        });
    }

    private void toScreenshot() {
        // Without storage permission nothing is captured here; onPermissionsGranted calls this
        // method again after a grant.
        if (!PermissionsUtil.checkPermissions(this, PERMISSIONS_STORAGE)) {
            PermissionsUtil.requestPermissionWithAlert(this, getString(R.string.storage_permission_alert_tip), getString(R.string.refuse_storage_permission_tip), REQUEST_EXTERNAL_STORAGE, PERMISSIONS_STORAGE);
        } else {
            showProgress(false);
            // Swaps the checkbox for the rl_agree row so the captured image shows that row in
            // place of the checkbox.
            mCbAgree.setVisibility(View.GONE);
            mRlAgree.setVisibility(View.VISIBLE);
            // The 500 ms delay lets the swapped views lay out and draw before mClLayout is
            // rendered to a bitmap.
            mRlAgree.postDelayed(new Runnable() {
                @Override
                public void run() {
                    File file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), String.format("Signature_%d.jpg", System.currentTimeMillis()));
                    Bitmap noticeBitmap = BitmapUtils.convertViewToBitmap2(mClLayout);
                    BitmapUtils.saveBitmap(noticeBitmap, file);
                    // The signature screen opens only when the save produced a file; otherwise the
                    // user stays here with the views restored.
                    if (file.exists()) {
                        dismissProgress();
                        Intent intent = new Intent();
                        intent.putExtra("NOTICE_PIC", file.getAbsolutePath());
                        presentResultController(InsuranceNoticeSignatureActivity.class, intent, 1);
                    }
                    // Also runs after the launch, so the screen has its normal look when the user
                    // returns.
                    mCbAgree.setVisibility(View.VISIBLE);
                    mRlAgree.setVisibility(View.GONE);
                    dismissProgress();
                }
            }, 500);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1 is the signature screen; a cancel or any other result leaves this screen
        // open.
        if (requestCode == 1) {
            if (resultCode == Activity.RESULT_OK) {
                presentController(MainClaimsActivity.class);
                finish();
            }
        }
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
     * The title-bar back and the system back both go through this confirmation; only OK closes the
     * screen.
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

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Hands the result to EasyPermissions, which then calls onPermissionsGranted or
        // onPermissionsDenied on this activity.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {
        // A plain denial does nothing, so tapping Next asks again. Only a permanent denial shows
        // the dialog that points to system settings.
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            AppUtils.showPermissionDialog(this, "您拒绝了系统存储权限，将不能正常使用相关功能。您可以通过设置开启权限恢复功能", false);
        }
    }

    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {
        if (requestCode == REQUEST_EXTERNAL_STORAGE) {
            toScreenshot();
        }
    }
}
