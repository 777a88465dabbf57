/*
 * Lists contact branches of one kind and opens a detail screen for the tapped one. initView reads
 * ContactUsActivity.CONTACT_TYPE, sets the title and starts one request whose action name matches
 * that kind. The list arrives in onSuccess, which stores it in contactUsInfos and binds it through
 * BusinessAdapter. Tapping a row copies that branch's fields into a PartyCommunicationDetailsItem
 * and passes it to BusinessDetailsActivity under the "contactUsInfo" extra.
 */
package com.Wf.controller.home.contact;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.Wf.R;
import com.Wf.base.BaseActivity;
import com.Wf.service.IResponse;
import com.solvotec.entity.home.ContactUsInfo;
import com.solvotec.entity.party.PartyCommunicationDetailsItem;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BusinessActivity extends BaseActivity {
    private ListView mListView;
    private List<ContactUsInfo> contactUsInfos;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_business);

        initView();
        initEvent();
    }


    private void initView() {
        mListView = findViewById(R.id.businesses_list_view);
        showProgress(getString(R.string.loading), false);
        // The list type is chosen on the contact screen before this one is opened
        switch (ContactUsActivity.CONTACT_TYPE) {
            // Each case sends an empty parameter map; a value other than 1, 2 or 3 starts no
            // request and sets no title.
            case 1:
                setBackTitle("总部服务部门");
                Map<String, Object> serviceDepts = new HashMap<>();
                doTask("getSrvDepts", serviceDepts);
                break;
            case 2:
                setBackTitle("上海业务网点");
                Map<String, Object> shNetworkParams = new HashMap<>();
                doTask("getShNetwork", shNetworkParams);
                break;
            case 3:
                setBackTitle("区域业务网点");
                Map<String, Object> areaNetworkParams = new HashMap<>();
                doTask("getAreaNetwork", areaNetworkParams);

                break;
        }
    }

    private void initData() {
        // A new adapter is built for each delivered list and replaces the previous one.
        BusinessAdapter adapter = new BusinessAdapter(this, contactUsInfos);
        mListView.setAdapter(adapter);
        mListView.setVerticalScrollBarEnabled(false);
    }

    private void initEvent() {
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Object obj = parent.getItemAtPosition(position);
                Intent intent = new Intent();
                // A null entry leaves item null, so the detail screen gets a null extra and shows
                // its placeholders.
                ContactUsInfo contactUsInfo = (obj == null) ? null : (ContactUsInfo) obj;
                // BusinessDetailsActivity shows a PartyCommunicationDetailsItem: the branch's fields in it
                PartyCommunicationDetailsItem item = null;
                if (contactUsInfo != null) {
                    item = new PartyCommunicationDetailsItem();
                    item.setName(contactUsInfo.getOrgName());
                    item.setAddress(contactUsInfo.getAddress());
                    item.setPhone(contactUsInfo.getTelphone());
                    item.setFax(contactUsInfo.getFax());
                    item.setZipCode(contactUsInfo.getZip());
                    // The entry's feedback value fills the detail item's email slot.
                    item.setEmail(contactUsInfo.getFeedback());
                }
                intent.putExtra("contactUsInfo", item);
                presentController(BusinessDetailsActivity.class, intent);
            }
        });
    }

    @Override
    public void onSuccess(String action, IResponse response) {
        // The indicator is dismissed before the checks, so an empty response clears it and leaves
        // the list as it was.
        dismissProgress();
        if (response == null || response.resultData == null) {
            return;
        }
        // The action name is not checked, so any delivered result is taken as the list for the
        // current kind.
        contactUsInfos = (List<ContactUsInfo>) response.resultData;
        initData();
    }

}
