/*
 * Shows a registration result, then goes to login by itself after about four seconds, or at once
 * when the button is pressed. resultType 0 shows a success icon and 1 shows the text from the
 * "msg" extra, and the title comes from the "title" extra.
 */
package com.Wf.controller.login.register;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.Wf.R;
import com.Wf.base.BaseActivity;

/**
 * description: 注册结果提示页 Activity
 */
public class RegisterResultActivity extends BaseActivity {
    private int mResultType;
    private CountDownTimer mCountDownTimer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register_result);

        // Defaults to 1, the message variant, when the caller sends no resultType.
        mResultType = getIntent().getIntExtra("resultType", 1);

        initView();
    }

    private void initView() {
        setBackTitle(getIntent().getStringExtra("title"));

        final TextView tvRemind = (TextView) findViewById(R.id.reg_result_tv_remind);
        final TextView tvRemind2 = (TextView) findViewById(R.id.reg_result_tv_remind2);
        Button btn = (Button) findViewById(R.id.reg_result_btn);

        switch (mResultType) {
            case 0:
                Drawable drawable = getResources().getDrawable(R.drawable.icon_success);
                if (drawable != null) {
                    // setCompoundDrawables needs explicit bounds; using the drawable's minimum
                    // width and height places the icon above the text at that size.
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    tvRemind.setCompoundDrawables(null, drawable, null, null);
                }
                break;
            case 1:
                tvRemind.setText(getIntent().getStringExtra("msg"));
                break;
        }

        // The timer ticks every 1000 ms over 4000 ms. Integer division shows whole seconds left,
        // so 2999 ms shows "2", and onFinish opens login.
        mCountDownTimer = new CountDownTimer(4000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                long second = millisUntilFinished / 1000;
                tvRemind2.setText(second + getString(R.string.reg_dig3));
            }

            @Override
            public void onFinish() {
                toLogin();
            }
        };
        mCountDownTimer.start();

        btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toLogin();
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Cancelling stops a pending onFinish from opening login after this screen is gone.
        mCountDownTimer.cancel();
        mCountDownTimer = null;
        super.onDestroy();
    }
}
