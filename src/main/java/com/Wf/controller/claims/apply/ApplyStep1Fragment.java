/*
 * Runs the first step of a claim application: the user picks a claim type, and the matching
 * claimant is chosen from the family list, typed in, or taken to be the user. The family list is
 * fetched through TaskHttpRequest under task id "getFamilyList" and comes back in onSuccess or
 * onError, which fill the shared fields spinner, mFLSuccess and dataEntity. Confirm chains three
 * steps: requestBlack, then checkDate, then stepNext, which posts dataEntity on EventBus as the
 * step 2 event. selectId (the claim type position) controls which relations pass the filter and
 * which views show, so it must be updated before the claimant is rebuilt.
 */
package com.Wf.controller.claims.apply;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.Wf.R;
import com.Wf.common.UserCenter;
import com.Wf.common.dialog.ConfirmDialogBtnClickListener;
import com.Wf.okhttp.EntityCallback;
import com.Wf.okhttp.RequestManager;
import com.Wf.service.IDispatchResponseListener;
import com.Wf.service.IResponse;
import com.Wf.service.TaskHttpRequest;
import com.Wf.util.ToastUtil;
import com.solvotec.entity.claims.ApplyQuality;
import com.solvotec.entity.claims.FamilyMembersManager;
import com.solvotec.entity.claims.InvoiceDateInfo;
import com.solvotec.entity.event.ClaimsStepEvent;
import com.solvotec.entity.login.UserInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;
import okhttp3.Request;

import org.greenrobot.eventbus.EventBus;

/**
 * Fragment for step 1 that listens for its own button clicks and for family-list task results. All
 * progress, dialogs and re-login are delegated to the host ApplyControlActivity.
 */
public class ApplyStep1Fragment extends Fragment implements View.OnClickListener, IDispatchResponseListener {
    View view;
    private Spinner claimType;
    /**
     * Family members cached from the "SPINNER" argument or the latest list response. It may be
     * null; initSpinnerData treats null as an empty list.
     */
    private List<FamilyMembersManager.DataEntity> spinner;
    private RelativeLayout claimObjectManager;
    private Spinner claimName;
    private EditText claimNameEt;
    private TextView claimNameTv;
    private ApplyControlActivity activity;
    /**
     * Position in the claim type spinner, used as an index into typesValues. Position 0 means the
     * user claims for themselves.
     */
    private int selectId;
    /**
     * Becomes true once a list response carried a FamilyMembersManager, even one with a null
     * member list. Until then, every change of claim type requests the list again instead of
     * reusing the cache.
     */
    private boolean mFLSuccess = false;
    private LinearLayout claimObjectName;
    private LinearLayout claimsChildLayout;
    private Switch childSwitch;
    // Relation codes accepted for each claim type position
    private String[] typesValues = new String[]{"I", "11|12", "20|30"};

    public static ApplyStep1Fragment getInstance() {
        return new ApplyStep1Fragment();
    }

    /**
     * The list is stored as a Serializable under "SPINNER" and read back in onCreate, so it
     * survives fragment re-creation.
     */
    public static ApplyStep1Fragment getInstance(ArrayList<FamilyMembersManager.DataEntity> spinner) {
        ApplyStep1Fragment fragment = new ApplyStep1Fragment();
        Bundle data = new Bundle();
        data.putSerializable("SPINNER", spinner);
        fragment.setArguments(data);
        return fragment;
    }

