/*
 * Shows one online claim in the detail screen: it reads a status number and a claim entity from
 * the fragment arguments, sorts the entity's bills by pic_type into an invoice list, a thumbnail
 * grid and a single child picture, and binds them to the layout. onCreateView sets starting
 * binding flags. onActivityCreated builds both adapters and then calls showData, which overwrites
 * those flags from the entity. Clicks depend on the status. Status 3 asks the server for a check
 * date through checkDate before opening the annex screen. Other statuses open the appeal screen.
 * Progress and toasts go through the host ClaimsDetailActivity.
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
import com.Wf.common.widget.GridDividerItemDecoration;
import com.Wf.controller.claims.apply.ClaimsImageActivity;
import com.Wf.imageloader.loader.ImageLoader;
import com.Wf.okhttp.EntityCallback;
import com.Wf.okhttp.RequestManager;
import com.Wf.util.ScreenUtils;
import com.solvotec.entity.claims.BillBean;
import com.solvotec.entity.claims.ClaimDetailBean;
import com.solvotec.entity.claims.InvoiceDateInfo;
import com.wf.FragmentOnlineBinding;

import java.util.ArrayList;

import okhttp3.Call;
import okhttp3.Request;

public class ClaimsOnlineFragment extends Fragment implements View.OnClickListener {

    /**
     * Created in onCreateView; every later method reads views and flags through it, so none of
     * them may run before that callback.
     */
    private FragmentOnlineBinding ui;

    /**
     * Argument keys written by getInstance and read back in onCreate; the two must use the same
     * strings.
     */
    private static String CLAIMS_DETAIL_DATA = "CLAIMS_DETAIL_DATA";
    private static String STATUS = "STATUS";

    /**
     * Drives ui.setStatus, the step ovals, the rejected flag on the invoice adapter and what the
     * confirm button does (3 checks the date, anything else appeals).
     */
    private int mStatus;

    private ClaimDetailBean.ClaimdetailListEntity mEntity;

    private ClaimsDetailActivity mActivity;

    private ClaimsDetailOnlineInvoiceAdapter mOnlineAdapter;
    private ClaimsSmallImageAdapter mDetailedImageAdapter;

    /**
     * Status and entity go into the arguments Bundle, so Android can restore them when it
     * re-creates the fragment; the entity must be Serializable for putSerializable.
     */
    public static ClaimsOnlineFragment getInstance(int status, ClaimDetailBean.ClaimdetailListEntity entity) {
        ClaimsOnlineFragment fragment = new ClaimsOnlineFragment();
        Bundle args = new Bundle();
        args.putInt(STATUS, status);
        args.putSerializable(CLAIMS_DETAIL_DATA, entity);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments mStatus stays 0 and mEntity stays null, and showData then shows a
        // toast and finishes the activity.
        if (getArguments() != null) {
            mStatus = getArguments().getInt(STATUS);
            mEntity = (ClaimDetailBean.ClaimdetailListEntity)getArguments().getSerializable(CLAIMS_DETAIL_DATA);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View v = inflater.inflate(R.layout.fragment_online, container, false);
        ui = DataBindingUtil.bind(v);

        // Starting values only: showData replaces the status, sets child from the bill list, can
        // turn detailed off and can turn error on.
        ui.setChild(false);
        ui.setPresentation(true);
        ui.setDetailed(true);
        ui.setError(false);
        ui.setStatus(4);

        // The child picture opens its image through onClick, which reads the URL that showData
        // stores in the view's tag.
        ui.applyStep2ChildPic.setOnClickListener(this);

        return v;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The cast requires the host to be ClaimsDetailActivity, because showProgress, showToast
        // and dismissProgress are called on it.
        mActivity = (ClaimsDetailActivity) getActivity();
        mOnlineAdapter = new ClaimsDetailOnlineInvoiceAdapter(mActivity);
        // Overriding canScrollVertically to return false stops this RecyclerView from scrolling
        // vertically on its own.
        LinearLayoutManager layoutManager = new LinearLayoutManager(mActivity) {

            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        ui.claimsOnlineInvoice.setLayoutManager(layoutManager);
        ui.claimsOnlineInvoice.setAdapter(mOnlineAdapter);

        mDetailedImageAdapter = new ClaimsSmallImageAdapter(mActivity);
        // A thumbnail tap passes its adapter position, and the full URL is rebuilt from the base
        // path plus that bean's pic_url for the image viewer.
        mDetailedImageAdapter.setOnClaimsImageAddListener(new ClaimsSmallImageAdapter.OnImageAddListener() {
            @Override
            public void onAddClick(View v, int position) {
                Intent intent = new Intent(mActivity, ClaimsImageActivity.class);
                intent.putExtra("IMG_URI", "https://mp.claims.example/wechatO2O/" + mDetailedImageAdapter.getData().get(position).pic_url);
                intent.putExtra("TITLE", getString(R.string.claims_image));
                startActivity(intent);
            }
        });
        // Five columns, which matches the one-fifth cell width worked out in
        // ClaimsSmallImageAdapter.
        ui.claimsOnlineDetailedList.setLayoutManager(new GridLayoutManager(mActivity, 5));
        GridDividerItemDecoration gridDividerItemDecoration = new GridDividerItemDecoration(mActivity
                , ScreenUtils.dp2px(getContext(), 10), 0
                , false, false);
        ui.claimsOnlineDetailedList.addItemDecoration(gridDividerItemDecoration);
        ui.claimsOnlineDetailedList.setAdapter(mDetailedImageAdapter);

        // Must come after both adapters are created, because showData pushes the sorted lists into
        // them with setData.
        showData();

        ui.claimsDetailConfirm.setOnClickListener(this);
        ui.claimsDetailCancel.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.claims_detail_confirm:
                // Status 3 needs a server check date before the annex screen can open; every other
                // status goes directly to the appeal screen with the receive and submit numbers.
                if (mStatus == 3) {
                    checkDate();
                } else {
                    Intent intent = new Intent(mActivity, AppealActivity.class);
                    intent.putExtra("RCV_SNO", mEntity.rcv_sno);
                    intent.putExtra("APP_SNO", mEntity.submit_sno);
                    mActivity.startActivity(intent);
                }
                break;
            case R.id.claims_detail_cancel:
                mActivity.finish();
                break;
            // The tag holds the full image URL set in showData. It is set only when a bill of type
            // "03" exists.
            case R.id.apply_step_2_child_pic:
                Intent intent = new Intent(mActivity, ClaimsImageActivity.class);
                intent.putExtra("IMG_URI", (String) v.getTag());
                intent.putExtra("TITLE", getString(R.string.claims_image));
                startActivity(intent);
                break;
            default:
                break;
        }
    }

    /**
     * Posts an empty JSON body. The callback shows progress in onBefore and hides it in onAfter
     * and onError, and only resultCode 1 moves on to the annex screen.
     */
    public void checkDate() {
        String url = "https://mp.claims.example/wechatO2O/claims/claimsMbpController.do?checkDate";

        RequestManager.postJson( url, "", "", new EntityCallback<InvoiceDateInfo>() {
            @Override
            public void onBefore(Request request, int id) {
                super.onBefore(request, id);
                mActivity.showProgress(false);
            }

            @Override
            public void onAfter(int id) {
                super.onAfter(id);
                mActivity.dismissProgress();
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);

                mActivity.dismissProgress();
            }

            @Override
            public void onResponse(InvoiceDateInfo info, int id) {
                super.onResponse(info, id);

                // A null response does nothing here; the progress was already hidden in onAfter.
                if (info != null) {
                    if (info.getResultCode() == 1) {
                        Intent intent = new Intent(mActivity, ClaimsAnnexActivity.class);
                        intent.putExtra("CLAIMS_DETAIL", mEntity);
                        intent.putExtra("IS_OFFLINE" , 0);
                        intent.putExtra("checkDate", info.getResultData().getCheckDate());
                        // Started from the activity, so the result with request code 110 reaches
                        // ClaimsDetailActivity.onActivityResult and not this fragment.
                        mActivity.startActivityForResult(intent,110);
                    } else {
                        mActivity.showToast(info.getResultMsg());
                    }
                }
            }
        });
    }

    /**
     * With no entity, it shows a toast and closes the screen. Otherwise it binds the status, the
     * sorted bill lists, the step ovals, the child picture, the check remark, the claim number and
     * the remaining amount.
     */
    public void showData() {
        if (mEntity == null) {
            mActivity.showToast(getString(R.string.claims_h9));
            mActivity.finish();
        } else {
            ui.setStatus(mStatus);
            ArrayList<BillBean> invoice = new ArrayList<>();
            ArrayList<BillBean> detailedList = new ArrayList<>();
            BillBean birth = null;

            if (mEntity.claimsListModel != null) {
                // Example: bills typed "00","01","03","03" give one invoice, one thumbnail and
                // birth equal to the last "03"; other types are dropped.
                for (BillBean bean : mEntity.claimsListModel) {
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

            }

            // Only turns the flag off; onCreateView set it to true.
            if (detailedList.size() <= 0) {
                ui.setDetailed(false);
            }

            //驳回状态可再次上传
            if (mStatus == 4) {
                mOnlineAdapter.setRejected(true);
            }
            // Defaults are 1,3,3. Status 3 or 4 raises step 1 to 2, status 5 gives 1,1,3, status 6
            // gives 1,1,1, and any other status keeps the defaults.
            ui.claimsStep1.setOvalLevel(1);
            ui.claimsStep2.setOvalLevel(3);
            ui.claimsStep3.setOvalLevel(3);
            switch (mStatus) {
                case 3:
                case 4:
                    ui.claimsStep1.setOvalLevel(2);
                    break;
                case 5:
                    ui.claimsStep1.setOvalLevel(1);
                    ui.claimsStep2.setOvalLevel(1);
                    break;
                case 6:
                    ui.claimsStep1.setOvalLevel(1);
                    ui.claimsStep2.setOvalLevel(1);
                    ui.claimsStep3.setOvalLevel(1);
                    break;
                default:
                    break;
            }

            mOnlineAdapter.setData(invoice);
            mDetailedImageAdapter.setData(detailedList);

            // The image and the tag both use the same full URL, so the onClick handler opens the
            // same picture that is shown here.
            if (birth != null) {
                ui.setChild(true);
                ImageLoader.with(getContext())
                        .url("https://mp.claims.example/wechatO2O/" + birth.pic_url)
                        .placeHolder(R.drawable.ic_image_holder)
                        .into(ui.applyStep2ChildPic);
                ui.applyStep2ChildPic.setTag("https://mp.claims.example/wechatO2O/" + birth.pic_url);
            } else {
                ui.setChild(false);
            }
            if (!TextUtils.isEmpty(mEntity.checkremark)) {
                ui.setError(true);
                ui.claimsOnlineErrorMsg.setText(mEntity.checkremark);
            }
            // Prefers rcv_sno, falls back to submit_sno, and hides the number view when both are
            // empty.
            if (!TextUtils.isEmpty(mEntity.rcv_sno)) {
                ui.claimsOnlineNum.setText(getString(R.string.claims_no) + mEntity.rcv_sno);
            } else {
                if (!TextUtils.isEmpty(mEntity.submit_sno)) {
                    ui.claimsOnlineNum.setText(getString(R.string.claims_no) + mEntity.submit_sno);
                } else {
                    ui.claimsOnlineNum.setVisibility(View.GONE);
                }
            }
            if (!TextUtils.isEmpty(mEntity.apply_sum)) {
                try {
                    // apply_sum "120.5" shows 379.5, and "650" gives -150, so "0.0" is shown; text
                    // that can't be parsed shows "--.--".
                    double sum = 500 - Double.parseDouble(mEntity.apply_sum);
                    ui.claimsOnlineInvoiceSum.setText(String.valueOf(sum >= 0 ? sum : "0.0"));
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                    ui.claimsOnlineInvoiceSum.setText("--.--");
                }
            }
        }
    }
}
