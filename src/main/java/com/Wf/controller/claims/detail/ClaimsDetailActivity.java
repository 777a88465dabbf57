/*
 * Shows the details of one claim passed in as a serializable list entry. Loading takes up to two
 * requests behind one progress dialog: when the entry has an rcv_sno, queryMbpClaimDetail runs
 * first and its rows are kept in info, then claimDetail runs; without an rcv_sno only claimDetail
 * runs. The claimDetail reply is merged with info and handed to one of three fragments chosen from
 * show_status and is_offline. Any ClaimsRefreshEvent on the EventBus closes the screen.
 */
package com.Wf.controller.claims.detail;

import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.Wf.R;
import com.Wf.controller.claims.PhotoBaseActivity;
import com.Wf.service.IResponse;
import com.solvotec.entity.claims.BillBean;
import com.solvotec.entity.claims.ClaimBean;
import com.solvotec.entity.claims.ClaimDetailBean;
import com.solvotec.entity.claims.MBPClaimDetail;
import com.solvotec.entity.event.ClaimsRefreshEvent;
import com.wf.ActivityClaimsDetailBinding;

import java.util.ArrayList;
import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/*
    理赔详情界面
 */
public class ClaimsDetailActivity extends PhotoBaseActivity implements View.OnClickListener {

    ActivityClaimsDetailBinding ui;
    ClaimDetailBean.ClaimdetailListEntity mEntity;
    public static String CLAIMS_DETAIL = "CLAIMS_DETAIL";
    ClaimBean.claimdataListEntity mListEntity;
    /**
     * Numeric product code sent as mbpType; it stays 1 unless onCreate maps a known label.
     */
    private String mMbpType = "1";
    public static final String MBP_TYPE = "MBP_TYPE";
    MBPClaimDetail info;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTrackByTitle(R.string.track_screen_title_claims_detail);
        EventBus.getDefault().register(this);
        if (getIntent().getExtras() != null) {
            mListEntity = (ClaimBean.claimdataListEntity) getIntent().getExtras().getSerializable(CLAIMS_DETAIL);
            if (mListEntity != null && !TextUtils.isEmpty(mListEntity.mbp_type)) {
                mMbpType = mListEntity.mbp_type;
                // Maps the server's type label to a code: the first two labels give 1, the next
                // four give 2 to 5 in order, and any other label gives 1.
                switch (mMbpType) {
                    case "医疗保障":
                    case "重大疾病":
                        mMbpType = "1";
                        break;
                    case "新冠住院补贴":
                        mMbpType = "2";
                        break;
                    case "大病补贴":
                        mMbpType = "3";
                        break;
                    case "其它补贴":
                        mMbpType = "4";
                        break;
                    case "托费":
                        mMbpType = "5";
                        break;
                    default:
                        mMbpType = "1";
                        break;
                }
            }
        }
        ui = (ActivityClaimsDetailBinding) DataBindingUtil.setContentView(this, R.layout.activity_claims_detail);
        setBackTitle(R.string.claims_details);
        findView(R.id.btn_right).setVisibility(View.INVISIBLE);
        initEvent();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    public void initView() {
        findView(R.id.btn_right).setVisibility(View.INVISIBLE);
    }

    public void initEvent() {
        requestDes();
    }