    /**
     * The claimant that confirm completes and posts. It is replaced by initClaimsPersonInfo, by
     * each branch of initSpinnerData and by the member dropdown's selection, so the latest of
     * these wins.
     */
    private FamilyMembersManager.DataEntity dataEntity;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // Unchecked cast. If there are no arguments, spinner stays null until the list loads.
            spinner = (ArrayList<FamilyMembersManager.DataEntity>) getArguments().getSerializable("SPINNER");
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Only looks up views and wires the click listeners here. The claim type listener is
        // attached in onViewCreated, after every view field is set.
        view = inflater.inflate(R.layout.fragment_apply_step_1, container, false);
        Button btnNext = view.findViewById(R.id.apply_step_1_confirm);
        btnNext.setOnClickListener(this);
        Button btnCancel = view.findViewById(R.id.apply_step_1_cancel);
        btnCancel.setOnClickListener(this);
        LinearLayout layoutClimaObject = view.findViewById(R.id.layout_claimObject);
        layoutClimaObject.setOnClickListener(this);
        claimObjectManager = view.findViewById(R.id.layout_claim_object_manager);
        claimObjectManager.setOnClickListener(this);
        claimObjectName = view.findViewById(R.id.layout_claim_object_name);
        claimsChildLayout = view.findViewById(R.id.apply_step_1_child_layout);
        childSwitch = view.findViewById(R.id.apply_step_1_child_switch);
        claimType = view.findViewById(R.id.tv_claim_name);
        claimName = view.findViewById(R.id.layout_claim_object_name_spinner);
        claimNameEt = view.findViewById(R.id.layout_claim_object_name_et);
        claimNameTv = view.findViewById(R.id.layout_claim_object_name_tv);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        claimType.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Record the position first: initSpinnerData and setSpinner read selectId to pick
                // the filter.
                selectId = position;
                // All three claimant views are hidden, so the previous type's choice never stays
                // on screen. initSpinnerData then reveals exactly one of them.
                claimName.setVisibility(View.GONE);
                claimNameEt.setVisibility(View.GONE);
                claimNameTv.setVisibility(View.GONE);
                // Only position 2 shows the child switch row. Positions 0 and 1 hide it.
                if (position == 2) {
                    claimsChildLayout.setVisibility(View.VISIBLE);
                } else {
                    claimsChildLayout.setVisibility(View.GONE);
                }

