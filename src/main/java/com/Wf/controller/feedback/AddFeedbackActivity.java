/*
 * Screen for writing a feedback entry with a title, a type picked from a server list, a
 * description and an optional photo, then submitting it. onCreate requests the type list with
 * queryFeedbackType, and onSuccess stores it in mFeedbackTypeInfo. Tapping the type row feeds that
 * list into a single-select popup, which sets mCurrentType. A photo picked through the base class
 * arrives in photoCropResult, which fills mFileName and mPicture. Submit runs the checks in order,
 * builds the request map from the user and user info, and calls submitFeedback; on success the
 * screen returns RESULT_OK and closes.
 */
package com.Wf.controller.feedback;

import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.Wf.R;
import com.Wf.common.CityPicker.CityPickerView;
import com.Wf.common.EmojiExcludeFilter;
import com.Wf.common.UserCenter;
import com.Wf.common.popup.SingleSelectPopup;
import com.Wf.controller.claims.PhotoBaseActivity;
import com.Wf.service.IResponse;
import com.Wf.util.BitmapUtils;
import com.Wf.util.StatusBarUtil;
import com.Wf.util.ToolUtils;
import com.solvotec.entity.feedback.FeedbackTypeInfo;
import com.solvotec.entity.login.User;
import com.solvotec.entity.login.UserInfo;

import java.util.HashMap;

import org.apache.commons.lang3.StringUtils;

public class AddFeedbackActivity extends PhotoBaseActivity implements View.OnClickListener {
    private EditText mEtTitle;
    private EditText mEtContent;
    private LinearLayout mTypeContainer;
    private TextView mTvType;
    private Button mBtnSubmit;
    /**
     * Type list from the last queryFeedbackType reply; it stays null until that reply arrives, and
     * while it is null or empty a tap on the type row fetches it again.
     */
    private FeedbackTypeInfo mFeedbackTypeInfo;

    /**
     * Both photo fields start as empty strings, so a submission without a photo still sends the
     * pictureName and picture keys with "" values.
     */
    private String mPicture = "";
    private String mFileName = "";
    /**
     * Server code of the chosen type, not its display name; it stays null until the popup confirms
     * a match, and a blank value blocks submit.
     */
    private String mCurrentType;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTrackByTitle(getString(R.string.track_screen_title_new_feedback));
        StatusBarUtil.setStatusBarMode(this, true, R.color.blue_06);
        setContentView(R.layout.activity_add_feedback);
        initView();
        initEvent();

