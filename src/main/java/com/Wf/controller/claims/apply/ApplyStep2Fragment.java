/*
 * Runs the second step of a claim application: it collects invoice rows (amount, date and image),
 * detail-list images, report images, an optional birth-proof image, an authorization tick and a
 * signature, then passes them all to ApplyControlActivity.lastSubmit. Before any image pick, the
 * code records imageType and currentPostion. The pick goes through activity.imageOnClick and comes
 * back through setSelectImageUri, while viewing an existing image opens ClaimsImageActivity and
 * returns through onActivityResult and buildPicData. Invoice edits arrive through
 * ClaimsInvoiceAdapter callbacks, and each one recomputes the running total in checkAddBillEnabled
 * against the 3000 cap. Confirm runs a chain of checks that ends in submitData, which keeps the
 * button disabled until a NetWorkEvent arrives on the EventBus.
 */
package com.Wf.controller.claims.apply;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.UnderlineSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.Wf.R;
import com.Wf.base.WebViewActivity;
import com.Wf.common.dialog.ConfirmDialogBtnClickListener;
import com.Wf.common.timeselector.ResultHandler;
import com.Wf.common.widget.GridDividerItemDecoration;
import com.Wf.controller.claims.ClaimsInvoiceAdapter;
import com.Wf.imageloader.loader.ImageLoader;
import com.Wf.util.AppUtils;
import com.Wf.util.DateUtils;
import com.Wf.util.DialogUtils;
import com.Wf.util.DoubleUtils;
import com.Wf.util.LogUtil;
import com.Wf.util.ScreenUtils;
import com.Wf.util.SharedPreferenceUtil;
import com.Wf.util.ToastUtil;
import com.Wf.util.ToolUtils;
import com.Wf.util.compressor.Compressor;
import com.solvotec.entity.claims.FamilyMembersManager;
import com.solvotec.entity.claims.PicTemp;
import com.solvotec.entity.event.ClaimsStepEvent;
import com.solvotec.entity.event.NetWorkEvent;

