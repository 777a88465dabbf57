/*
 * Runs an online claim application: it puts a default ApplyInfo into UserCenter, shows its counts,
 * and on submit runs a chain of server calls. The chain waits until Compressor has nothing
 * pending, asks the server whether the applicant may claim (checkInBlackList), uploads each
 * picture not yet uploaded, then sends applyClaims with one bill per picture. Uploads go one at a
 * time: startUpload asks Compressor for a base64 string, the EventBus event sends uploadPic tagged
 * with the picture key, and onSuccess moves mCurUploadIndex on. The shared ApplyInfo in UserCenter
 * is read and replaced across methods and cleared in onDestroy.
 */
package com.Wf.controller.claims.apply;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.Wf.R;
import com.Wf.base.BaseActivity;
import com.Wf.common.UserCenter;
import com.Wf.common.dialog.BaseConfirmDialog;
import com.Wf.common.dialog.ConfirmDialogBtnClickListener;
import com.Wf.controller.claims.ClaimsActivity;
import com.Wf.controller.login.LoginActivity;
import com.solvotec.entity.claims.ApplyInfo;
import com.solvotec.entity.claims.ApplyQuality;
import com.solvotec.entity.claims.Bill;
import com.solvotec.entity.claims.PicTemp;
import com.solvotec.entity.claims.PicUrl;
import com.solvotec.entity.event.CompressorConvertBase64Event;
import com.solvotec.entity.event.UploadImgEvent;
import com.solvotec.entity.login.UserInfo;
import com.Wf.service.IResponse;
import com.Wf.util.DialogUtils;
import com.Wf.util.LogUtil;
import com.Wf.util.ToastUtil;
import com.Wf.util.compressor.Compressor;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 申请理赔 线上理赔
 */