    /**
     * Requests the claim by its app_sno, sent as submit_sno; the reply arrives in onSuccess under
     * task claimDetail.
     */
    private void requestClaimsDetailInfo() {
        HashMap<String, Object> params = new HashMap<>(2);
        params.put("submit_sno", mListEntity.app_sno);
        doTask2("claimDetail", params);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.claims_detail_confirm:
                // The confirm button opens the appeal screen; AppealActivity posts
                // ClaimsRefreshEvent on success, which closes this screen through onDataChange.
                presentController(AppealActivity.class);
                break;
            default:
                break;
        }
    }

    @Override
    public void onSuccess(String task, IResponse resp) {
        super.onSuccess(task, resp);
        if (task.contentEquals("claimDetail")) {
            // The dialog opened in requestDes covers both requests and is dismissed here once the
            // detail reply arrives.
            dismissProgress();
            if (resp.resultData != null) {
                try {
                    ClaimDetailBean bean = (ClaimDetailBean) resp.resultData;
                    // Only the first detail entry is used; when there is none, a placeholder is
                    // built whose checkremark holds the app_sno.
                    if (bean != null && bean.data != null && !bean.data.isEmpty()) mEntity = bean.data.get(0);
                    if (mEntity == null) {
                        mEntity = new ClaimDetailBean.ClaimdetailListEntity();
                        mEntity.checkremark=mListEntity.app_sno;
                    }
                    // The serial numbers from the list entry overwrite whatever the reply carried.
                    mEntity.rcv_sno = mListEntity.rcv_sno;
                    mEntity.submit_sno = mListEntity.app_sno;
                    // The merge runs only when the MBP query ran and succeeded, that is when the
                    // entry had an rcv_sno.
                    if (info != null) {
                        if (mEntity.claimsListModel==null||mEntity.claimsListModel.size() == 0)
                            mEntity.claimsListModel = new ArrayList<>();
                        // Each MBP row with a real pic_sno (non-empty, not "0") updates every bill
                        // of type 00 with the same pic_sno and is dropped when none matches; rows
                        // without one are appended as new type 00 bills. Example: rows with
                        // pic_sno 12 and 0 against one type 00 bill 12 update that bill and add
                        // one bill, leaving two.
                        for (MBPClaimDetail.QueryMbpClaimDetailModel model : info.queryMbpClaimDetail) {
                            if (!TextUtils.isEmpty(model.pic_sno) && !"0".equals(model.pic_sno)) {
                                for (int i = 0; i < mEntity.claimsListModel.size(); i++) {
                                    BillBean tmp = mEntity.claimsListModel.get(i);
                                    if (tmp.pic_type.equals("00") && tmp.pic_sno.equals(model.pic_sno)) {
                                        mEntity.claimsListModel.get(i).pic_sno = model.pic_sno;
                                        mEntity.claimsListModel.get(i).account = model.account;
                                        mEntity.claimsListModel.get(i).remark = model.deduct_reson;
                                        mEntity.claimsListModel.get(i).state = model.proc_resultname;
                                        mEntity.claimsListModel.get(i).see_doctordate = model.seedoctor_date;
                                        mEntity.claimsListModel.get(i).incard_date = model.incard_date;
                                        mEntity.claimsListModel.get(i).apply_fee = model.apply_pay;
                                        mEntity.claimsListModel.get(i).delay_flag = model.delay_flag;
                                        mEntity.claimsListModel.get(i).read_pay =  model.real_pay;
                                    }
                                }
                            } else {
                                BillBean tmp = new BillBean();
                                tmp.pic_sno = model.pic_sno;
                                tmp.account = model.account;
                                tmp.remark = model.deduct_reson;
                                tmp.pic_type = "00";
                                tmp.state = model.proc_resultname;
                                tmp.see_doctordate = model.seedoctor_date;
                                tmp.incard_date = model.incard_date;
                                tmp.apply_fee = model.apply_pay;
                                tmp.read_pay = model.real_pay;
                                tmp.delay_flag = model.delay_flag;
                                mEntity.claimsListModel.add(tmp);
                            }
                        }
                        // An empty apply_sum falls back to the list entry's apply_fee, only on
                        // this merge path.
                        if (TextUtils.isEmpty(mEntity.apply_sum))
                            mEntity.apply_sum = String.valueOf(mListEntity.apply_fee);
                    }
                    if (mEntity != null){
                        mEntity.can_appeal = mListEntity.can_appeal;
                        // show_status must be an integer string. Otherwise the catch below
                        // ends the screen with a toast and no fragment is shown.
                        int showStatus = Integer.parseInt(mListEntity.show_status);
                        mEntity.rcv_sno=mListEntity.rcv_sno;
                        Fragment fragment;
                        // show_status 1 always gives the submitted view; otherwise is_offline "0"
                        // gives the online view and any other value, null included, the offline
                        // one. Example: show_status 2 with is_offline 1 gives
                        // ClaimsOfflineFragment.
                        if (showStatus == 1) {
                            fragment = ClaimsSubmittedFragment.getInstance(mListEntity.app_sno, showStatus, mEntity);
                        } else if ("0".equals(mListEntity.is_offline)) {
                            fragment = ClaimsOnlineFragment.getInstance(showStatus, mEntity);
                        } else {
                            fragment = ClaimsOfflineFragment.getInstance(showStatus, mEntity);
                        }
                        // replace swaps out any fragment already in the container, and
                        // commitAllowingStateLoss lets the commit go through even when the reply
                        // arrives after the activity saved its state.
                        getSupportFragmentManager().beginTransaction().replace(R.id.claims_detail_container, fragment)
                                .commitAllowingStateLoss();
                    }else {
                        showToast(getString(R.string.claims_h9));
                        finish();
                    }
                } catch (Exception e) {
                    // Any failure in the try block, such as a reply of another type or a
                    // non-numeric show_status, ends the screen with the same toast.
                    e.printStackTrace();
                    showToast(getString(R.string.claims_h9));
                    finish();
                }
            }
        }else if(task.contentEquals("queryMbpClaimDetail")){
            if(resp.resultData != null){
                info = (MBPClaimDetail) resp.resultData;
                // With rows present the progress stays open and the detail request follows;
                // without them the screen closes.
                if(info != null && info.queryMbpClaimDetail != null){
                    requestClaimsDetailInfo();
                }else {
                    dismissProgress();
                    showToast(getString(R.string.claims_h9));
                    finish();
                }
            }else {
                // A null resultData only hides the progress; claimDetail is not requested and no
                // fragment is added.
                dismissProgress();
            }
        }
    }

    private void requestDes() {
        showProgress(false);
        // Without an rcv_sno the MBP query is skipped and info stays null, so the merge in
        // onSuccess is skipped too.
        if (TextUtils.isEmpty(mListEntity.rcv_sno)) {
            requestClaimsDetailInfo();
            return;
        }
        HashMap<String, Object> params = new HashMap<>();
        params.put("mbpType", mMbpType);
        params.put("rcv_sno", mListEntity.rcv_sno);
        // Asks for a single page of up to 100 rows; rows past that are not fetched.
        params.put("pageNo", "1");
        params.put("pageSize", "100");
        doTask2("queryMbpClaimDetail", params, "queryMbpClaimDetail");
    }

    @Override
    public void onError(String task, IResponse error) {
        super.onError(task, error);
    }

    @Override
    protected boolean isCropPhoto() {
        return false;
    }

    @Override
    protected void photoCropResult(Uri uri) {

    }

    /**
     * Registered in onCreate and unregistered in onDestroy; any refresh event, such as the one
     * AppealActivity posts after a submit, finishes this screen.
     */
    @Subscribe
    public void onDataChange(ClaimsRefreshEvent claimsRefreshEvent) {
        finish();
    }
}
