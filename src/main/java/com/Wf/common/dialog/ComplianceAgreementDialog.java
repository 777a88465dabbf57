/*
 * Consent dialog whose agreement line holds three tappable, coloured phrases and whose body ends
 * in a coloured tail. onCreate inflates the layout, and init builds both spanned texts and sends
 * each phrase's tap to userAgreenmentClick with code 1, 2 or 3. OK calls yesClick only while the
 * checkbox is ticked and otherwise shows a toast; the other button calls noClick. None of these
 * handlers dismiss the dialog, so closing it is up to the BtnClickLister. That listener must be
 * set with setOnBtnClickLister before any tap, because every handler calls it without a null
 * check.
 */
package com.Wf.common.dialog;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.TextView;

import com.Wf.R;
import com.Wf.common.clipview.utils.UIUtils;
import com.Wf.util.ToastUtil;

public class ComplianceAgreementDialog extends BaseDialog implements View.OnClickListener {

    protected TextView tvConfirmCancel;
    protected TextView tvConfirmOk;
    protected TextView tvTitle;
    protected TextView tvConfirmTitle;
    protected TextView tvConfirmContent;
    private TextView tvConfirm;
    private TextView tv_confirm_no;
    private TextView tv_confirm_content;
    private CheckBox cb_user_agreenment;
    private Window window = null;

    /**
     * Every click handler and link span reads this field directly, so it must be non-null before
     * the user can tap.
     */
    private BtnClickLister btnClickLister;

