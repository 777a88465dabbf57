/*
 * Shows a claim that is already submitted and lets the user cancel it. Arguments carry the submit
 * number, a status and the claim entity. onActivityCreated builds the invoice list and the
 * thumbnail grid, then showData sorts the entity's bills by pic_type and binds them. Confirm opens
 * a tips dialog, and its OK button sends a "cancelApply" task. TaskHttpRequest reports back to
 * this fragment's onSuccess or onError, which hide the progress and, on success, post a refresh
 * event and close the activity.
 */
package com.Wf.controller.claims.detail;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.Wf.R;
import com.Wf.common.UserCenter;
import com.Wf.common.dialog.ConfirmDialogBtnClickListener;
import com.Wf.common.widget.GridDividerItemDecoration;
import com.Wf.controller.claims.apply.ClaimsImageActivity;
import com.Wf.imageloader.loader.ImageLoader;
import com.Wf.service.IDispatchResponseListener;
import com.Wf.service.IResponse;
import com.Wf.service.TaskHttpRequest;
import com.Wf.util.ScreenUtils;
import com.Wf.util.ToastUtil;
import com.solvotec.entity.claims.BillBean;
import com.solvotec.entity.claims.ClaimDetailBean;
import com.solvotec.entity.event.ClaimsRefreshEvent;
import com.wf.FragmentSubmittedBinding;

import java.util.ArrayList;
import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;

public class ClaimsSubmittedFragment extends Fragment implements View.OnClickListener, IDispatchResponseListener {

    FragmentSubmittedBinding ui;

    /**
     * Keys shared by getInstance and onCreate; each put and get must use the same string.
     */
    private static String APP_SNO = "APP_SNO";
    private static String STATUS = "STATUS";
    private static String CLAIMS_DETAIL_DATA = "CLAIMS_DETAIL_DATA";

    private String mAppSno;
    private int mStatus;

    private ClaimsDetailActivity mActivity;

    private ClaimDetailBean.ClaimdetailListEntity mEntity;

    private ClaimsDetailInvoiceAdapter mDetailInvoiceAdapter;
    private ClaimsSmallImageAdapter mDetailedImageAdapter;
    /**
     * Kept as a field because the child picture click handler reads it after showData has run.
     */
    private BillBean birth = null;

