/*
 * Binds an exam ticket code, typed or scanned, to the signed-in user and picks a path from the
 * code's ninth character. "2" marks a Shanghai code, "5" or "9" a national one, and any other
 * character is rejected. Tapping or focusing the verify box sends a Shanghai check, and its
 * response stores HaveOrNotPWD, which presentShangHaiBind reads later when the user submits. Both
 * paths end in requestBindNationalTicket, and every network reply comes back through onSuccess or
 * onError, routed by its tag string. Scanning needs the camera permission, handled through
 * EasyPermissions callbacks.
 */
package com.Wf.controller.exam.bind;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.Wf.R;
import com.Wf.base.BaseActivity;
import com.Wf.common.UserCenter;
import com.Wf.common.zxing.android.CaptureActivity;
import com.Wf.controller.exam.ExamActivity;
import com.Wf.controller.exam.shanghai.SHExamBookActivity;
import com.Wf.service.IResponse;
import com.Wf.util.AppUtils;
import com.Wf.util.PermissionsUtil;
import com.Wf.util.ToastUtil;
import com.solvotec.entity.exam.CheckTicketSh;
import com.solvotec.entity.exam.ShExamTicketItemInfo2;
import com.solvotec.entity.login.UserInfo;

import java.util.HashMap;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

import pub.devrel.easypermissions.EasyPermissions;

