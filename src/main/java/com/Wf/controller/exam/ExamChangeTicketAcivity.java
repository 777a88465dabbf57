/*
 * Shows a choice screen for a ticket with up to three options: view the ticket detail, change the
 * family ticket, or delete it. onCreate reads the ticket fields from the intent, and initView
 * decides which options appear. onClick opens the detail or family-change screen with the same
 * three extras, or asks for confirmation before sending delFamilyTicket. onSuccess returns to
 * ExamActivity once the delete reply arrives.
 */
package com.Wf.controller.exam;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.Wf.R;
import com.Wf.base.BaseActivity;
import com.Wf.service.IResponse;

import java.util.HashMap;

public class ExamChangeTicketAcivity extends BaseActivity implements View.OnClickListener {

    private String ticketCode;
    private String personType;
    private String batchNo;
    /**
     * familyOptFlag and personType together gate the two family options; both must be "1".
     */
    private String familyOptFlag;
    private String showDetail;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_exam_choose);
        setTrackByTitle(getString(R.string.track_screen_title_exam_coupon_make_an_appointment));
        // Absent extras are null, and the "1".equals checks in initView treat null as not
        // matching, so the family options are then hidden.
        ticketCode = getIntent().getStringExtra("ticketCode");
        personType = getIntent().getStringExtra("personType");
        showDetail = getIntent().getStringExtra("showDetail");
        familyOptFlag = getIntent().getStringExtra("familyOptFlag");
        personType = getIntent().getStringExtra("personType");
        initView();
    }

    /**
     *初始化布局
     */
    private void initView() {
        TextView textView = (TextView) findViewById(R.id.tv_title);
        textView.setText(getString(R.string.pe_exam));
        findViewById(R.id.btn_right).setVisibility(View.INVISIBLE);
        // Only familyOptFlag "1" together with personType "1" shows claims2 and claims3; for
        // example, personType "2" hides both. Listeners are still set on all three, and a GONE
        // view takes no taps.
        if("1".equals(this.familyOptFlag)&&"1".equals(this.personType)){
			findViewById(R.id.claims2).setVisibility(View.VISIBLE);
			findViewById(R.id.claims3).setVisibility(View.VISIBLE);
		}else{
			findViewById(R.id.claims2).setVisibility(View.GONE);
			findViewById(R.id.claims3).setVisibility(View.GONE);
		}
        findViewById(R.id.claims1).setOnClickListener(this);
        findViewById(R.id.claims2).setOnClickListener(this);
        findViewById(R.id.claims3).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            // claims1 and claims2 pass the same ticketCode, personType and showDetail extras and
            // differ only in the target screen.
            case R.id.claims1:
                Intent intent = new Intent();
                intent.putExtra("ticketCode", ticketCode);
                intent.putExtra("personType", personType);
                intent.putExtra("showDetail", showDetail);
                presentController(TicketDetailActivity.class, intent);
                break;
            case R.id.claims2:
                Intent intent2 = new Intent();
                intent2.putExtra("ticketCode", ticketCode);
                intent2.putExtra("personType", personType);
                intent2.putExtra("showDetail", showDetail);
                presentController(FamilyChangeDetailActivity.class, intent2);
                break;
            case R.id.claims3:
                // The positive button carries the pe_no text and only closes the dialog. The
                // negative button carries pe_yes and sends delFamilyTicket with the ticket code,
                // showing progress until onSuccess.
                new AlertDialog.Builder(this).setTitle(getString(R.string.pe_note)).setMessage(getString(R.string.pe_c4))
                        .setPositiveButton(getString(R.string.pe_no), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {

                            }
                        }).setNegativeButton(getString(R.string.pe_yes), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        HashMap<String, Object> params = new HashMap<>();
                        params.put("ticketCode", ticketCode);
                        ExamChangeTicketAcivity.this.showProgress();
                        doTask2("delFamilyTicket", params);
                    }
                })
                        .show();

                break;
        }
    }

    @Override
    public void onSuccess(String method, IResponse response) {
        // super.onSuccess is not called here. Replies to getVersion and delFamilyTicket both
        // dismiss progress and hand ExamActivity to presentController; other method names are
        // ignored.
        if (method.contentEquals("getVersion")) {
            this.dismissProgress();
            presentController(ExamActivity.class);
        }
        if (method.contentEquals("delFamilyTicket")){
            this.dismissProgress();
            presentController(ExamActivity.class);
        }
    }

    @Override
    public void onError(String method, IResponse response) {
        // Errors are left entirely to the base class, so a failed delete gets no handling of its
        // own here.
        super.onError(method, response);
    }
}
