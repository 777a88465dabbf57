/*
 * Shows one welfare activity's detail loaded from getInquiryItemList: name and points, then two
 * tree lists built from the base and the chosen product groups. onCreate reads sno and states from
 * the Intent, sets up the views, then sends the request; onSuccess fills the views and keeps the
 * order number from the pay info. The pay button is visible only when states is "3" and forwards
 * states, sno and the stored order number to MakeSureChoiceActivity.
 */
package com.Wf.controller.welfareinquiry;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.Wf.R;
import com.Wf.base.BaseActivity;
import com.Wf.common.UserCenter;
import com.Wf.common.widget.FullyLinearLayoutManager;
import com.Wf.controller.welfareinquiry.adapter.recycleAdapter.TreeRecyclerAdapter;
import com.Wf.service.IResponse;
import com.baozi.treerecyclerview.adpater.TreeRecyclerType;
import com.baozi.treerecyclerview.factory.ItemHelperFactory;
import com.solvotec.entity.login.UserInfo;
import com.solvotec.entity.welfareinquiry.Inquiryietm;

import java.util.HashMap;
import java.util.List;

/**
 * Detail of one welfare activity (getInquiryItemList): its name and points, the base package and
 * the products chosen with the family members who join them. Extras "sno" and "states"; in state
 * "3" (chosen, not paid) tv_to_pay goes on to MakeSureChoiceActivity to pay.
 */
public class ActivityIntroduceActivity extends BaseActivity implements View.OnClickListener {

    private String sno;
    private String states;
    /**
     * Set only when the reply has pay info; before the reply arrives, or without pay info, it is
     * null and is passed on as null.
     */
    private String orderNum;
    private TextView tv_activity_name;
    private TextView tv_activity_point;
    private TextView tv_to_pay;
    private RecyclerView rv_base_products;
    private RecyclerView rv_choose_products;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_activity_introduce);
        sno = getIntent().getStringExtra("sno");
        states = getIntent().getStringExtra("states");
        initView();
        // initView has to run first, because the reply handler writes into the views it looks up.
        getInquiryItemData();
    }

    private void initView() {
        setBackTitle(getString(R.string.welfare_activity_detail));
        tv_activity_name = (TextView) findViewById(R.id.tv_activity_name);
        tv_activity_point = (TextView) findViewById(R.id.tv_activity_point);
        tv_to_pay = (TextView) findViewById(R.id.tv_to_pay);
        rv_base_products = (RecyclerView) findViewById(R.id.rv_base_products);
        rv_choose_products = (RecyclerView) findViewById(R.id.rv_choose_products);
        // Decided once from the Intent extra; the loaded data does not change it.
        tv_to_pay.setVisibility("3".equals(states) ? View.VISIBLE : View.GONE);
        tv_to_pay.setOnClickListener(this);
    }

    private void getInquiryItemData() {
        // Stays null when no user info is loaded, and the request then carries a null humbasNo.
        String humbasNo = null;
        UserInfo userInfo = UserCenter.shareInstance().getUserInfo();
        if (userInfo != null) {
            humbasNo = userInfo.getHumbasNo();
        }
        showProgress();
        HashMap<String, Object> params = new HashMap<>();
        params.put("humbasNo", humbasNo);
        params.put("sno", sno);
        doTask2("getInquiryItemList", params);
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.tv_to_pay) {
            Intent intent = new Intent(this, MakeSureChoiceActivity.class);
            intent.putExtra("states", states);
            intent.putExtra("sno", sno);
            intent.putExtra("orderNum", orderNum);
            startActivity(intent);
        }
    }

    @Override
    public void onSuccess(String req_method_name, IResponse response) {
        super.onSuccess(req_method_name, response);
        // Only this method's reply is parsed, with resultData cast straight to Inquiryietm;
        // dismissProgress below runs for any method name.
        if (req_method_name.contentEquals("getInquiryItemList")) {
            setData((Inquiryietm) response.resultData);
        }
        dismissProgress();
    }

    private void setData(Inquiryietm inquiryietm) {
        // Without empActivity the name and points views keep their layout text.
        if (inquiryietm.getEmpActivity() != null) {
            tv_activity_name.setText(inquiryietm.getEmpActivity().getName());
            tv_activity_point.setText(inquiryietm.getEmpActivity().getPoint());
        }
        if (inquiryietm.getPayInfo() != null) {
            orderNum = inquiryietm.getPayInfo().getOrderNo();
        }
        showTree(rv_base_products, inquiryietm.getBaseProducts());
        showTree(rv_choose_products, inquiryietm.getChooseProducts());
    }

    /**
     * Each call gives its RecyclerView a new vertical layout manager and a new adapter, so the two
     * lists stay independent; ItemHelperFactory turns the group list into tree items, which
     * replace anything the adapter held.
     */
    private void showTree(RecyclerView recyclerView, List<?> groups) {
        FullyLinearLayoutManager manager = new FullyLinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(manager);
        TreeRecyclerAdapter adapter = new TreeRecyclerAdapter(TreeRecyclerType.SHOW_ALL, this);
        adapter.getItemManager().replaceAllItem(ItemHelperFactory.createItems(groups, null));
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void onError(String req_method_name, IResponse reponse) {
        super.onError(req_method_name, reponse);
        // Hides the progress shown before the request, so a failed load does not leave the
        // indicator up.
        dismissProgress();
    }
}
