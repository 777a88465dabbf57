/*
 * Edits one claim invoice: its amount, its visit date and optionally its photo. The intent
 * supplies the PicTemp under "pic_temp", its list "position" and the claim's "apply_total". The
 * remaining amount is 500 minus that total. On confirm, the invoice's original fee temp_fee is
 * added back, so its own old amount is not counted twice. The amount watcher keeps at most two
 * decimals and rewrites apply_fee. The date dialog and photo replacement also update the PicTemp,
 * and showButtonStatus re-evaluates the enter button after each change. enterOnClick validates the
 * amount and hands the PicTemp to Compressor. It then returns the PicTemp and position with
 * RESULT_OK.
 */
package com.Wf.controller.claims.apply;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.Wf.R;
import com.Wf.common.timeselector.ResultHandler;
import com.Wf.controller.claims.PhotoBaseActivity;
import com.Wf.imageloader.loader.ImageLoader;
import com.Wf.util.DateUtils;
import com.Wf.util.DialogUtils;
import com.Wf.util.DoubleUtils;
import com.Wf.util.TipUtils;
import com.Wf.util.ToastUtil;
import com.Wf.util.ToolUtils;
import com.Wf.util.compressor.Compressor;
import com.solvotec.entity.claims.PicTemp;

import java.text.DecimalFormat;

