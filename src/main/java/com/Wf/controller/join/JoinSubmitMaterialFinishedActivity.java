/*
 * Shows the progress steps after materials are submitted, and the result of the material review.
 * onCreate sets the current step to 4, or to 5 when the screen is opened with the back extra and
 * status "5"; otherwise it greys out step 5. It then requests queryMaterialStatus. The reply sets
 * the line under the steps: if approved, a tap posts status 5 through updateStatus and opens the
 * service status screen; if rejected, a tap returns to JoinSubmitActivity; if processing, it only
 * shows a message. Step taps reopen earlier screens with the back extra.
 */
package com.Wf.controller.join;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.URLSpan;
import android.view.View;
import android.widget.TextView;

import com.Wf.R;
import com.Wf.base.BaseActivity;
import com.Wf.controller.join.personal.EntrantDataManager;
import com.Wf.controller.join.personal.ServicesStatusActivity;
import com.Wf.service.IResponse;
import com.solvotec.entity.join.JoinLoginVerify;
import com.solvotec.entity.join.QueryEntranceClosedResult;

import java.util.HashMap;

public class JoinSubmitMaterialFinishedActivity  extends BaseActivity implements View.OnClickListener {

    /**
     * Set from EntrantDataManager by querySubmitMaterialStatus and reused by updateServerStatus,
     * so that query must run first.
     */
    private String m_empid;
    /**
     * Passed to JoinIllustrate as the status extra: "4" by default, and "5" only in the
     * back-with-status-5 case.
     */
    private String m_curStatus;

    /**
     * Replaces the URLSpan produced by Html.fromHtml, so tapping the link does not open its "#"
     * href. The view's own click listener, which a tap on the link also runs, updates the status.
     */
    private class MyURLSpan extends ClickableSpan {
        private String mUrl;
        MyURLSpan(String url) {
            mUrl = url;
        }

        @Override
        public void onClick(View widget) {
            widget.setBackgroundColor(Color.TRANSPARENT);
        }
    }

