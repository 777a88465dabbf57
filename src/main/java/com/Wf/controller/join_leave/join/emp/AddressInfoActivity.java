/*
 * Edits three address groups of a join form (household registration, residence and archive
 * location). It starts from values passed in as intent extras and returns them as the activity
 * result. onCreate binds views and click listeners in initView before getIntentData fills them, so
 * the order matters. Tapping a group opens a picker: an area picker for the first two groups,
 * which stores an area code in mRegiGBCode or mLinkGBCode, and a three-item list for the archive
 * type, which stores a flag string. nextOnClick validates the fields and, only when every check
 * passes, sets RESULT_OK with the extras and finishes.
 */
package com.Wf.controller.join_leave.join.emp;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.Wf.R;
import com.Wf.base.BaseActivity;
import com.Wf.common.popup.AreaCodePopupWindow;
import com.Wf.common.popup.CommenPopupWindow;
import com.Wf.service.IResponse;
import com.Wf.util.ToolUtils;
import com.solvotec.entity.join_leave.AreaCodeInfo;

import java.util.ArrayList;

import org.apache.commons.lang3.StringUtils;

public class AddressInfoActivity extends BaseActivity implements View.OnClickListener {

    private TextView archiveAddrType, mRegiDesc,
            mLinkDesc;
    private EditText etRegiStreet, etRegiAddr, etRegiCommunity, etRegiRoadNum, etRegiRoom, etRegiZip, etLinkAddr, etLinkAddrZip, etArchiveAddr;
    private LinearLayout mRegiContainer, mLinkContainer, archiveContainer;
    private ImageView mRegiArrow, mLinkArrow, archiveArrow;


    /**
     * Area code picked for the registration address. It starts as the incoming regiCity extra and
     * is replaced on each accepted area pick, and nextOnClick refuses to finish while it is blank.
     */
    private String mRegiGBCode;
    /**
     * Area code for the residence address, set the same way; unlike the registration code it may
     * stay blank, because nextOnClick does not check it.
     */
    private String mLinkGBCode;

