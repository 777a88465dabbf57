/*
 * Shows one branch's contact details from a PartyCommunicationDetailsItem passed in the
 * "contactUsInfo" extra, with a map of its address, and dials numbers on tap. onCreate reads the
 * extra, then finds the views, attaches click handlers and fills the text, using a placeholder for
 * blank fields or a missing item. Three rows dial: the phone row as given, and the zzsj and djgw
 * rows after stripping all non-digits. The number last tried is kept in mPhone so the permission
 * callback can dial it again. Map lifecycle calls are forwarded to the map view.
 */
package com.Wf.controller.home.contact;

import android.os.Bundle;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import com.Wf.R;
import com.Wf.base.BaseActivity;
import com.Wf.common.map.CustomMapView;
import com.Wf.util.AppUtils;
import com.Wf.util.ToastUtil;
import com.solvotec.entity.party.PartyCommunicationDetailsItem;

import java.io.Serializable;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.commons.lang3.StringUtils;

import pub.devrel.easypermissions.EasyPermissions;

public class BusinessDetailsActivity extends BaseActivity implements View.OnClickListener, EasyPermissions.PermissionCallbacks {
    private CustomMapView layoutMap;
    private ScrollView scrollView;
    private TextView tvInfoTitle;
    private TextView tvAddress;
    private TextView tvZip;
    private TextView tvPhone;
    private TextView tvFax;
    private TextView tvEmail;
    private TextView tvZzsj;
    private TextView tv_djgw;
    /**
     * Null when the extra is missing; every reader checks for null first.
     */
    private PartyCommunicationDetailsItem contactUsInfo;
    private String mPhone;//临时变量，存储手机号信息，在运行时动态权限使用

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTrackByTitle(getString(R.string.track_screen_title_mail_list));
        setContentView(R.layout.activity_business_details);
        Serializable obj = getIntent().getSerializableExtra("contactUsInfo");
        if (obj != null) {
            contactUsInfo = (PartyCommunicationDetailsItem) obj;
        }
        // initViewEvent and initViewData use the views found by initView, so this order must hold.
        initView();
        initViewEvent();
        initViewData();
    }

    private void initView() {
        scrollView = (ScrollView) findViewById(R.id.scrollView);
        layoutMap = (CustomMapView) findViewById(R.id.layout_map);
        setBackTitle(R.string.party_05);

        tvInfoTitle = (TextView) findViewById(R.id.tv_info_title);
        tvAddress = (TextView) findViewById(R.id.tv_address);
        tvZip = (TextView) findViewById(R.id.tv_zip);
        tvPhone = (TextView) findViewById(R.id.tv_phone);
        tvFax = (TextView) findViewById(R.id.tv_fax);
        tvEmail = (TextView) findViewById(R.id.tv_email);
        tvZzsj = (TextView) findViewById(R.id.tv_zzsj);
        tv_djgw = (TextView) findViewById(R.id.tv_djgw);
    }

    private void initViewEvent() {
        tvPhone.setOnClickListener(this);
        tvZzsj.setOnClickListener(this);
        tv_djgw.setOnClickListener(this);
    }

    private void initViewData() {
        if (contactUsInfo != null) {
            // The raw address, which may be blank, goes to the map; only the label text gets the
            // placeholder.
            String fromAddress = contactUsInfo.getAddress();
            tvInfoTitle.setText(StringUtils.defaultIfBlank(contactUsInfo.getName(), "暂无数据"));
            tvAddress.setText(StringUtils.defaultIfBlank(contactUsInfo.getAddress(), "暂无数据"));
            tvZip.setText(StringUtils.defaultIfBlank(contactUsInfo.getZipCode(), "暂无数据"));
            tvPhone.setText(StringUtils.defaultIfBlank(contactUsInfo.getPhone(), "暂无数据"));
            tvFax.setText(StringUtils.defaultIfBlank(contactUsInfo.getFax(), "暂无数据"));
            tvEmail.setText(StringUtils.defaultIfBlank(contactUsInfo.getEmail(), "暂无数据"));
            tvZzsj.setText(StringUtils.defaultIfBlank(contactUsInfo.getZzsj(), "暂无数据"));
            tv_djgw.setText(StringUtils.defaultIfBlank(contactUsInfo.getDjgw(),"暂无数据"));

            // For these three exact names the label beside the zzsj row gets a different caption;
            // other names keep the layout's caption.
            if ("雇员工作服务中心党支部".equals(contactUsInfo.getName())
                || "上海支点人力资源有限公司党支部".equals(contactUsInfo.getName())
                || "人力资源BPO中心/合杰党支部".equals(contactUsInfo.getName())){
                TextView tv=findViewById(R.id.tv_lbl_zzsj);
                tv.setText("书记");
            }

            // The map needs its context, scroll view and address set before initMapView, and it is
            // only reached when an item is present.
            layoutMap.setParentContext(this);
            layoutMap.setScrollView(scrollView);
            layoutMap.setFromAddress(fromAddress);
            layoutMap.initMapView();
        } else {
            tvInfoTitle.setText("暂无数据");
            tvAddress.setText("暂无数据");
            tvZip.setText("暂无数据");
            tvPhone.setText("暂无数据");
            tvFax.setText("暂无数据");
            tvZzsj.setText("暂无数据");
            tv_djgw.setText("暂无数据");
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_phone:
                // mPhone is stored before callPhone so onPermissionsGranted can retry with the
                // same number if the call first needs permission.
                if (contactUsInfo != null && StringUtils.isNotBlank(contactUsInfo.getPhone())) {
                    mPhone=contactUsInfo.getPhone();
                    callPhone(mPhone);

                } else {
                    ToastUtil.showShortToast("电话暂无数据,无法直接拨打");
                }
                break;
            case R.id.tv_zzsj:
                if (contactUsInfo != null && StringUtils.isNotBlank(contactUsInfo.getZzsj())) {
                    String str =contactUsInfo.getZzsj();
                    // Every character other than 0 to 9 is removed, so "Tel 021-6123 4567" becomes
                    // "02161234567"; the trim then has nothing left to remove.
                    String regEx="[^0-9]";
                    Pattern p = Pattern.compile(regEx);
                    Matcher m = p.matcher(str);
                    System.out.println(m.replaceAll("").trim());
                    mPhone=m.replaceAll("").trim();
                    callPhone(mPhone);
                } else {
                    ToastUtil.showShortToast("电话暂无数据,无法直接拨打");
                }
                break;
            case R.id.tv_djgw:
                // Uses the same stripping as the zzsj row, applied to the djgw value.
                if (contactUsInfo != null && StringUtils.isNotBlank(contactUsInfo.getDjgw())) {
                    String str =contactUsInfo.getDjgw();
                    String regEx="[^0-9]";
                    Pattern p = Pattern.compile(regEx);
                    Matcher m = p.matcher(str);
                    System.out.println(m.replaceAll("").trim());
                    // This row dials the digits stripped from getDjgw().
                    mPhone=m.replaceAll("").trim();
                    callPhone(mPhone);
                } else {
                    ToastUtil.showShortToast("电话暂无数据,无法直接拨打");
                }
            break;
            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The map view gets each lifecycle call after the activity's own handling.
        layoutMap.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        layoutMap.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        layoutMap.onPause();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // EasyPermissions turns the raw result into calls to onPermissionsGranted or
        // onPermissionsDenied on this activity.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        // Retries the call with mPhone as set when the call was first tried.
        if (requestCode == PERMISSIONS_REQUEST_CALL_PHONE) {
            callPhone(mPhone);
        }
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        // Only a permanent denial opens the dialog that points to system settings; an ordinary
        // denial just shows a toast.
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {//权限被永久拒绝
            AppUtils.showPermissionDialog(this, "您拒绝了系统授权电话权限，将不能在应用内拨打电话。您可以通过设置开启权限恢复功能", true);
        } else {
            showToast("未获取到权限，请开启后重试");
        }
    }
}
