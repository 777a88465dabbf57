/*
 * Loads the employee's family members into an editable list and submits them one member at a time.
 * getFamilyList fetches the members, and onSuccess decodes their Base64 id and account fields
 * before handing the list to the adapter. submitFamilyData validates every row with checkData,
 * then starts a chain at submitIndex 0: submitFamily validates the card with the server first when
 * a bank name is given, then submitFamilyInfo posts the member. Each successful post advances
 * submitIndex and submits the next member, and the screen closes after the last one. Any failure
 * stops the chain with a message, and members already posted are not rolled back.
 */
package com.Wf.controller.claims.information;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Base64;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.Wf.R;
import com.Wf.base.BaseActivity;
import com.Wf.common.UserCenter;
import com.Wf.common.dialog.ConfirmDialogBtnClickListener;
import com.Wf.okhttp.BaseResponse;
import com.Wf.okhttp.EntityCallback;
import com.Wf.okhttp.RequestManager;
import com.Wf.service.IDispatchResponseListener;
import com.Wf.service.IResponse;
import com.Wf.service.TaskHttpRequest;
import com.Wf.util.AppUtils;
import com.Wf.util.Base64Utils;
import com.Wf.util.FunctionUtils;
import com.Wf.util.RegexUtils;
import com.Wf.util.StringUtils;
import com.solvotec.entity.claims.FamilyModel;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