                // For the self type there is nothing to choose, so the name row and the
                // family-manager link are hidden.
                if (position == 0) {
                    claimObjectName.setVisibility(View.GONE);
                    claimObjectManager.setVisibility(View.GONE);
                } else {
                    claimObjectName.setVisibility(View.VISIBLE);
                    claimObjectManager.setVisibility(View.VISIBLE);
                }
                // With the list already loaded, the claimant is rebuilt from the cache: the self
                // entity for position 0, filtered members otherwise. Without it, loadFamilyData
                // fetches the list, and onSuccess rebuilds the claimant.
                if (mFLSuccess) {
                    if (position != 0) {
                        initSpinnerData();
                    } else {
                        initClaimsPersonInfo();
                    }
                } else {
                    loadFamilyData();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // activity must be assigned before loadFamilyData below, which calls
        // activity.showProgress.
        activity = (ApplyControlActivity) getActivity();
        childSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // The switch only forwards its state to the host activity. This fragment keeps no
                // copy of it.
                activity.switchChild(isChecked);
            }
        });
        loadFamilyData();
    }

    /**
     * Shows a progress dialog, then sends emp_no and sfsc_code of the current user. The reply
     * arrives at onSuccess or onError, both of which dismiss the progress. With no logged-in user,
     * it asks the activity to log in again instead.
     */
    void loadFamilyData() {
        activity.showProgress(getString(R.string.loading), false);
        HashMap<String, Object> hashMap = new HashMap<>();
        UserInfo userInfo = UserCenter.shareInstance().getUserInfo();
        if (userInfo != null) {
            hashMap.put("emp_no", userInfo.getEmpNo());
            hashMap.put("sfsc_code", userInfo.getSfscCode());
            TaskHttpRequest.shareInstance().doTask2("getFamilyList", hashMap, this, "getFamilyList");
        } else {
            activity.reLogin();
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.apply_step_1_confirm:
                // A visible text field means initSpinnerData found no matching member and created
                // a fresh entity. The typed name and newCreate are written before the empty check,
                // so an empty entry still leaves newCreate set on that entity.
                if (claimNameEt.getVisibility() == View.VISIBLE) {
                    String name = claimNameEt.getText().toString();
                    dataEntity.newCreate = true;
                    dataEntity.name = name;
                    if (TextUtils.isEmpty(name)) {
                        ToastUtil.showShortToast(getString(R.string.claims_enter_name));
                        return;
                    }
                } else {
                    // The claimant is the user or an existing family member, so it is not flagged
                    // as new.
                    dataEntity.newCreate = false;
                }

                // Starts the server checks. The step event is posted only if both requestBlack and
                // checkDate succeed.
                requestBlack();
                break;
            case R.id.layout_claim_object_manager:
                Intent intentFamilyManager = new Intent(getContext(), FamilyMembersManagerActivity.class);
                // Request code 100 is matched in onActivityResult to reload the list after members
                // are managed.
                startActivityForResult(intentFamilyManager, 100);
                break;
            case R.id.apply_step_1_cancel:
                activity.finish();
                break;
        }
    }

    /**
     * Posts an empty body tagged "black". A progress dialog shows in onBefore and is dismissed in
     * onAfter or onError. Only resultCode "1" with a non-null model goes further: isInBlackList
     * "1" shows a tips dialog whose buttons do nothing, which ends the flow. Any other value calls
     * checkDate. A non-"1" code shows resultMsg as a toast, and a null resultData or model does
     * nothing.
     */
    private void requestBlack() {
        RequestManager.postJson("https://mp.claims.example/wechatO2O/claims/claimsMbpController.do?checkInBlackList",
                "",
                "black",
                new EntityCallback<ApplyQuality>() {
                    @Override
                    public void onBefore(Request request, int id) {
                        super.onBefore(request, id);
                        activity.showProgress(false);
                    }

                    @Override
                    public void onAfter(int id) {
                        super.onAfter(id);
                        activity.dismissProgress();
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        super.onError(call, e, id);
                        activity.dismissProgress();
                    }

                    @Override
                    public void onResponse(ApplyQuality response, int id) {
                        super.onResponse(response, id);
                        if (response != null) {
                            if ("1".equals(response.getResultCode())) {
                                if (response.getResultData() != null) {
                                    if (response.getResultData().getModel() != null) {
                                        if ("1".equals(response.getResultData().getModel().getIsInBlackList())) {
                                            activity.showTipsDialog(new ConfirmDialogBtnClickListener() {
                                                @Override
                                                public void onCancelBtnClick() {

                                                }

                                                @Override
                                                public void onOKBtnClick() {

                                                }
                                            }, getString(R.string.base_prompt), getString(R.string.claims_a111));
                                        } else {
                                            checkDate();
                                        }
                                    }
                                }
                            } else {
                                ToastUtil.showLongToast(response.getResultMsg());
                            }
                        }
                    }
                });
    }

    /**
     * Posts an empty body. Unlike requestBlack, it compares resultCode as a number. On 1 it copies
     * checkDate and nowDate from the server into dataEntity and advances. Otherwise it shows
     * resultMsg through the activity.
     */
    public void checkDate() {
        RequestManager.postJson("https://mp.claims.example/wechatO2O/claims/claimsMbpController.do?checkDate",
                "",
                "",
                new EntityCallback<InvoiceDateInfo>() {
                    @Override
                    public void onBefore(Request request, int id) {
                        super.onBefore(request, id);
                        activity.showProgress(false);
                    }

                    @Override
                    public void onAfter(int id) {
                        super.onAfter(id);
                        activity.dismissProgress();
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        super.onError(call, e, id);
                        activity.dismissProgress();
                    }

                    @Override
                    public void onResponse(InvoiceDateInfo response, int id) {
                        super.onResponse(response, id);
                        if (response != null) {
                            if (response.getResultCode() == 1) {
                                dataEntity.checkDate = response.getResultData().getCheckDate();
                                dataEntity.nowDate = response.getResultData().getNowDate();
                                stepNext();
                            } else {
                                activity.showToast(response.getResultMsg());
                            }
                        }
                    }
                });
    }

    private void stepNext() {
        // The event carries step number 2 and the completed claimant, so the receiver can move to
        // the next step with this entity.
        EventBus.getDefault().post(new ClaimsStepEvent(2, dataEntity));
    }

    /**
     * Caches the list, and for the self type resets the claimant to the user. initSpinnerData then
     * returns early for position 0, so only the self entity remains.
     */
    private void setSpinner(List<FamilyMembersManager.DataEntity> spinner) {
        this.spinner = spinner;
        if (selectId == 0) {
            initClaimsPersonInfo();
        }
        initSpinnerData();
    }

    /**
     * Builds the member choices for the claim types other than self. The switch admits only
     * relations 11, 12, 20 and 30, and these are then matched as substrings of
     * typesValues[selectId]. For example, with selectId 2 ("20|30") and members with relations 11,
     * 20 and 30, only the 20 and 30 members pass. Members with empty names are skipped.
     */
    private void initSpinnerData() {
        // The self type leaves the current entity and views untouched. A null list counts as no match.
        if (selectId == 0) {
            return;
        }
        List<String> name = new ArrayList<>();
        final List<FamilyMembersManager.DataEntity> temp = new ArrayList<>();
        for (FamilyMembersManager.DataEntity entity : spinner == null ? new ArrayList<FamilyMembersManager.DataEntity>() : spinner) {
            switch (entity.relation) {
                case "11":
                case "12":
                case "20":
                case "30":
                    if (typesValues[selectId].contains(entity.relation)) {
                        if (!TextUtils.isEmpty(entity.name)) {
                            temp.add(entity);
                            name.add(entity.name);
                        }
                    }
                    break;
            }
        }
        // Reset all three claimant views so that only the branch chosen below becomes visible.
        claimNameTv.setVisibility(View.GONE);
        claimName.setVisibility(View.GONE);
        claimNameEt.setVisibility(View.GONE);
        // With exactly one match, no choice is needed: the name is shown as plain text and that
        // member becomes the claimant.
        if (temp.size() == 1) {
            claimNameTv.setVisibility(View.VISIBLE);
            claimNameTv.setText(temp.get(0).name);
            dataEntity = temp.get(0);
        } else if (temp.size() > 1) {
            claimName.setVisibility(View.VISIBLE);
            String[] nameStr = name.toArray(new String[name.size()]);
            ArrayAdapter<String> naAdapter = new ArrayAdapter<>(activity, android.R.layout.simple_spinner_item, nameStr);
            naAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            claimName.setAdapter(naAdapter);
            // temp and name are filled together, so a dropdown position maps straight back to its
            // member. The claimant follows the dropdown selection.
            claimName.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    dataEntity = temp.get(position);
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {

                }
            });
        } else {
            // With no match, a new entity is prepared for the user to name. Its relation is "11"
            // for position 1 and "20" for position 2, and confirm later sets its name and
            // newCreate.
            dataEntity = new FamilyMembersManager.DataEntity();
            dataEntity.relation = selectId == 1 ? "11" : "20";
            dataEntity.emp_no = UserCenter.shareInstance().getUserInfo().getEmpNo();
            dataEntity.sfsc_code = UserCenter.shareInstance().getUserInfo().getSfscCode();
            claimNameEt.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Only the "getFamilyList" task is handled. A FamilyMembersManager result marks the list as
     * loaded and rebuilds the claimant through setSpinner. A null member list or any other result
     * falls back to the user as claimant.
     */
    @Override
    public void onSuccess(String taskId, IResponse response) {
        activity.dismissProgress();
        if (taskId.contentEquals("getFamilyList")) {
            if (response.resultData != null && response.resultData instanceof FamilyMembersManager) {
                List<FamilyMembersManager.DataEntity> entity = ((FamilyMembersManager) response.resultData).memberInfo;
                spinner = entity;
                mFLSuccess = true;
                if (entity != null) {
                    setSpinner(entity);
                } else {
                    initClaimsPersonInfo();
                }
            } else {
                initClaimsPersonInfo();
            }
        }
    }


    /**
     * Every failure falls back to the user as claimant. Codes "0098" and "-101" go to the
     * activity's own error handling. Any other code shows the server message, or a default string
     * when the message is empty.
     */
    @Override
    public void onError(String taskId, IResponse response) {
        activity.dismissProgress();
        initClaimsPersonInfo();
        if (response.resultCode.contentEquals("0098") || response.resultCode.contentEquals("-101")) {
            activity.onError(taskId, response);
        } else {
            if (!TextUtils.isEmpty(response.resultMsg)) {
                ToastUtil.showShortToast(response.resultMsg);
            } else {
                ToastUtil.showShortToast(getString(R.string.claims_a2));
            }
        }
    }

    /**
     * Makes the user the claimant with relation "I", the value listed in typesValues for position
     * 0. emp_no and sfsc_code are copied from the current user info.
     */
    private void initClaimsPersonInfo() {
        dataEntity = new FamilyMembersManager.DataEntity();
        dataEntity.relation = "I";
        dataEntity.emp_no = UserCenter.shareInstance().getUserInfo().getEmpNo();
        dataEntity.sfsc_code = UserCenter.shareInstance().getUserInfo().getSfscCode();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reloads the family list after returning from the family manager, so added or edited
        // members appear. The result code is not checked.
        if (requestCode == 100) {
            loadFamilyData();
        }
    }
}