    public ComplianceAgreementDialog(Context context) {
        super(context);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.agreenment_dialog);
        init();
    }

    protected void init() {

        tvConfirm = (TextView) findViewById(R.id.tv_confirm_ok);
        tv_confirm_no = (TextView) findViewById(R.id.tv_confirm_no);
        TextView tv_user_Agreement = (TextView) findViewById(R.id.tv_user_Agreement);
        String stringHaveRead = this.getContext().getString(R.string.pe_string_have_read);
        String stringUserAgreeAuth = this.getContext().getString(R.string.pe_user_auth_agree);
        String stringUserAgreent = this.getContext().getString(R.string.pe_user_agreement);
        String stringUserPolicy = this.getContext().getString(R.string.pe_user_policy);
        // The four strings are joined by single spaces; all span offsets below depend on there
        // being exactly one space between parts.
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(stringHaveRead + " " + stringUserAgreeAuth + " " + stringUserAgreent + " " + stringUserPolicy);
        // Skips the have-read text plus its trailing space, so this is where the auth phrase
        // begins.
        int start = stringHaveRead.length() + 1;
        // Despite their names these three hold lengths, not end positions; the offsets below add
        // them up.
        int endAuth = stringUserAgreeAuth.length();
        int endAgreec = stringUserAgreent.length();
        int endPolicy = stringUserPolicy.length();

        // Each link span keeps the default link drawing but turns off the underline; its colour
        // comes from a separate ForegroundColorSpan over the same range.
        ClickableSpan authSpan = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                btnClickLister.userAgreenmentClick(1);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setUnderlineText(false);
            }
        };

        ClickableSpan agreecSpan = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                btnClickLister.userAgreenmentClick(2);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setUnderlineText(false);
            }
        };

        ClickableSpan policySpan = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                btnClickLister.userAgreenmentClick(3);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setUnderlineText(false);
            }
        };

        // With lengths 4, 3, 5 and 6, auth covers 5..8, agreement 9..14 (the +1 skips a space),
        // and policy 15..21 (the +2 skips two spaces), ending at the full length 4+1+3+1+5+1+6 =
        // 21.
        spannableStringBuilder.setSpan(authSpan, start, start + endAuth, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        spannableStringBuilder.setSpan(new ForegroundColorSpan(UIUtils.getColor(R.color.blue_07)),
                start, start + endAuth, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

        spannableStringBuilder.setSpan(agreecSpan, start + endAuth + 1, start + endAuth + endAgreec + 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        spannableStringBuilder.setSpan(new ForegroundColorSpan(UIUtils.getColor(R.color.blue_07)),
                start + endAuth + 1, start + endAuth + endAgreec + 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

        spannableStringBuilder.setSpan(policySpan, start + endAuth + endAgreec + 2, start + endAuth + endAgreec + endPolicy + 2, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        spannableStringBuilder.setSpan(new ForegroundColorSpan(UIUtils.getColor(R.color.blue_07)),
                start + endAuth + endAgreec + 2, start + endAuth + endAgreec + endPolicy + 2, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        // Without LinkMovementMethod, taps on the text never reach the ClickableSpan onClick
        // methods.
        tv_user_Agreement.setMovementMethod(LinkMovementMethod.getInstance());
        // Pressing a link shows no highlight.
        tv_user_Agreement.setHighlightColor(Color.TRANSPARENT);
        tv_user_Agreement.setText(spannableStringBuilder);

        tv_confirm_content = (TextView) findViewById(R.id.tv_confirm_content);
        tvConfirmTitle = (TextView) findViewById(R.id.tv_confirm_title);
        // Both fields point at the same view, so show(title, content) replaces the coloured body
        // set below with plain text.
        tvConfirmContent = tv_confirm_content;

        cb_user_agreenment = (CheckBox) findViewById(R.id.cb_user_agreenment);

        tvConfirm.setOnClickListener(this);
        tv_confirm_no.setOnClickListener(this);

        //设置字体颜色
        ForegroundColorSpan colorSpan = new ForegroundColorSpan(UIUtils.getResources().getColor(R.color.red_04));

        String contentStart = UIUtils.getString(R.string.pe_service_auth_content_start);
        String contentEnd = UIUtils.getString(R.string.pe_service_auth_content_end);
        int endLen = contentStart.length();
        int lastLen = contentEnd.length();
        // Only the contentEnd part is coloured: the span starts at contentStart's length and runs
        // for contentEnd's length. For example, lengths 10 and 4 colour 10..14.
        SpannableStringBuilder stringBuilder = new SpannableStringBuilder(contentStart + contentEnd);
        stringBuilder.setSpan(colorSpan, endLen, endLen + lastLen, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tv_confirm_content.setText(stringBuilder);

    }

    /**
     * Places the window and shows it; touching outside does not close it.
     */
    public void showDialog(int X, int Y) {
        windowDeploy(X, Y);
        setCanceledOnTouchOutside(false);
        show();
    }

    /**
     * Transparent background plus X/Y offsets, applied through setAttributes.
     */
    private void windowDeploy(int X, int Y) {
        window = getWindow(); // 得到对话框
        window.setBackgroundDrawableResource(R.color.transparent);
        WindowManager.LayoutParams wl = window.getAttributes();
        wl.x = X;

        wl.y = Y;
        window.setAttributes(wl);

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_confirm_ok:
                // Consent gate: while unticked, only a toast appears and yesClick is not called;
                // the dialog stays open in both branches.
                if (cb_user_agreenment.isChecked()) {
                    btnClickLister.yesClick();
                } else {
                    ToastUtil.showShortToast(UIUtils.getString(R.string.pe_select_agree));
                }

                break;
            case R.id.tv_confirm_no:
                btnClickLister.noClick();
                break;
            default:
                break;
        }
    }


    public void show(String title, String content) {
        // show() first so that onCreate has assigned the text views before setText.
        if (isShowing() == false) {
            show();
        }
        // An empty or null title is set as is, unlike BaseConfirmBenefitDialog, which hides the
        // title row.
        tvConfirmTitle.setText(title);
        tvConfirmContent.setText(content);
    }


    /**
     * Callbacks for the two buttons and the agreement links; code is 1, 2 or 3 for the auth,
     * agreement and policy phrases, in text order.
     */
    public interface BtnClickLister {
        void yesClick();

        void noClick();

        void userAgreenmentClick(int code);
    }

    public void setOnBtnClickLister(BtnClickLister btnClickLister) {
        this.btnClickLister = btnClickLister;
    }
}