public class ApplyActivity extends BaseActivity implements View.OnClickListener {
    private Button btn_enter;
    /**
     * 是否有影像件
     */
    private boolean flag;
    /**
     * 是否为本人
     */
    private boolean me;
    private UserInfo userInfo;
    private ApplyInfo applyInfo;
    /**
     * Keys of applyList in insertion order, so mCurUploadIndex can find both the PicTemp to
     * compress and the tag for its upload request.
     */
    private ArrayList<String> uuiApplyList;
    /**
     * Pictures still to upload in this pass, filled by uploadPic from Compressor's map and
     * skipping entries already marked isUpload.
     */
    private LinkedHashMap<String, PicTemp> applyList;
    private BaseConfirmDialog mDialog;
    /**
     * Count of successful uploads in this pass; the progress text shows requestNum + 1 over
     * applyList.size().
     */
    private int requestNum = 0;
    private int mCurUploadIndex;
    /**
     * Set true only by the submit button; the invoice and document buttons reset it to false, so
     * an UploadImgEvent arriving while the user edits pictures does not start a submission.
     */
    boolean uploadComplet =false;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration is needed for the two @Subscribe methods; onDestroy undoes it.
        EventBus.getDefault().register(this);
        MobclickAgent.setDebugMode(true);
        setContentView(R.layout.activity_claims_apply);
        userInfo = UserCenter.shareInstance().getUserInfo();
        initView();
        setControlEvent();
        initData();
        new AlertDialog.Builder(this).setTitle(getString(R.string.exam_b8)).setMessage(getString(R.string.claims_c7)).setPositiveButton(getString(R.string.button_ok),
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog,
                                        int which) {

                    }
                }
        ).show();

    }


    @Override
    protected void onResume() {
        super.onResume();
        // A null ApplyInfo here, as after onDestroy cleared it, makes updateView rebuild the
        // default through initData.
        updateView(UserCenter.shareInstance().getApplyInfo());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears Compressor's state and the shared ApplyInfo so a later claim screen does not
        // start from this one's pictures or data.
        Compressor.getInstance(this).clear();
        EventBus.getDefault().unregister(this);
        UserCenter.shareInstance().setApplyInfo(null);
    }

    private void initView() {
        btn_enter = (Button) findViewById(R.id.btn_enter);
        findViewById(R.id.layout_uploadDocuments).setOnClickListener(this);
        findViewById(R.id.layout_uploadInvoices).setOnClickListener(this);
        findViewById(R.id.fund_btn_account).setOnClickListener(this);
        setTrackByTitle(getResources().getString(R.string.track_screen_title_online_claims));

        setBackTitle(R.string.claim_apply);
        findViewById(R.id.layout_claimObject).setOnClickListener(this);
    }

    /**
     * Builds a fresh ApplyInfo with apply_type "I", filled from the logged-in user when one
     * exists, and replaces the shared copy in UserCenter; callers use both the field and the
     * return value.
     */
    private ApplyInfo initData() {
        applyInfo = new ApplyInfo();
        if (userInfo != null) {
            applyInfo.humbasNo = userInfo.getHumbasNo();
            applyInfo.name = userInfo.getName();
        }
        applyInfo.apply_type = "I";
        UserCenter.shareInstance().setApplyInfo(applyInfo);
        return applyInfo;
    }

    public void setControlEvent() {
        btn_enter.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.layout_claimObject:
                String apply_type;
                if (UserCenter.shareInstance().getApplyInfo() == null) {
                    // The shared info can be null here, so it is rebuilt and the claim type falls
                    // back to "I".
                    apply_type = initData().apply_type;
                } else {
                    apply_type = UserCenter.shareInstance().getApplyInfo().apply_type;
                }
                Intent intent = new Intent();
                intent.putExtra("apply_type", apply_type);
                presentController(ClaimObjectActivity.class, intent);
                break;
            case R.id.layout_uploadInvoices:
                uploadComplet=false;
                presentController(UploadInvoiceActivity.class);
                break;
            case R.id.layout_uploadDocuments:
                uploadComplet=false;
                presentController(UploadBillActivity.class);
                break;
            case R.id.btn_enter:
                MobclickAgent.onEvent(this, "request_apply_claims");
                uploadComplet=true;
                submit();
                break;
            case R.id.fund_btn_account:
                presentController(ClaimsActivity.class);
                break;
        }
    }




    /**
     * The progress dialog opens right away; if Compressor still has uploads pending, the request
     * waits, and a later UploadImgEvent calls submit again once uploadComplet is true.
     */
    private void submit() {
        showProgress(getString(R.string.nor_d2), false);
        if(Compressor.getInstance(this).getUploadSize()<=0){
            requestBlackList();
        }

    }

    private void requestBlackList() {
        MobclickAgent.onEvent(this, "request_black_list");
        // The result arrives in onSuccess or onError under the method name "checkInBlackList".
        doTask2("checkInBlackList", null);
    }

    /**
     * 根据申请信息刷新界面
     */
    private void updateView(ApplyInfo values) {
        // Counts default to 0 when a list is null or empty; for example, two invoices and one bill
        // plus one ill item show "2/5" and "2" followed by the claims_c8 text.
        if (values == null) {
            values = initData();
        }
        int invoiceNum = 0;
        if (values.invoiceList != null && values.invoiceList.size() != 0) {
            invoiceNum = values.invoiceList.size();
        }
        int billNum = 0;
        if (values.billList != null && values.billList.size() != 0) {
            billNum = values.billList.size();
        }
        int illNum = 0;
        if (values.illList != null && values.illList.size() != 0) {
            illNum = values.illList.size();
        }
        TextView textView = (TextView) findViewById(R.id.tv_claim_name);
        textView.setText(values.name);
        TextView label = (TextView) findViewById(R.id.tv_invoices_numbers);
        if (invoiceNum != 0) {
            label.setText("" + invoiceNum + "/5");
        } else {
            label.setText("" + invoiceNum + "/5");
        }
        // flag records whether any bill or ill image exists, the sum of both lists.
        if (billNum + illNum > 0) {
            flag = true;
        } else {
            flag = false;
        }
        label = (TextView) findViewById(R.id.tv_document_numbers);
        if ((billNum + illNum) != 0) {
            label.setText("" + (billNum + illNum) + getString(R.string.claims_c8));
        } else {
            label.setText("" + (billNum + illNum));
        }
        label = (TextView) findViewById(R.id.tv_claim_type);
        // Type "I" marks the claim as the user's own and sets me true; any other type, such as
        // "C", sets me false.
        if (values.apply_type.contentEquals("I")) {
            label.setText((getString(R.string.claims_a6)));
            me = true;
        } else {
            label.setText(getString(R.string.claims_a5));
            me = false;
        }
        Button enterBtn = (Button) findViewById(R.id.btn_enter);

        // The button is only enabled here, once at least one invoice exists; nothing in this
        // method disables it.
        if (invoiceNum > 0) {
            enterBtn.setEnabled(true);
        }
    }

    /**
     * Reads the applyInfo field, not the UserCenter copy, and returns true if any invoice, bill or
     * ill item is present, which makes leaving the screen ask for confirmation first.
     */
    private boolean isHasApplyInfo(ApplyInfo values) {
        int invoiceNum = 0;
        if (values.invoiceList != null && values.invoiceList.size() != 0) {
            invoiceNum = values.invoiceList.size();
        }
        int billNum = 0;
        if (values.billList != null && values.billList.size() != 0) {
            billNum = values.billList.size();
        }
        int illNum = 0;
        if (values.illList != null && values.illList.size() != 0) {
            illNum = values.illList.size();
        }
        if (invoiceNum > 0 || (billNum + illNum) > 0) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    public void backOnClick(View view) {
        if (isHasApplyInfo(applyInfo)) {
            DialogUtils.showNoticeDailog(this, getString(R.string.base_prompt), getString(R.string.claims_c9), new ConfirmDialogBtnClickListener() {
                @Override
                public void onOKBtnClick() {
                    finish();
                    overridePendingTransition(R.anim.inside_translate_back, R.anim.outside_translate_back);
                }

                @Override
                public void onCancelBtnClick() {

                }
            });
        } else {
            finish();
            overridePendingTransition(R.anim.inside_translate_back, R.anim.outside_translate_back);
        }
    }

    @Override
    public void onBackPressed() {
        // The hardware back key goes through the same confirmation as the title bar back button.
        backOnClick(null);
    }

    private void startUpload() {
        // Compresses the picture at the current key; the result comes back through
        // compressorConvertBase64Event, which sends the upload.
        Compressor.getInstance(this).compressorConvertBase64(applyList.get(uuiApplyList.get(mCurUploadIndex)).uriStr);
        MobclickAgent.onEvent(this, "upload_pic");

    }

    private void uploadPic() {
        Compressor compressor = Compressor.getInstance(this);
        // Runs only when Compressor has nothing pending; otherwise it does nothing and the
        // progress dialog stays open.
        if (compressor.getUploadSize() <= 0) {
            requestNum = 0;
            if (applyList == null) {
                applyList = new LinkedHashMap<>();
                uuiApplyList=new ArrayList<>();
            }
            applyList.clear();
            uuiApplyList.clear();
            // Entries are copied in the map's iteration order, and each key is added to
            // uuiApplyList at the same time, so both stay aligned by position.
            for (Map.Entry<String, PicTemp> entry : compressor.getNoUploadImg().entrySet()) {
                if(!entry.getValue().isUpload) {
                    applyList.put(entry.getKey(), entry.getValue());
                    uuiApplyList.add(entry.getKey());
                }
            }
            if(applyList.size() > 0) {
                progressDialog.getTv_tip_msg().setText(getString(R.string.claims_d2) + (requestNum + 1) + "/" + applyList.size());
                mCurUploadIndex=0;
                startUpload();
            } else {
                requestApplyClaim();
            }
        }
    }

    /**
     * Builds a Bill for every entry in Compressor's map, not only those uploaded in this pass,
     * copying fee, visit date, type and returned URL.
     */
    private void requestApplyClaim() {
        progressDialog.getTv_tip_msg().setText(getString(R.string.claims_d4));
        ApplyInfo applyInfo = UserCenter.shareInstance().getApplyInfo();
        HashMap<String, Object> params = new HashMap<>();
        List<Bill> list_params = new ArrayList<>();

        for (Map.Entry<String, PicTemp> temp : Compressor.getInstance(this).getNoUploadImg().entrySet()) {
            Bill bill = new Bill();
            bill.apply_fee = temp.getValue().apply_fee;
            bill.see_doctordate = temp.getValue().see_doctordate;
            bill.pic_type = temp.getValue().pic_type;
            bill.pic_url = temp.getValue().pic_url;
            list_params.add(bill);
        }

        // For a "C" claim, the shared birthPicTemp, if set, is added as one more bill.
        if (applyInfo.apply_type.contentEquals("C")) {
            PicTemp birthPicTemp = UserCenter.shareInstance().getApplyInfo().birthPicTemp;
            if (birthPicTemp != null) {
                Bill birth = new Bill();
                birth.apply_fee = birthPicTemp.apply_fee;
                birth.see_doctordate = birthPicTemp.see_doctordate;
                birth.pic_type = birthPicTemp.pic_type;
                birth.pic_url = birthPicTemp.pic_url;
                list_params.add(birth);
            }
        }


        // An applicant name equal to the empty string stops the request, closes the progress
        // dialog and shows a toast instead.
        if ("".equals(applyInfo.name)) {
            dismissProgress();
            showToast(getString(R.string.claims_d5));
        } else {
            params.put("applyList", list_params);
            params.put("humbasNo", applyInfo.humbasNo);
            params.put("apply_type", applyInfo.apply_type);
            // A new random id with an "-android" suffix is made for each applyClaims request.
            params.put("mbpuuid", UUID.randomUUID().toString() + "-android");
            params.put("name", applyInfo.name);
            doTask2("applyClaims", params);
        }
    }

    @Override
    public void onSuccess(String method, IResponse result) {
        super.onSuccess(method, result);

        if (method.contentEquals("uploadPic")) {
            MobclickAgent.onEvent(this, "upload_success");
            if (result.resultData instanceof PicUrl) {
                PicUrl resultData = (PicUrl) result.resultData;
                // reponseTag is the key sent as the request tag. Marking the entry uploaded makes
                // the next uploadPic skip it, and the returned URL goes with its bill.
                if (!TextUtils.isEmpty(result.reponseTag)) {
                    Compressor.getInstance(this).uploadResult(result.reponseTag, resultData.data, true);
                }
                // With three pictures, the first success sets requestNum to 1 and shows "2/3"; the
                // third sets it to 3, equal to the size, so the success text is shown and the
                // claim request is sent.
                requestNum++;
                progressDialog.getTv_tip_msg().setText(getString(R.string.claims_d2) + (requestNum + 1) + "/" + applyList.size());
                if (requestNum == applyList.size()) {
                    progressDialog.getTv_tip_msg().setText(getString(R.string.success));
                    requestApplyClaim();
                }
                // The index moves on only while a later key exists; after the last picture no
                // further compression is started.
                if (mCurUploadIndex < applyList.size() - 1) {
                    mCurUploadIndex ++;
                    startUpload();
                }
            }

        } else if (method.contentEquals("applyClaims")) {
            MobclickAgent.onEvent(this, "request_apply_claims_success");
            dismissProgress();
            showToast(getString(R.string.success));
            setResult(RESULT_OK);
            finish();


        } else if (method.contentEquals("checkInBlackList")) {
            MobclickAgent.onEvent(this, "request_black_list_success");
            ApplyQuality applyQuality = (ApplyQuality) result.resultData;
            // The medical payment arrives as a string; null counts as 0.0, otherwise it is parsed,
            // so "4800.5" passes the under-5000 test.
            String oMedicalpay = applyQuality.getResultData().getModel().getOMedicalpay();
            Double medicaPapDou = 0.0;
            if (oMedicalpay != null) {
                medicaPapDou = Double.parseDouble(oMedicalpay);
            }
            LogUtil.d("HTTP_CONNECT", "oMedicalpay-->" + oMedicalpay + "----medicaPapDou-->" + medicaPapDou);
            // Uploads start only when the blacklist flag is "0", the ill field is empty and the
            // parsed payment is under 5000; in every other case the tips dialog closes progress
            // and explains.
            if (applyQuality.getResultData().getModel().getIsInBlackList().contentEquals("0") && "".equals(applyQuality.getResultData().getModel().getOIll()) && medicaPapDou < 5000) {
                uploadPic();
            } else {
                showTipsDialog();

            }

        }

    }

    @Override
    public void onError(String method, IResponse result) {
        // Progress closes on every error, so a failed upload ends the whole chain with a toast and
        // nothing is retried.
        dismissProgress();
        if (method.contentEquals("uploadPic")) {
            MobclickAgent.onEvent(this, "upload_fail");
            showToast(getString(R.string.claims_d3));
        } else if (method.contentEquals("applyClaims")) {
            MobclickAgent.onEvent(this, "request_apply_claims_fail");
            // Result code "-983" skips the base class error handling, leaving only the closed
            // progress dialog.
            if(!result.resultCode.equals("-983")) {
                super.onError(method, result);
            }
        } else if (method.contentEquals("checkInBlackList")) {
            MobclickAgent.onEvent(this, "request_black_list_fail");

                // Only the server's not-logged-in message leads to a toast and the login screen;
                // other blacklist errors just close the progress dialog.
                if (result.resultMsg.equals("没有登陆")) {
                    MobclickAgent.onEvent(this, "request_black_list_fail");
                    ToastUtil.showShortToast("登录异常，请重新登录");
                    presentController(LoginActivity.class);
                }


        } else {
            super.onError(method, result);
        }
    }

    /**
     * The dialog is made once and reused, shows only the OK button, and OK closes this screen with
     * the back animation.
     */
    public void showTipsDialog() {
        dismissProgress();
        if (mDialog == null) {
            mDialog = new BaseConfirmDialog(this, new ConfirmDialogBtnClickListener() {
                @Override
                public void onOKBtnClick() {
                    finish();
                    overridePendingTransition(R.anim.inside_translate_back, R.anim.outside_translate_back);
                }

                @Override
                public void onCancelBtnClick() {
                    mDialog.dismiss();
                }
            }) {
                @Override
                protected void init() {
                    this.tvConfirmOk.setText(ApplyActivity.this.getString(R.string.button_ok));
                    this.tvConfirmCancel.setVisibility(View.GONE);
                    this.view_divider_vertical.setVisibility(View.GONE);
                }
            };
        }
        // Guards against showing the same dialog twice when it is already open.
        if (!mDialog.isShowing()) {
            mDialog.show(getString(R.string.base_prompt), getString(R.string.claims_a1));
        }
    }
    @Subscribe
    public void uploadImageEvent(UploadImgEvent event){
        // Compressor events only matter after the user has pressed submit.
        if(uploadComplet)
            submit();
    }

    @Subscribe
    public void compressorConvertBase64Event(CompressorConvertBase64Event event){
        // An empty base64 string sends no request, so the upload chain does not move on for that
        // picture.
        if (!TextUtils.isEmpty(event.base64)) {
            HashMap<String, Object> params = new HashMap<>(1);
            params.put("picname", event.base64);
            // The picture key becomes the request tag, which onSuccess reads as reponseTag to mark
            // that picture uploaded.
            doTask2("uploadPic", params, uuiApplyList.get(mCurUploadIndex));
        }
    }
}
