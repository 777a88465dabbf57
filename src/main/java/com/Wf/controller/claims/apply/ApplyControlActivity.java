/*
 * Runs a two-step claim application: the step-one fragment picks who the claim is for, the
 * step-two fragment collects bill photos, and this activity uploads those photos one at a time and
 * then submits the claim. Both fragments sit in one container under the tags "step1" and "step2"
 * and are switched by show/hide. Event bus messages from the fragments and from Compressor drive
 * the step changes and the upload loop. uploadPic gathers images not yet uploaded, startUpload has
 * Compressor convert the current one to base64, compressorConvertBase64Event sends it, and
 * onSuccess moves to the next image. Once nothing is pending, requestApplyClaim posts the claim.
 * The ApplyInfo built in initData is shared through UserCenter and cleared in onDestroy.
 */
package com.Wf.controller.claims.apply;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.Wf.R;
import com.Wf.common.UserCenter;
import com.Wf.common.dialog.BaseConfirmDialog;
import com.Wf.common.dialog.ConfirmDialogBtnClickListener;
import com.Wf.controller.claims.PhotoBaseActivity;
import com.Wf.controller.home.HomeActivity;
import com.Wf.service.IResponse;
import com.Wf.util.AppUtils;
import com.Wf.util.DateUtils;
import com.Wf.util.DialogUtils;
import com.Wf.util.ToastUtil;
import com.Wf.util.compressor.Compressor;
import com.solvotec.StepOvalView;
import com.solvotec.entity.claims.ApplyInfo;
import com.solvotec.entity.claims.Bill;
import com.solvotec.entity.claims.FamilyMembersManager;
import com.solvotec.entity.claims.PicTemp;
import com.solvotec.entity.claims.PicUrl;
import com.solvotec.entity.event.ClaimsStepEvent;
import com.solvotec.entity.event.CompressorConvertBase64Event;
import com.solvotec.entity.event.NetWorkEvent;
import com.solvotec.entity.event.UploadImgEvent;
import com.solvotec.entity.login.UserInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class ApplyControlActivity extends PhotoBaseActivity implements View.OnClickListener {
    private StepOvalView step1, step2;
    private ApplyStep1Fragment applyStep1Fragment;
    private ApplyStep2Fragment applyStep2Fragment;
    ArrayList<FamilyMembersManager.DataEntity> spinner;
    /**
     * Images still to upload in the current round; uploadPic rebuilds it and mCurUploadIndex
     * points into it.
     */
    private ArrayList<PicTemp> mApplyList;
    public ApplyInfo mApplyInfo;
    private int mCurUploadIndex; //当前图片位置
    /**
     * Successful uploads in the current round; when it equals mApplyList.size() the round is over.
     */
    private int mRequestNum; //请求数量
    private TextView mBaseInfoTag, mSubmitTag, mTvTips;
    private BaseConfirmDialog mDialog;
    /**
     * Full photo list handed over by lastSubmit; requestApplyClaim builds the bills from it, so it
     * must be set before that runs.
     */
    private ArrayList<PicTemp> mLastApplyList;
    private boolean childFirst;
    /**
     * isAdd is set when step two gains content, so going back to step one asks for confirmation
     * first.
     */
    private boolean isAdd, me, flag;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTrackByTitle(R.string.track_screen_title_online_claims);
        setContentView(R.layout.activity_claims_apply_control);
        EventBus.getDefault().register(this);
        // After a restore the fragment manager already holds both fragments, so they are looked up
        // by tag instead of added again, and step one is shown.
        if (savedInstanceState != null) {
            applyStep1Fragment = (ApplyStep1Fragment) getSupportFragmentManager().findFragmentByTag("step1");
            applyStep2Fragment = (ApplyStep2Fragment) getSupportFragmentManager().findFragmentByTag("step2");
            getSupportFragmentManager().beginTransaction().show(applyStep1Fragment).hide(applyStep2Fragment).commit();
        } else
            initStepFragment();
        setBackTitle(R.string.claims_application);
        initView();
        initData();
        String tips_1 = getString(R.string.claims_tips_detail);
        String tips_2 = getString(R.string.claims_tips_detail_1);
        String tips_3 = getString(R.string.claims_tips_detail_2);
        SpannableStringBuilder builder = new SpannableStringBuilder();
        StyleSpan boldSpan = new StyleSpan(Typeface.BOLD);
        ForegroundColorSpan colorSpan = new ForegroundColorSpan(getResources().getColor(R.color.black));
        builder.append(tips_1);
        builder.append(tips_3);
        builder.append(tips_2);
        // The span starts after tips_1 and tips_3 and covers tips_2, which is appended last; with
        // lengths 10, 5 and 8 it runs from 15 to 22.
        builder.setSpan(boldSpan, tips_1.length() + tips_3.length(), tips_1.length() + tips_3.length() + tips_2.length() - 1, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        builder.setSpan(colorSpan, tips_1.length() + tips_3.length(), tips_1.length() + tips_3.length() + tips_2.length() - 1, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        showBoldTipsDialog(null, getString(R.string.claims_tips), builder);
    }

    /**
     * Both fragments are added to the same container under the tags that onCreate's restore path
     * and switchStep1 depend on; step two starts hidden.
     */
    private void initStepFragment() {
        applyStep1Fragment = ApplyStep1Fragment.getInstance();
        applyStep2Fragment = ApplyStep2Fragment.getInstance();
        getSupportFragmentManager().beginTransaction().add(R.id.claims_apply_fragment, applyStep1Fragment, "step1").add(R.id.claims_apply_fragment, applyStep2Fragment, "step2").hide(applyStep2Fragment).commit();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        hideSoftInput();
        // Drops Compressor's cached images and clears the shared ApplyInfo, so a new activity
        // starts without leftover claim data.
        Compressor.getInstance(this).clear();
        EventBus.getDefault().unregister(this);
        UserCenter.shareInstance().setApplyInfo(null);
    }

    private void initView() {
        findViewById(R.id.btn_right).setVisibility(View.INVISIBLE);
        findViewById(R.id.btn_left).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                backOnClick(v);
            }
        });
        findViewById(R.id.fund_btn_account).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presentController(HomeActivity.class);
            }
        });
        step1 = (StepOvalView) findViewById(R.id.claims_step1);
        step2 = (StepOvalView) findViewById(R.id.claims_step2);
        mBaseInfoTag = findViewById(R.id.apply_control_base_info);
        mSubmitTag = findViewById(R.id.apply_control_submit);
        mTvTips = findViewById(R.id.textView46);
        switchStep(1);
    }

    /**
     * Builds a fresh ApplyInfo with apply_type "I", fills it from the logged-in user if there is
     * one, and publishes it through UserCenter; it is returned so onClick can use it directly.
     */
    private ApplyInfo initData() {
        mApplyInfo = new ApplyInfo();
        UserInfo nowUser = UserCenter.shareInstance().getUserInfo();
        if (nowUser != null) {
            mApplyInfo.humbasNo = nowUser.getHumbasNo();
            mApplyInfo.name = nowUser.getName();
        }
        mApplyInfo.apply_type = "I";
        UserCenter.shareInstance().setApplyInfo(mApplyInfo);
        return mApplyInfo;
    }

    @Override
    protected boolean isCropPhoto() {
        return false;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.fund_btn_account:
                presentController(HomeActivity.class);
                break;
            case R.id.layout_claimObject:
                //申请人员
                ApplyInfo info = UserCenter.shareInstance().getApplyInfo();
                // If the shared ApplyInfo is gone, initData creates and publishes a new one first.
                String applyType = info == null ? initData().apply_type : UserCenter.shareInstance().getApplyInfo().apply_type;
                Intent intent = new Intent();
                intent.putExtra("apply_type", applyType);
                presentController(ClaimObjectActivity.class, intent);
                break;
            default:
                break;
        }
    }


    /**
     * Routes results by request tag: a saved family member advances to step two, an uploaded image
     * continues the upload loop, and a submitted claim asks whether to start another.
     */
    @Override
    public void onSuccess(String reponseTag, IResponse iResponse) {
        super.onSuccess(reponseTag, iResponse);
        if (reponseTag.contentEquals("saveOrUpdateFamily")) {
            dismissProgress();
            applyStep1Fragment.loadFamilyData();
            pushToStep2Fragment();
        } else if (reponseTag.contentEquals("uploadPic")) {
            //上传图片成功
            if (iResponse.resultData instanceof PicUrl) {
                PicUrl picUrl = (PicUrl) iResponse.resultData;
                // Records the returned image URL in Compressor and marks the image as successful.
                Compressor.getInstance(this).uploadResult(iResponse.reponseTag, picUrl.data, true);
                mRequestNum++;
                // The counter shows the next image, so after the first of three succeeds it reads
                // 2/3.
                progressDialog.getTv_tip_msg().setText(getString(R.string.claims_d2) + (mRequestNum + 1) + "/" + mApplyList.size());
                // With three images, the third success makes mRequestNum 3, which equals the size,
                // so uploadPic runs again to gather anything still pending instead of moving the
                // index.
                if (mRequestNum == mApplyList.size()) {
                    uploadPic();
                } else {
                    mCurUploadIndex++;
                    startUpload();
                }
            }
        } else if (reponseTag.contentEquals("applyClaims")) {
            dismissProgress();
            showTipsDialog(new ConfirmDialogBtnClickListener() {
                @Override
                public void onOKBtnClick() {
                    // Opening a new instance before finishing starts the next claim with fresh
                    // fragments and data.
                    presentController(ApplyControlActivity.class);
                    finish();
                }

                @Override
                public void onCancelBtnClick() {
                    finish();
                }
            }, getString(R.string.claims_continue_apply), getString(R.string.pe_yes), getString(R.string.pe_no));
        }
    }

    /**
     * True while a submit is in progress; uploadImageEvent resubmits only while it is set, and
     * switchStep clears it.
     */
    private boolean uploadComplet = false;

    /**
     * 切换步骤
     *
     * @param flag 1:step1 其他:step2
     */
    private void switchStep(int flag) {

        uploadComplet = false;

        // Step one greys the submit label and step two colours it; only the visibility of the
        // fragments changes, never their contents.
        if (flag == 1) {
            mSubmitTag.setTextColor(getResources().getColor(R.color.black_01));
            getSupportFragmentManager().beginTransaction().show(applyStep1Fragment).hide(applyStep2Fragment).commit();
        } else {
            mSubmitTag.setTextColor(getColor(R.color.blue_06));
            getSupportFragmentManager().beginTransaction().show(applyStep2Fragment).hide(applyStep1Fragment).commit();
        }
    }

    public void showTips(int visibility) {
        mTvTips.setVisibility(visibility);
    }

    @Override
    public void onError(String reponseTag, IResponse iResponse) {
        dismissProgress();
        // The base handler is skipped for applyClaims here and called further down only when
        // resultCode is not "-983".
        if (!reponseTag.contentEquals("applyClaims"))
            super.onError(reponseTag, iResponse);
        if (reponseTag.contentEquals("uploadPic")) {
            EventBus.getDefault().post(new NetWorkEvent(false));
            // Reports the failure to Compressor with no URL; the loop stops here because
            // startUpload is not called again.
            Compressor.getInstance(this).uploadResult(iResponse.reponseTag, null, false);
        } else if (reponseTag.contentEquals("applyClaims")) {

            EventBus.getDefault().post(new NetWorkEvent(false));

            if (!"-983".equals(iResponse.resultCode))
                super.onError(reponseTag, iResponse);

            DialogUtils.showAlertDialogOnlyEnter(
                    this,
                    getString(R.string.submission_of_fail),
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                        }
                    }
            );
        } else if (reponseTag.contentEquals("saveOrUpdateFamily")) {
            ToastUtil.showShortToast(getString(R.string.claims_failed_add_relative));
        }
    }


    /**
     * Marks step one as done on the indicators, highlights step two, and shows its fragment.
     */
    private void pushToStep2Fragment() {
        step1.setOvalLevel(4);
        step2.setOvalLevel(1);
        step1.setCenterTextColor(getResources().getColor(R.color.blue_06));
        step2.setCenterTextColor(Color.WHITE);
        step1.setCenterText("");
        step2.setCenterText("2");
        switchStep(2);
    }

    private void submit() {
        uploadComplet = true;

        Compressor instance = Compressor.getInstance(this);
        showProgress(getString(R.string.nor_d2), false);
        // Uploading starts at once only when Compressor's upload size is zero or less; otherwise
        // the UploadImgEvent handler calls submit again while uploadComplet is still true.
        if (instance.getUploadSize() <= 0)
            uploadPic();
    }

    public void requestBlackList() {
        showProgress();
        doTask2("checkInBlackList", null);
    }

    private void uploadPic() {
        //循环图片上传
        showProgress();
        mRequestNum = 0;
        if (mApplyList == null)
            mApplyList = new ArrayList<>();
        else
            mApplyList.clear();

        // Only entries whose isUpload is false are queued; HashMap iteration gives no fixed upload
        // order.
        HashMap<String, PicTemp> imgMap = Compressor.getInstance(this).getNoUploadImg();

        for (Map.Entry<String, PicTemp> entry : imgMap.entrySet()) {
            if (!entry.getValue().isUpload) {
                mApplyList.add(entry.getValue());
            }
        }

        //上传第一张图片
        if (mApplyList.size() > 0) {
            progressDialog.getTv_tip_msg().setText(getString(R.string.claims_d2) + (mRequestNum + 1) + "/" + mApplyList.size());
            mCurUploadIndex = 0;
            startUpload();
        } else {
            requestApplyClaim();
        }
    }

    private void requestApplyClaim() {
        showProgress();
        progressDialog.getTv_tip_msg().setText(getString(R.string.claims_d4));
        HashMap<String, Object> params = new HashMap<>(9);
        List<Bill> billList = new ArrayList<>();
        // Each photo becomes one Bill carrying its fee, visit date, type and uploaded URL.
        for (PicTemp picTemp : mLastApplyList) {
            Bill bill = new Bill();
            if (picTemp.uuid.equals(applyStep2Fragment.getBirthUuid()) && mApplyInfo.apply_type.contentEquals("C")) {
                bill.apply_fee = picTemp.apply_fee;
                bill.see_doctordate = picTemp.see_doctordate;
                bill.pic_type = picTemp.pic_type;
                bill.pic_url = picTemp.pic_url;
            } else {
                bill.apply_fee = picTemp.apply_fee;
                bill.see_doctordate = picTemp.see_doctordate;
                bill.pic_type = picTemp.pic_type;
                bill.pic_url = picTemp.pic_url;
            }
            billList.add(bill);
        }

        // The claim needs a name; without one the user sees a toast and nothing is sent.
        if (TextUtils.isEmpty(mApplyInfo.name)) {
            showToast(getString(R.string.claims_d5));
            dismissProgress();
        } else {
            params.put("applyList", billList);
            params.put("humbasNo", mApplyInfo.humbasNo);
            params.put("apply_type", mApplyInfo.apply_type);
            params.put("source", "Android");
            params.put("version", AppUtils.getVersionName(this));
            params.put("is_offline", "0");
            params.put("rcv_sno", "");
            // A new random id is made on each call, so each submit attempt carries its own id.
            params.put("mbpuuid", UUID.randomUUID().toString() + "-android");
            params.put("name", mApplyInfo.name);
            doTask2("applyClaims", params);
        }
    }


    private void startUpload() {
        // The base64 result comes back through compressorConvertBase64Event; with no network the
        // loop stops and a NetWorkEvent(false) is posted.
        if (isNetworkAvailable()) {
            //开始上传图片
            Compressor.getInstance(this).compressorConvertBase64(mApplyList.get(mCurUploadIndex).uriStr);
        } else {
            dismissProgress();
            showToast(getString(R.string.net_connect_failed));
            EventBus.getDefault().post(new NetWorkEvent(false));
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }


    @Override
    protected void photoCropResult(Uri output) {
        // Sets isAdd so that going back from step two asks for confirmation.
        isAdd = true;
        applyStep2Fragment.setSelectImageUri(output);
    }

    @Subscribe
    public void uploadImageEvent(UploadImgEvent event) {
        // Compressor's upload events only start another submit while a submit is in progress.
        if (uploadComplet) {
            submit();
        }
    }

    @Subscribe
    public void switchApplyStep(ClaimsStepEvent event) {
        hideSoftInput();
        // Step 1 runs the back-to-step-one path; any other step needs dataEntity, and without it
        // nothing happens.
        switch (event.step) {
            case 1:
                onClickBack();
                break;
            default:
                if (event.dataEntity == null) {
                    return;
                }

                long startTime = DateUtils.strToDate(event.dataEntity.checkDate, "yyyy-MM-dd").getTime();
                long nowTime = DateUtils.strToDate(event.dataEntity.nowDate, "yyyy-MM-dd").getTime();
                // Both dates are parsed as yyyy-MM-dd, so the check counts whole days; on the same
                // day it counts as in range.
                if (nowTime >= startTime) {
                    applyStep2Fragment.setTimeFrame(true);
                    mTvTips.setVisibility(View.VISIBLE);
                } else {
                    applyStep2Fragment.setTimeFrame(false);
                    mTvTips.setVisibility(View.GONE);
                }

                // A new family member is saved first and onSuccess advances once the save
                // succeeds; an existing member advances at once. The request carries the relation
                // code before it is mapped below.
                if (event.dataEntity.newCreate) {
                    HashMap<String, Object> hashMap = new HashMap<>();
                    UserInfo userInfo = UserCenter.shareInstance().getUserInfo();
                    hashMap.put("emp_no", userInfo.getEmpNo());
                    hashMap.put("sno", userInfo.getEmpNo());
                    hashMap.put("sfsc_code", userInfo.getSfscCode());
                    hashMap.put("name", event.dataEntity.name);
                    hashMap.put("relation", event.dataEntity.relation);
                    showProgress(getString(R.string.loading), false);
                    doTask2("saveOrUpdateFamily", hashMap);
                } else {
                    pushToStep2Fragment();
                }

                // Relation codes "11" and "12" become "F", and "20" and "30" become "C"; any other
                // code passes through. The event's entity is changed in place and the result
                // becomes apply_type.
                switch (event.dataEntity.relation) {
                    case "11":
                    case "12":
                        event.dataEntity.relation = "F";
                        break;
                    case "20":
                    case "30":
                        event.dataEntity.relation = "C";
                        break;
                }
                mApplyInfo.apply_type = event.dataEntity.relation;

                // A blank name keeps the user's own name from initData.
                if (!TextUtils.isEmpty(event.dataEntity.name))
                    mApplyInfo.name = event.dataEntity.name;

                break;
        }
    }

    /**
     * Resets the indicators and replaces step two with a new hidden fragment under the same tag,
     * so anything entered there is dropped.
     */
    private void switchStep1() {
        mTvTips.setVisibility(View.GONE);
        isAdd = false;
        switchStep(1);
        step1.setOvalLevel(1);
        step2.setOvalLevel(3);
        step1.setCenterTextColor(Color.WHITE);
        step2.setCenterTextColor(getResources().getColor(R.color.white));
        step1.setCenterText("1");
        step2.setCenterText("2");
        getSupportFragmentManager().beginTransaction().remove(applyStep2Fragment).commit();
        applyStep2Fragment = ApplyStep2Fragment.getInstance();
        getSupportFragmentManager().beginTransaction().add(R.id.claims_apply_fragment, applyStep2Fragment, "step2").hide(applyStep2Fragment).commit();
    }

    @Subscribe
    public void compressorConvertBase64Event(CompressorConvertBase64Event event) {
        // An empty base64 result sends nothing, so the loop does not go on for that image.
        if (!TextUtils.isEmpty(event.base64)) {
            //开始上传
            HashMap<String, Object> params = new HashMap<>(1);
            params.put("picname", event.base64);
            // The current image's uuid goes with the request, so the result can be matched to that
            // image.
            doTask2("uploadPic", params, mApplyList.get(mCurUploadIndex).uuid);
        }
    }

    @Override
    public void backOnClick(View v) {
        // While step two is visible, back returns to step one instead of leaving the activity.
        if (applyStep2Fragment.isVisible()) {
            onClickBack();
        } else {
            super.backOnClick(v);
        }
    }

    /**
     * Entry point for step two's final submit: stores the photo list that requestApplyClaim reads,
     * then starts the upload.
     */
    public void lastSubmit(ArrayList<PicTemp> applyList) {
        uploadComplet = true;
        this.mLastApplyList = applyList;
        submit();
    }

    public ApplyStep2Fragment getApplyStep2Fragment() {
        return applyStep2Fragment;
    }

    public void switchChild(boolean checkChild) {
        applyStep2Fragment.childSwitch(checkChild);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returns before calling super, so the back key does not finish the activity while step
        // two is showing.
        if (keyCode == KeyEvent.KEYCODE_BACK && applyStep2Fragment.isVisible()) {
            onClickBack();
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    public void setAdd(boolean add) {
        isAdd = add;
    }

    private void onClickBack() {
        // Once photos have been added, going back to step one needs confirmation because
        // switchStep1 throws away step two's data.
        if (isAdd) {
            DialogUtils.showNoticeDailog(this, getString(R.string.claims_reminder), getString(R.string.claims_information), new ConfirmDialogBtnClickListener() {
                @Override
                public void onOKBtnClick() {
                    switchStep1();
                }

                @Override
                public void onCancelBtnClick() {
                }
            });
        } else
            switchStep1();
    }
}