    /**
     * Holds "1", "2" or "3" for the three archive options, matching both the switch in
     * getIntentData and index + 1 in the popup; a blank value blocks nextOnClick.
     */
    private String archiveAddrTypeFlag;//档案所在类型


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_join_address_info);
        initView();

        getIntentData();
    }

    private void getIntentData() {
        String regiCity, regiCityCache, street, regiAddr, community, roadNum, room, regi_zip;
        String workCity, workCityCache, linkAddr, linkAddrZip;
        Intent intent = getIntent();
        regiCity = intent.getStringExtra("regiCity");
        // An all-digit value, including the empty string, is taken as an area code, so the label
        // comes from the regiCityCache extra, or the select prompt when that extra is absent; any
        // other text is shown directly as the label.
        if (regiCity.matches("\\d*")) {
            regiCityCache = intent.getStringExtra("regiCityCache");
            mRegiDesc.setText(regiCityCache == null ? getString(R.string.select) : regiCityCache);
        } else {
            mRegiDesc.setText(regiCity.isEmpty() ? getString(R.string.select) : regiCity);
        }

        // The raw extra is kept as the code even when it is display text, so nextOnClick sends it
        // back unchanged unless the user picks a new area.
        mRegiGBCode = regiCity;
        street = intent.getStringExtra("street");
        etRegiStreet.setText(street);
        regiAddr = intent.getStringExtra("regiAddr");
        etRegiAddr.setText(regiAddr);
        community = intent.getStringExtra("community");
        etRegiCommunity.setText(community);
        roadNum = intent.getStringExtra("roadNum");
        etRegiRoadNum.setText(roadNum);
        room = intent.getStringExtra("room");
        etRegiRoom.setText(room);
        regi_zip = intent.getStringExtra("regiZip");
        etRegiZip.setText(regi_zip);

        workCity = intent.getStringExtra("workCity");
        // Same rule as the registration city: a digits-only value is a code whose label comes from
        // workCityCache.
        if (workCity.matches("\\d*")) {
            workCityCache = intent.getStringExtra("workCityCache");
            mLinkDesc.setText(workCityCache == null ? getString(R.string.select) : workCityCache);
        } else {
            mLinkDesc.setText(workCity.isEmpty() ? getString(R.string.select) : workCity);
        }

        mLinkGBCode = workCity;
        linkAddr = intent.getStringExtra("linkAddr");
        etLinkAddr.setText(linkAddr);
        linkAddrZip = intent.getStringExtra("linkAddrZip");
        etLinkAddrZip.setText(linkAddrZip);

        //档案所在地
        archiveAddrTypeFlag = intent.getStringExtra("archiveAddrType");
        // The arrow is made visible only for a known flag; any other value shows the select prompt
        // and leaves the arrow as the layout defines it.
        switch (archiveAddrTypeFlag) {
            case "1":
                archiveAddrType.setText(R.string.archive_address_type_01);
                archiveArrow.setVisibility(View.VISIBLE);
                break;
            case "2":
                archiveAddrType.setText(R.string.archive_address_type_02);
                archiveArrow.setVisibility(View.VISIBLE);
                break;
            case "3":
                archiveAddrType.setText(R.string.others);
                archiveArrow.setVisibility(View.VISIBLE);
                break;
            default:
                archiveAddrType.setText(R.string.select);
                break;
        }

        etArchiveAddr.setText(intent.getStringExtra("archiveAddr"));


    }

    private void initView() {
        ((TextView) findViewById(R.id.tv_title)).setText(R.string.address_info);
        TextView next = (TextView) findViewById(R.id.icon_right);
        next.setText(R.string.complete);

        //户口所在地相关
        mRegiContainer = (LinearLayout) findViewById(R.id.regi_container);
        // All three containers route to onClick, which tells them apart by view id.
        mRegiContainer.setOnClickListener(this);
        mRegiDesc = (TextView) findViewById(R.id.regi_tv_desc);
        mRegiArrow = (ImageView) findViewById(R.id.regi_iv_arrow);
        etRegiStreet = (EditText) findViewById(R.id.regi_edt_street);
        etRegiAddr = (EditText) findViewById(R.id.regi_edt_regiAddr);
        etRegiCommunity = (EditText) findViewById(R.id.regi_edt_community);
        etRegiRoadNum = (EditText) findViewById(R.id.regi_edt_roadNum);
        etRegiRoom = (EditText) findViewById(R.id.regi_edt_room);
        etRegiZip = (EditText) findViewById(R.id.regi_edt_regiZip);

        //居住地址相关
        mLinkContainer = (LinearLayout) findViewById(R.id.link_container);
        mLinkContainer.setOnClickListener(this);
        mLinkDesc = (TextView) findViewById(R.id.link_tv_desc);
        mLinkArrow = (ImageView) findViewById(R.id.link_iv_arrow);
        etLinkAddr = (EditText) findViewById(R.id.link_edt_linkAddr);
        etLinkAddrZip = (EditText) findViewById(R.id.link_edt_linkAddrZip);

        //档案所在地
        archiveContainer = findViewById(R.id.archive_container);
        archiveContainer.setOnClickListener(this);
        archiveAddrType = findViewById(R.id.archive_tv_archiveAddrType);
        archiveArrow = findViewById(R.id.archive_iv_arrow);
        etArchiveAddr = findViewById(R.id.archive_edt_archiveAddr);


    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.regi_container:
                // Hides the keyboard first so it does not cover the popup.
                ToolUtils.hideSoftInput(this);
                openCityPicker(mRegiContainer);
                break;
            case R.id.link_container:
                ToolUtils.hideSoftInput(this);
                openCityPicker(mLinkContainer);
                break;
            case R.id.archive_container:
                ToolUtils.hideSoftInput(this);
                // List order matters: the chosen index plus one becomes the stored flag, so the
                // item at position 0 yields "1", which getIntentData maps back to
                // archive_address_type_01.
                ArrayList<String> data = new ArrayList<>();
                data.add(getString(R.string.archive_address_type_01));
                data.add(getString(R.string.archive_address_type_02));
                data.add(getString(R.string.others));
                new CommenPopupWindow(this, data) {
                    @Override
                    protected void handler(String text, int index) {
                        archiveAddrType.setText(text);
                        archiveAddrTypeFlag = "" + (index + 1);
                        //显示箭头
                        archiveArrow.setVisibility(View.VISIBLE);
                    }
                }.show();
                break;
        }
    }

    private void openCityPicker(final LinearLayout container) {
        new AreaCodePopupWindow(this){
            @Override
            public void clickConfirm(String province, String city, String country, String cityCode) {
                // A third level that is only a generic county, city or district label is rejected
                // with a toast and nothing is stored, so the previous code and label stay.
                if ("县".equals(country) || "市".equals(country) || "市辖区".equals(country)){
                    Toast.makeText(AddressInfoActivity.this, "请选择正确的县市", Toast.LENGTH_SHORT).show();
                } else {
                    log("所选择的省市区:  " + province + " - " + city + " - " + country);
                    log("所选择的国标代码是: " + cityCode);

                    ((TextView) container.getChildAt(1)).setText(province + city + country);
                    container.getChildAt(2).setVisibility(View.VISIBLE);

                    // The container id picks which code field receives the new code; any other
                    // container changes only the label.
                    switch (container.getId()) {
                        case R.id.regi_container:
                            mRegiGBCode = cityCode;
                            break;
                        case R.id.link_container:
                            mLinkGBCode = cityCode;
                            break;
                    }
                }
            }
        }.show();
    }

    @Override
    public void nextOnClick(View v) {


        Intent intent = new Intent();
        String zip;
        //户口所在地相关
        if (StringUtils.isBlank(mRegiGBCode)) {
            showToast("请选择户口所在地");
            return;
        }
        zip = etRegiZip.getText().toString();
        // A zip may be left blank, but a non-blank one shorter than six characters is rejected:
        // "1234" fails, while "" and "1234567" pass. No digit check is made.
        if (!StringUtils.isBlank(zip) && zip.length() < 6) {
            showToast("请填写正确的户口地址邮编");
            return;
        } else {
            intent.putExtra("regiCity", mRegiGBCode);
            // Extras use the same keys that getIntentData reads.
            intent.putExtra("regiCityCache", mRegiDesc.getText());
            intent.putExtra("street", etRegiStreet.getText().toString());
            intent.putExtra("regiAddr", etRegiAddr.getText().toString());
            intent.putExtra("community", etRegiCommunity.getText().toString());
            intent.putExtra("roadNum", etRegiRoadNum.getText().toString());
            intent.putExtra("room", etRegiRoom.getText().toString());
            intent.putExtra("regiZip", etRegiZip.getText().toString());
        }

        //居住地址相关
        zip = etLinkAddrZip.getText().toString();
        if (!StringUtils.isBlank(zip) && zip.length() < 6) {
            showToast("请填写正确的居住地址邮编");
            return;
        } else {
            intent.putExtra("workCity", mLinkGBCode);
            intent.putExtra("workCityCache", mLinkDesc.getText());
            intent.putExtra("linkAddr", etLinkAddr.getText().toString());
            intent.putExtra("linkAddrZip", etLinkAddrZip.getText().toString());
        }

        //档案所在地限制
        if (StringUtils.isBlank(archiveAddrTypeFlag)) {
            showToast(getString(R.string.personnel_daqr_alert3));
            return;
        } else if (StringUtils.isBlank(etArchiveAddr.getText())) {
            showToast("请填写档案所在地的详细地址");
            return;
        } else {
            intent.putExtra("archiveAddrType", archiveAddrTypeFlag);
            intent.putExtra("archiveAddr", etArchiveAddr.getText().toString());
        }

        // Only reached after every check above has passed.
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    @Override
    public void onSuccess(String method, IResponse response) {
        if (method.contentEquals("getAreaCodeAndNameList")) {
            dismissProgress();
            AreaCodeInfo codeInfo = (AreaCodeInfo) response.resultData;

        }
    }
}
