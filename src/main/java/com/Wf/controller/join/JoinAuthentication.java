/*
 * Verifies an entrant's identity before the join flow can continue. When the ID field loses focus,
 * the ID is looked up with the "getEmpMp" task. A good reply stores the expected mobile and name
 * and shows the send-code button, which checks name and phone here and then requests an SMS code
 * through "sendMessage". The commit button first calls "queryEntranceClosed"; a status of "0"
 * leads to "loginVerify2", and success there stores the ID and code before JoinIllustrate opens.
 * Every request goes through doTask2, and its reply comes back to onSuccess or onError keyed by
 * the action name.
 */
package com.Wf.controller.join;

import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.Wf.R;
import com.Wf.base.BaseActivity;
import com.Wf.common.widget.EditTextWithDel;
import com.Wf.controller.join.personal.EntrantDataManager;
import com.Wf.service.IResponse;
import com.Wf.util.SharedPreferenceUtil;
import com.solvotec.entity.join.EmpMp;
import com.solvotec.entity.join.JoinLoginVerify;
import com.solvotec.entity.join.QueryEntranceClosedResult;

import java.util.HashMap;
import java.util.regex.Pattern;

//身份认证
public class JoinAuthentication extends BaseActivity implements View.OnClickListener {
    /**
     * Starts the queryEntranceClosed then loginVerify2 chain; showComfrim hides it and
     * hiddenComfrim or editing the code shows it again.
     */
    private Button mBtnJoinCommit;
    /**
     * Requests an SMS code; TimeCount relabels it and blocks clicks while the countdown runs.
     */
    private Button mBtnJoinCommit1;
    private EditTextWithDel mEdtJoinCertid;
    private EditTextWithDel mEdtJoinCode;
    private EditTextWithDel mEdtJoinPhone;
    private EditTextWithDel mEdtJoinName;
    /**
     * emPid and empKey are read again from their fields before each request, so these copies only
     * hold the last values read.
     */
    private String emPid;
    private String empKey;
    /**
     * empMobile and empName are set only by a successful getEmpMp reply and stay null until one
     * arrives; later ID edits do not clear them.
     */
    private String empMobile;
    private String empName;
    private TimeCount timer;