public class FamilyMembersInfoActivity extends BaseActivity {
    private RecyclerView mRv;
    FamilyMembersInfoAdapter mAdapter;
    /**
     * Position in the adapter's list of the member currently being submitted; it is reset to 0 at
     * each new submission and advanced only on a successful post.
     */
    private int submitIndex;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_family_mmbers_info);
        setTrackByTitle(R.string.track_screen_title_family_member);
        mAdapter = new FamilyMembersInfoAdapter(this);
        mRv = findViewById(R.id.rv_family_member);
        mRv.setLayoutManager(new LinearLayoutManager(this));
        mRv.setAdapter(mAdapter);
        setBackTitle("家属信息");

        getFamilyList();
    }

    public void getFamilyList() {
        showProgress(false);
        HashMap<String, Object> param = new HashMap<>();
        param.put("empNo", UserCenter.shareInstance().getUserInfo().getEmpNo());
        param.put("sfscCode", UserCenter.shareInstance().getUserInfo().getSfscCode());

        doTask2("selectFamilyByHumbasNo", param);
    }

    public void submitFamilyData(View view) {
        // Ignores rapid repeat taps, so two submit chains never share the submit index.
        if (FunctionUtils.isFastDoubleClick())
            return;

        // The index is reset before validation, so a failed check leaves no partial chain running.
        submitIndex = 0;
        if (!checkData()) {
            return;
        }
        showProgress(false);

        List<FamilyModel.BaseModel> list = mAdapter.getData();
        FamilyModel.BaseModel datum = list.get(submitIndex);
        submitFamily(datum);
    }

    /**
     * A member with a bank name goes through server card validation before its post; a member
     * without one is posted directly.
     */
    private void submitFamily(FamilyModel.BaseModel datum) {
        if (!TextUtils.isEmpty(datum.familyBankname)) {
            checkBankCode(datum);
        } else {
            submitFamilyInfo(datum);
        }
    }

    /**
     * Builds the JSON body by hand and posts it through RequestManager instead of doTask2, so the
     * reply is handled by the callback below rather than by onSuccess. The id and account are
     * Base64-encoded again, which reverses the decoding done on load.
     */
    private void submitFamilyInfo(FamilyModel.BaseModel datum) {
        Map<String, Object> body = new HashMap<>();
        body.put("familySno", datum.familySno);
        body.put("empNo", datum.empNo);
        body.put("familyName", datum.familyName);
        body.put("familyIdType", datum.familyIdType);
        body.put("familyId", Base64Utils.stringToBase64(datum.familyId));
        body.put("familySex", datum.familySex);
        // Only the first ten characters of the birthday are sent, so the value needs at least ten
        // characters.
        body.put("familyBirthday", datum.familyBirthday.substring(0, 10));
        body.put("familyBankname", datum.familyBankname);
        body.put("familyBankaccount", Base64Utils.stringToBase64(datum.familyBankaccount));
        body.put("familyBankcardcode", datum.familyBankcardcode);
        body.put("source", "Android-" + AppUtils.getVersionName(this)); // 数据来源
        body.put("sfscCode", UserCenter.shareInstance().getUserInfo().getSfscCode());

        Gson gson = new GsonBuilder().create();
        String bodyContent = gson.toJson(body);
        final String url = "https://mp.example/" + "wechatO2O/portal/mbpNormController" +
                ".do?updateNormFamily";
        RequestManager.postJson(url, bodyContent, "", new EntityCallback<BaseResponse>() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // A network failure stops the chain with a message, and later members are not
                // sent.
                dismissProgress();
                showToast(getString(R.string.claims_a2));
            }

            @Override
            public void onResponse(BaseResponse response, int id) {
                if (response.getResultCode().equals("1")) {
                    // submit the members one after another
                    submitIndex++;
                    // Example: with three members, the third success raises submitIndex to 3,
                    // equal to the size, so the screen shows the success toast and closes instead
                    // of submitting.
                    if (submitIndex == mAdapter.getData().size()) {
                        showToast("提交成功");
                        dismissProgress();
                        finish();
                    } else {
                        submitFamily(mAdapter.getData().get(submitIndex));
                    }
                } else {
                    // A non-"1" result code stops the chain here, and the user sees the server
                    // message or a fallback.
                    dismissProgress();
                    showTipsDialog(new ConfirmDialogBtnClickListener() {
                        @Override
                        public void onOKBtnClick() {

                        }

                        @Override
                        public void onCancelBtnClick() {
                        }
                    }, "", !TextUtils.isEmpty(response.getResultMsg()) ? response.getResultMsg() : getString(R.string.claims_a2));
                }
            }
        });
    }

    /**
     * Uses its own listener, so the validation reply never reaches the activity's onSuccess. A
     * successful validation continues with this member's post, and an error shows a dialog that
     * stops the chain.
     */
    private void checkBankCode(final FamilyModel.BaseModel datum) {
        showProgress(false);
        HashMap<String, Object> param = new HashMap<>();
        param.put("empNo", UserCenter.shareInstance().getUserInfo().getEmpNo());
        param.put("cardType", datum.familyBankcardcode);
        param.put("bankAccount", Base64Utils.stringToBase64(datum.familyBankaccount));
        TaskHttpRequest.shareInstance().doTask2("validateBankAccount", param, new IDispatchResponseListener() {
            @Override
            public void onSuccess(String event_code, IResponse response) {
                submitFamilyInfo(datum);
            }

            @Override
            public void onError(String event_code, IResponse response) {
                dismissProgress();
                showTipsDialog(new ConfirmDialogBtnClickListener() {
                    @Override
                    public void onOKBtnClick() {

                    }

                    @Override
                    public void onCancelBtnClick() {
                    }
                }, "", !TextUtils.isEmpty(response.resultMsg) ? response.resultMsg : getString(R.string.claims_a2));
            }
        }, "");
    }


    /**
     * 校验填写的信息
     */
    private boolean checkData() {
        // Every row is checked even after one fails. Each row stops at its first missing field and
        // moves to the next row, so several toasts can appear, and the method returns false if any
        // row failed.
        boolean status = true;
        List<FamilyModel.BaseModel> list = mAdapter.getData();
        for (FamilyModel.BaseModel datum : list) {
            if (TextUtils.isEmpty(datum.familyName)) {
                showToast(getString(R.string.exam_c8));
                status = false;
                continue;
            }
            if (datum.familyIdType == 0) {
                showToast(getString(R.string.exam_j6));
                status = false;
                continue;
            }
            if (TextUtils.isEmpty(datum.familyId)) {
                showToast(getString(R.string.input_ID_No));
                status = false;
                continue;
            } else {
                // The identity-code format check applies only to id type 1; other id types need
                // only a non-empty id.
                if (datum.familyIdType == 1) {
                    if (!RegexUtils.identityCodeValid(datum.familyId)) {
                        showToast(getString(R.string.wrong_ID_No));
                        status = false;
                        continue;
                    }
                }
            }
            if (datum.familySex == 0) {
                showToast(getString(R.string.input_family_members_gender));
                status = false;
                continue;
            }
            if (TextUtils.isEmpty(datum.familyBirthday)) {
                showToast(getString(R.string.input_birthday));
                status = false;
                continue;
            }
            // bank info is only checked when the age checks apply
            if ((datum.familyIdType != 1 || !StringUtils.getAges(datum.familyId))
                    && !StringUtils.getAgesByDate(datum.familyBirthday)) {
                continue;
            }
            boolean noCardCode = datum.familyBankcardcode == 0;
            boolean noBankName = TextUtils.isEmpty(datum.familyBankname);
            boolean noBankAccount = TextUtils.isEmpty(datum.familyBankaccount);
            // bank info must be either left out completely or filled in completely
            if (!(noCardCode && noBankName && noBankAccount)) {
                // Example: a bank name with card code 0 and an empty account shows the
                // improve_bank_info toast and marks the data invalid.
                if (datum.familyBankcardcode == 0 || TextUtils.isEmpty(datum.familyBankname) || TextUtils.isEmpty
                        (datum.familyBankaccount)) {
                    showToast(getString(R.string.improve_bank_info));
                    status = false;
                }
            }
        }
        return status;
    }

    @Override
    public void onSuccess(String event_code, IResponse response) {
        super.onSuccess(event_code, response);
        dismissProgress();
        switch (event_code) {
            case "selectFamilyByHumbasNo":
                FamilyModel familyModels = (FamilyModel) response.resultData;
                if (familyModels != null) {
                    if (familyModels.familyModels != null) {
                        // Becomes true when any member has an empty backDate, and that decides
                        // whether button5 is shown.
                        boolean status = false;
                        for (int i = 0; i < familyModels.familyModels.size(); i++) {
                            FamilyModel.BaseModel model = familyModels.familyModels.get(i);
                            if (TextUtils.isEmpty(model.backDate)) {
                                status = true;
                            }
                            // A null or undecodable value is caught so the rest of the list still
                            // loads. familyId is decoded first, so a failed account decode leaves it decoded.
                            try {
                                // The decoded values replace the encoded ones in the model
                                // objects, so the adapter displays and edits plain text.
                                familyModels.familyModels.get(i).familyId =
                                        new String(Base64.decode(model.familyId, Base64.NO_PADDING | Base64.NO_WRAP));
                                familyModels.familyModels.get(i).familyBankaccount =
                                        new String(Base64.decode(model.familyBankaccount, Base64.NO_PADDING | Base64.NO_WRAP));
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                        findViewById(R.id.button5).setVisibility(status ? View.VISIBLE : View.GONE);
                    }
                    // Runs even when the member list is null, passing null to the adapter.
                    mAdapter.setData(familyModels.familyModels);
                }
                break;
        }
    }
}
