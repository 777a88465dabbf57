/*
 * Loads the current user's inquiry list from the server and shows it in a ListView. onCreate
 * builds the view and an empty adapter before requesting data, so the reply handler always has an
 * adapter to fill. The request is repeated whenever the activity receives a new intent. Without a
 * signed-in user number it opens login instead of sending the request, and any request error also
 * leads to login.
 */
package com.Wf.controller.welfareinquiry;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ListView;

import com.Wf.R;
import com.Wf.base.BaseActivity;
import com.Wf.common.UserCenter;
import com.Wf.controller.welfareinquiry.adapter.WelfareInquiryAdapter;
import com.Wf.service.IResponse;
import com.solvotec.entity.login.UserInfo;
import com.solvotec.entity.welfareinquiry.InquiryList;

import java.util.HashMap;
import java.util.List;

public class InquiryListActivity extends BaseActivity {



    private WelfareInquiryAdapter welfareInquiryAdapter;
    private ListView mlv;
    private String humbasNo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_welfare_inquiry);
        initView();
        initData();
        getInquuiryListData();
    }

    private void getInquuiryListData() {
        UserInfo userInfo = UserCenter.shareInstance().getUserInfo();
        // Reset on each load, so a missing user always leads to login rather than reusing the
        // number from an earlier load.
        humbasNo = null;
        if (userInfo != null){

            humbasNo = userInfo.getHumbasNo();
        }
        showProgress();
        HashMap<String, Object> params = new HashMap<>();
        params.put("humbasNo",humbasNo );
        if (humbasNo == null){
            toLogin();
        }else {
            doTask2("getInquiryList", params);
        }
    }
    private void initView() {
        setBackTitle(getString(R.string.welfare_inquriy));
        mlv = (ListView)findViewById(R.id.welfare_inquriy_lv);
    }
    private void initData() {

        welfareInquiryAdapter = new WelfareInquiryAdapter(this,R.layout.item_welfare_list,null);
        mlv.setAdapter(welfareInquiryAdapter);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Re-fetches the list, so an existing instance brought back by a new intent shows current
        // data.
        getInquuiryListData();
    }

    @Override
    public void onSuccess(String req_method_name, IResponse response) {
        super.onSuccess(req_method_name, response);
        // Only the "getInquiryList" reply is handled; its result is cast to InquiryList, and its
        // rows replace the adapter contents.
        if (req_method_name.contentEquals("getInquiryList")){
            try {
                InquiryList inquiryList = (InquiryList) response.resultData;
                List<InquiryList.ResultDataBean> resultDataBeen = inquiryList.getResultData();

                if (null != welfareInquiryAdapter){

                    welfareInquiryAdapter.setData(resultDataBeen);
                }
                dismissProgress();
            }catch (Exception e){
                e.printStackTrace();
            }

        }
    }







    @Override
    public void onError(String req_method_name, IResponse reponse) {
        super.onError(req_method_name, reponse);
        dismissProgress();
        // Any failed request sends the user to login after the progress indicator is hidden.
        toLogin();
    }

}