import java.math.BigDecimal;
import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class ApplyStep2Fragment extends Fragment implements View.OnClickListener,
        ClaimsInvoiceAdapter.OnBillDataEditListener {
    private ApplyControlActivity activity;
    private Button confirm;
    private Button addBill;
    private RecyclerView mDetailedList;
    private RecyclerView mInvoiceList;
    private ArrayList<PicTemp> tempReportData;
    private ArrayList<PicTemp> tempBillData;
    private ArrayList<PicTemp> tempInvoiceData;
    /**
     * Cap on the summed invoice amounts. The add-row button locks once the sum reaches it, but
     * submission is refused only when the sum exceeds it, so a total of exactly 3000 can be
     * submitted but not extended.
     */
    private final int INVOICE_TOTAL = 3000;
    /**
     * Cached by checkAddBillEnabled from every invoice row's apply_fee; readers must run after
     * that method or they see a stale total.
     */
    private double invoiceSum;
    private ApplySmallImageAdapter adapterDetailedList;
    private ApplySmallImageAdapter adapterPresentation;
    private ClaimsInvoiceAdapter claimsInvoiceAdapter;
    private CheckBox mCbAuth;
    /**
     * Built by sign. While it is null or has an empty pic_url, checkDataSubmitOrSign launches the
     * signature screen instead of submitting.
     */
    private PicTemp mSignTemp;
    /**
     * Stamped onto each new row by addBillLayout; it is set only when isTimeFrame is on, and
     * cleared when the last invoice row is deleted.
     */
    private String billDate;
    private boolean isTimeFrame;
    private PicTemp mBirtTemp;
    /**
     * Set through childSwitch; when true, checkSubmitData refuses to continue until mBirtTemp
     * exists.
     */
    private boolean mFirstBirth;
    private LinearLayout mChildPicLayout;
    private TextView mInvoiceSum;
    private ImageView mChildPic;
    private ScrollView mScrollView;
    FamilyMembersManager.DataEntity dataEntity;

    public static ApplyStep2Fragment getInstance() {
        return new ApplyStep2Fragment();
    }

    /**
     * The entity goes into the arguments bundle under "MEMBERS", so it is kept with the fragment's
     * arguments.
     */
    public static ApplyStep2Fragment getInstance(FamilyMembersManager.DataEntity dataEntity) {
        ApplyStep2Fragment applyStep2Fragment = new ApplyStep2Fragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("MEMBERS", dataEntity);
        applyStep2Fragment.setArguments(bundle);
        return applyStep2Fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Registration here and unregistration in onDestroy bound the span during which
        // setConfirmEnable receives NetWorkEvent.
        EventBus.getDefault().register(this);
        return inflater.inflate(R.layout.fragment_apply_step_2, container, false);

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        String claims_auth = getString(R.string.claims_auth);
        // The span range spanStart..spanEnd is a pair of character offsets into claims_auth that
        // differs per language. Both ranges must lie inside the translated string, or setSpan
        // throws.
        boolean isChinese = SharedPreferenceUtil.getString("data", "lang").equals("zh");
        int spanStart;
        int spanEnd;
        if (isChinese) {
            spanStart = 8;
            spanEnd = 18;
        } else {
            spanStart = 41;
            spanEnd = 83;
        }
        SpannableStringBuilder ssb = new SpannableStringBuilder(claims_auth);
        // A tap opens the claims statement in WebViewActivity, picking the Chinese or English page
        // with the same isChinese flag that chose the offsets; activity is only assigned in
        // onActivityCreated, which runs before any tap can happen.
        ssb.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                Intent intent = new Intent();
                intent.putExtra("Title", getString(R.string.claims_statement));
                intent.putExtra("isShow", false);
                intent.putExtra("URL", isChinese ? "https://www.claims.example/api/mbp/claimPage/"
                        : "https://www.claims.example/api/mbp/claimPageEn/");
                activity.presentController(WebViewActivity.class, intent);
            }
        }, spanStart, spanEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Overridden so the linked range is painted red with its underline switched off, instead
        // of the default underline.
        ssb.setSpan(new UnderlineSpan() {
            @Override
            public void updateDrawState(TextPaint paint) {
                paint.setColor(Color.RED);    //设置文字颜色
                paint.setUnderlineText(false);
            }
        }, spanStart, spanEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        TextView authorization = view.findViewById(R.id.tv_authorization);
        authorization.setText(ssb);
        // LinkMovementMethod is what lets the ClickableSpan receive taps, and the transparent
        // highlight hides the press colour.
        authorization.setMovementMethod(LinkMovementMethod.getInstance());
        authorization.setHighlightColor(Color.TRANSPARENT);

        mCbAuth = view.findViewById(R.id.cb_auth);
        mScrollView = view.findViewById(R.id.sv_step2);
        confirm = view.findViewById(R.id.apply_step_2_confirm);
        confirm.setOnClickListener(this);
        Button cancel = view.findViewById(R.id.apply_step_2_cancel);
        cancel.setOnClickListener(this);
        addBill = view.findViewById(R.id.apply_step_2_bill_add_layout);
        addBill.setOnClickListener(this);


        mDetailedList = view.findViewById(R.id.apply_step_detailed_list);
        GridDividerItemDecoration gridDividerItemDecoration =
                new GridDividerItemDecoration(getContext(), ScreenUtils.dp2px(getContext(), 10), 0, false, false);
        mDetailedList.addItemDecoration(gridDividerItemDecoration);
        // Detail-list thumbnails sit in a five-column grid with 10dp dividers between them.
        mDetailedList.setLayoutManager(new GridLayoutManager(activity, 5));

        mInvoiceList = view.findViewById(R.id.apply_step_2_bill_rv);
        mChildPicLayout = view.findViewById(R.id.apply_step_2_child_pic_layout);
        mChildPic = view.findViewById(R.id.apply_step_2_child_pic);
        mChildPic.setOnClickListener(this);
        mInvoiceSum = view.findViewById(R.id.apply_step_2_invoice_sum);

        // Vertical scrolling is disabled so that the invoice list does not scroll by itself and
        // scrolling is left to the enclosing ScrollView.
        mInvoiceList.setLayoutManager(new LinearLayoutManager(activity) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The host must be ApplyControlActivity or this cast throws; the adapters, listeners and
        // every click handler below depend on this reference.
        activity = (ApplyControlActivity) getActivity();
        adapterDetailedList = new ApplySmallImageAdapter(activity);
        adapterPresentation = new ApplySmallImageAdapter(activity);
        claimsInvoiceAdapter = new ClaimsInvoiceAdapter(activity);
        claimsInvoiceAdapter.setHasStableIds(true);
        claimsInvoiceAdapter.setOnBillDataEditListener(this);
        mInvoiceList.setAdapter(claimsInvoiceAdapter);
        mDetailedList.setAdapter(adapterDetailedList);

        // The last grid position is the trailing add tile, so tapping it, or an entry without an
        // image, starts a pick with imageType 1. Tapping an entry with an image opens the viewer
        // under REQUEST_CODE_BILL. currentPostion is saved first so the result can find the entry.
        adapterDetailedList.setOnClaimsImageAddListener(new ApplySmallImageAdapter.onClaimsImageAddListener() {
            @Override
            public void onAddClick(View imageView, int postion) {
                currentPostion = postion;
                if (postion == adapterDetailedList.getItemCount() - 1) {
                    imageType = 1;
                    activity.imageOnClick(imageView);
                } else {
                    String imgUri = tempBillData.get(postion).uriStr;
                    if (TextUtils.isEmpty(imgUri)) {
                        imageType = 1;
                        activity.imageOnClick(imageView);
                    } else {
                        Intent intent = new Intent(activity, ClaimsImageActivity.class);
                        intent.putExtra("IMG_URI", imgUri);
                        intent.putExtra("UUID", tempBillData.get(postion).uuid);
                        intent.putExtra("TITLE", getString(R.string.claims_image));
                        startActivityForResult(intent, REQUEST_CODE_BILL);
                    }
                }
            }
        });
        // Same flow for report images, using imageType 2, tempReportData and REQUEST_CODE_REPORT.
        adapterPresentation.setOnClaimsImageAddListener(new ApplySmallImageAdapter.onClaimsImageAddListener() {
            @Override
            public void onAddClick(View imageView, int postion) {
                currentPostion = postion;
                if (postion == adapterPresentation.getItemCount() - 1) {
                    imageType = 2;
                    activity.imageOnClick(imageView);
                } else {
                    String imgUri = tempReportData.get(postion).uriStr;
                    if (TextUtils.isEmpty(imgUri)) {
                        imageType = 2;
                        activity.imageOnClick(imageView);
                    } else {
                        Intent intent = new Intent(activity, ClaimsImageActivity.class);
                        intent.putExtra("IMG_URI", imgUri);
                        intent.putExtra("UUID", tempReportData.get(postion).uuid);
                        intent.putExtra("TITLE", getString(R.string.claims_image));
                        startActivityForResult(intent, REQUEST_CODE_REPORT);
                    }
                }
            }
        });

        // Seeds one blank invoice row, which makes tempInvoiceData non-null before
        // checkAddBillEnabled or any adapter callback iterates it.
        addBillLayout();
    }

    /**
     * Needs onActivityCreated to have run, because claimsInvoiceAdapter is created there.
     */
    public void setTimeFrame(boolean timeFrame) {
        isTimeFrame = timeFrame;
        claimsInvoiceAdapter.setTimeFrame(timeFrame);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.apply_step_2_confirm:
                checkSubmitData();
                break;
            case R.id.apply_step_2_cancel:
                // Hides the keyboard, then posts ClaimsStepEvent(1) on the default bus for the
                // step navigation to react to.
                AppUtils.hideSoftKeyboard(getActivity());
                EventBus.getDefault().post(new ClaimsStepEvent(1));
                break;
            case R.id.apply_step_2_bill_add_layout:
                addBillLayout();
                break;
            case R.id.apply_step_2_child_pic:
                // With no birth proof yet, a pick starts with imageType 3; otherwise the existing
                // proof opens in the viewer and the result arrives under REQUEST_CODE_BIRTH_PROVE.
                if (mBirtTemp == null || TextUtils.isEmpty(mBirtTemp.uriStr)) {
                    imageType = 3;
                    activity.imageOnClick(v);
                } else {
                    Intent intent = new Intent(activity, ClaimsImageActivity.class);
                    intent.putExtra("IMG_URI", mBirtTemp.uriStr);
                    intent.putExtra("UUID", mBirtTemp.uuid);
                    intent.putExtra("TITLE", getString(R.string.claims_image));
                    startActivityForResult(intent, REQUEST_CODE_BIRTH_PROVE);
                }
                break;
        }
    }

    /**
     * The checks run in this order: every invoice row complete and at least one row present, total
     * not above 3000, and birth proof present when required. Only then do the image, authorization
     * and signature checks run.
     */
    private void checkSubmitData() {
        if (checkInvoiceData() && claimsInvoiceAdapter.getItemCount() > 0) {
            if (invoiceSum > INVOICE_TOTAL) {
                ToastUtil.showShortToast(getString(R.string.claims_no_more_than));
            } else if (mFirstBirth && mBirtTemp == null) {
                ToastUtil.showShortToast(getResources().getString(R.string.toast_hint_upload_birth_prove));
            } else {
                checkDataSubmitOrSign();
            }
        } else {
            ToastUtil.showShortToast(getResources().getString(R.string.claims_enter_invoice_information));
        }
    }

    private void checkDataSubmitOrSign() {
        // At least one detail-list image is required before the authorization tick and signature
        // are considered.
        if (tempBillData != null && tempBillData.size() > 0) {
            if (!mCbAuth.isChecked()) {
                showAuthTips();
            } else if (mSignTemp == null || TextUtils.isEmpty(mSignTemp.pic_url)) {
                // 10001 is the signature request code matched in onActivityResult, whose result
                // goes to sign, which then submits directly.
                startActivityForResult(new Intent(getContext(), ClaimsSubmitSignatureActivity.class), 10001);
            } else {
                submitData();
            }
        } else {
            showBillListTips();
        }
    }

    private void showAuthTips() {
        activity.showTipsDialog(new ConfirmDialogBtnClickListener() {
                                    @Override
                                    public void onOKBtnClick() {
                                        // Posting defers the scroll to a later pass of the UI
                                        // loop, so fullScroll runs after the dialog callback has
                                        // returned.
                                        mScrollView.post(() -> {
                                            mScrollView.fullScroll(View.FOCUS_DOWN);
                                        });
                                    }

                                    @Override
                                    public void onCancelBtnClick() {
                                        LogUtil.d("onCancelBtnClick-showAuthTips");
                                    }
                                }, "",
                getString(R.string.claims_instructions_tips));
    }

    private void showBillListTips() {
        activity.showTipsDialog(new ConfirmDialogBtnClickListener() {
                                    @Override
                                    public void onOKBtnClick() {
                                        LogUtil.d("onOKBtnClick");
                                    }

                                    @Override
                                    public void onCancelBtnClick() {
                                        LogUtil.d("onCancelBtnClick-showBillListTips");
                                    }
                                }, "",
                getString(R.string.claims_list_report_tips));
    }


    private void submitData() {
        // Disabling confirm blocks a second submit; only setConfirmEnable turns it back on, when a
        // NetWorkEvent arrives.
        confirm.setEnabled(false);
        // The list is flattened in a fixed order: reports, detail images, invoices, then birth
        // proof and signature when present.
        ArrayList<PicTemp> tempList = new ArrayList<>();
        if (tempReportData != null)
            tempList.addAll(tempReportData);

        if (tempBillData != null)
            tempList.addAll(tempBillData);

        if (tempInvoiceData != null)
            tempList.addAll(tempInvoiceData);

        if (mBirtTemp != null)
            tempList.add(mBirtTemp);

        if (mSignTemp != null)
            tempList.add(mSignTemp);

        activity.lastSubmit(tempList);
    }

    private void addBillLayout() {
        ToolUtils.hideSoftInput(activity);
        if (tempInvoiceData == null) {
            tempInvoiceData = new ArrayList<>();
        }
        // Each new row gets a fresh uuid, type "00", an empty fee and the shared billDate. Its
        // empty fee makes checkInvoiceData fail, so the add button stays disabled until the row is
        // filled in.
        PicTemp picTemp = new PicTemp();
        picTemp.uuid = java.util.UUID.randomUUID().toString();
        picTemp.pic_type = "00";
        picTemp.apply_fee = "";
        picTemp.see_doctordate = billDate;
        tempInvoiceData.add(picTemp);
        claimsInvoiceAdapter.setData(tempInvoiceData);
        checkAddBillEnabled();
    }

    private static final int REQUEST_CODE_INVOICE = 1000;
    private static final int REQUEST_CODE_BILL = 1001;
    private static final int REQUEST_CODE_REPORT = 1002;
    private static final int REQUEST_CODE_BIRTH_PROVE = 1003;
    private int currentPostion;
    private int imageType = 0;//0:发票,1:详情.2:报告,3:出生证明

    protected void setSelectImageUri(Uri uri) {
        PicTemp picTemp;
        // Invoice picks fill the existing row at currentPostion rather than adding one. If the uri
        // is null, the row keeps its old image but is still passed to the compressor.
        if (imageType == 0) {//添加发票
            if (tempInvoiceData == null)
                tempInvoiceData = new ArrayList<>();
            if (uri != null)
                tempInvoiceData.get(currentPostion).uriStr = uri.toString();
            picTemp = tempInvoiceData.get(currentPostion);
            claimsInvoiceAdapter.notifyDataSetChanged();
        } else {
            // Every other type creates and appends a new entry, so uri must be non-null on this
            // path.
            picTemp = new PicTemp();
            picTemp.uuid = java.util.UUID.randomUUID().toString();
            picTemp.uriStr = uri.toString();
            picTemp.see_doctordate = "";
            picTemp.apply_fee = "";
            switch (imageType) {
                case 1:
                    if (tempBillData == null) {
                        tempBillData = new ArrayList<>();
                    }
                    picTemp.pic_type = "01";
                    tempBillData.add(picTemp);
                    adapterDetailedList.setData(tempBillData);
                    break;
                case 2:
                    if (tempReportData == null) {
                        tempReportData = new ArrayList<>();
                    }
                    picTemp.pic_type = "02";
                    tempReportData.add(picTemp);
                    adapterPresentation.setData(tempReportData);
                    break;
                case 3:
                    picTemp.pic_type = "03";
                    picTemp.see_doctordate = "";
                    picTemp.apply_fee = "";
                    // The birth-proof uuid is kept separately and exposed through getBirthUuid.
                    birthUuid = picTemp.uuid;
                    ImageLoader.with(getContext()).url(uri.toString()).into(mChildPic);
                    mBirtTemp = picTemp;
                    break;
                default:
                    break;
            }
        }
        // Each path ends by handing the touched entry to Compressor and refreshing the add-button
        // state.
        Compressor.getInstance(activity).compressorUploadImg(picTemp);
        checkAddBillEnabled();
    }

    private void checkAddBillEnabled() {
        // Rows with an empty fee are skipped. For example, fees "1200.50", "" and "800" sum to
        // 2000.50, and invoiceSum becomes 2000.5.
        BigDecimal invoice = new BigDecimal("0.0");
        for (PicTemp picTemp : tempInvoiceData) {
            if (!TextUtils.isEmpty(picTemp.apply_fee))
                invoice = invoice.add(DoubleUtils.convertBigDecimal(picTemp.apply_fee));
        }
        invoiceSum = invoice.doubleValue();
        // Add is enabled only when every row has fee, date and image and the total is below 3000;
        // a total of 3000 exactly locks it.
        if (checkInvoiceData() && !(invoiceSum >= INVOICE_TOTAL))
            addBill.setEnabled(true);
        else
            addBill.setEnabled(false);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Non-OK results are ignored. The signature code is handled first because buildPicData
        // expects a URI extra that the signature result does not carry.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 10001) {
                sign(data);
            } else if (data.getExtras() != null) {
                buildPicData(requestCode, data);
                checkAddBillEnabled();
            }
        }
    }

    /**
     * A TYPE of 1 means the viewed image was replaced: the new URI is stored and recompressed. Any
     * other TYPE, including -1 when the extra is absent, removes the entry at currentPostion.
     */
    private void buildPicData(int requestCode, Intent data) {
        String imgUri = data.getExtras().getString("URI");
        int type = data.getIntExtra("TYPE", -1);

        switch (requestCode) {
            case REQUEST_CODE_INVOICE:
                if (type == 1) {
                    tempInvoiceData.get(currentPostion).uriStr = imgUri;
                    Compressor.getInstance(activity).compressorUploadImg(tempInvoiceData.get(currentPostion));
                } else {
                    tempInvoiceData.remove(currentPostion);
                    // Removing an invoice row changes the total, so the remaining amount is
                    // recomputed here.
                    calcInvoiceSum();
                }
                claimsInvoiceAdapter.setData(tempInvoiceData);
                // If the last invoice row was removed, a blank one is added back so the list never
                // ends up empty after a viewer result.
                if (claimsInvoiceAdapter.getItemCount() <= 0) {
                    addBillLayout();
                }
                break;

            case REQUEST_CODE_BILL:
                if (type == 1) {
                    tempBillData.get(currentPostion).uriStr = imgUri;
                    Compressor.getInstance(activity).compressorUploadImg(tempBillData.get(currentPostion));
                } else {
                    tempBillData.remove(currentPostion);
                }
                adapterDetailedList.setData(tempBillData);
                break;

            case REQUEST_CODE_REPORT:
                if (type == 1) {
                    tempReportData.get(currentPostion).uriStr = imgUri;
                    Compressor.getInstance(activity).compressorUploadImg(tempReportData.get(currentPostion));
                } else {
                    tempReportData.remove(currentPostion);
                }
                adapterPresentation.setData(tempReportData);
                break;

            case REQUEST_CODE_BIRTH_PROVE:
                // Keeps the proof only when it was replaced with a usable URI; otherwise it clears
                // mBirtTemp and restores the add placeholder, which makes checkSubmitData ask for
                // the proof again when mFirstBirth is set.
                if (type == 1 && imgUri != null) {
                    mBirtTemp.uriStr = imgUri;
                    ImageLoader.with(getContext()).url(imgUri.toString()).into(mChildPic);
                    Compressor.getInstance(activity).compressorUploadImg(mBirtTemp);
                } else {
                    mBirtTemp = null;
                    mChildPic.setImageURI(new Uri.Builder().scheme("res")
                            .path(String.valueOf(R.drawable.icon_add_claims_pic)).build());
                }
                break;
        }
    }

    private void sign(Intent data) {
        // The signature entry uses type "04" and takes its pic_url from the "sign" extra. It is
        // marked isUpload and submitted at once, with no further checks.
        mSignTemp = new PicTemp();
        mSignTemp.uuid = java.util.UUID.randomUUID().toString();
        mSignTemp.pic_url = data.getExtras().getString("sign");
        mSignTemp.see_doctordate = "";
        mSignTemp.apply_fee = "";
        mSignTemp.pic_type = "04";
        mSignTemp.isUpload = true;
        submitData();
    }

    @Override
    public void selectImage(View imageView, int position) {
        PicTemp picTemp = tempInvoiceData.get(position);
        currentPostion = position;
        // imageType 0 makes setSelectImageUri write into this row instead of appending a new
        // entry.
        imageType = 0;
        String imgUri = picTemp.uriStr;
        if (TextUtils.isEmpty(imgUri)) {
            activity.imageOnClick(imageView);
        } else {
            Intent intent = new Intent(activity, ClaimsImageActivity.class);
            intent.putExtra("IMG_URI", imgUri);
            intent.putExtra("UUID", picTemp.uuid);
            intent.putExtra("TITLE", getString(R.string.claims_invoice_view));
            startActivityForResult(intent, REQUEST_CODE_INVOICE);
        }
    }

    @Override
    public void selectDate(View view, final int position) {
        currentPostion = position;
        // The date dialog is bounded by a fixed start and the current time, and reports the chosen
        // moment as "yyyy-MM-dd HH:mm".
        activity.setAdd(true);
        DialogUtils.showDateDialog(activity, new ResultHandler() {
            @Override
            public void handle(String time) {
                if (!TextUtils.isEmpty(time)) {
                    String[] tempTime = time.split(" ");
                    // Only the date part is kept, with dashes turned into slashes, so "yyyy-MM-dd
                    // HH:mm" becomes "yyyy/MM/dd".
                    String date = tempTime[0].replace("-", "/");
                    // In time-frame mode one date covers every row and is saved in billDate for
                    // rows added later; otherwise only the edited row changes.
                    if (isTimeFrame) {
                        billDate = date;
                        for (int i = 0; i < tempInvoiceData.size(); i++) {
                            tempInvoiceData.get(i).see_doctordate = date;
                        }
                    } else {
                        tempInvoiceData.get(position).see_doctordate = date;
                    }
                    claimsInvoiceAdapter.setData(tempInvoiceData);
                }
                checkAddBillEnabled();
            }
        }, "2000-01-01 00:00", DateUtils.formatTime(System.currentTimeMillis(), "yyyy-MM-dd HH:mm")).show();
    }

    @Override
    public void billMoney(String apply_fee, int position) {
        activity.setAdd(true);
        tempInvoiceData.get(position).apply_fee = apply_fee;
        calcInvoiceSum();
    }

    @Override
    public void billDel(View view, final int position) {
        activity.showTipsDialog(new ConfirmDialogBtnClickListener() {
                                    @Override
                                    public void onOKBtnClick() {
                                        tempInvoiceData.remove(position);
                                        if (tempInvoiceData.size() <= 0) {
                                            billDate = "";
                                        }
                                        claimsInvoiceAdapter.setData(tempInvoiceData);
                                        calcInvoiceSum();
                                    }

                                    @Override
                                    public void onCancelBtnClick() {
                                        LogUtil.d("onCancelBtnClick-billDel");
                                    }
                                },
                getString(R.string.claims_confirm_to_delete));
    }

    /**
     * Shows what remains under the cap. For example, a total of 1500.5 gives 3000.00 minus 1500.5
     * = 1499.5, which is passed to formatMoney; a total above 3000 shows a toast and "0.00"
     * instead.
     */
    private void calcInvoiceSum() {
        checkAddBillEnabled();
        BigDecimal total = new BigDecimal("3000.00");
        if (invoiceSum > INVOICE_TOTAL) {
            ToastUtil.showShortToast(getString(R.string.claims_no_more_than));
            mInvoiceSum.setText("0.00");
        } else {
            BigDecimal minBig = total.subtract(new BigDecimal(invoiceSum + ""));
            double sum = minBig.doubleValue();
            mInvoiceSum.setText(ToolUtils.formatMoney(sum + ""));
        }
    }

    /**
     * A null list fails, but an empty list passes because the loop never runs, which is why
     * checkSubmitData also checks the adapter's item count.
     */
    private boolean checkInvoiceData() {
        if (tempInvoiceData != null) {
            for (PicTemp temp : tempInvoiceData) {
                if (TextUtils.isEmpty(temp.apply_fee)//金额
                        || TextUtils.isEmpty(temp.see_doctordate)//日期
                        || TextUtils.isEmpty(temp.uriStr) //图片
                )
                    return false;
            }
        } else {
            return false;
        }
        return true;
    }

    /**
     * The flag is recorded even when the view does not exist yet, while the layout visibility is
     * only changed if the view has already been created.
     */
    void childSwitch(boolean b) {
        mFirstBirth = b;
        if (mChildPicLayout != null)
            mChildPicLayout.setVisibility(b ? View.VISIBLE : View.GONE);
    }

    private String birthUuid;

    String getBirthUuid() {
        return birthUuid;
    }

    @Subscribe
    public void setConfirmEnable(NetWorkEvent netWorkEvent) {
        confirm.setEnabled(true);
    }
}
