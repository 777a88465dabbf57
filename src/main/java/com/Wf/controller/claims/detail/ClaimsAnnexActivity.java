/*
 * Screen for adding supplementary material to an existing claim: invoice rows (image, date,
 * amount), extra detail images, and one optional birth-proof image. Each picked image arrives in
 * setSelectImageUri and is queued with the shared Compressor. submit then uploads, one at a time
 * through onSuccess, every image Compressor still reports as not uploaded, and requestSupplyClaim
 * sends an "applyClaims" or "supplyPic" request built from mOnlineData, mBills and mBirthTemp.
 * mImageType and mCurrentPosition record which list and row a pending pick or viewer result
 * belongs to. The summed invoice amount in mInvoiceSum, checked against INVOICE_TOTAL, controls
 * both adding rows and submission.
 */
package com.Wf.controller.claims.detail;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.Wf.R;
import com.Wf.common.UserCenter;
import com.Wf.common.dialog.ConfirmDialogBtnClickListener;
import com.Wf.common.timeselector.ResultHandler;
import com.Wf.common.widget.GridDividerItemDecoration;
import com.Wf.controller.claims.ApplyUtils;
import com.Wf.controller.claims.ClaimsInvoiceAdapter;
import com.Wf.controller.claims.PhotoBaseActivity;
import com.Wf.controller.claims.apply.ApplySmallImageAdapter;
import com.Wf.controller.claims.apply.ClaimsImageActivity;
import com.Wf.imageloader.loader.ImageLoader;
import com.Wf.service.IDispatchResponseListener;
import com.Wf.service.IResponse;
import com.Wf.util.AppUtils;
import com.Wf.util.DateUtils;
import com.Wf.util.DialogUtils;
import com.Wf.util.DoubleUtils;
import com.Wf.util.ScreenUtils;
import com.Wf.util.ToastUtil;
import com.Wf.util.ToolUtils;
import com.Wf.util.compressor.Compressor;
import com.solvotec.entity.claims.Bill;
import com.solvotec.entity.claims.BillBean;
import com.solvotec.entity.claims.ClaimDetailBean;
import com.solvotec.entity.claims.PicTemp;
import com.solvotec.entity.claims.PicUrl;
import com.solvotec.entity.event.ClaimsRefreshEvent;
import com.solvotec.entity.event.NetWorkEvent;
import com.solvotec.entity.event.UploadImgEvent;
import com.solvotec.entity.login.UserInfo;
import com.wf.ActivityAnnexBinding;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Implements the adapter's row callbacks (selectImage, selectDate, billMoney, billDel), so every
 * edit in an invoice row is written straight into mOnlineData.
 */
public class ClaimsAnnexActivity extends PhotoBaseActivity implements View.OnClickListener, IDispatchResponseListener, ClaimsInvoiceAdapter.OnBillDataEditListener {