public class EditInvoiceActivity extends PhotoBaseActivity {
    private Button btn_enter;
    private PicTemp mPicTemp;
    private TextView tv_date;
    private ImageView iv_invoices;
    private EditText edt_money;
    private int position;
    /**
     * The invoice's fee on entry, parsed in onCreate; a null or non-numeric apply_fee in the extra
     * throws there.
     */
    private Double temp_fee;
    private double remain;

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mPicTemp = (PicTemp) getIntent().getSerializableExtra("pic_temp");
        temp_fee = Double.parseDouble(mPicTemp.apply_fee);
        // Defaults to -1 when absent and is passed back unchanged so the caller can find the
        // edited item.
        position = getIntent().getIntExtra("position", -1);
        setContentView(R.layout.activity_claims_add_invoice);
        initView();
        setControlEvent();
    }

    private void initView() {
        double applyTotal = getIntent().getDoubleExtra("apply_total", 0.00);
        setBackTitle(getString(R.string.claims_e3));
        tv_date = (TextView) findViewById(R.id.tv_date);
        tv_date.setText(mPicTemp.see_doctordate);
        iv_invoices = ((ImageView) findViewById(R.id.iv_invoices));
        ImageLoader.with(this).url(mPicTemp.uriStr != null ? mPicTemp.uriStr : mPicTemp.pic_url).into(iv_invoices);
        edt_money = ((EditText) findViewById(R.id.edt_money));
        edt_money.setText(mPicTemp.apply_fee);
        btn_enter = ((Button) findViewById(R.id.btn_enter));
        btn_enter.setEnabled(true);
        TextView tv_total = ((TextView) findViewById(R.id.tv_total_money));
        tv_total.setText(new DecimalFormat("0.00").format(applyTotal));
        TextView tv_remain = ((TextView) findViewById(R.id.tv_remain_money));
        // Rounded through DoubleUtils.setScale. For example, a total of 320.50 gives a remaining
        // amount of 179.50.
        remain = DoubleUtils.setScale(500 - applyTotal);
        tv_remain.setText(new DecimalFormat("0.00").format(remain));
    }

    private void setControlEvent() {
        edt_money.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String temp = s.toString();
                // 保留两位小数
                if (temp.contains(".")) {
                    // Allows at most two digits after the dot. For "12.345", maxEnd is 5, which is
                    // below the length 6, so the text is cut to "12.34". setText fires the watcher
                    // again, but the cut text passes this check.
                    int maxEnd = temp.indexOf(".") + 3;
                    if (maxEnd < temp.length()) {
                        showToast(getString(R.string.claims_c2));
                        temp = temp.substring(0, maxEnd);
                        edt_money.setText(temp);
                        edt_money.setSelection(temp.length());
                    }
                }

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String txt = edt_money.getText().toString();
                // Text starting with ".", such as ".5", shows a toast and returns without touching
                // apply_fee or the button, so the previous amount stays stored.
                if (txt.indexOf(".") == 0) {
                    showToast(getString(R.string.claims_c3));
                    return;
                } else if (!TextUtils.isEmpty(txt)) {
                    // The amount is stored normalized to two decimals, so "12.3" becomes "12.30".
                    Double apply = Double.parseDouble(txt);
                    mPicTemp.apply_fee = new DecimalFormat("0.00").format(apply);
                } else {
                    mPicTemp.apply_fee = null;
                }
                showButtonStatus();
            }
        });
    }

    public void dateOnClick(View view) {
        // The picker ranges from DateUtils.getBeforeDate(5) at 00:00 to today at 23:59 and opens
        // on January 1 of the current year.
        String mindate = DateUtils.getBeforeDate(5) + " 00:00";
        String maxdate = DateUtils.getCurrentDate() + " 23:59";
        String defauntDate = DateUtils.getCurrentYear() + "-01-01";
        DialogUtils.showDateDialog(EditInvoiceActivity.this, new ResultHandler() {
            @Override
            public void handle(String result) {
                // The first 10 characters are taken as the date. It is stored with slashes in the
                // PicTemp but shown with dashes, and enterOnClick converts the shown text again.
                String time = result.substring(0, 10);
                time.replace("-", "/");
                mPicTemp.see_doctordate = time.replace("-", "/");
                tv_date.setText(time);
                showButtonStatus();
            }
        }, mindate, maxdate, defauntDate).show();
    }

    public void enterOnClick(View view) {
        // no amount entered yet
        if (TextUtils.isEmpty(mPicTemp.apply_fee)) {
            return;
        }
        // The limit is remain plus this invoice's original fee. With remain 179.50 and temp_fee
        // 100, the limit is 279.50: entering 280 shows the tip and stays on the screen, while
        // 279.50 passes.
        if (Double.parseDouble(mPicTemp.apply_fee) > remain + temp_fee) {
            TipUtils.showTipMsg(this, getString(R.string.claims_c4), R.id.layout_content);
            return;
        }
        String date = tv_date.getText().toString();
        // The date is stored with "/" separators whichever form the label shows.
        date = date.replace("-", "/");
        mPicTemp.see_doctordate = date;
        mPicTemp.pic_type = "00";
        // The edited PicTemp is handed to Compressor before it is returned to the caller.
        Compressor.getInstance(this).compressorUploadImg(mPicTemp);
        Intent intent = new Intent();
        intent.putExtra("pic_temp", mPicTemp);
        intent.putExtra("position", position);
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            // Any successful result from a launched activity re-evaluates the button.
            showButtonStatus();
        }
    }

    @Override
    protected void photoCropResult(Uri outputUri) {
        // A null URI only shows a toast; the PicTemp and the preview keep the old image.
        if (outputUri != null) {
            mPicTemp.uriStr = outputUri.toString();
            mPicTemp.isRepeat = true;
            iv_invoices.setImageURI(outputUri);
        } else {
            ToastUtil.showShortToast("图片路径有误，请重新选择");
        }

    }

    /**
     * A null apply_fee or uriStr returns early and leaves the button in its current state.
     * initView enables it at start, so an invoice shown from pic_url without a uriStr keeps enter
     * enabled.
     */
    public void showButtonStatus() {
        if (mPicTemp == null) {
            btn_enter.setEnabled(false);
            return;
        }
        if (mPicTemp.apply_fee == null) {
            return;
        }
        if (mPicTemp.uriStr == null) {
            return;
        }
        // Enter is enabled only when amount, image URI and date are all non-empty.
        if (!ToolUtils.isEmpty(mPicTemp.apply_fee) && !ToolUtils.isEmpty(mPicTemp.uriStr.toString()) && !ToolUtils.isEmpty(mPicTemp.see_doctordate)) {
            btn_enter.setEnabled(true);
        } else {
            btn_enter.setEnabled(false);
        }
    }

    @Override
    protected boolean isCropPhoto() {
        return false;
    }
}
