/*
 * Shows the payment-failed result and decides where to go back to. Both the back text and the
 * title back action read backType and ticketCodeSingle from the SP preferences: type 4 reopens
 * ExamSingleActivity for the stored ticket, and any other type opens ExamActivity.
 */
package com.Wf.controller.exam;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;

import com.Wf.R;
import com.Wf.base.BaseActivity;

public class PayFailActivity extends BaseActivity implements View.OnClickListener {
    private String ticketCodeSingle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_payfail);
        setTrackByTitle(getString(R.string.track_screen_title_exam_pay_fail));
        getIntentData();
        initData();
        initView();
    }

    private void initData() {

    }

    private void getIntentData() {
    }


    private void initView() {
        setBackTitle(getString(R.string.pe_g8));
        findViewById(R.id.tv_back).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_back:
                SharedPreferences shared = getSharedPreferences("SP", Context.MODE_PRIVATE);
                // none is returned when backType was never written, and it is handled like any
                // type other than 4.
                String type = shared.getString("backType","none");
                try {
                     // The stored ticket code is only used for type 4; if none was stored, the
                     // string none is passed on as the code.
                     ticketCodeSingle = shared.getString("ticketCodeSingle","none");
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if("4".equals(type)){
                    Intent intent = new Intent(this,ExamSingleActivity.class);
                    intent.putExtra("ticketCode",ticketCodeSingle);
                    startActivity(intent);
                }else{
                    presentController(ExamActivity.class);
                }
                // Unlike backOnClick, this path closes the screen itself after starting the next
                // one.
                finish();
                break;
        }
    }


    @Override
    public void backOnClick(View v) {
        // The base back handling runs first, then the same preference-based navigation as the back
        // text.
        super.backOnClick(v);
        SharedPreferences shared = getSharedPreferences("SP", Context.MODE_PRIVATE);
        String type = shared.getString("backType","none");
        try {
            ticketCodeSingle = shared.getString("ticketCodeSingle","none");
        } catch (Exception e) {
            e.printStackTrace();
        }
        if("4".equals(type)){
            Intent intent = new Intent(this,ExamSingleActivity.class);
            intent.putExtra("ticketCode",ticketCodeSingle);
            startActivity(intent);
        }else{
            presentController(ExamActivity.class);
        }
    }
}