    ActivityAnnexBinding ui;
    /**
     * Index into mOnlineData or mBills of the item a pending image pick or viewer result refers
     * to; it is set before leaving the screen and read when the result comes back.
     */
    private int mCurrentPosition;
    /**
     * Intent extra key for the serialized claim entry that onCreate reads into mEntity.
     */
    public static final String CLAIMS_DETAIL = "CLAIMS_DETAIL";
    /**
     * Intent extra key for the offline flag; the value 0 selects the online flow, which has the
     * date-window check and the amount cap.
     */
    public static final String IS_OFFLINE = "IS_OFFLINE";
    /**
     * Request codes let onActivityResult tell which viewer returned: invoice row, detail image or
     * birth proof.
     */
    public static final int REQUEST_CODE_INVOICE = 1000;
    public static final int REQUEST_CODE_BILL = 1001;
    public static final int REQUEST_CODE_REPORT = 1002;
    public static final int REQUEST_CODE_BIRTH_PROVE = 1003;
    /**
     * Amount cap. Adding a row needs the sum strictly below it, while the online confirm is
     * refused only when the sum is strictly above it. A sum of exactly 3000 can therefore be
     * submitted, but no further row can be added.
     */
    private final int INVOICE_TOTAL = 3000;
    ClaimDetailBean.ClaimdetailListEntity mEntity;
    /**
     * mOnlineData holds the invoice rows being added, mRealData holds the claim's existing
     * invoices (counted in the sum only), and mBills holds the extra detail images.
     */
    private ArrayList<PicTemp> mOnlineData, mRealData, mBills;
    ClaimsInvoiceAdapter mInvoiceAdapter;
    ApplySmallImageAdapter mDetailedAdapter;
    ClaimsDetailOfflineInvoiceAdapter mInvoiceOfflineAdapter;
    /**
     * Sum of apply_fee over both mOnlineData and mRealData; checkAddBillEnabled recomputes it.
     */
    private double mInvoiceSum;
    /**
     * Target of the next picked image: 0 is the invoice row at mCurrentPosition, 1 appends to
     * mBills, 3 fills the birth-proof slot.
     */
    private int mImageType = 0;
    /**
     * Snapshot of not-yet-uploaded images built by submit. mCurUploadIndex points at the one in
     * flight and mRequestNum counts the finished uploads.
     */
    private ArrayList<PicTemp> applyList;
    private int mCurUploadIndex;
    private int mRequestNum;
    /**
     * Set by submit and cleared by onError. While it is true, each UploadImgEvent runs submit
     * again, so background uploads that finish late still lead on to the next stage.
     */
    private boolean mUploadComplete = false;
    private PicTemp mBirthTemp;
    /**
     * checkDate comes from the intent. billDate is prefilled into new invoice rows and, inside the
     * date window, is also the date shared by all rows.
     */
    private String checkDate, billDate;
    /**
     * True when the claim's create date falls on or after checkDate; all invoice rows then share
     * one date.
     */
    private boolean isTimeFrame;
    private int mIsOffline;