public class BindTicketActivity extends BaseActivity implements View.OnClickListener, EasyPermissions.PermissionCallbacks {
    private int ticketType;
    /**
     * Read once in onCreate; when null, the bind request sends null name, id number and sex.
     */
    private UserInfo info;
    /**
     * Mirrors the raw text of edt_number on every change, scans included, and is what bindTicket
     * validates.
     */
    private String ticketNum;//准考证号
    /**
     * Matched in onActivityResult to pick out the scanner's reply.
     */
    private final static int REQUEST_CODE_SCAN = 0x0000;
    private final static String DECODED_CONTENT_KEY = "codedContent";
    private EditText mEtQRNumber;//识别码
    private EditText mEdtVerify;//验证码
    /**
     * Stays "0" until a checkTicketCodeSh reply arrives and is not reset when the ticket code is
     * edited.
     */
    private String HaveOrNotPWD = "0";//1不需验证码，0需要验证码，2需填写所有
    /**
     * Holds the trimmed code from the latest check attempt; the request itself sends the untrimmed
     * text.
     */
    private String checkedTicketCode;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTrackByTitle(getString(R.string.track_screen_title_exam_binding_entity_card));
        setContentView(R.layout.activity_bind_ticket);
        // Must be loaded before initView, which fills the name and id fields from it.
        info = UserCenter.shareInstance().getUserInfo();
        initView();
        initEvent();
    }

    private void initEvent() {
    }

    /**
     * 获取值是否是上海的准考证号
     */
    private void IsShanghaiTicketAndGetHttp() {
        //查询准考证是是否是上海，是的话调用该接口
        checkedTicketCode = mEtQRNumber.getText().toString().trim();
        try {
            // Needs at least 20 trimmed characters; e.g. a 20-character code whose ninth character
            // is "2" sends the check, a 19-character one sends nothing.
            if (checkedTicketCode.length() >= 20) {
                String centreCode = checkedTicketCode.substring(8, 9);
                if (centreCode.contentEquals("2")) {
                    showProgress();//卡片绑定:type=1
                    HashMap<String, Object> map = new HashMap<>();
                    map.put("ticketCode", mEtQRNumber.getText().toString());
                    map.put("type", "1");
                    // The reply arrives in onSuccess under this tag and sets HaveOrNotPWD.
                    doTask2("checkTicketCodeSh", map);
                }
            }
        } catch (IndexOutOfBoundsException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //扫描二维码/条码回传
        if (requestCode == REQUEST_CODE_SCAN && resultCode == RESULT_OK) {
            if (data != null) {
                String content = data.getStringExtra(DECODED_CONTENT_KEY);
                // setText fires the TextWatcher, so a scan updates ticketNum and the field
                // visibility just as typing does.
                mEtQRNumber.setText(content);
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forward results to EasyPermissions
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        // requestCode is ignored; the only permission requested here is the camera one from
        // onClick, so the scanner opens directly.
        presentResultController(CaptureActivity.class, REQUEST_CODE_SCAN);
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        // A permanent denial can only be undone in system settings, so a dialog is shown;
        // otherwise a toast asks the user to retry.
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            AppUtils.showPermissionDialog(BindTicketActivity.this, "您拒绝了系统相机权限，将不能正常使用相关功能。您可以通过设置开启权限恢复功能", true);
        } else {
            this.showToast("未获取到权限，请开启后重试");
        }
    }

    @Override
    public void onSuccess(String tag, IResponse response) {
        super.onSuccess(tag, response);
        dismissProgress();
        // Bind success shows a toast and opens ExamActivity.
        if (tag.contentEquals("bindTicketCode")) {
            showToast(getString(R.string.pe_a9));
            presentController(ExamActivity.class);
        } else if (tag.contentEquals("getShTicketInfo")) {
            // Reply to presentShangHai; the ticket info, ticketNum and type "0" are passed on to
            // SHExamBookActivity.
            ShExamTicketItemInfo2 shExamTicketItemInfo2 = (ShExamTicketItemInfo2) response.resultData;
            Intent intent = new Intent();
            intent.putExtra("ShExamTicketItemInfo2", shExamTicketItemInfo2);
            intent.putExtra("ticketCode", ticketNum);
            intent.putExtra("type", "0");
            presentController(SHExamBookActivity.class, intent);
        } else if (tag.contentEquals("checkTicketCodeSh")) {//查询准考证是否被绑定，识别码和验证码匹配
            CheckTicketSh checkResult = (CheckTicketSh) response.resultData;
            // The result sets HaveOrNotPWD, which presentShangHaiBind reads later. Only "2" makes an
            // empty verify code block submission. Every other value, including unknown ones, falls
            // back to "0" and shows the verify box.
            switch (checkResult.getResult()) {
                case "0":
                    /**0需要验证码
                     2需填写所有
                     1不需验证码
                     */
                    HaveOrNotPWD = "0";
                    //0:需要验证码
                    if (response.resultMsg != null) {
                        ToastUtil.showShortToast(response.resultMsg);
                    }
                    findViewById(R.id.ll_verify).setVisibility(View.VISIBLE);
                    break;
                case "1":
                    //1：不需验证码
                    HaveOrNotPWD = "1";
                    // With "1", presentShangHaiBind submits even when the verify box is empty.
                    findViewById(R.id.ll_verify).setVisibility(View.GONE);
                    break;
                case "2":
                    //2： 填写所有验证
                    HaveOrNotPWD = "2";
                    // Also shows the name and id group, which the TextWatcher hides for codes
                    // whose ninth character is "2".
                    showNameIdView(true);
                    showVerify(true);
                    break;
                case "3":
                    //3： 验证码错误
                    HaveOrNotPWD = "0";
                    findViewById(R.id.ll_verify).setVisibility(View.VISIBLE);
                    if (response.resultMsg != null) {
                        ToastUtil.showShortToast(response.resultMsg);
                    }
                    break;
                case "4":
                    //4： 准考证号错误
                    HaveOrNotPWD = "0";
                    if (response.resultMsg != null) {
                        ToastUtil.showShortToast(response.resultMsg);
                    }
                    findViewById(R.id.ll_verify).setVisibility(View.VISIBLE);
                    break;
                case "5":
                    //5：预报名不存在
                    HaveOrNotPWD = "0";
                    if (response.resultMsg != null) {
                        ToastUtil.showShortToast(response.resultMsg);
                    }
                    findViewById(R.id.ll_verify).setVisibility(View.VISIBLE);
                    break;
                default:
                    HaveOrNotPWD = "0";
                    if (response.resultMsg != null) {
                        ToastUtil.showShortToast(response.resultMsg);
                    }
                    findViewById(R.id.ll_verify).setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void onError(String tag, IResponse response) {
        super.onError(tag, response);
        // Only a failed bind opens the failure screen; any other failed request just shows the
        // server message, if there is one.
        if (tag.contentEquals("bindTicketCode")) {
            presentController(BindFailuredActivity.class);
        } else {
            if (response.resultMsg != null) {
                ToastUtil.showShortToast(response.resultMsg);
            }
        }
    }

    /**
     * 初始化View
     */
    private void initView() {
        setBackTitle(getString(R.string.pe_bind_ticket));
        findViewById(R.id.tv_next).setOnClickListener(this);
        findViewById(R.id.rl_scan).setOnClickListener(this);
        findViewById(R.id.tv_next).setOnClickListener(this);
        // The same tv_next view, relabelled as the next-step button.
        TextView tvVerify = findViewById(R.id.tv_next);
        tvVerify.setText(getString(R.string.pe_next_1));

        // Fills the name and id group from the cached user, if any.
        if (info != null) {
            ((TextView) findViewById(R.id.tv_name)).setText(info.getName());
            ((TextView) findViewById(R.id.tv_id)).setText(info.getId());
        }

        mEtQRNumber = findViewById(R.id.edt_number);
        mEdtVerify = findViewById(R.id.edt_verify);


        /**
         * EditText获取焦点时的相关操作
         */
        mEdtVerify.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    IsShanghaiTicketAndGetHttp();
                }
            }
        });
        /**
         * 点击验证码输入框时查询
         */
        mEdtVerify.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                IsShanghaiTicketAndGetHttp();
            }
        });
        /**
         * 识别码输入后根据第9位控制输入框的显示
         */
        mEtQRNumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                //当输入的识别码长度大于10位时再做限制
                String code = s.toString();//拿到识别码
                // The length guard keeps index 8 in range; e.g. "12345678" + "2" + "ab" has 11
                // characters, reads "2", hides name and id, and shows the verify box.
                if (code.length() > 10) {
                    String substring = code.substring(8, 9);
                    switch (substring) {
                        case "2":
                            showNameIdView(false);
                            showVerify(true);
                            break;
                        case "5":
                        case "9":
                        default:
                            // The cases "5", "9" and any other character share this branch and
                            // show both groups.
                            showVerify(true);
                            showNameIdView(true);
                            break;
                    }
                }
                // Stored untrimmed; checkTicket trims only for its length test.
                ticketNum = s.toString();
            }
        });
        /**
         * 默认隐藏输入框
         */
        showVerify(false);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_next:
                bindTicket();
                break;
            case R.id.rl_scan:
                // If the camera is already granted the scanner opens at once; otherwise the reply
                // comes through onRequestPermissionsResult into the EasyPermissions callbacks.
                if (PermissionsUtil.checkPermissions(this, PERMISSIONS_CAMERA)) {
                    presentResultController(CaptureActivity.class, REQUEST_CODE_SCAN);
                } else {
                    PermissionsUtil.requestPermissionWithAlert(BindTicketActivity.this, getString(R.string.camera_permission_alert_tip), getString(R.string.tips_permission_camera), MY_PERMISSIONS_REQUEST_CAMEAR, PERMISSIONS_CAMERA);
                }
                break;
        }
    }

    /**
     * 显示验证码的输入框
     *
     * @param visible
     */
    private void showVerify(boolean visible) {
        if (visible) {
            findViewById(R.id.ll_verify).setVisibility(View.VISIBLE);
        } else {
            findViewById(R.id.ll_verify).setVisibility(View.GONE);
        }
    }

    /**
     * 控制View中姓名、身份证件号是否显示
     *
     * @param visible
     */
    private void showNameIdView(boolean visible) {
        if (visible) {
            findViewById(R.id.ll_name_id).setVisibility(View.VISIBLE);
        } else {
            findViewById(R.id.ll_name_id).setVisibility(View.GONE);
        }
    }

    /**
     * 绑纸质准考证/电子准考证
     */
    private void bindTicket() {
        // checkTicket runs first, so the code is non-blank and 20 characters long when trimmed
        // before its ninth character is read.
        if (checkTicket()) {
            boolean shangHaiTicket = isShangHaiTicket(ticketNum);
            if (shangHaiTicket) {
                presentShangHaiBind();
            } else if (ticketNum.substring(8, 9).matches("[59]")) {
                presentNational();
            }
        }
    }


    /**
     * 判断是不是上海的准考证
     *
     * @param ticketNum 准考证、纸质准考证、电子准考证
     * @return true 为上海准考证
     */
    private boolean isShangHaiTicket(String ticketNum) {
        boolean isShangHaiTicket = false;
        // A 9th character other than "2", "5" or "9" shows the pe_b1 toast and returns false;
        // bindTicket then sends no bind request.
        String substring = ticketNum.substring(8, 9);
        switch (substring) {
            case "2":
                isShangHaiTicket = true;
                break;
            case "5":
            case "9":
                isShangHaiTicket = false;
                break;
            default:
                showToast(getString(R.string.pe_b1));
        }
        return isShangHaiTicket;
    }

    /**
     * 检查准考证号
     */
    private boolean checkTicket() {
        // A blank code shows pe_b2; a wrong trimmed length shows pe_b1, the same toast as an
        // invalid ninth character.
        if (StringUtils.isBlank(ticketNum)) {
            showToast(getString(R.string.pe_b2));
            return false;
        } else if (ticketNum.trim().length() != 20) {
            showToast(getString(R.string.pe_b1));
            return false;
        }
        return true;
    }

    /**
     * 上海准考证绑定，需填写所有时先校验验证码是否为空，再进行绑定
     * 是否需要验证码取自获取焦点时的接口返回值
     */
    private void presentShangHaiBind() {
        // Only "2" blocks an empty verify code; with "0" or "1" the request goes out and the
        // server decides.
        if ("2".equals(HaveOrNotPWD) && (mEdtVerify.getText().toString().trim()).length() == 0) {//2是全部要填写
            showToast(getString(R.string.pe_enter_vcode));
            return;
        }
        requestBindNationalTicket();
    }

    /**
     * 普通国家纸质准考证绑定，先校验验证码是否为空，再进行绑定
     */
    private void presentNational() {
        // The national path always requires a verify code.
        if ((mEdtVerify.getText().toString().trim()).length() == 0) {
            showToast(getString(R.string.pe_enter_vcode));
            return;
        }
        requestBindNationalTicket();
    }

    /**
     * 上海准考证绑定
     */
    private void presentShangHai() {
        // Asks for the Shanghai ticket details under tag getShTicketInfo, with socialid set to the
        // current user's id, or null when no user is signed in.
        HashMap<String, Object> params = new HashMap<>();
        UserInfo userInfo = UserCenter.shareInstance().getUserInfo();
        String userId = null;
        if (userInfo != null) {
            userId = userInfo.getId();
        }

        params.put("ticketCode", ticketNum);
        params.put("socialid", userId);
        showProgress();
        doTask2("getShTicketInfo", params);
    }


    /**
     * 请求绑定准考证
     */
    private void requestBindNationalTicket() {
        // Shared by the Shanghai and national paths; the progress indicator is dismissed in
        // onSuccess.
        showProgress();
        HashMap<String, Object> params = new HashMap<>();
        String sex = null;
        String idNumber = null;
        String name = null;
        if (info != null) {
            // Sex "1" maps to "M", and any other value maps to "F".
            if (info.getSex().contentEquals("1")) {
                sex = "M";
            } else {
                sex = "F";
            }
            name = info.getName();
            idNumber = info.getId();
        }
        // Sends the raw field text, not the trimmed form.
        params.put("ticketCode", mEtQRNumber.getText().toString());
        params.put("verifyCode", mEdtVerify.getText().toString());
        params.put("idNumber", idNumber);
        params.put("name", name);
        params.put("sex", sex);

        // The reply arrives as bindTicketCode: success opens ExamActivity, failure opens
        // BindFailuredActivity.
        doTask2("bindTicketCode", params);
    }
}
