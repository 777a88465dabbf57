/*
 * Runs an Alipay payment on a background thread and reports the outcome on the thread that owns
 * mHandler. AliPay builds a PayTask bound to the stored activity, calls the blocking payV2 with
 * the order string, and posts the returned map to mHandler as an SDK_PAY_FLAG message. The handler
 * wraps the map in PayResult and reads its resultStatus. It then shows a dialog whose confirm
 * button opens PaySuccessActivity for "9000" or PayFailActivity for any other status. The activity
 * given to the constructor is used for the PayTask, the dialogs and the intents.
 */
package com.Wf.controller.exam.wnpay;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import androidx.fragment.app.FragmentActivity;

import com.Wf.R;
import com.Wf.controller.exam.PayFailActivity;
import com.Wf.controller.exam.PaySuccessActivity;
import com.alipay.sdk.app.PayTask;

import java.util.Map;

/**
 * Describe: 阿里支付回调
 */

public class AliPayCallBackBean {
    private FragmentActivity activity;
    /**
     * Tag for the pay-result message; handleMessage only acts on messages carrying this value and
     * ignores any other.
     */
    public static final int SDK_PAY_FLAG = 1;

    public AliPayCallBackBean(FragmentActivity activity) {
        this.activity = activity;
    }

    /**
     * 阿里支付
     *
     * @param orderInfo
     */
    public void AliPay(final String orderInfo) {
        // The runnable does the blocking payV2 call and then only hands the result map on, so no
        // UI is touched from the worker thread.
        Runnable payRunnable = new Runnable() {

            @Override
            public void run() {
                // 构造PayTask 对象
                PayTask alipay = new PayTask(activity);
                // 调用支付接口，获取支付结果
                Map<String, String> result = alipay.payV2(orderInfo, true);

                // The raw result map travels in obj and is cast back to Map<String, String> in
                // handleMessage.
                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                mHandler.sendMessage(msg);
            }
        };

        // 必须异步调用
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    /**
     * A Handler built with no Looper argument binds to the thread that creates this object, so
     * construct the bean on the main thread for the dialogs in handleMessage to run there.
     */
    public Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    /**
                     * 对于支付结果，请商户依赖服务端的异步通知结果。同步通知结果，仅作为支付结束的通知。
                     */
                    payResult.getResult();
                    // TextUtils.equals copes with a null status, so a missing status falls into
                    // the failure branch; for example "6001" or null both lead to PayFailActivity,
                    // and only "9000" leads to PaySuccessActivity.
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        // 该笔订单是否真实支付成功，需要依赖服务端的异步通知。
                        new AlertDialog.Builder(activity).setTitle(R.string.pe_system_prompt)
                                .setMessage(R.string.pe_pay_problem).setCancelable(false)
                                .setPositiveButton(R.string.pe_confirm, new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        // Both dialogs are non-cancellable, so the back key cannot
                                        // close them and the result screen opens only when confirm
                                        // is pressed; the current activity is left running
                                        // underneath.
                                        activity.startActivity(new Intent(activity, PaySuccessActivity.class));
                                    }
                                }).show();

                    } else {
                        // 该笔订单真实的支付结果，需要依赖服务端的异步通知。
                        new AlertDialog.Builder(activity).setTitle(R.string.pe_system_prompt)
                                .setMessage(R.string.pe_pay_problem).setCancelable(false)
                                .setPositiveButton(R.string.pe_confirm, new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        activity.startActivity(new Intent(activity, PayFailActivity.class));
                                    }
                                }).show();


                    }
                    break;
                }
            }
        }
    };

}
