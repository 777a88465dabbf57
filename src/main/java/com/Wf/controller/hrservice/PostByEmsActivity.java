/*
 * Lets the user pick an address from a list passed in the intent, or type one, and submits an
 * archive application for postal delivery. The choice is kept in two places: the addressId marker
 * on the list items, which the adapter draws, and mSelectAddress, which onClick reads.
 * archiveParams copies the application fields from the intent and is shared with TakeSelfActivity.
 * A successful addArchives call opens SqjlActivity and closes this page.
 */
package com.Wf.controller.hrservice;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.Wf.R;
import com.Wf.base.BaseActivity;
import com.Wf.service.IResponse;
import com.solvotec.entity.hrservice.PersonnelInfo;

import java.util.HashMap;
import java.util.List;

/**
 * 档案服务申请 - 邮寄领取：选择或填写邮寄地址后提交申请
 */
public class PostByEmsActivity extends BaseActivity implements View.OnClickListener {

    private List<PersonnelInfo.addressList> mAddressList;
    private AddressAdaper mAdapter;
    private EditText mEdtAddress;
    /**
     * Address of the last tapped row; null until a row is tapped.
     */
    private String mSelectAddress;

    @Override
    @SuppressWarnings("unchecked")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_post_by_ems);
        setBackTitle(getString(R.string.personnel_ems_title));
        // The list arrives as a Serializable extra under addresslv; this unchecked cast is why the
        // method suppresses warnings.
        mAddressList = (List<PersonnelInfo.addressList>) getIntent().getSerializableExtra("addresslv");
        ((TextView) findViewById(R.id.tv_service_name)).setText(getIntent().getStringExtra("serviceName"));
        mEdtAddress = (EditText) findViewById(R.id.edt_address);
        ListView lv = (ListView) findViewById(R.id.lv_address);
        mAdapter = new AddressAdaper(this, R.layout.list_pertype, mAddressList);
        lv.setAdapter(mAdapter);
        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // addressId "10" marks the chosen row, as AddressAdaper reads it.
                for (PersonnelInfo.addressList item : mAddressList) {
                    // Every row is reset first so only one row carries the marker, e.g. tapping
                    // row 2 after row 0 leaves only row 2 at "10".
                    item.addressId = "1";
                }
                mAddressList.get(position).addressId = "10";
                mSelectAddress = mAddressList.get(position).address;
                // The same list is handed back to the adapter so it redraws with the new markers.
                mAdapter.setData(mAddressList);
            }
        });
        findViewById(R.id.btn_submit).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_submit) {
            // A typed address takes the place of the chosen one.
            String address = mEdtAddress.getText().toString().trim();
            if (TextUtils.isEmpty(address)) {
                // A blank field falls back to the tapped row; if neither exists, the toast below
                // is shown and nothing is sent.
                address = mSelectAddress;
            }
            if (TextUtils.isEmpty(address)) {
                showToast(getString(R.string.personnel_ems_address_empty));
                return;
            }
            HashMap<String, Object> params = archiveParams(getIntent());
            // The postal variant sends receiveType "1"; TakeSelfActivity sends "2".
            params.put("receiveType", "1");
            params.put("emsAddr", address);
            showProgress(false);
            doTask2("addArchives", params);
        }
    }

    /**
     * The application data ATypeActivity hands to both receiving screens, as request parameters.
     */
    static HashMap<String, Object> archiveParams(Intent it) {
        HashMap<String, Object> params = new HashMap<String, Object>();
        // Each key is copied under its own name; a missing extra is stored as null.
        String[] keys = {"receiveNo", "charger", "salaryPlace", "empNo", "companyNo", "archiveAddrType",
                "operator", "sfscCode", "userId", "cityNo", "unitNo", "archiveAddr", "serviceName",
                "serviceCode", "serviceType"};
        for (String key : keys) {
            params.put(key, it.getStringExtra(key));
        }
        // The one renamed field: the intent's mySno goes out as fileSno.
        params.put("fileSno", it.getStringExtra("mySno"));
        return params;
    }

    @Override
    public void onSuccess(String action, IResponse response) {
        super.onSuccess(action, response);
        dismissProgress();
        if (action.contentEquals("addArchives")) {
            showToast(getString(R.string.success));
            // Opens the application record list before closing this page.
            presentController(SqjlActivity.class);
            finish();
        }
    }

    @Override
    public void onError(String action, IResponse response) {
        super.onError(action, response);
        dismissProgress();
    }
}