        showProgress();
        // The type list is fetched up front so the popup can open at once; the progress indicator
        // is dismissed in onSuccess when the type list arrives.
        doTask2("queryFeedbackType", null);
    }

    @Override
    protected boolean isCropPhoto() {
        return false;
    }

    private void initView() {
        setBackTitle(getString(R.string.add_feedback));
        mEtTitle = (EditText) findViewById(R.id.add_feedback_et_theme);
        // setFilters replaces the whole filter array, so any maxLength set in the layout is
        // dropped; the title and content lengths are checked on submit instead.
        mEtTitle.setFilters(new InputFilter[]{new EmojiExcludeFilter()});
        mEtTitle.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        mTypeContainer = (LinearLayout) findViewById(R.id.add_feedback_type_container);
        mTvType = (TextView) findViewById(R.id.add_feedback_tv_desc);

        mEtContent = (EditText) findViewById(R.id.add_feedback_et_content);
        mEtContent.setFilters(new InputFilter[]{new EmojiExcludeFilter()});

        mBtnSubmit = (Button) findViewById(R.id.add_feedback_btn_submit);
    }

    private void initEvent() {
        mTypeContainer.setOnClickListener(this);
        mBtnSubmit.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.add_feedback_btn_submit:
                // Checks run in a fixed order and the first failure shows its toast and stops:
                // blank title, title over 50, no type, blank content, content under 10, content
                // over 200, then no logged-in user.
                String title = mEtTitle.getText().toString();
                if (StringUtils.isBlank(title)) {
                    showToast(getString(R.string.feedback_a1));
                    return;
                }
                if (title.length() > 50){
                    showToast(getString(R.string.feedback_a7));
                    return;
                }
                if (StringUtils.isBlank(mCurrentType)) {
                    showToast(getString(R.string.feedback_a3));
                    return;
                }
                String content = mEtContent.getText().toString();
                if (StringUtils.isBlank(content)) {
                    showToast(getString(R.string.feedback_a2));
                    return;
                }
                // Lengths count raw characters, spaces included; for example "ok  great" is 9
                // characters and is rejected as too short, while ten spaces are already stopped by
                // the blank check above.
                if (content.length() < 10){
                    showToast(getString(R.string.feedback_enter_description));
                    return;
                }
                if (content.length() > 200) {
                    showToast(getString(R.string.feedback_a8));
                    return;
                }
                // The login check comes after the field checks, so a logged-out user still sees
                // the field messages first.
                User user = UserCenter.shareInstance().getUser();
                if (user == null || StringUtils.isBlank(user.loginName)){
                    showToast(getString(R.string.feedback_a4));
                    return;
                }

                showProgress();

                //封装参数
                UserInfo userInfo = UserCenter.shareInstance().getUserInfo();
                HashMap<String, Object> map = new HashMap<>();
                map.put("title", title);
                map.put("detailType", mCurrentType);
                map.put("content", content);
                map.put("pictureName", mFileName);
                map.put("picture", mPicture);
                // Without user info each identity key is still sent, with an empty string, so the
                // request always carries the same set of keys.
                if (userInfo != null) {
                    map.put("id", userInfo.getId());
                    map.put("realName", userInfo.getName());
                    map.put("empNo", userInfo.getEmpNo());
                    map.put("email", userInfo.getEmail());
                    map.put("phone", userInfo.getMobile());
                    map.put("companyName", userInfo.getComName());
                } else {
                    map.put("id", "");
                    map.put("realName", "");
                    map.put("empNo", "");
                    map.put("email", "");
                    map.put("phone", "");
                    map.put("companyName", "");
                }
                map.put("userName", user.loginName);
                // These fixed values go with every submission whatever the user entered.
                map.put("isLogin", "0");
                map.put("systemName", "android");
                map.put("infoType", "2");
                map.put("companyAddr", "");
                map.put("businessType", "");
                doTask2("submitFeedback", map);
                break;
            case R.id.add_feedback_type_container:
                //隐藏软键盘
                ToolUtils.hideSoftInput(this);
                // With no type list loaded, the tap only starts a new fetch and shows no popup;
                // the user taps again once the list has arrived.
                if (mFeedbackTypeInfo == null || mFeedbackTypeInfo.detailArray == null || mFeedbackTypeInfo.detailArray.size() == 0) {
                    showProgress();
                    doTask2("queryFeedbackType", null);
                    return;
                }
                new SingleSelectPopup<FeedbackTypeInfo.DetailArray>(AddFeedbackActivity.this, mFeedbackTypeInfo.detailArray) {

                    @Override
                    public String showField(FeedbackTypeInfo.DetailArray detailArray) {
                        return detailArray.codeName;
                    }

                    @Override
                    public void clickConfirm(CityPickerView instance) {
                        // The picked display text is matched against codeName to recover the code;
                        // if two entries share a name the last one wins, and if none match,
                        // mCurrentType keeps its earlier value while the label still shows the new
                        // text.
                        String text = instance.getCurrentText();
                        for (FeedbackTypeInfo.DetailArray detailArray : mFeedbackTypeInfo.detailArray) {
                            if (text.equals(detailArray.codeName)) {
                                mCurrentType = detailArray.code;
                            }
                        }
                        mTvType.setText(text);
                    }
                }.show();
                break;
        }

    }

    @Override
    protected void photoCropResult(Uri uri) {
        String uriText = uri.toString();
        mFileName = uriText.substring(uriText.lastIndexOf("/") + 1)+".jpg";

        // The image is loaded from the uri, scaled again with 300.0 and turned into a string for
        // the request; each new pick overwrites the earlier one.
        mPicture = ToolUtils.convertBitmapToString(BitmapUtils.imageZoom(300.0, BitmapUtils.imageZoom(uri)));
    }

    @Override
    public void onSuccess(String action, IResponse response) {
        // A type-list reply is used only when its payload is a FeedbackTypeInfo; any other payload
        // for that action is ignored.
        if (action.contentEquals("queryFeedbackType") && response.resultData instanceof FeedbackTypeInfo){
            dismissProgress();
            mFeedbackTypeInfo = (FeedbackTypeInfo)response.resultData;
        }else if (action.contentEquals("submitFeedback")){
            showToast(getString(R.string.success));
            // RESULT_OK lets the caller know a new entry exists; FeedbackActivity reloads its list
            // when it receives it.
            setResult(RESULT_OK);
            dismissProgress();
            finish();
            // Called right after finish so the closing screen uses the back-slide animation pair.
            overridePendingTransition(R.anim.inside_translate_back, R.anim.outside_translate_back);
        }
    }
}
