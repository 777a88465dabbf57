/*
 * Collects a feedback form. On creation it requests the feedback categories, and the response
 * fills mFeedbackTypeInfo, which both picker rows need before they open. Each picker lists the
 * code names of one category list. On confirm it stores the matching code in detailType or
 * businessType and shows the chosen text. Submit refuses to send until both codes are set, then
 * joins the form fields with the current user's details into one submitFeedback request. Both
 * requests go through doTask2 and end in onSuccess, which hides the progress shown when each was
 * sent.
 */
package com.Wf.controller.feedback;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.Wf.R;
import com.Wf.base.BaseActivity;
import com.Wf.common.CityPicker.CityPickerView;
import com.Wf.common.UserCenter;
import com.Wf.common.popup.SelectPickerPopup;
import com.Wf.service.IResponse;
import com.solvotec.entity.feedback.FeedbackTypeInfo;
import com.solvotec.entity.login.UserInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class FeedbackContentActivity extends BaseActivity implements View.OnClickListener {

    public EditText edt_companyName;
    public EditText edt_companyAddr;
    public EditText edt_mailbox;
    public EditText edt_phone;
    public EditText edt_title;
    public EditText ed_content;

    public RelativeLayout detail_category;
    public RelativeLayout service_type;


    public TextView tv_detail_category;
    public TextView tv_service_type;
    public TextView submit;


    /**
     * Set only by the queryFeedbackType response. While it is null, both picker rows ignore taps.
     */
    public FeedbackTypeInfo mFeedbackTypeInfo;
    /**
     * Built from detailArray on the first tap of the category row, in the same order as
     * detailArray.
     */
    public List<String> detailArrayList;
    /**
     * Code of the confirmed category. It stays null until a picker confirm finds a matching code
     * name, and submit checks it first.
     */
    public String detailType;
    public List<String> businessArray;
    /**
     * Code of the confirmed service type, set by the second picker. Submit checks it after
     * detailType.
     */
    public String businessType;
    public String resultMessage;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feedback_content);
        initView();

    }

    private void initView() {
        setBackTitle(getString(R.string.feedback_content));
        detail_category = findViewById(R.id.detail_category);
        service_type = findViewById(R.id.service_type);
        tv_detail_category = findViewById(R.id.tv_detail_category);
        tv_service_type = findViewById(R.id.tv_service_type);
        submit = findViewById(R.id.submit);
        edt_companyName = findViewById(R.id.edt_companyName);
        edt_companyAddr = findViewById(R.id.edt_companyAddr);
        edt_mailbox = findViewById(R.id.edt_mailbox);
        edt_phone = findViewById(R.id.edt_phone);
        edt_title = findViewById(R.id.edt_title);
        ed_content = findViewById(R.id.ed_content);
        submit.setOnClickListener(this);
        detail_category.setOnClickListener(this);
        service_type.setOnClickListener(this);
        showProgress(getString(R.string.loading), false);
        // The progress shown above stays up until onSuccess handles this request.
        doTask2("queryFeedbackType", new HashMap<String, Object>());
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.detail_category:
                if (mFeedbackTypeInfo == null) {
                    break;
                }
                // Filled only once. Later taps reuse the list instead of rebuilding it.
                if (detailArrayList == null) {
                    detailArrayList = new ArrayList<>();
                    for (int i = 0; i < mFeedbackTypeInfo.detailArray.size(); i++) {
                        detailArrayList.add(mFeedbackTypeInfo.detailArray.get(i).codeName);
                    }

                }

                SelectPickerPopup selectPickerPopup = new SelectPickerPopup(FeedbackContentActivity.this, detailArrayList) {
                    @Override
                    public void clickConfirm(CityPickerView mPickerView) {
                        String currentText = mPickerView.getCurrentText();
                        // Matches by display text, not position. If two entries share a code name
                        // the last one wins. With no match, detailType keeps its earlier value.
                        for (FeedbackTypeInfo.DetailArray s : mFeedbackTypeInfo.detailArray) {
                            if (currentText.equals(s.codeName)) {
                                detailType = s.code;
                            }
                        }
                        tv_detail_category.setText(currentText);

                    }
                };
                selectPickerPopup.show();
                break;
            case R.id.service_type:
                if (mFeedbackTypeInfo == null) {
                    break;
                }
                // Same lazy fill as the category list, built from businessArray.
                if (businessArray == null) {
                    businessArray = new ArrayList<>();
                    for (int i = 0; i < mFeedbackTypeInfo.businessArray.size(); i++) {
                        businessArray.add(mFeedbackTypeInfo.businessArray.get(i).codeName);
                    }
                }
                SelectPickerPopup selectPickerPopup2 = new SelectPickerPopup(FeedbackContentActivity.this, businessArray) {
                    @Override
                    public void clickConfirm(CityPickerView mPickerView) {
                        // Sets the code from the selected position first. The text loop below then
                        // replaces it with the last entry whose code name equals the shown text,
                        // so the positional code stands only when no name matches.
                        businessType = mFeedbackTypeInfo.businessArray.get(mPickerView.getCurrentSelected()).code;
                        String currentText = mPickerView.getCurrentText();
                        for (FeedbackTypeInfo.BusinessArray s : mFeedbackTypeInfo.businessArray) {
                            if (currentText.equals(s.codeName)) {
                                businessType = s.code;
                            }
                        }

                        tv_service_type.setText(mPickerView.getCurrentText());
                    }
                };
                selectPickerPopup2.show();
                break;
            case R.id.submit:
                // Category is checked before service type, so when neither is chosen only the
                // category message shows.
                if (detailType == null) {
                    showToast(getString(R.string.feedback_a3));
                    return;
                }
                if (businessType == null) {
                    showToast(getString(R.string.feedback_a5));
                    return;
                }
                showProgress(getString(R.string.loading), false);
                UserInfo userInfo = UserCenter.shareInstance().getUserInfo();

                // Values from the user and the form are mixed with fixed values such as isLogin
                // "0", systemName "mobile" and infoType "1".
                HashMap<String, Object> paramsMap = new HashMap<String, Object>();
                paramsMap.put("id", userInfo.getId());
                paramsMap.put("content", ed_content.getText().toString());
                paramsMap.put("realName", userInfo.getName());
                paramsMap.put("phone", edt_phone.getText().toString());
                paramsMap.put("isLogin", "0");
                paramsMap.put("picture", "");
                paramsMap.put("detailType", detailType);
                paramsMap.put("title", edt_title.getText().toString());
                paramsMap.put("systemName", "mobile");
                paramsMap.put("userName", userInfo.getName());
                paramsMap.put("empNo", userInfo.getRegNo());
                // Concatenating with an empty string turns the editable text into a String, like
                // toString does for the other fields.
                paramsMap.put("companyAddr", "" + edt_companyAddr.getText());
                paramsMap.put("companyName", "" + edt_companyName.getText());
                paramsMap.put("businessType", businessType);
                paramsMap.put("email", edt_mailbox.getText().toString());
                paramsMap.put("infoType", "1");
                paramsMap.put("pictureName", "12323");

                doTask2("submitFeedback", paramsMap);
                break;
        }
    }

    @Override
    public void onError(String requestType, IResponse error) {
        super.onError(requestType, error);
        // Only getChangeSocial errors dismiss the progress here. Other request types reach only
        // the base handler.
        if (requestType.contentEquals("getChangeSocial") && error != null) {
            TextUtils.isEmpty(error.resultMessage);
            dismissProgress();
        }
    }

    @Override
    public void onSuccess(String requestType, IResponse success) {
        super.onSuccess(requestType, success);
        if (requestType.contentEquals("queryFeedbackType")) {
            // resultData must hold a FeedbackTypeInfo for this request type, or the cast throws
            // ClassCastException.
            mFeedbackTypeInfo = (FeedbackTypeInfo) success.resultData;
        }
        if (requestType.contentEquals("submitFeedback")) {
            // The server message is stored in resultMessage, but the toast shows a fixed success
            // string.
            resultMessage = success.resultMessage;
            showToast(getString(R.string.success));
        }
        // Runs for every request type, closing the progress opened in initView or on submit.
        dismissProgress();
    }
}
