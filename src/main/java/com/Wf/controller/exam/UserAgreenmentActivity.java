/*
 * Shows the user agreement text from the layout and colours and bolds one stretch of it. The
 * stretch is counted back from the end of the text, with offsets that depend on the locale.
 */
package com.Wf.controller.exam;

import android.graphics.Typeface;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.TextView;

import com.Wf.R;
import com.Wf.base.BaseActivity;
import com.Wf.util.LocaleUtil;

public class UserAgreenmentActivity extends BaseActivity {

    private TextView tv_user_agreenment_content;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_agreenment_new);

        // getIntentData and initData have empty bodies, so initView does all the work here.
        getIntentData();
        initData();
        initView();
    }

    private void initView() {
        setTrackByTitle(getResources().getString(R.string.track_screen_title_account_authorization_agreement));
        setBackTitle(getString(R.string.exam_g11));
        tv_user_agreenment_content = (TextView) findViewById(R.id.tv_user_agreenment_content);
        ForegroundColorSpan colorSpan = new ForegroundColorSpan(getResources().getColor(R.color.black));
        SpannableStringBuilder style = new SpannableStringBuilder(tv_user_agreenment_content.getText().toString());
        String message = tv_user_agreenment_content.getText().toString();
        //按语言高亮协议文本末尾的一段
        if (LocaleUtil.getLocale() == LocaleUtil.LOCALE_CHINESE) {
            if (message.length() >= 109) {
                style.setSpan(colorSpan, message.length() - 112, message.length() - 82, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                style.setSpan(new StyleSpan(Typeface.BOLD), message.length() - 112, message.length() - 79, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                tv_user_agreenment_content.setText(style);
            }
        } else {
            // Other locales use wider offsets with no length check; with a length of 500 both
            // spans cover characters 95 up to 219.
            style.setSpan(colorSpan, message.length() - 405, message.length() - 281, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            style.setSpan(new StyleSpan(Typeface.BOLD), message.length() - 405, message.length() - 281, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            tv_user_agreenment_content.setText(style);
        }
    }

    @Override
    public void backOnClick(View view) {
        // Finishes the activity after the base class has handled the back press.
        super.backOnClick(view);
        finish();
    }

    private void getIntentData() {
    }

    private void initData() {
    }

}
