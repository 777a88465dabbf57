/*
 * Runs the identity-verification screen as a chain of requests. onCreate asks for "userInfo". That
 * reply stores AuthInfo and asks for dictionary "SL14". The dictionary reply fills the form and
 * the ID-type spinner. auth validates the name and the number according to idType, then sends
 * "identityAuthentication". A null result is treated as success: it refreshes the person info and
 * shows a dialog leading to HomeActivity. A non-null result opens a dialog that forwards the
 * returned phone and mail to AuthOptionsActivity. authInfo, beanList and idType are shared state
 * that the later steps rely on being set by the earlier replies.
 */
package com.Wf.controller.usercenter;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.Spinner;

import com.Wf.R;
import com.Wf.base.BaseActivity;
import com.Wf.common.UserCenter;
import com.Wf.common.dialog.ConfirmDialogBtnClickListener;
import com.Wf.controller.home.HomeActivity;
import com.Wf.service.IResponse;
import com.Wf.util.RegexUtils;
import com.solvotec.entity.personal.DictionaryListBean;
import com.solvotec.entity.security.AuthInfo;
import com.solvotec.entity.security.IdentityAuthentication;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class AuthenticationActivity extends BaseActivity {

    private EditText mEtName;
    private EditText mEtCode;
    private Spinner mSpinnerType;

    private ArrayAdapter<CharSequence> mAdapterType = null;
    private List<CharSequence> mDataType = null;
    /**
     * Code of the chosen ID type. "1" is checked as an ID number, "2" as a passport, and any other
     * code skips the number check. It is set by setIdtype and then by the spinner listener.
     */
    private String idType;
    private IdentityAuthentication authentication;
    private AuthInfo authInfo;
    private List<DictionaryListBean.ItemBean> beanList;
    /**
     * Comes from the "type" intent extra, default 1. A value of 1 hides the skip link.
     */
    private int type;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_authentication);
        setBackTitle(getString(R.string.personal_authentication));
        // Without extras, type stays 0 and the skip link stays visible.
        if (getIntent().getExtras() != null) {
            type = getIntent().getIntExtra("type", 1);
            if (type == 1) {
                findView(R.id.tv_skip_login).setVisibility(View.GONE);
            }
        }
        mEtName = (EditText) findViewById(R.id.et_name);
        mEtCode = (EditText) findViewById(R.id.et_id_num);
        mSpinnerType = (Spinner) findView(R.id.spinner_type);
        showProgress(false);
        // First request of the chain. Everything else waits on its reply in onSuccess.
        doTask2("userInfo", null);
    }

    /**
     * Prefills the name and ID from authInfo. The fields stay editable, and the bind controls stay
     * shown, when either there is no stored ID or the current user has no employee number.
     * Otherwise the inputs and spinner are locked and the bind controls are hidden.
     */
    private void getUserData() {
        mEtName.setText(authInfo.getEmpInfo().getName());
        mEtCode.setText(authInfo.getEmpInfo().getId());
        if (TextUtils.isEmpty(authInfo.getEmpInfo().getId()) || TextUtils.isEmpty(UserCenter.shareInstance().getUserInfo().getEmpNo())) {
            mEtName.setFocusable(true);
            mSpinnerType.setEnabled(true);
            mEtCode.setFocusable(true);
            findView(R.id.imageView7).setVisibility(View.VISIBLE);
            findView(R.id.btn_bind).setVisibility(View.VISIBLE);
            findView(R.id.textView49).setVisibility(View.VISIBLE);
        } else {
            mEtName.setFocusable(false);
            mEtName.setEnabled(false);
            mEtCode.setFocusable(false);
            mEtCode.setEnabled(false);
            mSpinnerType.setEnabled(false);
            findView(R.id.imageView7).setVisibility(View.GONE);
            findView(R.id.btn_bind).setVisibility(View.GONE);
            findView(R.id.textView49).setVisibility(View.GONE);
        }
    }

    public void login(View view) {
        presentController(HomeActivity.class);
    }

    /**
     * checkName returns true when the name is valid, but checkId and checkCard return true when
     * the number is invalid. That is why the tests below have opposite senses.
     */
    public void auth(View view) {
        String name = mEtName.getText().toString().trim();
        if (!checkName(name)) {
            return;
        }
        if (idType.equals("1")) {
            if (checkId(mEtCode.getText().toString())) {
                return;
            }
        }
        if (idType.equals("2")) {
            if (checkCard(mEtCode.getText().toString())) {
                return;
            }
        }
        showProgress();
        HashMap<String, Object> params = new HashMap<>();
        params.put("userName", name);
        params.put("idType", idType);
        params.put("idNumber", mEtCode.getText().toString());
        // The employee's humbasNo from the earlier userInfo reply goes along with the form values.
        params.put("humbasNo", authInfo.getEmpInfo().getHumbasNo());
        doTask2("identityAuthentication", params);
    }

    @Override
    public void onSuccess(String taskName, IResponse response) {
        super.onSuccess(taskName, response);
        dismissProgress();
        switch (taskName) {
            case "identityAuthentication":
                authentication = (IdentityAuthentication) response.resultData;
                // A null result counts as success. A non-null result carries the contact channels
                // used for the alternative verification route.
                if (authentication == null) {
                    doTask2("getPersonInfo", null);
                    showProgress(false);
                    authSuccess();
                } else {
                    authentication(authentication.getData(), response.resultMsg);
                }
                break;
            case "dictionaryList":
                DictionaryListBean listBean = (DictionaryListBean) response.resultData;
                beanList = listBean.item;
                // getUserData runs before setIdtype, so both read authInfo that the userInfo reply
                // stored.
                getUserData();
                setIdtype();
                break;
            case "userInfo":
                showProgress();
                HashMap<String, Object> params = new HashMap<>();
                params.put("codeClass", "SL14");
                doTask2("dictionaryList", params);
                // authInfo is assigned in the same callback that issues the dictionary request,
                // and the dictionary handler reads it.
                authInfo = (AuthInfo) response.resultData;
                break;
        }
    }

    /**
     * Builds the spinner labels from each item's codeDesc1Content and then picks the initial
     * idType. With no stored ID, the first item and its code are used. Otherwise the stored type
     * is used and the matching item is selected.
     */
    private void setIdtype() {
        mDataType = new ArrayList<>();
        if (beanList != null) {
            for (int i = 0; i < beanList.size(); i++) {
                mDataType.add(beanList.get(i).codeDesc1Content);
            }
        }
        mAdapterType = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, mDataType);
        mAdapterType.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        mSpinnerType.setAdapter(mAdapterType);
        if (beanList != null && TextUtils.isEmpty(authInfo.getEmpInfo().getId())) {
            mSpinnerType.setSelection(0, true);
            idType = beanList.get(0).code;
        } else {
            // The stored type may be a decimal string. It is parsed as a float and truncated, so
            // "2.0" becomes 2 and then "2", which can match a dictionary code. If no code matches,
            // idType keeps the stored value while the spinner keeps its default row.
            idType = (int) Float.parseFloat(authInfo.getEmpInfo().getIdType()) + "";
            if (beanList != null) {
                for (int i = 0; i < beanList.size(); i++) {
                    if (idType.equals(beanList.get(i).code)) {
                        mSpinnerType.setSelection(i);
                        break;
                    }
                }
            }
        }
        // Registered after the initial selection. From then on, each selection replaces idType
        // with that row's code.
        mSpinnerType.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if (beanList != null && beanList.get(position) != null) {
                    idType = beanList.get(position).code;
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
    }

    private boolean hasPhone = false;
    private boolean hasEmail = false;
    private String reg = "";

    /**
     * Shows a confirm dialog. OK passes the returned mobile and mail as "phone" and "mail" extras
     * to AuthOptionsActivity, and cancel only closes the dialog.
     */
    private void authentication(final IdentityAuthentication.DataBean authentication, String msg) {
        hasPhone = !TextUtils.isEmpty(authentication.getMp());
        hasEmail = !TextUtils.isEmpty(authentication.getMail());
        showTipsDialog(new ConfirmDialogBtnClickListener() {
            @Override
            public void onOKBtnClick() {
                Intent intent = new Intent();
                intent.putExtra("phone", authentication.getMp());
                intent.putExtra("mail", authentication.getMail());
                presentController(AuthOptionsActivity.class, intent);
            }

            @Override
            public void onCancelBtnClick() {

            }
        }, getString(R.string.auth_info_tip_1), getString(R.string.auth_info_tip_1_content));
    }

    /**
     * Success dialog. OK goes to HomeActivity.
     */
    private void authSuccess() {
        showTipsDialog(new ConfirmDialogBtnClickListener() {
            @Override
            public void onOKBtnClick() {
                presentController(HomeActivity.class);
            }

            @Override
            public void onCancelBtnClick() {

            }
        }, getString(R.string.auth_info_tip_2), getString(R.string.auth_info_tip_2_content));

    }

    /**
     * Returns true when the name is acceptable. An empty name, or one whose length by
     * RegexUtils.getUnicodeLength exceeds 70, shows a tip and returns false.
     */
    private boolean checkName(String name) {
        if (TextUtils.isEmpty(name)) {
            showBaseTips(getString(R.string.auth_info_tip_name));
            return false;
        } else {
            int length = RegexUtils.getUnicodeLength(name);
            if (length > 70) {
                showBaseTips(getString(R.string.auth_info_tip_name_2));
                return false;
            }
        }
        return true;
    }

    // Returns true when the id number is invalid
    private boolean checkId(String id) {
        if (TextUtils.isEmpty(id)) {
            showBaseTips(getString(R.string.auth_info_tip_id));
            return true;
        } else {
            // Accepts either exactly 15 digits, or 17 digits followed by a digit, X or x. For
            // example, 17 digits plus "X" is 18 characters and passes, while 16 digits fails.
            if (!id.matches("^\\d{15}$|^\\d{17}[0-9Xx]$")) {
                showBaseTips(getString(R.string.auth_info_tip_id_2));
                return true;
            }
        }
        return false;
    }

    // Returns true when the passport number is invalid
    private boolean checkCard(String id) {
        if (TextUtils.isEmpty(id)) {
            showBaseTips(getString(R.string.auth_info_input_passport));
            return true;
        } else {
            // Accepts up to 13 characters drawn from ASCII letters, digits, and ASCII or
            // full-width parentheses. Because empty input is already caught above, the effective
            // range is 1 to 13.
            if (!id.matches("^[a-zA-Z0-9\\（）\\()]{0,13}$")) {
                showBaseTips(getString(R.string.auth_info_input_passport_2));
                return true;
            }
        }
        return false;
    }
}
