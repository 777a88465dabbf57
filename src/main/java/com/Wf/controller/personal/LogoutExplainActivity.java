/*
 * Handles the account-cancellation request. The user must tick the agreement box, then confirm in
 * a dialog. After that, "cancelPersonalAccount" is sent and a successful reply logs the user out.
 */
package com.Wf.controller.personal;

import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;

import com.Wf.R;
import com.Wf.base.BaseActivity;
import com.Wf.common.dialog.ConfirmDialogBtnClickListener;
import com.Wf.service.IResponse;
import com.Wf.util.DialogUtils;
import com.Wf.util.StatusBarUtil;

/**
 * 注销账号说明：阅读注销须知并勾选后申请注销（cancelPersonalAccount），成功后退出登录
 */
public class LogoutExplainActivity extends BaseActivity {

    private CheckBox mCbAgree;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The status bar mode and color are set before setContentView, so they are in place when
        // the layout is first shown.
        StatusBarUtil.setStatusBarMode(this, true, R.color.blue_06);
        setContentView(R.layout.activity_logout_explain);
        setBackTitle(getString(R.string.account_logout));
        mCbAgree = (CheckBox) findViewById(R.id.logout_explain_agree);
    }

    /**
     * 申请注销按钮（android:onClick）
     */
    public void cancelAccount(View view) {
        // Nothing is sent while the agreement box is unticked; a toast asks the user to agree
        // first.
        if (!mCbAgree.isChecked()) {
            showToast(getString(R.string.logout_explain_need_agree));
            return;
        }
        // The request is sent only from the dialog's OK button. Cancel just closes the dialog and
        // sends nothing.
        DialogUtils.showNoticeDailog(this, getString(R.string.account_logout), getString(R.string.logout_explain_confirm),
                new ConfirmDialogBtnClickListener() {
                    @Override
                    public void onOKBtnClick() {
                        showProgress();
                        doTask2("cancelPersonalAccount", null);
                    }

                    @Override
                    public void onCancelBtnClick() {
                    }
                });
    }

    @Override
    public void onSuccess(String method, IResponse response) {
        super.onSuccess(method, response);
        // The superclass handles the response first. Only the cancellation call then shows the
        // success message and logs out.
        if ("cancelPersonalAccount".equals(method)) {
            showToast(getString(R.string.logout_explain_success));
            logout();
        }
    }
}
