/*
 * Walks a new entrant through the join steps and fetches the data those steps show. onCreate reads
 * the employee id and person from the EntrantDataManager singleton, then requests "getStatus". The
 * status response either redirects to a later-step activity or grays out the unfinished steps and
 * requests entrant information. That information is saved back into the singleton and shown, and
 * the page then requests entrant content. When that content is non-empty, a link to JoinGuide is
 * appended to the tips. Each request goes through doTask2, and its reply comes back to onSuccess
 * or onError keyed by the action name.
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
import android.text.style.ForegroundColorSpan;
import android.text.style.URLSpan;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.Wf.R;
import com.Wf.base.BaseActivity;
import com.Wf.controller.home.HomeActivity;
import com.Wf.controller.join.personal.EntrantDataManager;
import com.Wf.controller.join.personal.ServicesStatusActivity;
import com.Wf.service.IResponse;
import com.solvotec.entity.join.EntrantContent;
import com.solvotec.entity.join.EntrantInformation;
import com.solvotec.entity.join.EntrantInformation2;
import com.solvotec.entity.join.JoinLoginVerify;
import com.solvotec.entity.join.JoinStatus;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.HashMap;

public class JoinIllustrate extends BaseActivity implements View.OnClickListener {

    /**
     * Login data for the entrant; its emp_no, sfsc_code, notice_no and entrant_no are sent with
     * the update and information requests.
     */
    private JoinLoginVerify m_Person;
    private EntrantInformation m_EntrantInfo;
    /**
     * Set only by the getEntrantContent reply; MyURLSpan reads its content when the guide link is
     * tapped.
     */
    private EntrantContent m_ECInfo;
    private String m_empid;
    /**
     * Status from the getStatus reply; the information replies read it to decide whether to send
     * updateStatus.
     */
    private JoinStatus m_JoinStatus;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTrackByTitle(getString(R.string.track_screen_title_entry_guide));
        setContentView(R.layout.activity_join_illustrate);
        getIntentData();
        initView();
        GetData();
    }

    /**
     * Must run before GetData and getEntInfo, which put m_empid and m_Person fields into their
     * requests.
     */
    private void getIntentData() {
        EntrantDataManager data = EntrantDataManager.getInstance();
        m_empid = data.GetEmpid();
        m_Person = data.GetPerson();
    }

    /**
     * Starts the request chain: getStatus, then entrant information, then entrant content, each
     * started from the previous reply in onSuccess.
     */
    private void GetData() {
        HashMap<String, Object> par = new HashMap<>();
        par.put("emp_id", m_empid);
        try {
            // The spinner stays up until an entrant-information reply, an updateStatus reply or an
            // error calls dismissProgress.
            showProgress();
            doTask2("getStatus", par);
        } catch (Exception e) {
            ;
        }
    }

    /**
     * Reports the given status for this employee; its reply only dismisses the progress spinner.
     */
    private void SetJoinStatus(String str) {
        HashMap<String,Object> par = new HashMap<>();
        par.put("emp_id",m_empid);
        par.put("status",str);
        par.put("emp_no",m_Person.getEmp_no());
        par.put("sfsc_code",m_Person.getSfsc_code());
        doTask2("updateStatus",par);
    }

    /**
     * With isUrl false the text view shows only the tips and company name. With isUrl true a link
     * styled in light blue is appended, and tapping it opens JoinGuide.
     */
    private void updateView(boolean isUrl) {
        EntrantDataManager entrantDataManager = EntrantDataManager.getInstance();
        // Reads the information stored by the entrant-information replies, so this must be called
        // only after SetPersonEntInfo has run.
        String company = entrantDataManager.GetPersonEntInfo().getCompanyname();

        String tips1 = getResources().getString(R.string.join_illustrate_tips1);
        String tips2 = getResources().getString(R.string.join_illustrate_tips2);
        String tips3 = tips1 + company + tips2;

        String urlTips = "<a href=#>查看入职指南</a>";
        TextView tv = (TextView) findViewById(R.id.tv_join_illustrate);

        if (!isUrl) {
            tv.setText(tips3);
            return;
        }

        // Parsing the HTML anchor yields a URLSpan over the link text; LinkMovementMethod makes
        // clickable spans in the view respond to taps.
        tv.setText(Html.fromHtml(tips3 + urlTips));
        tv.setMovementMethod(LinkMovementMethod.getInstance());

        CharSequence text = tv.getText();
        if (text instanceof Spannable) {
            int end = text.length();
            Spannable sp = (Spannable) tv.getText();
            URLSpan[] urls = sp.getSpans(0, end, URLSpan.class);
            SpannableStringBuilder style = new SpannableStringBuilder(text);
            // The builder copies the parsed URLSpans. Clearing them leaves only the MyURLSpan
            // replacements, so a tap opens the guide instead of following the "#" href.
            style.clearSpans();// should clear old spans
            for (URLSpan url : urls) {
                MyURLSpan myURLSpan = new MyURLSpan(url.getURL());
                style.setSpan(myURLSpan, sp.getSpanStart(url), sp.getSpanEnd(url), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            }

            // The link text is six characters long, so the span runs from tips3.length() to
            // tips3.length() + 6 and colors only the appended link text.
            style.setSpan(new ForegroundColorSpan(Color.rgb(0x49, 0xd2, 0xf9)), tips3.length(), tips3.length() + 6, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            tv.setText(style);
        }
    }

    /**
     * The two handlers in onClick for tv_back and tv_next are not registered here.
     */
    private void initView() {
        setBackTitle(R.string.join_illustrate);
        this.findViewById(R.id.btn_join_commit).setOnClickListener(this);
        this.findViewById(R.id.tv_join_01).setOnClickListener(this);
        this.findViewById(R.id.tv_join_02).setOnClickListener(this);
        this.findViewById(R.id.tv_join_03).setOnClickListener(this);
        this.findViewById(R.id.tv_join_04).setOnClickListener(this);
        this.findViewById(R.id.tv_join_05).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // The default is true here, so "back" is forwarded as true unless the caller
            // explicitly passed false.
            case R.id.btn_join_commit:
                Intent intent = new Intent();
                if (getIntent().getBooleanExtra("back", true)) {
                    intent.putExtra("back", true);
                }
                this.presentController(JoinSubmitActivity.class, intent);
                finish();
                break;
            case R.id.tv_join_03:
                // Tapping step 3 or step 4 jumps ahead only when the page was opened with
                // back=true and the passed status is "4" or "5". Step 5 requires status "5".
                if (getIntent().getBooleanExtra("back", false)) {
                    String status = getIntent().getStringExtra("status");
                    if ("4".equals(status) || "5".equals(status)) {
                        Intent data = new Intent();
                        data.putExtra("back", true);
                        this.presentController(JoinSubmitActivity.class, data);
                        finish();
                    }
                }
                break;
            case R.id.tv_join_04:
                if (getIntent().getBooleanExtra("back", false)) {
                    String status = getIntent().getStringExtra("status");
                    if ("4".equals(status) || "5".equals(status)) {
                        Intent data = new Intent();
                        data.putExtra("back", true);
                        data.putExtra("status", status);
                        this.presentController(JoinSubmitMaterialFinishedActivity.class, data);
                        finish();
                    }
                }
                break;
            case R.id.tv_back:
                this.presentController(HomeActivity.class);
                finish();
                break;
            case R.id.tv_join_05:
                if (getIntent().getBooleanExtra("back", false)) {
                    String status = getIntent().getStringExtra("status");
                    if ("5".equals(status)) {
                        Intent data = new Intent();
                        data.putExtra("back", true);
                        this.presentController(ServicesStatusActivity.class, data);
                        finish();
                    }
                }
                break;
            case R.id.tv_next:
                showToast("back");
                break;
        }
    }

    private void getEntrantContent() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("emp_id", m_empid);
        doTask2("getEntrantContent", map);
    }

    /**
     * Chooses a branch by action name. Any exception thrown while handling a reply, including a
     * failed cast or a null field, is logged and the spinner is dismissed.
     */
    @Override
    public void onSuccess(String action, IResponse resp) {
        try {
            if (action.contentEquals("getEntrantContent")) {
                m_ECInfo = (EntrantContent) resp.resultData;
                log("onSuccess " + m_ECInfo.content);
                if (!m_ECInfo.content.isEmpty()) {
                    updateView(true);
                }
            } else if (action.contentEquals("getStatus")) {
                m_JoinStatus = (JoinStatus) resp.resultData;
                log("onSuccess " + m_JoinStatus);
                // With back=true the caller's status extra drives the step display, and no
                // redirect happens. Without that flag, statuses "3", "4" and "5" leave this page
                // for the matching activity.
                if (getIntent().getBooleanExtra("back", false)) {
                    String status = getIntent().getStringExtra("status");
                    if (status != null) {
                        UpdateState(status);
                    }
                    getEntInfo();
                } else {
	                if(m_JoinStatus.getStatus().contentEquals("3")){
		                presentController(JoinSubmitActivity.class);
		                finish();
		                return;
	                }
	                if(m_JoinStatus.getStatus().contentEquals("4")){
		                presentController(JoinSubmitMaterialFinishedActivity.class);
		                finish();
		                return;
	                }
	                if(m_JoinStatus.getStatus().contentEquals("5")){
		                presentController(ServicesStatusActivity.class);
		                finish();
		                return;
	                }
                    // Reached only for statuses other than "3", "4" and "5", for example "1" or
                    // "2", which gray out the later steps.
                    UpdateState(m_JoinStatus.getStatus());
                    getEntInfo();
                }
            }  else if (action.contentEquals("getEntrantInformation")) {
                dismissProgress();
                m_EntrantInfo = (EntrantInformation) resp.resultData;
                // Stored in the singleton first because updateView reads the company name from it.
                EntrantDataManager.getInstance().SetPersonEntInfo(m_EntrantInfo);
                log("onSuccess " + m_EntrantInfo.toString());
                updateView(false);
                // Status "1" is advanced to "2" once the information has been shown. Other
                // statuses send no update.
                if ("1".equals(m_JoinStatus.getStatus())) {
                    SetJoinStatus("2");
                }
                // Content is fetched last. Its reply may redraw the text with the guide link.
                getEntrantContent();
            } else if (action.contentEquals("getEntrantInformationCn")) {
                dismissProgress();
                EntrantInformation2 entInfo2 = (EntrantInformation2) resp.resultData;
                EntrantDataManager entrantDataManager = EntrantDataManager.getInstance();
                // Builds an EntrantInformation from the EntrantInformation2 reply by matching
                // field names.
                Field[] fields2 = EntrantInformation2.class.getDeclaredFields();
                EntrantInformation.class.getDeclaredFields();
                m_EntrantInfo = new EntrantInformation();

                // copy each value through its getter on EntrantInformation2 and setter on EntrantInformation
                for (Field field : fields2) {
                    Log.d("%s", field.getName());
                    // These two names are skipped. Any other field whose getter or String setter
                    // is missing, or whose value is null, makes val.toString or the lookup throw;
                    // the catch skips that field, which keeps its default.
                    if ("32".equals(field.getName()) || "serialVersionUID".equals(field.getName()))
                        continue;
                    Class args[] = {};
                    try {
                        // getMethod matches names exactly, so a field named Name maps to getName
                        // and setName, while a field named name maps to getname and setname.
                        String getterName = "get" + field.getName();
                        Method getter = EntrantInformation2.class.getMethod(getterName, args);
                        Object val = getter.invoke(entInfo2);
                        Log.d("%s", val.toString());
                        Class setArgs[] = {String.class};
                        Method setter = EntrantInformation.class.getMethod("set" + field.getName(), setArgs);
                        setter.invoke(m_EntrantInfo, val);
                    } catch (Exception e) {
                        ;
                    }
                }

                Method[] methods = EntrantInformation2.class.getMethods();
                for (int k = 0; k < methods.length; k++) {
                    methods[k].getName().toLowerCase();
                }

                // The rest of this branch repeats the getEntrantInformation branch: store, show,
                // advance status "1", then fetch content.
                entrantDataManager.SetPersonEntInfo(m_EntrantInfo);
                log("onSuccess " + m_EntrantInfo.toString());
                updateView(false);
                if ("1".equals(m_JoinStatus.getStatus())) {
                    SetJoinStatus("2");
                }
                getEntrantContent();
            } else if (action.contentEquals("updateStatus")) {
                dismissProgress();
            }
        } catch (Exception e) {
            dismissProgress();
            log("onSuccess " + action + " " + e);
        }
    }

    @Override
    public void onError(String action, IResponse resp) {
        dismissProgress();
        try {
            // Strips a leading minus sign and three digits from the message, so "-401 fail" is
            // logged as " fail". A null message throws inside the try and nothing is logged.
            log(resp.resultMessage.replaceAll("^-\\d{3}", ""));
        } catch (Exception e) {
            ;
        }
    }

    /**
     * The sfsc_code picks the request. The listed code uses getEntrantInformation, and any other
     * code also sends entrant_no and uses getEntrantInformationCn.
     */
    private void getEntInfo() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("emp_id", m_empid);
        map.put("notice_no", m_Person.getNotice_no());
        map.put("emp_no", m_Person.getEmp_no());
        map.put("sfsc_code", m_Person.getSfsc_code());
        if (m_Person.getSfsc_code().contentEquals("132209850")) {
            doTask2("getEntrantInformation", map);
        } else {
            map.put("entrant_no", m_Person.getEntrant_no());
            doTask2("getEntrantInformationCn", map);
        }
    }

    private void UpdateState(String status) {
        // falls through: every step after the given one is grayed out
        switch (status) {
            // For example, status "2" enters here at case "2" and grays lines and circles 03, 04
            // and 05, leaving step 02 unchanged. A status outside "1" to "4" changes nothing.
            case "1":
                findViewById(R.id.v_line_02).setBackground(this.getResources().getDrawable(R.color.gray_08));
                findViewById(R.id.tv_join_02).setBackground(this.getResources().getDrawable(R.drawable.shape_join_round_gray));
                ((TextView) findViewById(R.id.tv_join_title_02)).setTextColor(this.getResources().getColor(R.color.black));
            case "2":
                findViewById(R.id.v_line_03).setBackground(this.getResources().getDrawable(R.color.gray_08));
                findViewById(R.id.tv_join_03).setBackground(this.getResources().getDrawable(R.drawable.shape_join_round_gray));
                ((TextView) findViewById(R.id.tv_join_title_03)).setTextColor(this.getResources().getColor(R.color.black));
            case "3":
                findViewById(R.id.v_line_04).setBackground(this.getResources().getDrawable(R.color.gray_08));
                findViewById(R.id.tv_join_04).setBackground(this.getResources().getDrawable(R.drawable.shape_join_round_gray));
                ((TextView) findViewById(R.id.tv_join_title_04)).setTextColor(this.getResources().getColor(R.color.black));
            case "4":
                findViewById(R.id.v_line_05).setBackground(this.getResources().getDrawable(R.color.gray_08));
                findViewById(R.id.tv_join_05).setBackground(this.getResources().getDrawable(R.drawable.shape_join_round_gray));
                ((TextView) findViewById(R.id.tv_join_title_05)).setTextColor(this.getResources().getColor(R.color.black));
                break;
        }
    }

    /**
     * Replaces the parsed link. The stored URL is kept but not used when tapped.
     */
    private class MyURLSpan extends ClickableSpan {
        private String mUrl;

        MyURLSpan(String url) {
            mUrl = url;
        }

        @Override
        public void onClick(View widget) {
            // The background is reset to transparent before JoinGuide is opened with the fetched
            // content. m_ECInfo is set by then, since the link is added only after a non-empty
            // content reply.
            widget.setBackgroundColor(Color.TRANSPARENT);
            Intent data = new Intent();
            data.putExtra("content",m_ECInfo.content);
            presentController(JoinGuide.class,data);
        }
    }

}