    /**
     * appSno is the number sent when cancelling. Status and entity are bound in showData.
     */
    public static ClaimsSubmittedFragment getInstance(String appSno, int status, ClaimDetailBean.ClaimdetailListEntity entity) {
        ClaimsSubmittedFragment fragment = new ClaimsSubmittedFragment();
        Bundle args = new Bundle();
        args.putString(APP_SNO, appSno);
        args.putInt(STATUS, status);
        args.putSerializable(CLAIMS_DETAIL_DATA, entity);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments, mEntity stays null and showData then shows a toast and finishes the
        // activity.
        if (getArguments() != null) {
            mAppSno = getArguments().getString(APP_SNO);
            mStatus = getArguments().getInt(STATUS);
            mEntity = (ClaimDetailBean.ClaimdetailListEntity)getArguments().getSerializable(CLAIMS_DETAIL_DATA);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View v = inflater.inflate(R.layout.fragment_submitted, container, false);
        ui = DataBindingUtil.bind(v);

        return v;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Requires a ClaimsDetailActivity host for showTipsDialog, showProgress, onSuccess and
        // finish.
        mActivity = (ClaimsDetailActivity) getActivity();
        mDetailInvoiceAdapter = new ClaimsDetailInvoiceAdapter(mActivity);
        // canScrollVertically returns false, so the invoice list does not scroll vertically on its
        // own.
        LinearLayoutManager layoutManager = new LinearLayoutManager(mActivity) {

            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        ui.claimsSubmittedInvoice.setLayoutManager(layoutManager);
        ui.claimsSubmittedInvoice.setAdapter(mDetailInvoiceAdapter);

        mDetailedImageAdapter = new ClaimsSmallImageAdapter(mActivity);
        // A tap rebuilds the full image URL from the tapped bean's pic_url and opens the image
        // viewer.
        mDetailedImageAdapter.setOnClaimsImageAddListener(new ClaimsSmallImageAdapter.OnImageAddListener() {
            @Override
            public void onAddClick(View v, int position) {
                Intent intent = new Intent(mActivity, ClaimsImageActivity.class);
                intent.putExtra("IMG_URI", "https://mp.claims.example/wechatO2O/" + mDetailedImageAdapter.getData().get(position).pic_url);
                intent.putExtra("TITLE", getString(R.string.claims_image));
                startActivity(intent);
            }
        });
        ui.applyStep2ChildPic.setOnClickListener(this);
        // Five columns, which matches the one-fifth cell width in ClaimsSmallImageAdapter.
        ui.claimsSubmittedDetailedList.setLayoutManager(new GridLayoutManager(mActivity, 5));
        GridDividerItemDecoration gridDividerItemDecoration = new GridDividerItemDecoration(mActivity
                , ScreenUtils.dp2px(getContext(), 10), 0
                , false, false);
        ui.claimsSubmittedDetailedList.addItemDecoration(gridDividerItemDecoration);
        ui.claimsSubmittedDetailedList.setAdapter(mDetailedImageAdapter);

        //理赔流程
        LinearLayoutManager llm = new LinearLayoutManager(mActivity, LinearLayoutManager.HORIZONTAL, false);
        ui.claimsSubmittedPresentation.setLayoutManager(llm);

        ui.claimsSubmittedCancel.setOnClickListener(this);
        ui.claimsSubmittedConfirm.setOnClickListener(this);

        // Runs last, because it feeds both adapters and can finish the activity.
        showData();
    }

    /**
     * An entity that is present but has a null claimsListModel also takes the toast-and-finish
     * path, not just a missing entity.
     */
    private void showData() {
        ui.setStatus(mStatus);
        ArrayList<BillBean> invoice = new ArrayList<>();
        ArrayList<BillBean> detailedList = new ArrayList<>();

        if (mEntity != null && mEntity.claimsListModel != null) {
            for (BillBean bean : mEntity.claimsListModel) {
                // Same sorting as the online screen: "00" goes to the invoices, "01" and "02" to
                // the thumbnails, the last "03" becomes birth, and other types are ignored.
                switch (bean.pic_type) {
                    case "00":
                        invoice.add(bean);
                        break;
                    case "01":
                    case "02":
                        detailedList.add(bean);
                        break;
                    case "03":
                        birth = bean;
                        break;
                    default:
                        break;
                }
            }

            // Unlike the online screen, there is no fallback to submit_sno; an empty rcv_sno hides
            // the number.
            if (!TextUtils.isEmpty(mEntity.rcv_sno)) {
                ui.claimsSubmittedNum.setText(getString(R.string.claims_no) + mEntity.rcv_sno);
            } else {
                ui.claimsSubmittedNum.setVisibility(View.GONE);
            }

            if (detailedList.size() <= 0) {
                ui.claimsSubmittedDetailedListLayout.setVisibility(View.GONE);
            }

            mDetailInvoiceAdapter.setData(invoice);
            mDetailedImageAdapter.setData(detailedList);

            // Only makes the child layout visible. No branch here hides it, so without a type "03"
            // bill it keeps its layout default.
            if (birth != null) {
                ui.claimsSubmittedChildPicLayout.setVisibility(View.VISIBLE);
                ImageLoader.with(getContext())
                        .placeHolder(R.drawable.ic_image_holder)
                        .url("https://mp.claims.example/wechatO2O/" + birth.pic_url)
                        .into(ui.applyStep2ChildPic);
            }

            // Example: apply_sum "200" shows 300.0, and "800" gives -300, so "0.0" is shown.
            if (!TextUtils.isEmpty(mEntity.apply_sum)) {
                double sum = 500 - Double.parseDouble(mEntity.apply_sum);
                ui.claimsSubmittedInvoiceSum.setText(String.valueOf(sum >= 0 ? sum : "0.0"));
            }

        } else {
            mActivity.showToast(getString(R.string.claims_h9));
            mActivity.finish();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.claims_submitted_confirm:
                // The dialog shows the claims_the_document text with OK and cancel buttons; only
                // OK sends the request.
                mActivity.showTipsDialog(new ConfirmDialogBtnClickListener() {

                    @Override
                    public void onOKBtnClick() {
                        mActivity.showProgress(false);
                        // humbasno is added only when a user is logged in; app_sno is always sent,
                        // taken from the arguments.
                        HashMap<String, Object> map = new HashMap<>(2);
                        if (UserCenter.shareInstance().getUserInfo() != null) {
                            map.put("humbasno", UserCenter.shareInstance().getUserInfo().getHumbasNo());
                        }
                        map.put("app_sno", mAppSno);
                        // Passing this fragment as the listener routes the "cancelApply" result to
                        // onSuccess or onError below.
                        TaskHttpRequest.shareInstance().doTask2("cancelApply", map, ClaimsSubmittedFragment.this
                                , "cancel_claims");
                    }

                    @Override
                    public void onCancelBtnClick() {
                    }
                }, getString(R.string.claims_the_document), getString(R.string.button_ok)
                        , getString(R.string.button_cancel));
                break;
            case R.id.claims_submitted_cancel:
                mActivity.finish();
                break;
            case R.id.apply_step_2_child_pic:
                Intent intent = new Intent(mActivity, ClaimsImageActivity.class);
                // birth is set in showData only when a bill of type "03" exists.
                intent.putExtra("IMG_URI", "https://mp.claims.example/wechatO2O/" + birth.pic_url);
                intent.putExtra("TITLE", getString(R.string.claims_image));
                startActivity(intent);
                break;
            default:
                break;
        }
    }

    @Override
    public void onSuccess(String code, IResponse content) {
        mActivity.onSuccess(code, content);
        mActivity.dismissProgress();
        if (content != null) {
            ToastUtil.showShortToast(getString(R.string.toast_hint_cancel_success));
            // ClaimsRefreshEvent lets EventBus subscribers reload their claim lists before this
            // screen closes.
            EventBus.getDefault().post((new ClaimsRefreshEvent()));
            mActivity.finish();
        }
    }

    @Override
    public void onError(String code, IResponse content) {
        mActivity.dismissProgress();
        if (content != null) {
            ToastUtil.showShortToast(content.resultMsg);
        }
    }
}
