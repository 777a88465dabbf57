/*
 * Opens a WeChat mini program from the app. processAlterNewWorld shows a confirm dialog and, on
 * OK, calls launchWXMiniProgram with the configured id and home page path, while cancelling does
 * nothing. launchWXMiniProgram checks that WeChat is installed, builds a WXLaunchMiniProgram
 * request and sends it through IWXAPI.
 */
package com.Wf.common;

import android.content.Context;

import com.Wf.R;
import com.Wf.common.dialog.BaseConfirmDialog;
import com.Wf.common.dialog.ConfirmDialogBtnClickListener;
import com.Wf.util.ToastUtil;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.apache.commons.lang3.StringUtils;

public class LaunchWXMiniProgram {
    public static void processAlterNewWorld(final Context context){
        show906NoticeDialog(context, new ConfirmDialogBtnClickListener() {
            @Override
            public void onOKBtnClick() {
                int miliProgType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;
                // The literal is compared with its own lower-case form, which is equal, so the
                // release type is always chosen.
                if("product".equals("product".toLowerCase()))
                {
                    miliProgType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;
                }
                else
                    miliProgType = WXLaunchMiniProgram.Req.MINIPROGRAM_TYPE_PREVIEW;
                LaunchWXMiniProgram.launchWXMiniProgram(context, "YOUR_MINI_PROGRAM_ID", "/main/home/index", miliProgType);
            }

            @Override
            public void onCancelBtnClick() {
            }
        });
    }

    private static void show906NoticeDialog(Context context, ConfirmDialogBtnClickListener listener){
        String title = context.getString(R.string.alert_new_world_title);
        String content = context.getString(R.string.alert_new_world_content);
        new BaseConfirmDialog(context,listener) {
            @Override
            protected void init() {
                super.init();
                tvConfirmOk.setText(context.getString(R.string.alert_new_world_confirm1));
                tvConfirmCancel.setText(context.getString(R.string.cancel));
            }
        }.show(title,content);
    }

    public static void launchWXMiniProgram(Context context, String id, String path, int type){
        //通过WXAPIFactory拿到IWXAPI的实例
        IWXAPI api = WXAPIFactory.createWXAPI(context, "YOUR_WX_APP_ID");
        // Without WeChat installed, a toast is shown and no request is sent.
        if (!api.isWXAppInstalled()) {
            ToastUtil.showShortToast(context.getString(R.string.account_security_weixin_tip));
            return;
        }
        //通过一个WXLaunchMiniProgramReq的api来启动
        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        req.userName = id; // 填代表小程序的原始id
        // A null or empty path leaves req.path unset, so the mini program opens at its default
        // page.
        if (StringUtils.isNotEmpty(path))
            req.path = path;       // 小程序中要打开的页面路径

        req.miniprogramType = type; // 可选打开 开发版，体验版和正式版

        api.sendReq(req);
    }
}
