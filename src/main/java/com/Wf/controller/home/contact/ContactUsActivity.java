/*
 * Shows the organisation's main contact details, a map of its address and links to three branch
 * lists. initView starts the "contactUs" request under a progress indicator. onSuccess fills the
 * text and only then sets up the map, so the loaded address can replace the fallback address read
 * in onCreate. The three onGoto methods set the static CONTACT_TYPE before opening
 * BusinessActivity, which reads it to pick its list. Tapping the phone or hotline row records the
 * number in pendingPhone and dials it, and a later permission grant dials it again.
 */
package com.Wf.controller.home.contact;

import android.os.Bundle;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import com.Wf.R;
import com.Wf.base.BaseActivity;
import com.Wf.common.map.CustomMapView;
import com.Wf.service.IResponse;
import com.Wf.util.ToastUtil;
import com.solvotec.entity.home.ContactUsInfo;

import java.util.HashMap;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;

public class ContactUsActivity extends BaseActivity implements View.OnClickListener, EasyPermissions.PermissionCallbacks {
    /**
     * Shared with BusinessActivity, where 1, 2 and 3 select the getSrvDepts, getShNetwork and
     * getAreaNetwork requests. It must be set before that screen opens, and it keeps its last
     * value across screens.
     */
    public static int CONTACT_TYPE = 1;
    private static String TAG="ContactUsActivity";
    private ContactUsInfo contactUsInfo;
    private CustomMapView layout_map;
    private ScrollView scrollView;
    private TextView tv_info_title;
    private TextView tv_address;
    private TextView tv_service_tel;
    private TextView tv_solvotec_url;
    private TextView tv_zip;
    private TextView tv_phone;
    private TextView tv_fax;
    private TextView tv_feedback;
    private String fromAddress;
    /**
     * Number of the row last tapped, dialled once the call permission is granted.
     */
    private String pendingPhone;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        fromAddress = getString(R.string.contact_address_03);
        setContentView(R.layout.activity_contact_us);

        initView();
        initViewEvent();

    }

    private void initView() {
        setBackTitle(getString(R.string.home_contact_us));
        scrollView = (ScrollView) findViewById(R.id.scrollView);
        layout_map = (CustomMapView) findViewById(R.id.layout_map);

        tv_info_title = (TextView) findViewById(R.id.tv_info_title);
        tv_address = (TextView) findViewById(R.id.tv_address);
        tv_service_tel = (TextView) findViewById(R.id.tv_service_tel);
        tv_solvotec_url = (TextView) findViewById(R.id.tv_solvotec_url);
        tv_zip = (TextView) findViewById(R.id.tv_zip);
        tv_phone = (TextView) findViewById(R.id.tv_phone);
        tv_fax = (TextView) findViewById(R.id.tv_fax);
        tv_feedback = (TextView) findViewById(R.id.tv_feedback);
        // The indicator is dismissed in onSuccess, whatever the action or response.
        showProgress(getString(R.string.loading),false);
        // The request is sent with an empty parameter map, and its result comes back in onSuccess
        // under the same action name.
        doTask("contactUs", new HashMap<String, Object>());
    }

    private void initViewEvent() {
        tv_service_tel.setOnClickListener(this);
        tv_phone.setOnClickListener(this);
    }

    private void initViewData() {
        // With no loaded info the views keep their layout text and fromAddress stays at the
        // fallback.
        if (contactUsInfo != null) {
            // Keeps the fallback when the loaded address is null or blank.
            fromAddress = StringUtils.defaultIfBlank(contactUsInfo.getAddress(), fromAddress);

            tv_info_title.setText(StringUtils.defaultIfBlank(contactUsInfo.getOrgName(), "暂无数据"));
            tv_address.setText(StringUtils.defaultIfBlank(contactUsInfo.getAddress(), "暂无数据"));
            tv_service_tel.setText(StringUtils.defaultIfBlank(contactUsInfo.getSrvHotline(), "暂无数据"));
            tv_solvotec_url.setText(StringUtils.defaultIfBlank(contactUsInfo.getWebsite(), "暂无数据"));
            tv_zip.setText(StringUtils.defaultIfBlank(contactUsInfo.getZip(), "暂无数据"));
            tv_phone.setText(StringUtils.defaultIfBlank(contactUsInfo.getTelphone(), "暂无数据"));
            tv_fax.setText(StringUtils.defaultIfBlank(contactUsInfo.getFax(), "暂无数据"));
            tv_feedback.setText(StringUtils.defaultIfBlank(contactUsInfo.getFeedback(), "暂无数据"));
        }
    }

    /**
     * Each of these takes the clicked View and sets CONTACT_TYPE before opening the screen,
     * because BusinessActivity reads it while it is being created.
     */
    public void onGotoServieDept(View view) {
        CONTACT_TYPE = 1;
        presentController(BusinessActivity.class);
    }

    public void onGotoLocalBess(View view) {
        CONTACT_TYPE = 2;
        presentController(BusinessActivity.class);
    }

    public void onGotoAreaBess(View view) {
        CONTACT_TYPE = 3;
        presentController(BusinessActivity.class);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_phone:
                if (contactUsInfo != null && StringUtils.isNotBlank(contactUsInfo.getTelphone())) {
                    // The number is stored before dialling so the grant callback can dial the same
                    // row once permission is given.
                    pendingPhone = contactUsInfo.getTelphone();
                    callPhone(contactUsInfo.getTelphone());
                } else {
                    ToastUtil.showShortToast("电话暂无数据,无法直接拨打");
                }
                break;
            case R.id.tv_service_tel:
                // Same pattern as the phone row, using the service hotline.
                if (contactUsInfo != null && StringUtils.isNotBlank(contactUsInfo.getSrvHotline())) {
                    pendingPhone = contactUsInfo.getSrvHotline();
                    callPhone(contactUsInfo.getSrvHotline());
                } else {
                    ToastUtil.showShortToast("电话暂无数据,无法直接拨打");
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onSuccess(String action, IResponse response) {
        // Both the action and a non-null result are checked; otherwise only the indicator is
        // dismissed and the screen keeps its layout text.
        if ("contactUs".equals(action) && response != null && response.resultData != null) {
            contactUsInfo = (ContactUsInfo) response.resultData;
            // initViewData runs first because it may replace fromAddress, which the map reads
            // next.
            initViewData();
            layout_map.setParentContext(this);
            layout_map.setScrollView(scrollView);
            layout_map.setFromAddress(fromAddress);
            layout_map.initMapView();
        }
        dismissProgress();
    }

    @Override
    public void onError(String action, IResponse response) {
        // Errors are handled by the base class.
        super.onError(action, response);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The map view gets each lifecycle call after the activity's own handling.
        layout_map.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        layout_map.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        layout_map.onPause();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Hands the result to EasyPermissions, which calls back onPermissionsGranted or
        // onPermissionsDenied here.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        // On grant this dials the number of the row that was tapped, or the service hotline if
        // none was recorded. contactUsInfo must already be loaded here, as it is dereferenced
        // without a check.
        if (requestCode == PERMISSIONS_REQUEST_CALL_PHONE) {
            callPhone(StringUtils.defaultIfBlank(pendingPhone, contactUsInfo.getSrvHotline()));
        }
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        // The toast shows on every denial, and a permanent denial also opens the app settings
        // dialog from EasyPermissions.
        showToast("权限开启失败，请开启权限后重试");
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            new AppSettingsDialog.Builder(this).build().show();
        }

    }
}