    private JoinLoginVerify m_Person;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_join_submit_material_finished);
        setTrackByTitle(getString(R.string.track_screen_title_finding_result));

        setBackTitle(R.string.join_status_finished);
        findViewById(R.id.btn_right).setVisibility(View.INVISIBLE);

        findViewById(R.id.tv_join_01).setOnClickListener(this);
        findViewById(R.id.tv_join_02).setOnClickListener(this);
        findViewById(R.id.tv_join_03).setOnClickListener(this);

        // Step 5 becomes tappable only when the screen is reached with back set and status "5". In
        // every other case it is drawn as not reached and tv_back is hidden until the review
        // reply.
        m_curStatus = "4";
        if(getIntent().getBooleanExtra("back", false)) {
            if("5".contentEquals(getIntent().getStringExtra("status"))) {
                m_curStatus = "5";
                findViewById(R.id.tv_join_05).setOnClickListener(this);
            }
            else
                updateStstaus5();
        }
        else{
            updateStstaus5();
        }

        querySubmitMaterialStatus();
    }

    /**
     * Draws step 5 in grey with a black title, and hides tv_back.
     */
    private void updateStstaus5(){
        findViewById(R.id.v_line_05).setBackground(getResources().getDrawable(R.color.gray_08));
        findViewById(R.id.tv_join_05).setBackground(getResources().getDrawable(R.drawable.shape_join_round_gray));
        TextView tvTitle05 = (TextView)findViewById(R.id.tv_join_title_05);
        tvTitle05.setTextColor(getResources().getColor(R.color.black));
        TextView tv_back = (TextView)findViewById(R.id.tv_back);
        tv_back.setVisibility(View.INVISIBLE);
    }


    /**
     * With no person the request is sent with an empty map; the progress ends in the
     * queryMaterialStatus branch of onSuccess or in onError.
     */
    private void querySubmitMaterialStatus(){
        EntrantDataManager dm = EntrantDataManager.getInstance();
        m_empid = dm.GetEmpid();
        m_Person = dm.GetPerson();

        HashMap<String, Object> params = new HashMap<>();
        if(m_Person != null){
            params.put("emp_no", m_Person.getEmp_no());
            params.put("sfsc_code", m_Person.getSfsc_code());
            params.put("entrant_no", m_Person.getEntrant_no());
        }

        showProgress();
        doTask2("queryMaterialStatus", params);
    }

    /**
     * Posts status "5" with emp_id and the person's identifiers; a success reply opens the service
     * status screen.
     */
    private void updateServerStatus(){


        HashMap<String, Object> params = new HashMap<>();
        params.put("emp_id", m_empid);
        params.put("status", "5");
        if(m_Person != null){
            params.put("emp_no", m_Person.getEmp_no());
            params.put("sfsc_code", m_Person.getSfsc_code());
        }

        showProgress();
        doTask2("updateStatus", params);
    }

    @Override
    public void onSuccess(String method, IResponse response) {

        if(method.contentEquals("queryMaterialStatus")){
            QueryEntranceClosedResult r = (QueryEntranceClosedResult)response.resultData;

            // tvResult gets text in some branches but stays hidden; tv_back carries the visible
            // result. Status "0", "1" and "2" each have a branch, and any other value leaves
            // tv_back as onCreate set it.
            TextView tvResult = (TextView)findViewById(R.id.tv_material_result);
            tvResult.setVisibility(View.GONE);

            final TextView tv_back = (TextView)findViewById(R.id.tv_back);
            if(r.getStatus().contentEquals("0")){
                tvResult.setText(R.string.join_material_check_pass);

                // Html.fromHtml turns the anchor into a URLSpan over its text. The steps below
                // swap each span for a MyURLSpan on the same range, so the "#" href is never
                // opened, and the TextView's own click listener posts the new status.
                tv_back.setText(Html.fromHtml("材料审核状态：审核通过，<a href=#>查看【服务状态】</a>"));
                tv_back.setMovementMethod(LinkMovementMethod.getInstance());
                CharSequence text = tv_back.getText();
                if(text instanceof Spannable){
                    int end = text.length();
                    Spannable sp = (Spannable)tv_back.getText();
                    URLSpan[] urls = sp.getSpans(0, end, URLSpan.class);
                    SpannableStringBuilder style=new SpannableStringBuilder(text);
                    style.clearSpans();//should clear old spans
                    for(URLSpan url : urls){
                        MyURLSpan myURLSpan = new MyURLSpan(url.getURL());
                        // Only the view's own click listener calls updateServerStatus.
                        style.setSpan(myURLSpan, sp.getSpanStart(url),sp.getSpanEnd(url), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                    }
                    tv_back.setText(style);
                }

                tv_back.setVisibility(View.VISIBLE);
                tv_back.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        updateServerStatus();
                    }
                });
            }
            else if(r.getStatus().contentEquals("1")){
                tvResult.setText(R.string.join_material_check_reject);

                tv_back.setText(R.string.join_material_click_back);
                tv_back.setVisibility(View.VISIBLE);

                // Closes this screen and opens JoinSubmitActivity without the back extra, so a
                // status of 4 or more there forwards back here.
                tv_back.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                        presentController(JoinSubmitActivity.class);
                    }
                });
            }
            else if(r.getStatus().contentEquals("2")){
                tv_back.setText(R.string.join_material_check_processing);
                tv_back.setVisibility(View.VISIBLE);

            }

            dismissProgress();
        }
        else if(method.contentEquals("updateStatus")) {
            dismissProgress();
            presentController(ServicesStatusActivity.class);
            finish();
        }
    }



    @Override
    public void onError(String method, IResponse response) {
        // Only ends the progress; the result area stays as onCreate left it.
        dismissProgress();
    }

    @Override
    public void onClick(View v) {
        // Step 5 has a listener only when the screen was opened with status "5". Each step tap
        // opens its screen with back set and closes this one.
        if (v.getId() == R.id.tv_join_05) {
            Intent intent = new Intent();
            intent.putExtra("back", true);
            presentController(ServicesStatusActivity.class, intent);
            finish();
        }

        if (v.getId() == R.id.tv_join_03){
            Intent intent = new Intent();
            intent.putExtra("back", true);
            presentController(JoinSubmitActivity.class, intent);
            finish();
        }

        // Steps 1 and 2 both go to JoinIllustrate and also carry m_curStatus.
        if(v.getId() == R.id.tv_join_01 || v.getId() == R.id.tv_join_02){
            Intent intent = new Intent();
            intent.putExtra("back", true);
            intent.putExtra("status", m_curStatus);
            presentController(JoinIllustrate.class, intent);
            finish();
        }
    }
}