    /**
     * Accepts exactly eleven digits beginning 13, 14, 15, 17 or 18; for example "13812345678"
     * matches, while "16812345678" and a ten-digit number do not.
     */
    private Pattern phonePattern = Pattern.compile("^((14[0-9])|(17[0-9])|(13[0-9])|(15[0-9])|(18[0-9]))\\d{8}$");

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTrackByTitle(getString(R.string.track_screen_title_entry_service));
        setContentView(R.layout.activity_join_authentication);
        // initData must run first because initView fills the ID and code fields from the values it
        // loads.
        initData();
        initView();
    }

    private void initData() {
        // These keys are written only after a successful loginVerify2, so a returning user sees
        // the last ID and code that worked.
        emPid =SharedPreferenceUtil.getString("JOIN_USER");
        empKey = SharedPreferenceUtil.getString("JOIN_CODE");
    }

    private void initView() {
        setTrackByTitle(getResources().getString(R.string.track_screen_title_identity_verification));
        setBackTitle(R.string.join_authentication);

        findViewById(R.id.btn_left).setOnClickListener(this);
        mEdtJoinCertid = (EditTextWithDel) findViewById(R.id.edt_join_certid);
        mEdtJoinCode = (EditTextWithDel) findViewById(R.id.edt_join_code);
        mEdtJoinPhone = (EditTextWithDel) findViewById(R.id.edt_join_phone);
        mEdtJoinName = (EditTextWithDel) findViewById(R.id.edt_join_name);
        mBtnJoinCommit = (Button) findViewById(R.id.btn_join_commit);
        mBtnJoinCommit1 = (Button) findViewById(R.id.btn_join_commit1);
        TextView t1 = (TextView)findViewById(R.id.textView4);
        mEdtJoinName.setOnClickListener(this);
        mBtnJoinCommit.setOnClickListener(this);
        mBtnJoinCommit1.setOnClickListener(this);
        t1.setOnClickListener(this);
        mEdtJoinPhone.setOnClickListener(this);
        if (emPid != null && !emPid.isEmpty()) {
            mEdtJoinCertid.setText(emPid);
        }
        if (empKey != null && !empKey.isEmpty()) {
            mEdtJoinCode.setText(empKey);
        }

        mEdtJoinCertid.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Gaining focus does nothing; only leaving the field triggers the lookup.
                if(hasFocus==true)
                {
                    return;
                }
                emPid = mEdtJoinCertid.getText().toString();
                // An empty ID sends no request. The getEmpMp reply fills empMobile and empName,
                // which checkAndSendMessage and showComfrim read.
                if(TextUtils.isEmpty(emPid) == false) {
                    HashMap<String, Object> params = new HashMap<>(1);
                    params.put("id", emPid);
                    showProgress(false);
                    doTask2("getEmpMp", params);


                }
            }
        });


        // Any edit to the ID calls hiddenComfrim, which hides the phone rows and clears the name
        // and phone fields typed for the previous ID.
        mEdtJoinCertid.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                   hiddenComfrim();
            }
        });
        // Editing the code brings the commit button back after showComfrim has hidden it.
        mEdtJoinCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                mBtnJoinCommit.setVisibility(View.VISIBLE);
            }
        });
    }

    @Override
    public void onClick(View v) {
        // btn_left and tv_back both just close the screen; textView4 reveals the phone
        // confirmation rows.
        switch (v.getId()) {
            case R.id.btn_join_commit:
                queryEntranceClosed();
                break;
            case R.id.btn_join_commit1:
                checkAndSendMessage();
                break;
            case R.id.btn_left:
                finish();
                break;
            case R.id.textView4:
                showComfrim();
                break;
            case R.id.tv_back:
                finish();
                break;
        }
    }


    /**
     * Checks run in order and stop at the first failure: ID present, name present, name equal to
     * empName, then phone. The name check uses exact equals, so it fails while empName is still
     * null. A phone equal to empMobile is sent without the pattern test; any other number must
     * match phonePattern.
     */
    private void checkAndSendMessage()
    {
        String emName = mEdtJoinName.getText().toString();
        emPid = mEdtJoinCertid.getText().toString();
        if (TextUtils.isEmpty(emPid)) {
            showToast(getResources().getString(R.string.input_hint_card_id));
        }
        else if (TextUtils.isEmpty(emName)) {
            showToast(getResources().getString(R.string.input_hint_name));
        } else if(emName.equals(empName) == false) {
            showToast(getString(R.string.hint_join_authentication_name));
        }else {
            String emPhone = mEdtJoinPhone.getText().toString();
            if (TextUtils.isEmpty(emPhone)) {
                showToast(getResources().getString(R.string.enter_phone));
            } else if(emPhone.equals(empMobile) == true)
                    sendMessage();
            else if ( phonePattern.matcher(emPhone).matches() == true ) {
                    sendMessage();
            }else
                showToast(getString(R.string.join_msg01));
        }
    }

    /**
     * Cancelling the old timer first keeps two countdowns from writing to the same button. With
     * 60000 ms and 1000 ms steps, the label counts down from about 60 s.
     */
    private void startTimer()
    {
        if (timer != null) {
            timer.cancel();
        }
        timer = new TimeCount(60000, 1000);
        startCountDown(timer);
    }

    /**
     * Hides the commit button, shows the three changepass rows and both xian dividers, and
     * prefills the phone field with the number from getEmpMp.
     */
    private void showComfrim()
    {
        findViewById(R.id.btn_join_commit).setVisibility(View.GONE);
        findViewById(R.id.changepass1).setVisibility(View.VISIBLE);
        findViewById(R.id.changepass2).setVisibility(View.VISIBLE);
        findViewById(R.id.changepass3).setVisibility(View.VISIBLE);
        findViewById(R.id.xian1).setVisibility(View.VISIBLE);
        findViewById(R.id.xian2).setVisibility(View.VISIBLE);
        mEdtJoinPhone.setText(empMobile);
    }

    /**
     * Undoes showComfrim, also hides alert1 and empties the name and phone fields.
     */
    private void hiddenComfrim()
    {
        findViewById(R.id.btn_join_commit).setVisibility(View.VISIBLE);
        findViewById(R.id.changepass1).setVisibility(View.GONE);
        findViewById(R.id.changepass2).setVisibility(View.GONE);
        findViewById(R.id.changepass3).setVisibility(View.GONE);
        findViewById(R.id.xian1).setVisibility(View.GONE);
        findViewById(R.id.xian2).setVisibility(View.GONE);
        findViewById(R.id.alert1).setVisibility(View.GONE);
        mEdtJoinPhone.setText("");
        mEdtJoinName.setText("");
    }

    /**
     * 登录验证
     */
    private void queryEntranceClosed() {
        // Only account_id is sent here; the code is only checked for being blank and is sent later
        // by doJoinLogin. trim makes input of only spaces count as empty, but the untrimmed text
        // is what gets stored.
        emPid = mEdtJoinCertid.getText().toString();
        empKey = mEdtJoinCode.getText().toString();
        if (emPid.trim().isEmpty()) {
            showToast(getResources().getString(R.string.input_hint_card_id));
        } else if (empKey.trim().isEmpty()) {
            showToast(getResources().getString(R.string.please_enter) + getResources().getString(R.string.entry) + getResources().getString(R.string.verification_code));
        } else {
            showProgress();
            HashMap<String, Object> params = new HashMap<String, Object>();
            params.put("account_id", emPid);
            doTask2("queryEntranceClosed", params);
        }
    }

    private void doJoinLogin() {
        // Both fields are read again because the user may have edited them while
        // queryEntranceClosed was running.
        emPid = mEdtJoinCertid.getText().toString();
        empKey = mEdtJoinCode.getText().toString();
        HashMap<String, Object> params = new HashMap<String, Object>();
        params.put("emp_id", emPid);
        params.put("login_valid_code", empKey);
        params.put("login_flag", "1");
        showProgress();
        doTask2("loginVerify2", params);
    }

    @Override
    public void onSuccess(String action, IResponse data) {
        // Progress is dismissed for every action before dispatching, so each branch below runs
        // with the dialog already closed.
        dismissProgress();

        if (action.contentEquals("loginVerify2")) {
            // A reply that is not code "1" with a JoinLoginVerify leaves the user on this screen
            // with no message.
            if (data.resultCode.contentEquals("1") && data.resultData instanceof JoinLoginVerify) {
                JoinLoginVerify user = (JoinLoginVerify) data.resultData;
                log(user.toString());

                EntrantDataManager man = EntrantDataManager.getInstance();
                man.SetEmpid(emPid);
                man.SetPerson(user);
                //保存emp_id, login_valid_code

                SharedPreferenceUtil.setString("JOIN_USER",emPid);
                SharedPreferenceUtil.setString("JOIN_CODE",empKey);

                // Finishing after presenting JoinIllustrate means Back from there does not return
                // to this form.
                presentController(JoinIllustrate.class);
                this.finish();
            }
        } else if (action.contentEquals("getEmpMp")) {
            if (data.resultCode.contentEquals("1") && data.resultData instanceof EmpMp) {
                EmpMp empMp = (EmpMp) data.resultData;
                empMobile = empMp.getMp();
                empName = empMp.getName();
                // The send-code button and alert1 appear only after a good lookup, so
                // checkAndSendMessage normally runs with empName and empMobile set.
                findViewById(R.id.btn_join_commit1).setVisibility(View.VISIBLE);
                findViewById(R.id.alert1).setVisibility(View.VISIBLE);
            } else {
                showToast(data.resultMessage);
            }
        } else if (action.contentEquals("sendMessage")) {
                // The countdown starts on any sendMessage reply that reaches onSuccess, whatever
                // its result code.
                startTimer();
                if(data.resultCode.contentEquals("1"))
                {
                    log("send message ok");
                }

        } else if (action.contentEquals("queryEntranceClosed")) {
            if (data.resultCode.contentEquals("1") && data.resultData instanceof QueryEntranceClosedResult) {
                QueryEntranceClosedResult queryEntranceClosedResult = (QueryEntranceClosedResult) data.resultData;
                // Only status "0" goes on to login; any other status shows the server's own
                // message.
                if ("0".equals(queryEntranceClosedResult.getStatus())) {
                    doJoinLogin();
                } else {
                    showToast(queryEntranceClosedResult.getMsg());
                }
            }
        }
    }

    @Override
    public void onError(String action, IResponse data) {
        dismissProgress();
        // Only the sendMessage branch checks data for null; a code of "-402" gets the daily-limit
        // message.
        if (action.contentEquals("loginVerify2")) {
            showToast("入职信息校验失败");
        } else if (action.contentEquals("sendMessage")) {
            if (data != null) {
                if ("-402".equals(data.resultCode)) {
                    showToast("今天获取验证码次数已经超过上限（3次），请明天再次尝试！");
                } else {
                    if (!TextUtils.isEmpty(data.resultMsg)) {
                        showToast("发送验证码失败，" + data.resultMsg);
                    } else {
                        showToast(data.resultMessage);
                    }
                }
            } else {
                showToast("发送验证码请求异常");
            }
        } else if (action.contentEquals("queryEntranceClosed")) {
            // resultMsg is preferred when non-empty; otherwise resultMessage is shown.
            if (!TextUtils.isEmpty(data.resultMsg)) {
                showToast(data.resultMsg);
            } else {
                showToast(data.resultMessage);
            }
        } else {
            // getEmpMp errors and any other action fall through to the base class handling.
            super.onError(action, data);
        }
    }


    /**
     * The typed number is sent while the phone field is enabled; otherwise the stored empMobile is
     * used. emPid was just refreshed by checkAndSendMessage.
     */
    private void sendMessage()
    {
        showProgress(false);
        HashMap<String, Object> params = new HashMap<String, Object>(1);
        if(mEdtJoinPhone.isEnabled() == true) {
            params.put("mp", mEdtJoinPhone.getText().toString());
        }else
        {
            params.put("mp", empMobile);
        }
        params.put("id", emPid);
        doTask2("sendMessage", params);
    }

    /* 定义一个倒计时的内部类 */
    class TimeCount extends CountDownTimer {
        /**
         * Each tick greys the button, blocks clicks and shows whole seconds left by integer
         * division, e.g. 45500 ms gives "45 s后重新发送". onFinish restores the label, clicks and green
         * colour.
         */
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }
        @Override
        public void onTick(long millisUntilFinished) {
            mBtnJoinCommit1.setBackgroundColor(Color.parseColor("#B6B6D8"));
            mBtnJoinCommit1.setClickable(false);
            mBtnJoinCommit1.setText(millisUntilFinished / 1000+" s后重新发送");
        }

        @Override
        public void onFinish() {
            mBtnJoinCommit1.setText(getString(R.string.get_vcode));
            mBtnJoinCommit1.setClickable(true);
            mBtnJoinCommit1.setBackgroundColor(Color.parseColor("#4EB84A"));
        }
    }
}
