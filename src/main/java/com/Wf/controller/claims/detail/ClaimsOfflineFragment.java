/*
 * Shows the detail of one offline claim: its pictures grouped into invoice, error, detail-image
 * and single extra-image sections, a three-step progress indicator, the claim number, a review
 * remark and a remaining amount. The factory stores the status and entity in the fragment
 * arguments, and onCreate reads them back. onCreateView binds the layout with placeholder flags,
 * and onActivityCreated builds the adapters, wires the listeners and calls showData, which fills
 * everything in. The confirm button then opens ClaimsAnnexActivity or AppealActivity, depending on
 * the status.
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
import com.Wf.util.ScreenUtils;
import com.solvotec.entity.claims.BillBean;
import com.solvotec.entity.claims.ClaimDetailBean;
import com.wf.FragmentOfflineBinding;

import java.util.ArrayList;

public class ClaimsOfflineFragment extends Fragment implements View.OnClickListener {

    FragmentOfflineBinding ui;

    /**
     * Set in onActivityCreated by casting the host. A host of any other type makes that cast throw
     * ClassCastException.
     */
    ClaimsDetailActivity mActivity;

    /**
     * Two instances of the same adapter class: one for regular invoices and one for the invoices
     * showData routes to the error list.
     */
    ClaimsDetailOfflineInvoiceAdapter mOfflineAdapter;
    ClaimsDetailOfflineInvoiceAdapter mErrorAdapter;
    ClaimsSmallImageAdapter mDetailedImageAdapter;

    private static final String CLAIMS_DETAIL_DATA = "CLAIMS_DETAIL_DATA";
    private static final String STATUS = "STATUS";

    ClaimDetailBean.ClaimdetailListEntity mEntity;

    private int mStatus;

    /**
     * The entity is stored as Serializable so it comes back from the arguments bundle when the
     * fragment is re-created.
     */
    public static ClaimsOfflineFragment getInstance(int status, ClaimDetailBean.ClaimdetailListEntity entity) {

        ClaimsOfflineFragment fragment = new ClaimsOfflineFragment();

        Bundle bundle = new Bundle();

        bundle.putInt(STATUS, status);

        bundle.putSerializable(CLAIMS_DETAIL_DATA, entity);

        fragment.setArguments(bundle);

        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments, mEntity stays null and mStatus stays 0, and showData then closes the
        // screen with a toast.
        if (getArguments() != null) {
            mEntity = (ClaimDetailBean.ClaimdetailListEntity) getArguments().getSerializable(CLAIMS_DETAIL_DATA);
            mStatus = getArguments().getInt(STATUS);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);


    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_offline, container, false);

        ui = DataBindingUtil.bind(view);

        // These flags are placeholders until showData runs; it replaces status 2 with mStatus and
        // sets each section flag from the grouped data.
        ui.setChild(false);

        ui.setDetailed(false);

        ui.setPresentation(false);

        ui.setError(false);

        ui.setStatus(2);

        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Must come before the adapters are built, since both adapters and every click handler use
        // this activity.
        mActivity = (ClaimsDetailActivity) getActivity();

        mOfflineAdapter = new ClaimsDetailOfflineInvoiceAdapter(mActivity);
        mErrorAdapter = new ClaimsDetailOfflineInvoiceAdapter(mActivity);

        // The layout manager reports that vertical scrolling is impossible, so this list never
        // scrolls by itself.
        ui.claimsOfflineInvoice.setLayoutManager(new LinearLayoutManager(mActivity) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        ui.claimsOfflineInvoice.setAdapter(mOfflineAdapter);

        ui.claimsOfflineErrorInvoice.setLayoutManager(new LinearLayoutManager(mActivity) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        ui.claimsOfflineErrorInvoice.setAdapter(mErrorAdapter);

        mDetailedImageAdapter = new ClaimsSmallImageAdapter(mActivity);
        // Detail images are laid out five per row, with a 10 dp gap from
        // GridDividerItemDecoration.
        ui.claimsOfflineDetailed.setLayoutManager(new GridLayoutManager(mActivity, 5));
        ui.claimsOfflineDetailed.addItemDecoration(new GridDividerItemDecoration(mActivity, ScreenUtils.dp2px(getContext(), 10), 0, false, false));
        ui.claimsOfflineDetailed.setAdapter(mDetailedImageAdapter);

        initListener();

        // Runs last because it needs ui, all three adapters and mActivity in place.
        showData();
    }

    private void initListener() {

        mDetailedImageAdapter.setOnClaimsImageAddListener(new ClaimsSmallImageAdapter.OnImageAddListener() {
            @Override
            public void onAddClick(View view, int position) {
                Intent intent = new Intent(mActivity, ClaimsImageActivity.class);
                // Reads the adapter's current data at click time, so position must index the list
                // last passed to setData.
                intent.putExtra("IMG_URI", "https://claims.example/wechatO2O/" + mDetailedImageAdapter.getData().get(position).pic_url);
                intent.putExtra("TITLE", getString(R.string.claims_image));
                startActivity(intent);
            }
        });

        ui.claimsOfflineCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mActivity.finish();
            }
        });

        // Confirm clicks go through onClick(View), which branches on the view id.
        ui.claimsOfflineConfirm.setOnClickListener(this);
    }

    public void showData() {

        // A null entity closes the screen after a toast instead of drawing anything.
        if (mEntity != null) {

            ui.setStatus(mStatus);

            ArrayList<BillBean> offlineArrayList = new ArrayList<>(); //线下发票
            ArrayList<BillBean> errorArrayList = new ArrayList<>();   //错误
            ArrayList<BillBean> detailedArrayList = new ArrayList<>();  //明细
            ArrayList<BillBean> presentationArrayList = new ArrayList<>();  //随片证
            BillBean childBean = null;  //儿保

            // Items are grouped by pic_type. "00" is an invoice, and with status 3 or 4 plus
            // delay_flag "1" it goes to the error list instead. "01" and "02" are detail images.
            // For "03" only the last one is kept. Other codes are ignored. pic_type must not be
            // null: switching on a null String throws NullPointerException.
            // The placeholder entity of a claim without detail data has no pictures.
            if (mEntity.claimsListModel == null) mEntity.claimsListModel = new ArrayList<>();
            for (BillBean billBean : mEntity.claimsListModel) {

                int type = -1;

                switch (billBean.pic_type) {
                    case "00":
                        type = 0;
                        break;
                    case "01":
                        type = 1;
                        break;
                    case "02":
                        type = 2;
                        break;
                    case "03":
                        type = 3;
                        break;
                }

                switch (type) {

                    case 0:
                        // With mStatus 3 and delay_flag "1", an "00" bill goes to errorArrayList.
                        // With mStatus 5, or with an empty delay_flag, it stays in
                        // offlineArrayList.
                        if ((mStatus == 3 || mStatus == 4) && !TextUtils.isEmpty(billBean.delay_flag) && "1".equals(billBean.delay_flag)) {
                            errorArrayList.add(billBean);
                        } else {
                            offlineArrayList.add(billBean);
                        }
                        break;

                    case 1:
                    case 2:
                        detailedArrayList.add(billBean);
                        break;

                    case 3:
                        childBean = billBean;
                        break;
                }
            }

            // The expandable real-invoice header is hidden when there are no regular invoices. It
            // gets its click handler only otherwise, so the toggle in onClick needs a non-empty
            // list.
            if (offlineArrayList.size() <= 0) {
                ui.offlineRealInvoice.setVisibility(View.GONE);
            } else {
                ui.offlineRealInvoice.setOnClickListener(this);
            }

            if (detailedArrayList.size() <= 0) {
                ui.setDetailed(false);
            } else {
                ui.setDetailed(true);
            }

            if (presentationArrayList.size() <= 0) {
                ui.setPresentation(false);
            } else {
                ui.setPresentation(true);
            }

            // Only status 4 marks the offline adapter as rejected. This is done before setData
            // further down.
            if (mStatus == 4) {
                mOfflineAdapter.setRejected(true);
            }

            // The defaults are levels 1, 3 and 3, which the switch then overrides. Statuses 3 and
            // 4 raise step one to 2, status 5 gives 1, 1 and 3, and status 6 sets all three to 1.
            // Any other status keeps the defaults.
            ui.claimsStep1.setOvalLevel(1);
            ui.claimsStep2.setOvalLevel(3);
            ui.claimsStep3.setOvalLevel(3);

            switch (mStatus) {

                case 3:
                    ui.claimsStep1.setOvalLevel(2);
                    break;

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
            }

            mOfflineAdapter.setData(offlineArrayList);
            mDetailedImageAdapter.setData(detailedArrayList);

            if (childBean != null) {
                ui.setChild(true);
                // The image URL is the fixed prefix plus pic_url, and the view's tag keeps the raw
                // pic_url.
                ImageLoader.with(getContext()).placeHolder(R.drawable.ic_image_holder).url("https://claims.example/wechatO2O/" + childBean.pic_url).into(ui.claimsOfflineChildPic);
                ui.claimsOfflineChildPic.setTag(childBean.pic_url);
            } else {
                ui.setChild(false);
            }

            // The claim number uses rcv_sno, falls back to submit_sno, and is hidden when both are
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

            if (!TextUtils.isEmpty(mEntity.checkremark)) {
                ui.claimsOfflineErrorTxt.setVisibility(View.VISIBLE);
                ui.claimsOfflineErrorTxt.setText(mEntity.checkremark);
            } else {
                ui.claimsOfflineErrorTxt.setVisibility(View.GONE);
            }

            // The error adapter gets data only when there are error bills. Otherwise the section
            // is hidden through the error flag and the adapter is left as it was.
            if (errorArrayList.size() > 0) {
                ui.setError(true);
                mErrorAdapter.setData(errorArrayList);
            } else {
                ui.setError(false);
            }

            if (!TextUtils.isEmpty(mEntity.apply_sum) && !TextUtils.isEmpty(mEntity.apply_sum)) {
                // For example, apply_sum "120" gives 380.0, while "650" gives -150, so "0.0" is
                // shown instead. The ternary boxes the double, so the text comes from
                // Double.toString. A non-numeric apply_sum makes parseDouble throw
                // NumberFormatException.
                double sum = 500 - Double.parseDouble(mEntity.apply_sum);
                ui.claimsOfflineSum.setText(String.valueOf(sum >= 0 ? sum : "0.0"));
            }

        } else {
            mActivity.showToast(getString(R.string.claims_h9));
            mActivity.finish();
        }
    }

    @Override
    public void onClick(View view) {

        int id = view.getId();

        if (id == R.id.claims_offline_cancel) {
            mActivity.finish();

        } else if (id == R.id.claims_offline_confirm) {

            // Status 3 opens the annex screen with request code 110 through the activity, so the
            // result returns to the activity's onActivityResult rather than to this fragment. Any
            // other status opens the appeal screen with both serial numbers.
            if (mStatus == 3) {
                Intent intent = new Intent(mActivity, ClaimsAnnexActivity.class);
                intent.putExtra("CLAIMS_DETAIL", mEntity);
                intent.putExtra("IS_OFFLINE", 1);
                mActivity.startActivityForResult(intent, 110);
            } else {
                Intent intent = new Intent(mActivity, AppealActivity.class);
                intent.putExtra("RCV_SNO", mEntity.rcv_sno);
                intent.putExtra("APP_SNO", mEntity.submit_sno);
                mActivity.startActivity(intent);
            }

        } else if (id == R.id.offline_real_invoice) {
            // Flips the invoice list's visibility, then sets the arrow from the new state: down
            // when the list is hidden, up when it is shown.
            ui.claimsOfflineInvoice.setVisibility(ui.claimsOfflineInvoice.getVisibility() == View.GONE ? View.VISIBLE : View.GONE);
            ui.offlineRealInvoiceArrow.setImageResource(ui.claimsOfflineInvoice.getVisibility() == View.GONE ? R.drawable.icon_arrow_down : R.drawable.icon_arrow_top);
        }
    }
}
