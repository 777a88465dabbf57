/*
 * Lets the signed-in employee view and edit the bank card used for claims. onCreate requests the
 * stored card, and onSuccess fills the fields, decodes the Base64 account number and builds the
 * card-type spinner from the categories in that same response. Submitting starts
 * validateBankAccount, which checks the inputs on the device and asks the server to validate the
 * card; saveBankCard runs only after that validation succeeds, and a successful save closes the
 * screen. The input fields are captured during validation and reused by saveBankCard, while
 * cardType is shared by the spinner listener, the load and both requests.
 */
package com.Wf.controller.claims.information;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Base64;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.Spinner;

import androidx.databinding.DataBindingUtil;

import com.Wf.R;
import com.Wf.base.BaseActivity;
import com.Wf.common.UserCenter;
import com.Wf.common.dialog.ConfirmDialogBtnClickListener;
import com.Wf.service.IResponse;
import com.Wf.util.AppUtils;
import com.Wf.util.Base64Utils;
import com.solvotec.entity.claims.BankInfo;
import com.wf.ActivityBankInfoBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class BankInfoActivity extends BaseActivity {

    ActivityBankInfoBinding ui;
    private EditText mEtAccount;
    private EditText mEtAccountName;
    private EditText mEtBankId;
    private EditText mEtConfirmId;
    private Spinner mCategory;
    /**
     * Card category code sent to the server; -1 means nothing chosen yet, and validateBankAccount
     * rejects any value of zero or below.
     */
    private int cardType = -1;
    /**
     * Categories from the last load, in spinner order shifted by one, so spinner position p maps
     * to index p - 1.
     */
    private List<BankInfo.HumbasModel.CardCategories> cardCategoryModel;
    private String bankName;
    private String bankAccount;
    private String confirmId;
    private String accountName;
    /**
     * Comes only from the loaded record and is sent back unchanged by saveBankCard; it stays null
     * if the load returned no record.
     */
    private String accColNo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ui = DataBindingUtil.setContentView(this, R.layout.activity_bank_info);
        setTrackByTitle(R.string.track_screen_title_bank_info);
        initView();
        getBankInfoByEmpNo();
    }

    private void initView() {
        setBackTitle("银行卡信息");
        mCategory = findViewById(R.id.et_member_name);
        mCategory.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // position 0 is the "please select" placeholder
                if (position == 0) {
                    cardType = -1;
                } else {
                    // Example: with categories A and B, choosing position 2 reads
                    // cardCategoryModel.get(1), the code of B.
                    cardType = cardCategoryModel.get(position - 1).code;
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        mEtAccount = findViewById(R.id.et_account_bank);
        mEtAccountName = findViewById(R.id.et_account_name);
        mEtBankId = findViewById(R.id.et_account_id);
        mEtConfirmId = findViewById(R.id.et_confirm_id);
    }

    public void getBankInfoByEmpNo() {
        showProgress(false);
        HashMap<String, Object> params = new HashMap<>();
        params.put("empNo", UserCenter.shareInstance().getUserInfo().getEmpNo());
        doTask2("getBankInfoByEmpNo", params);
    }

    public void getBankCardCategory() {
        showProgress(false);
        doTask2("getBankCardCategory", null);
    }

    /**
     * Checks run in a fixed order: card type, bank name, account name, card number, confirmation,
     * then equality. The first failing check shows its toast and stops, so only one message
     * appears per tap.
     */
    public void validateBankAccount(View view) {
        // The trimmed values are kept in fields because saveBankCard sends these same values after
        // the server validates the card.
        accountName = mEtAccountName.getText().toString().trim();
        bankName = mEtAccount.getText().toString().trim();
        bankAccount = mEtBankId.getText().toString().trim();
        confirmId = mEtConfirmId.getText().toString().trim();
        if (cardType <= 0) {
            showToast("请选择卡别");
            return;
        }
        if (TextUtils.isEmpty(bankName)) {
            showToast("请输入开户行");
            return;
        }
        if (TextUtils.isEmpty(accountName)) {
            showToast("请输入开户名");
            return;
        }
        if (TextUtils.isEmpty(bankAccount)) {
            showToast("请输入卡号");
            return;
        }
        if (TextUtils.isEmpty(confirmId)) {
            showToast("请再次输入卡号");
            return;
        }
        if (!bankAccount.equals(confirmId)) {
            showToast("两次卡号输入不一致");
            return;
        }
        showProgress(false);
        HashMap<String, Object> param = new HashMap<>();
        param.put("empNo", UserCenter.shareInstance().getUserInfo().getEmpNo());
        param.put("cardType", cardType);
        // Only the card number is Base64-encoded for the request; name and bank go out as plain
        // text.
        param.put("bankAccount", Base64Utils.stringToBase64(bankAccount));
        doTask2("validateBankAccount", param);
    }

    /**
     * Called only from onSuccess after "validateBankAccount" succeeds, so it sends the values
     * captured by validateBankAccount. The empty strings are sent as fixed values, and source tags
     * the request with the app's version name.
     */
    public void saveBankCard() {
        showProgress(false);
        HashMap<String, Object> param = new HashMap<>();
        param.put("empNo", UserCenter.shareInstance().getUserInfo().getEmpNo());
        param.put("sfscCode", UserCenter.shareInstance().getUserInfo().getSfscCode());
        param.put("cardType", cardType);
        param.put("bankName", bankName);
        param.put("cardTypeName", "");
        param.put("bankAccount", Base64Utils.stringToBase64(bankAccount));
        param.put("seqAccount", "");
        param.put("netMask", "");
        param.put("empAccountName", accountName);
        param.put("source", "Android-" + AppUtils.getVersionName(this));
        param.put("accColNo", accColNo);
        doTask2("saveBankCard", param);
    }

    @Override
    public void onSuccess(String event_code, IResponse response) {
        super.onSuccess(event_code, response);
        dismissProgress();
        switch (event_code) {
            case "getBankInfoByEmpNo":
                BankInfo bankInfo1 = (BankInfo) response.resultData;
                // Editing is enabled up front so a response with no record leaves the form
                // editable.
                ui.setStatus(true);
                if (bankInfo1 != null && bankInfo1.humbasModel != null) {
                    cardType = bankInfo1.humbasModel.cardType;
                    accColNo = bankInfo1.humbasModel.accColNo;
                    mEtAccount.setText(bankInfo1.humbasModel.bankName);
                    mEtAccountName.setText(bankInfo1.humbasModel.empAccountName);
                    if (!TextUtils.isEmpty(bankInfo1.humbasModel.bankAccount)) {
                        // The stored number is Base64-encoded. Putting the decoded value in both
                        // the number and the confirmation fields lets an unchanged card pass the
                        // equality check.
                        String bankAccount = new String(Base64.decode(bankInfo1.humbasModel.bankAccount, Base64
                                .NO_PADDING | Base64.NO_WRAP));
                        mEtBankId.setText(bankAccount);
                        mEtConfirmId.setText(bankAccount);
                    }
                    String status = bankInfo1.humbasModel.status;
                    // An empty status or "1" keeps editing enabled; any other status disables it.
                    if (!TextUtils.isEmpty(status) && !"1".equals(status)) {
                        ui.setStatus(false);
                    } else {
                        ui.setStatus(true);
                    }
                    cardCategoryModel = bankInfo1.humbasModel.mbpCardCategories;
                    if (cardCategoryModel != null) {
                        List<String> categoryStrings = new ArrayList<>();
                        categoryStrings.add("请选择");
                        // Stays 0, the placeholder, when the stored cardType matches no category;
                        // if several categories share the code, the last match is the one
                        // selected.
                        int position = 0;
                        for (int i = 0; i < cardCategoryModel.size(); i++) {
                            if (cardType == cardCategoryModel.get(i).code) {
                                position = i + 1;
                            }
                            categoryStrings.add(cardCategoryModel.get(i).codeDesc);
                        }
                        SpinnerAdapter categoryAdapter1 = new SpinnerAdapter(this, categoryStrings.toArray(new
                                String[cardCategoryModel.size()]));
                        mCategory.setAdapter(categoryAdapter1);
                        mCategory.setSelection(position);
                    }
                }
                break;
            case "validateBankAccount":
                // Saving is chained here, so a card that fails server validation is never saved.
                saveBankCard();
                break;
            case "saveBankCard":
                showToast(response.resultMsg);
                // Closes the screen after a successful save, showing the server's message.
                finish();
                break;
        }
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

}
