/*
 * Collects one invoice for a claim (an amount, a visit date and a photo) into a PicTemp that is
 * returned to the caller in the result Intent. The remaining allowance is 500 minus the total
 * passed as apply_total. Changes to the amount and date call showButtonStatus, which enables the
 * confirm button once fee, date and photo are all set. The photo arrives from PhotoBaseActivity
 * through photoCropResult. On confirm the fee is checked against the allowance, the PicTemp is
 * given to Compressor, and the activity finishes with RESULT_OK.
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
import java.util.UUID;

/**
 * 添加发票
 */
public class AddInvoiceActivity extends PhotoBaseActivity {

    private TextView tv_date;
    private ImageView iv_invoices;
    private Button btn_enter;
    private EditText edt_money;

    private double remain;
    private PicTemp mPicTemp;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_claims_add_invoice);

        initView();

        setControlEvent();
    }

    private void initView() {
        Double totalMoney = getIntent().getDoubleExtra("apply_total", 0);

        setBackTitle(getString(R.string.claims_c1));

        tv_date = (TextView) findViewById(R.id.tv_date);
        iv_invoices = (ImageView) findViewById(R.id.iv_invoices);
        btn_enter = (Button) findViewById(R.id.btn_enter);
        edt_money = (EditText) findViewById(R.id.edt_money);

        TextView tv_total_money = (TextView) findViewById(R.id.tv_total_money);
        DecimalFormat decimalFormat = new DecimalFormat("0.00");
        tv_total_money.setText(decimalFormat.format(totalMoney));

        TextView tv_remain_money = (TextView) findViewById(R.id.tv_remain_money);
        // Remaining allowance: with apply_total 320.5, remain is 500 − 320.5 = 179.5, shown as
        // 179.50, and enterOnClick rejects any fee above it.
        remain = DoubleUtils.setScale(500 - totalMoney);
        tv_remain_money.setText(new DecimalFormat("0.00").format(remain));

        mPicTemp = new PicTemp();
    }

    private void setControlEvent() {
        edt_money.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String temp = s.toString();
                // 判断小数点后是否超过2位数
                if (temp.contains(".")) {
                    int posDot = temp.indexOf(".");
                    // True when more than two digits follow the dot: for "12.345", posDot is 2 and
                    // 2 + 3 = 5 < 6, so the text is cut to "12.34" and the cursor is moved to its
                    // end.
                    if (posDot + 3 < temp.length()) {
                        showToast(getString(R.string.claims_c2));

                        temp = temp.substring(0, posDot + 3);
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
                String text = edt_money.getText().toString();

                // 判断小数点位置
                if(text.indexOf(".")==0){
                    showToast(getString(R.string.claims_c3));
                    return;
                }

                if (!TextUtils.isEmpty(text)) {
                    Double fee = Double.parseDouble(text);
                    // The fee is stored as a two-decimal string, so 7.5 becomes "7.50"; an empty
                    // field sets apply_fee to null.
                    mPicTemp.apply_fee = new DecimalFormat("0.00").format(fee);
                } else {
                    mPicTemp.apply_fee = null;
                }
                showButtonStatus();
            }
        });
    }

    public void dateOnClick(View  view){
        // The picker is bounded from getBeforeDate(5) at 00:00 through the current date at 23:59.
        String minDate = DateUtils.getBeforeDate(5)+" 00:00";
        String maxDate = DateUtils.getCurrentDate()+" 23:59";
        DialogUtils.showDateDialog(this, new ResultHandler() {
            @Override
            public void handle(String s) {
                // The first ten characters of the picked value are kept as the date.
                // see_doctordate stores the date with '-' replaced by '/', while the label shows
                // the text as picked.
                String dateStr = s.substring(0, 10);
                dateStr.replace("-","/");
                mPicTemp.see_doctordate  = dateStr.replace("-","/");
                 tv_date.setText(dateStr);
                showButtonStatus();
            }
        },minDate,maxDate).show();
    }

    public void enterOnClick(View view){
        if(TextUtils.isEmpty(mPicTemp.apply_fee)){
            return;
        }
        // 判断金额是否超标
        double fee = Double.parseDouble(mPicTemp.apply_fee);
        // A fee equal to remain is accepted; only a larger fee shows the tip and keeps the screen
        // open.
        if(fee > remain){
            TipUtils.showTipMsg(this,getString(R.string.claims_c4),R.id.layout_content);
            return ;
        }

        // 压缩图片
        mPicTemp.pic_type = "00";
        Compressor.getInstance(this).compressorUploadImg(mPicTemp);

        Intent intent = new Intent();
        // The caller reads the invoice under the key "pic_temp" from the intent returned with
        // RESULT_OK.
        intent.putExtra("pic_temp",mPicTemp);

        setResult(RESULT_OK,intent);
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            // 按钮状态
            showButtonStatus();
        }
    }

    @Override
    protected void photoCropResult(Uri uri) {
        if (uri != null) {
            // Each newly picked photo gets a fresh random uuid stored alongside its uri string.
            mPicTemp.uriStr = uri.toString();
            mPicTemp.uuid = UUID.randomUUID().toString();

            iv_invoices.setImageURI(uri);
            ImageLoader.with(this).url(uri.toString()).into(iv_invoices);

        } else {
            ToastUtil.showShortToast("图片路径有误，请重新选择");
        }
    }

    /**
     * Enables the button only when fee, photo uri and visit date are all non-empty. While fee or
     * uri is still null, it returns early and the button keeps its current state.
     */
    public void showButtonStatus(){
        if(mPicTemp==null){
            btn_enter.setEnabled(false);
            return;
        }

        if(mPicTemp.apply_fee==null){
            return;
        }

        if(mPicTemp.uriStr==null){
            return;
        }

        if(ToolUtils.isEmpty(mPicTemp.apply_fee)||ToolUtils.isEmpty(mPicTemp.uriStr.toString())||ToolUtils.isEmpty(mPicTemp.see_doctordate)){
            btn_enter.setEnabled(false);
        }else{
            btn_enter.setEnabled(true);
        }
    }

    @Override
    protected boolean isCropPhoto() {
        return false;
    }
}
