/*
 * Android screen that collects a person's name, gender, ID type, ID number, mobile and email and
 * binds that person to the ticket whose code arrives in the launching intent. Gender and ID type
 * come from popups and are stored in fields of the shared BindPeopleNew holder rather than in this
 * activity, so both validation and the request read them from there. Tapping next runs
 * CheckContent, sends "bindPersonToTicket" and, only when that returns result "1", chains a
 * "checkIdAddName" call with the name and ID number. The outcome of that second call decides
 * whether a dialog or a direct jump leads to RegisterActivity or to ExamSingleActivity with the
 * same ticket code, after which this screen finishes.
 */
package com.Wf.controller.exam;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.Wf.R;
import com.Wf.base.BaseActivity;
import com.Wf.common.UserCenter;
import com.Wf.common.dialog.DoubleDialog;
import com.Wf.common.dialog.HaveOneDialog;
import com.Wf.common.popup.CommenPopupWindow;
import com.Wf.controller.login.register.RegisterActivity;
import com.Wf.service.IResponse;
import com.Wf.util.CardUtil;
import com.Wf.util.ToastUtil;
import com.solvotec.entity.exam.AddItem;
import com.solvotec.entity.exam.BindPeopleNew;
import com.solvotec.entity.exam.BindSuccessFulInfo;
import com.solvotec.entity.exam.ReserveExamInfo;
import com.solvotec.entity.exam.TicketDetailInfo;
import com.solvotec.entity.login.CheckIdAndNameInfo;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class BindPeopleNewsActivity extends BaseActivity implements View.OnClickListener {

    private List<AddItem> list_add;
    private TextView textView;
    private TicketDetailInfo info;
    /**
     * Ticket code from the intent extra "ticketCode"; it is sent with the bind request and
     * forwarded to ExamSingleActivity on every exit path.
     */
    private String batchNo;
    private String ticketCode;
    private String personType;
    /**
     * Local record of the entered name and chosen sex; only its sex value feeds the request,
     * through setBindGender.
     */
    private ReserveExamInfo reserveExamInfo;
    private String showDtail;
    private String addItemCode;
    private ArrayList arr;
    private CheckIdAndNameInfo mCheckIdAndNameInfo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_exam_bind_people_news);
        arr = new ArrayList();
        getIntentData();
        initView();
        initEvent();
        // BindPeopleNew.clear() is called here and again in onDestroy, because gender and ID type
        // live in that shared holder and not in this activity.
        BindPeopleNew.clear();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The ticket exam item in UserCenter is set to null both when the screen starts, in
        // initEvent, and when it is destroyed.
        UserCenter.shareInstance().setTicketExamItemInfo(null);
        BindPeopleNew.clear();
    }

    private void getIntentData() {
        ticketCode = getIntent().getStringExtra("ticketCode");
    }

    private void initEvent() {
        UserCenter.shareInstance().setTicketExamItemInfo(null);
    }

    private void initView() {
        setBackTitle(getString(R.string.pe_bind_people_news));
        findViewById(R.id.tv_next).setOnClickListener(this);
        ((TextView) findViewById(R.id.tv_next)).setText(getString(R.string.pe_bind_news));
        findViewById(R.id.ll_sex).setOnClickListener(this);
        findViewById(R.id.ll_id_type).setOnClickListener(this);

        reserveExamInfo = new ReserveExamInfo();

        ((TextView) findViewById(R.id.tv_object)).addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                reserveExamInfo.name = s.toString();
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_sex:
                showSexPopup();
                break;

            case R.id.ll_id_type:
                showIdTypePopup();
                break;

            case R.id.tv_next:

                // Nothing is sent and no progress is shown unless every check in CheckContent
                // passes; the failing check has already shown its own toast.
                if (CheckContent()) {
                    showProgress();
                    HashMap<String, Object> map = new HashMap<>();
                    map.put("ticketCode", ticketCode);
                    map.put("idNumber", ((EditText) findViewById(R.id.et_id_number)).getText().toString().trim());
                    // idType is "1" or "2" as set by the ID type popup, and gender is "M" or "F"
                    // as set by setBindGender.
                    map.put("idType", BindPeopleNew.idType);
                    map.put("gender", BindPeopleNew.gender);
                    map.put("mobile", ((EditText) findViewById(R.id.et_telphone)).getText().toString().trim());
                    map.put("name", ((EditText) findViewById(R.id.tv_object)).getText().toString().trim());
                    // Email is sent as typed; CheckContent applies no check to it, so it may be
                    // empty.
                    map.put("email", ((EditText) findViewById(R.id.et_maill)).getText().toString().trim());
                    doTask2("bindPersonToTicket", map);
                }
                break;
        }
    }

    private boolean isShangHaiTicket(String ticketCode) {

        String substring = ticketCode.substring(8, 9);
        switch (substring) {

            case "5":
            case "9":
                return false;
            case "2":
                return true;
            default:
                showToast(getString(R.string.pe_b1));
        }

        return false;
    }

    /**
     * Checks run in a fixed order (name, gender, ID type, ID number, then ID format and mobile)
     * and the first failure shows its toast and returns false. Example: name filled, gender "M",
     * idType "1", an ID that CardUtil accepts and mobile "12345678901" (11 characters, starting
     * with 1) returns true.
     */
    private boolean CheckContent() {
        // Only this validation copy is lower-cased; the request sends the trimmed ID number in its
        // original case.
        String IDNumber = ((EditText) findViewById(R.id.et_id_number)).getText().toString().trim().toLowerCase();
        String Telphone = ((EditText) findViewById(R.id.et_telphone)).getText().toString().trim();
        String tv_object = ((EditText) findViewById(R.id.tv_object)).getText().toString().trim();
        if ("".equals(tv_object) || tv_object == null) {
            ToastUtil.showShortToast(getString(R.string.pe_j7));
            return false;
        }
        if (BindPeopleNew.gender == null || "".equals(BindPeopleNew.gender)) {
            ToastUtil.showShortToast(getString(R.string.pe_c9));
            return false;
        }
        if (BindPeopleNew.idType == null || "".equals(BindPeopleNew.idType)) {
            ToastUtil.showShortToast(getString(R.string.pe_j6));
            return false;
        }
        if ("".equals(IDNumber) || IDNumber == null) {
            ToastUtil.showShortToast(getString(R.string.pe_j8));
            return false;
        }
        // Only ID type "1" is run through CardUtil.IDCardValidate; other types accept any
        // non-empty ID number and check just the mobile.
        if ("1".equals(BindPeopleNew.idType)) {
            try {
                String verfi = CardUtil.IDCardValidate(IDNumber);
                // An empty string from IDCardValidate means the number passed; any other text, or
                // a ParseException, rejects it with the same pe_j5 toast.
                if ("".equals(verfi)) {

                    if ("".equals(Telphone) || Telphone == null) {
                        ToastUtil.showShortToast(getString(R.string.pe_mobile_not_empty));
                        return false;
                    } else {
                        // mobile numbers have 11 digits and start with 1
                        if (Telphone.length() != 11 || !Telphone.startsWith("1")) {
                            ToastUtil.showShortToast(getString(R.string.pe_f2));
                            return false;
                        }
                    }
                } else {
                    ToastUtil.showShortToast(getString(R.string.pe_j5));
                    return false;
                }
            } catch (ParseException e) {
                e.printStackTrace();
                ToastUtil.showShortToast(getString(R.string.pe_j5));
                return false;
            }
        } else {
            if ("".equals(Telphone) || Telphone == null) {
                ToastUtil.showShortToast(getString(R.string.pe_mobile_not_empty));
                return false;
            } else {
                if (Telphone.length() != 11 || !Telphone.startsWith("1")) {
                    ToastUtil.showShortToast(getString(R.string.pe_f2));
                    return false;
                }
            }
        }

        return true;
    }

    private void showSexPopup() {
        List<String> data_list = new ArrayList<>();
        data_list.add(getString(R.string.pe_male));
        data_list.add(getString(R.string.pe_female));
        // The popup lists male first and female second; handler receives the chosen label and
        // updates both the visible text and the stored codes.
        CommenPopupWindow popupWindow = new CommenPopupWindow(this, data_list) {
            @Override
            protected void handler(String text, int position) {


                ((TextView) BindPeopleNewsActivity.this.findViewById(R.id.tv_sex)).setText(text);

                // Any label other than the male string maps to "F", so a female choice gives "F"
                // and setBindGender stores "F".
                reserveExamInfo.sex = text.contentEquals(getString(R.string.pe_male)) ? "M" : "F";
                setBindGender(reserveExamInfo.sex);
            }
        };
        popupWindow.show();
    }

    private void showIdTypePopup() {
        List<String> data_list = new ArrayList<>();
        data_list.add(getString(R.string.pe_basic_information_02));
        data_list.add(getString(R.string.pe_others));

        CommenPopupWindow popupWindow = new CommenPopupWindow(this, data_list) {
            @Override
            protected void handler(String text, int position) {
                ((TextView) BindPeopleNewsActivity.this.findViewById(R.id.tv_id_type)).setText(text);
                // The pe_basic_information_02 label maps to "1", which turns on ID card validation
                // in CheckContent; the other label maps to "2".
                BindPeopleNew.idType = getString(R.string.pe_basic_information_02).equals(text) ? "1" : "2";
            }
        };

        popupWindow.show();
    }



    private void setBindGender(String sex) {

        // Only "F" is kept as female; every other value, including unexpected ones, is stored as
        // "M".
        switch (sex) {
            case "F":
                BindPeopleNew.gender = "F";
                break;
            default:
                BindPeopleNew.gender = "M";
                break;
        }
    }

    private boolean isFamilyMember(String type) {

        switch (type) {
            case "1":
            case "3":
                return true;
        }

        return false;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

    }

    @Override
    public void onSuccess(String tag, IResponse response) {
        super.onSuccess(tag, response);
        // Progress is dismissed first because a successful bind immediately shows it again for the
        // chained checkIdAddName request.
        dismissProgress();
        if (tag.contentEquals("bindPersonToTicket")) {
            BindSuccessFulInfo bindSuccessFulInfo = (BindSuccessFulInfo) response.resultData;
            String result = bindSuccessFulInfo.getResult();
            // Result "1" means the bind succeeded and chains the name and ID check; "2" shows a
            // coupon-specific failure toast, and any other result shows the generic failure toast
            // and stays on the screen.
            if ("1".equals(result)) {
                showProgress();
                HashMap<String, Object> map = new HashMap<>();
                map.put("name", ((EditText) findViewById(R.id.tv_object)).getText().toString().trim());
                map.put("id", ((EditText) findViewById(R.id.et_id_number)).getText().toString().trim());
                doTask2("checkIdAddName", map);
            } else if ("2".equals(result)) {
                ToastUtil.showShortToast(getString(R.string.pe_bind_failed_coupons));
            } else {
                ToastUtil.showShortToast(getString(R.string.pe_bind_failed));
            }
        }

        // Any successful checkIdAddName response shows the two-button dialog: OK goes to
        // RegisterActivity and cancel goes to ExamSingleActivity with the ticket code; both finish
        // this screen.
        if (tag.contentEquals("checkIdAddName")) {
            if (response != null) {
                mCheckIdAndNameInfo = (CheckIdAndNameInfo) response.resultData;
            }
            new DoubleDialog(BindPeopleNewsActivity.this, new DoubleDialog.OnBtnClick() {
                @Override
                public void OnOkClick() {
                    Intent intent = new Intent(BindPeopleNewsActivity.this, RegisterActivity.class);
                    startActivity(intent);
                    finish();
                }

                @Override
                public void OnCancleClick() {
                    Intent intent = new Intent(BindPeopleNewsActivity.this, ExamSingleActivity.class);
                    intent.putExtra("ticketCode", ticketCode);
                    startActivity(intent);
                    finish();
                }
            }, getResources().getString(R.string.pe_bind_dialog_text)).show();

        }
    }

    @Override
    public void onError(String tag, IResponse response) {
        dismissProgress();
        // Errors are handled only for checkIdAddName; a failed bindPersonToTicket just dismisses
        // the progress and leaves the form as it is.
        if (tag.contentEquals("checkIdAddName")) {
            // Result codes -243 and -244 lead to the same register-or-continue dialog as a
            // successful check.
            if ("-243".equals(response.resultCode) || "-244".equals(response.resultCode)) {
                new DoubleDialog(BindPeopleNewsActivity.this, new DoubleDialog.OnBtnClick() {
                    @Override
                    public void OnOkClick() {
                        Intent intent = new Intent(BindPeopleNewsActivity.this, RegisterActivity.class);
                        startActivity(intent);
                        finish();
                    }

                    @Override
                    public void OnCancleClick() {
                        Intent intent = new Intent(BindPeopleNewsActivity.this, ExamSingleActivity.class);
                        intent.putExtra("ticketCode", ticketCode);
                        startActivity(intent);
                        finish();
                    }
                }, getResources().getString(R.string.pe_bind_dialog_text)).show();
            } else if ("-230".equals(response.resultCode)) {
                new HaveOneDialog(BindPeopleNewsActivity.this, new HaveOneDialog.OnTrueClickLister() {
                    @Override
                    public void onTrueClick() {

                        Intent intent = new Intent(BindPeopleNewsActivity.this, ExamSingleActivity.class);
                        intent.putExtra("ticketCode", ticketCode);
                        startActivity(intent);
                        finish();
                    }
                }, getResources().getString(R.string.pe_bind_dialog_have_regist_text)).show();

            } else {
                // Any other error code skips the dialogs and goes straight to ExamSingleActivity
                // with the ticket code.
                Intent intent = new Intent(BindPeopleNewsActivity.this, ExamSingleActivity.class);
                intent.putExtra("ticketCode", ticketCode);
                startActivity(intent);
                finish();

            }


        }

    }
}