    @Override
    protected boolean isCropPhoto() {
        return false;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTrackByTitle(R.string.track_screen_title_supplement_invoice_bill);
        EventBus.getDefault().register(this);
        if (getIntent().getExtras() != null) {
            // Read before the layout is inflated so that the date-window check below can use it.
            checkDate = getIntent().getExtras().getString("checkDate");
        }
        ui = DataBindingUtil.setContentView(this, R.layout.activity_annex);
        if (getIntent().getExtras() != null) {
            mEntity = (ClaimDetailBean.ClaimdetailListEntity) getIntent().getExtras().getSerializable(CLAIMS_DETAIL);
            mIsOffline = getIntent().getExtras().getInt(IS_OFFLINE);
            // The date window only applies to online claims that have both dates and at least one
            // existing entry.
            if (mIsOffline == 0) {
                if (!TextUtils.isEmpty(checkDate) && mEntity.claimsListModel != null && mEntity.claimsListModel.size() > 0 && !TextUtils.isEmpty(mEntity.create_dt)) {
                    // Both strings are parsed at day precision. A create_dt on the same day as
                    // checkDate gives equal times and still counts as inside the window.
                    long startTime = DateUtils.strToDate(checkDate, "yyyy-MM-dd").getTime();
                    long endTime = DateUtils.strToDate(mEntity.create_dt, "yyyy-MM-dd").getTime();
                    if (endTime >= startTime) {
                        // The first existing entry of type "00" supplies the shared date; if there
                        // is none, billDate stays unset but the window flag is still raised.
                        for (BillBean bean : mEntity.claimsListModel) {
                            if ("00".equals(bean.pic_type)) {
                                billDate = bean.see_doctordate;
                                break;
                            }
                        }
                        isTimeFrame = true;
                    }
                }
                // The hint view is shown only inside the window; offline claims leave its
                // visibility as inflated.
                ui.textView46.setVisibility(isTimeFrame ? View.VISIBLE : View.GONE);
            }
        }

        // showData may still overwrite this with 1.
        ui.setOnline(mIsOffline);
        setBackTitle(R.string.supplementary_material);
        findView(R.id.btn_right).setVisibility(View.INVISIBLE);
        mInvoiceAdapter = new ClaimsInvoiceAdapter(this);
        mInvoiceAdapter.setOnBillDataEditListener(this);
        mInvoiceAdapter.setAnnex(true);
        // The window flag goes to the adapter too, while selectDate uses it locally to decide how
        // many rows a picked date changes.
        mInvoiceAdapter.setTimeFrame(isTimeFrame);
        mInvoiceOfflineAdapter = new ClaimsDetailOfflineInvoiceAdapter(this);
        // Vertical scrolling is disabled on the invoice list, so the list does not scroll on its
        // own.
        ui.claimsAnnexBillRv.setLayoutManager(new LinearLayoutManager(this) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        ui.claimsAnnexBillRv.setAdapter(mInvoiceAdapter);
        mDetailedAdapter = new ApplySmallImageAdapter(this);
        // Detail images use a five-column grid with 10dp spacing and no nested scrolling.
        ui.claimsAnnexDetailedList.setLayoutManager(new GridLayoutManager(this, 5));
        ui.claimsAnnexDetailedList.addItemDecoration(new GridDividerItemDecoration(this, ScreenUtils.dp2px(this, 10.0F), 0, false, false));
        ui.claimsAnnexDetailedList.setNestedScrollingEnabled(false);
        ui.claimsAnnexDetailedList.setHasFixedSize(true);
        ui.claimsAnnexDetailedList.setAdapter(mDetailedAdapter);
        initListener();
        // Called last because calcInvoiceSum writes to views and reads the adapters set up above.
        showData();
    }

    @SuppressWarnings("unchecked")
    public void showData() {
        List<BillBean> list = (mEntity != null && mEntity.claimsListModel != null) ? mEntity.claimsListModel : new ArrayList<BillBean>();
        if (mIsOffline == 0 && mEntity != null && TextUtils.isEmpty(mEntity.rcv_sno)) {
            // The parsed existing invoices are never edited here; they only add their amounts to
            // the running sum.
            mRealData = (ArrayList<PicTemp>) ApplyUtils.parseList(list, "00", "");
            calcInvoiceSum();
        } else {
            ui.setOnline(1);
        }
    }


    private void initListener() {
        findViewById(R.id.btn_left).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // onBack may show a confirm dialog and return false, in which case the dialog's OK
                // button closes the screen instead.
                if (onBack()) {
                    finish();
                }
            }
        });
        mDetailedAdapter.setOnClaimsImageAddListener(new ApplySmallImageAdapter.onClaimsImageAddListener() {
            @Override
            public void onAddClick(View v, int position) {
                mCurrentPosition = position;
                // Type 1 makes both the picker result and the viewer result go into mBills.
                mImageType = 1;
                // The last grid cell opens the picker; every other cell is an existing entry in
                // mBills.
                if (position == mDetailedAdapter.getItemCount() - 1) {
                    imageOnClick(v);
                } else {
                    String uri;
                    // An entry with no local uri is shown from a remote address built from its
                    // pic_url.
                    if (TextUtils.isEmpty(mBills.get(position).uriStr))
                        uri = "https://mp.portal.example/wechatO2O/" + mBills.get(position).pic_url;
                    else
                        uri = mBills.get(position).uriStr;
                    if (TextUtils.isEmpty(uri))
                        imageOnClick(v);
                    else {
                        // A uuid is created on demand so that the viewer receives an identifier
                        // for the entry.
                        if (TextUtils.isEmpty(mBills.get(position).uuid)) {
                            mBills.get(position).uuid = UUID.randomUUID().toString();
                        }
                        Intent intent = new Intent(ClaimsAnnexActivity.this, ClaimsImageActivity.class);
                        intent.putExtra("IMG_URI", uri);
                        intent.putExtra("UUID", mBills.get(position).uuid);
                        intent.putExtra("TITLE", "图片查看");
                        // The viewer's answer is handled in onActivityResult under
                        // REQUEST_CODE_BILL, using mCurrentPosition set above.
                        startActivityForResult(intent, REQUEST_CODE_BILL);
                    }
                }
            }
        });
        ui.claimsAnnexBillAddLayout.setOnClickListener(this);
        ui.claimsAnnexConfirm.setOnClickListener(this);
        ui.claimsAnnexCancel.setOnClickListener(this);
        ui.claimsAnnexChildPic.setOnClickListener(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in onCreate, so no events reach this screen once it is
        // destroyed.
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void photoCropResult(Uri uri) {
        // Every image chosen through the base class's photo flow ends up in setSelectImageUri.
        setSelectImageUri(uri);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.claims_annex_bill_add_layout:
                addBillLayout();
                break;
            case R.id.claims_annex_confirm:
                boolean isAdd = false;
                // The online amount cap is checked first, before looking at whether anything was
                // entered.
                if (mIsOffline == 0 && mInvoiceSum > INVOICE_TOTAL) {
                    ToastUtil.showShortToast(getString(R.string.toast_hint_apply_claims));
                    return;
                }
                boolean isRealUpdate = false;
                // checkInvoiceData returns true for an empty list, so the size checks decide
                // whether anything exists at all.
                if (mOnlineData != null && mOnlineData.size() > 0 && checkInvoiceData()) {
                    isRealUpdate = true;
                }
                boolean isOfflineUpdate = false;
                if (mBills != null && mBills.size() > 0 && checkInvoiceData()) {
                    isOfflineUpdate = true;
                }
                // Online, either complete invoice rows or detail images are enough to submit.
                // Offline, detail images are required. For example, offline with two complete
                // invoice rows but an empty mBills, isOfflineUpdate is false and only the hint
                // toast appears.
                if ((mIsOffline == 0 && (isRealUpdate || isOfflineUpdate)) || (mIsOffline != 0 && isOfflineUpdate)) {
                    isAdd = true;
                }
                if (isAdd)
                    submit();
                else
                    showToast(getResources().getString(R.string.toast_hint_upload_info));
                break;
            case R.id.claims_annex_cancel:
                if (onBack()) {
                    finish();
                }
                break;
            case R.id.claims_annex_child_pic:
                // If a birth-proof image already exists, tapping it opens the viewer; otherwise
                // the picker opens with type 3.
                if (mBirthTemp != null && !TextUtils.isEmpty(mBirthTemp.uriStr)) {
                    Intent intent = new Intent(ClaimsAnnexActivity.this, ClaimsImageActivity.class);
                    intent.putExtra("IMG_URI", mBirthTemp.uriStr);
                    intent.putExtra("UUID", mBirthTemp.uuid);
                    intent.putExtra("TITLE", "图片查看");
                    startActivityForResult(intent, REQUEST_CODE_BIRTH_PROVE);
                } else {
                    mImageType = 3;
                    imageOnClick(v);
                }
                break;
        }
    }

    @Override
    public void onSuccess(String requestTag, IResponse response) {
        dismissProgress();
        // Both final request tags lead to the same success dialog; its OK button posts a refresh
        // event and closes the screen.
        if (requestTag.contentEquals("supplyPic") || requestTag.contentEquals("applyClaims")) {

            showTipsDialog(new ConfirmDialogBtnClickListener() {
                @Override
                public void onOKBtnClick() {
                    EventBus.getDefault().post(new ClaimsRefreshEvent());
                    finish();
                }

                @Override
                public void onCancelBtnClick() {

                }
            }, "", getString(R.string.toast_hint_supplement_success));
        } else if (requestTag.contentEquals("uploadPic")) {
            // Each finished upload is reported to Compressor and counted, and then the next image
            // is uploaded. With three images, the first success sets mRequestNum to 1, shows 2/3
            // and uploads index 1. The third success makes mRequestNum equal 3, so submit runs
            // again to send the claim request.
            if (response.resultData instanceof PicUrl) {
                PicUrl picUrl = (PicUrl) response.resultData;
                Compressor.getInstance(ClaimsAnnexActivity.this).uploadResult(response.reponseTag, picUrl.data, true);
                mRequestNum++;
                // The progress dialog is recreated if it was dismissed, because the counter text
                // below writes into it.
                if (progressDialog == null) {
                    showProgress(false);
                }
                progressDialog.getTv_tip_msg().setText(getString(R.string.claims_d2) + (mRequestNum + 1) + "/" + applyList.size());
                if (mRequestNum == applyList.size()) {
                    submit();
                } else {
                    mCurUploadIndex++;
                    startUpload();
                }
            }
        }
    }

    @Override
    public void onError(String requestTag, IResponse response) {
        dismissProgress();
        mUploadComplete = false;
        if (requestTag.contentEquals("uploadPic")) {
            ui.claimsAnnexConfirm.setEnabled(true);
            // A failed upload is reported to Compressor with no URL, so the image stays queued as
            // not uploaded.
            Compressor.getInstance(ClaimsAnnexActivity.this).uploadResult(response.reponseTag, null, false);
            showToast(getString(R.string.claims_d3));
        } else if (requestTag.contentEquals("supplyPic")) {
            ui.claimsAnnexConfirm.setEnabled(true);
            showTipsDialog(new ConfirmDialogBtnClickListener() {
                @Override
                public void onCancelBtnClick() {
                }

                @Override
                public void onOKBtnClick() {
                }
            }, "", response.resultMsg);
        } else if (requestTag.contentEquals("applyClaims")) {
            ui.claimsAnnexConfirm.setEnabled(true);
            showTipsDialog(new ConfirmDialogBtnClickListener() {
                @Override
                public void onCancelBtnClick() {
                }

                @Override
                public void onOKBtnClick() {
                }
            }, "", response.resultMsg);
        } else {
            // Any other tag falls back to the base class's error handling.
            super.onError(requestTag, response);
        }
    }

    @Override
    public void selectImage(View view, int position) {
        PicTemp invoice = mOnlineData.get(position);
        mCurrentPosition = position;
        String uri = invoice.uriStr;
        mImageType = 0;
        if (TextUtils.isEmpty(uri)) {
            imageOnClick(view);
        } else {
            Intent intent = new Intent(ClaimsAnnexActivity.this, ClaimsImageActivity.class);
            intent.putExtra("IMG_URI", uri);
            intent.putExtra("UUID", invoice.uuid);
            intent.putExtra("TITLE", "发票查看");
            startActivityForResult(intent, REQUEST_CODE_INVOICE);
        }
    }

    @Override
    public void selectDate(View view, int position) {
        DialogUtils.showDateDialog(ClaimsAnnexActivity.this, new ResultHandler() {
            @Override
            public void handle(String time) {
                if (!TextUtils.isEmpty(time)) {
                    String[] _time = time.split(" ");
                    String doctor_date = _time[0];
                    String doctor_date_sno = doctor_date.replace("-", "/");
                    // Inside the window, one date is written to every row and to billDate, so rows
                    // added later get it as well.
                    if (isTimeFrame) {
                        billDate = doctor_date_sno;
                        for (int i = 0; i < mOnlineData.size(); i++) {
                            mOnlineData.get(i).see_doctordate = doctor_date_sno;
                        }
                    } else {
                        mOnlineData.get(position).see_doctordate = doctor_date_sno;
                    }
                    mInvoiceAdapter.setData(mOnlineData);
                }
                // Runs even when no date was chosen, so the add button always reflects the current
                // rows.
                checkAddBillEnabled();
            }
        }, "2000-01-01 00:00", DateUtils.formatTime(System.currentTimeMillis(), "yyyy-MM-dd HH:mm")).show();
    }

    @Override
    public void billMoney(String money, int position) {
        mOnlineData.get(position).apply_fee = money;
        calcInvoiceSum();
    }

    @Override
    public void billDel(View view, final int position) {
        showTipsDialog(new ConfirmDialogBtnClickListener() {
            @Override
            public void onOKBtnClick() {
                mOnlineData.remove(position);
                mInvoiceAdapter.setData(mOnlineData);
                calcInvoiceSum();
            }

            @Override
            public void onCancelBtnClick() {
            }
        }, "确认删除？");
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && data != null && data.getExtras() != null) {
            String uri = data.getExtras().getString("URI");
            int type = data.getIntExtra("TYPE", -1);
            switch (requestCode) {
                case REQUEST_CODE_INVOICE:
                    if (type == 1) {
                        mOnlineData.get(mCurrentPosition).uriStr = uri;
                        Compressor.getInstance(ClaimsAnnexActivity.this).compressorUploadImg(mOnlineData.get(mCurrentPosition));
                    } else {
                        // Deleting an invoice changes the total, so the remaining allowance is
                        // recalculated; deleting a detail image does not affect the sum.
                        mOnlineData.remove(mCurrentPosition);
                        calcInvoiceSum();
                    }
                    mInvoiceAdapter.setData(mOnlineData);
                    break;
                case REQUEST_CODE_BILL:
                    if (type == 1) {
                        mBills.get(mCurrentPosition).uriStr = uri;
                        Compressor.getInstance(ClaimsAnnexActivity.this).compressorUploadImg(mBills.get(mCurrentPosition));
                    } else {
                        mBills.remove(mCurrentPosition);
                    }
                    mDetailedAdapter.setData(mBills);
                    break;
                case REQUEST_CODE_BIRTH_PROVE:
                    if (type == 1) {
                        mBirthTemp.uriStr = uri;
                        ImageLoader.with(ClaimsAnnexActivity.this).placeHolder(R.drawable.icon_add_claims_pic).url(uri).into(ui.claimsAnnexChildPic);
                        Compressor.getInstance(ClaimsAnnexActivity.this).compressorUploadImg(mBirthTemp);
                    } else {
                        mBirthTemp = null;
                        // The empty birth-proof slot is shown with the add icon again.
                        ui.claimsAnnexChildPic.setImageResource(R.drawable.icon_add_claims_pic);
                    }
                    break;
            }
            // The add-row button is re-evaluated for every returned request code.
            checkAddBillEnabled();
        }
    }

    /**
     * Applies a picked image according to mImageType. Type 0 fills the existing row at
     * mCurrentPosition. Other types build a new PicTemp with a fresh uuid and an empty date and
     * fee, then either append it to mBills or make it the birth proof.
     */
    public void setSelectImageUri(Uri uri) {
        PicTemp temp = null;
        if (mImageType == 0) {
            if (mOnlineData != null && uri != null) {
                mOnlineData.get(mCurrentPosition).uriStr = uri.toString();
                temp = mOnlineData.get(mCurrentPosition);
                mInvoiceAdapter.notifyDataSetChanged();
            }
        } else {
            temp = new PicTemp();
            temp.uuid = UUID.randomUUID().toString();
            temp.uriStr = uri.toString();
            temp.see_doctordate = "";
            temp.apply_fee = "";
            switch (mImageType) {
                case 1:
                    if (mBills == null) {
                        mBills = new ArrayList<>();
                    }
                    temp.pic_type = "01";
                    mBills.add(temp);
                    mDetailedAdapter.setData(mBills);
                    break;
                case 3:
                    temp.pic_type = "03";
                    temp.see_doctordate = "";
                    temp.apply_fee = "";
                    ui.claimsAnnexChildPic.setImageURI(uri);
                    // A new birth-proof pick replaces any previous one, since only one slot
                    // exists.
                    mBirthTemp = temp;
                    break;
            }
        }
        // Every picked image is queued with Compressor right away; submit later uploads whatever
        // is still not uploaded.
        Compressor.getInstance(ClaimsAnnexActivity.this).compressorUploadImg(temp);
        checkAddBillEnabled();
    }

    private void checkAddBillEnabled() {
        // Amounts are summed as BigDecimal parsed from the text fields, so decimal values add
        // exactly; "0.10" plus "0.20" gives 0.30.
        mInvoiceSum = 0; //单次理赔金额
        BigDecimal totalFee = new BigDecimal("0.00");
        if (mOnlineData != null) {
            for (PicTemp bean : mOnlineData) {
                if (!TextUtils.isEmpty(bean.apply_fee)) {
                    totalFee = totalFee.add(DoubleUtils.convertBigDecimal(bean.apply_fee));
                }
            }
        }
        if (mRealData != null) {
            for (PicTemp bean : mRealData) {
                if (!TextUtils.isEmpty(bean.apply_fee)) {
                    totalFee = totalFee.add(DoubleUtils.convertBigDecimal(bean.apply_fee));
                }
            }
        }
        mInvoiceSum = totalFee.doubleValue();
        // The add button is enabled only when every invoice row is complete and the sum is
        // strictly below the cap.
        if (checkInvoiceData() && mInvoiceSum < INVOICE_TOTAL) {
            ui.claimsAnnexBillAddLayout.setEnabled(true);
        } else {
            ui.claimsAnnexBillAddLayout.setEnabled(false);
        }
    }

    //判断每张发票中，金额，单据日期，图片不能为空
    private boolean checkInvoiceData() {
        // A null or empty list passes, so callers that need at least one row check the size
        // themselves.
        if (mOnlineData != null && mOnlineData.size() > 0) {
            for (PicTemp bean : mOnlineData) {
                if (TextUtils.isEmpty(bean.apply_fee) || TextUtils.isEmpty(bean.see_doctordate) || TextUtils.isEmpty(bean.uriStr)) {
                    return false;
                }
            }
        }
        return true;
    }

    private void calcInvoiceSum() {
        // Refreshes mInvoiceSum first, then shows the remaining allowance. A sum of 1250.50
        // displays 1749.50; a sum above the cap shows 0.00 and a toast instead.
        checkAddBillEnabled();
        BigDecimal b1 = new BigDecimal("3000.00");
        if (mInvoiceSum > INVOICE_TOTAL) {
            ToastUtil.showShortToast("单次理赔金额不能大于3000");
            ui.claimsAnnexInvoiceSum.setText("0.00");
            return;
        }
        // The double goes through its string form so the subtraction works on its decimal
        // representation.
        BigDecimal b2 = new BigDecimal(mInvoiceSum + "");
        double differ = b1.subtract(b2).doubleValue();
        ui.claimsAnnexInvoiceSum.setText(ToolUtils.formatMoney(differ + ""));
    }

    private void addBillLayout() {
        // Appends an invoice row of type "00" with an empty fee and billDate prefilled, which may
        // be unset. Because the new row is incomplete, checkAddBillEnabled disables the add button
        // until the row is filled in.
        ToolUtils.hideSoftInput(ClaimsAnnexActivity.this);
        if (mOnlineData == null) {
            mOnlineData = new ArrayList<PicTemp>();
        }
        PicTemp temp = new PicTemp();
        temp.uuid = (UUID.randomUUID().toString());
        temp.pic_type = "00";
        temp.apply_fee = "";
        temp.see_doctordate = billDate;
        mOnlineData.add(temp);
        mInvoiceAdapter.setData(mOnlineData);
        checkAddBillEnabled();
    }

    @Subscribe
    public void uploadImageEvent(UploadImgEvent event) {
        if (mUploadComplete) {
            submit();
        }
    }

    /**
     * Three steps. If Compressor still has uploads running (getUploadSize above 0), nothing
     * happens until an UploadImgEvent calls this again. Otherwise every image still marked not
     * uploaded is uploaded in turn through startUpload and onSuccess. If none remain, the claim
     * request is sent.
     */
    private void submit() {
        if (!isNetworkAvailable()) {
            showToast("网络连接异常");
            return;
        }
        // The confirm button stays disabled until success closes the screen or an error or network
        // event enables it again.
        ui.claimsAnnexConfirm.setEnabled(false);
        hideSoftInput();
        showProgress(getString(R.string.nor_d2), false);
        mUploadComplete = true;
        Compressor compressor = Compressor.getInstance(ClaimsAnnexActivity.this);
        if (compressor.getUploadSize() <= 0) {
            mRequestNum = 0;
            applyList = new ArrayList<>();
            Collection<PicTemp> values = compressor.getNoUploadImg().values();
            for (PicTemp apply : values) {
                if (!apply.isUpload) {
                    applyList.add(apply);
                }
            }
            if (applyList.size() > 0) {
                // progressDialog is relied on here because showProgress was just called above.
                progressDialog.getTv_tip_msg().setText(getString(R.string.claims_d2) + (mRequestNum + 1) + "/" + applyList.size());
                mCurUploadIndex = 0;
                startUpload();
            } else {
                requestSupplyClaim();
            }
        }
    }


    /**
     * Builds one flat list from the invoice rows, then the detail images, then the birth proof,
     * which is included only if it has an image. An empty submit_sno sends "applyClaims" with user
     * data, rcv_sno and a unique id ending in "-android". Otherwise "supplyPic" is sent with
     * submit_sno and the screen's offline flag.
     */
    private void requestSupplyClaim() {
        progressDialog.getTv_tip_msg().setText(getString(R.string.claims_d4));
        Map<String, Object> params = new HashMap<String, Object>();
        List<Bill> billList = new ArrayList<Bill>();
        if (mOnlineData != null) {
            for (PicTemp bill : mOnlineData) {
                Bill apply = new Bill();
                apply.apply_fee = bill.apply_fee;
                apply.see_doctordate = bill.see_doctordate;
                apply.pic_type = bill.pic_type;
                apply.pic_url = bill.pic_url;
                apply.pic_sno = bill.pic_sno;
                billList.add(apply);
            }
        }
        if (mBills != null) {
            for (PicTemp bill : mBills) {
                Bill apply = new Bill();
                apply.apply_fee = bill.apply_fee;
                apply.see_doctordate = bill.see_doctordate;
                apply.pic_type = bill.pic_type;
                apply.pic_url = bill.pic_url;
                apply.pic_sno = bill.pic_sno;
                billList.add(apply);
            }
        }
        if (mBirthTemp != null && !TextUtils.isEmpty(mBirthTemp.uriStr)) {
            Bill apply = new Bill();
            apply.apply_fee = mBirthTemp.apply_fee;
            apply.see_doctordate = mBirthTemp.see_doctordate;
            apply.pic_type = mBirthTemp.pic_type;
            apply.pic_url = mBirthTemp.pic_url;
            apply.pic_sno = mBirthTemp.pic_sno;
            billList.add(apply);
        }
        if (mEntity != null && TextUtils.isEmpty(mEntity.submit_sno)) {
            UserInfo info = UserCenter.shareInstance().getUserInfo();
            if (info != null) {
                params.put("humbasNo", info.getHumbasNo());
                params.put("name", info.getName());
            }
            params.put("rcv_sno", mEntity.rcv_sno);
            params.put("applyList", billList);
            params.put("apply_type", "I");
            params.put("mbpuuid", UUID.randomUUID().toString() + "-android");
            // In this branch is_offline is always sent as the string "1", whereas the supplyPic
            // branch sends the int mIsOffline.
            params.put("is_offline", 1 + "");
            params.put("source", "Android");
            params.put("version", AppUtils.getVersionName(this));
            doTask2("applyClaims", params);
        } else {
            params.put("docInfo", billList);
            params.put("is_offline", mIsOffline);
            params.put("submit_sno", mEntity.submit_sno);
            doTask2("supplyPic", params);
        }
    }

    /**
     * Uploads applyList at mCurUploadIndex with this activity as listener, so the result arrives
     * in onSuccess or onError. Without a network connection the chain stops and the confirm button
     * is enabled again.
     */
    private void startUpload() {
        if (isNetworkAvailable()) {
            Compressor.getInstance(ClaimsAnnexActivity.this).compressorUploadImg(applyList.get(mCurUploadIndex), ClaimsAnnexActivity.this);
        } else {
            dismissProgress();
            ui.claimsAnnexConfirm.setEnabled(true);
            showToast("网络连接异常");
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (onBack()) {
                finish();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Pending invoice rows or detail images trigger a confirm dialog and a false return; the
     * dialog's OK button closes the screen. A birth-proof image on its own does not trigger the
     * dialog.
     */
    private boolean onBack() {
        boolean flag = false;
        if (mOnlineData != null && mOnlineData.size() > 0) {
            flag = true;
        } else {
            if (mBills != null && mBills.size() > 0) {
                flag = true;
            }
        }
        if (flag) {
            DialogUtils.showNoticeDailog(this, getString(R.string.base_prompt), getString(R.string.claims_information), new ConfirmDialogBtnClickListener() {
                @Override
                public void onOKBtnClick() {
                    finish();
                }

                @Override
                public void onCancelBtnClick() {
                }
            });
            return false;
        }
        return true;
    }

    @Subscribe
    public void setConfirmEnable(NetWorkEvent event) {
        dismissProgress();
        ui.claimsAnnexConfirm.setEnabled(true);
    }
}
