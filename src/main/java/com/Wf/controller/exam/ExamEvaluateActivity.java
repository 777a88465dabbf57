/*
 * Collects a satisfaction rating for a ticket. onCreate reads the ticket code and requests
 * getSatisfactionList with it and the logged-in user's id. When an EvaluateInfo arrives, showView
 * binds its item list to the adapter, whose star and remark callbacks write straight into
 * evaluateList. Every entry except the last holds a score and the last holds the free-text remark.
 * The commit button checks these and sends them as score1..scoreN plus remark to
 * submitSatisfaction, and a resultCode of "1" closes the screen with RESULT_OK.
 */
package com.Wf.controller.exam;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.Wf.R;
import com.Wf.base.BaseActivity;
import com.Wf.common.UserCenter;
import com.Wf.service.IResponse;
import com.Wf.util.StringUtils;
import com.solvotec.MaxRecyclerView;
import com.solvotec.entity.exam.EvaluateInfo;
import com.solvotec.entity.login.UserInfo;

import java.util.HashMap;
import java.util.List;

public class ExamEvaluateActivity extends BaseActivity {

    private EvaluateRcyAdapter mAdapter;

    /**
     * Reused across submit attempts; each attempt overwrites the same keys.
     */
    private HashMap<String,Object> commitParams;

    private MaxRecyclerView mRcyEvaluate;
    /**
     * Null until getSatisfactionList returns; the adapter callbacks change its entries in place.
     */
    private List<EvaluateInfo.ItemListBean>evaluateList;
    private String ticketCode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_exam_evaluate);
        initData();
        initView();
        loadNetData();
        initEnvent();

    }

    private void initData(){
        commitParams = new HashMap<>();
        // The intent key here is the lowercase "ticketcode".
        ticketCode = getIntent().getStringExtra("ticketcode");
    }
    private void showView(){
        mAdapter = new EvaluateRcyAdapter(this,evaluateList);
        mRcyEvaluate = findViewById(R.id.rcy_exam_evaluate);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        mRcyEvaluate.setLayoutManager(manager);
        mRcyEvaluate.setAdapter(mAdapter);
        mAdapter.setmChooseStarListener(new EvaluateRcyAdapter.onChooseStarListener() {
            @Override
            public void getScore(int pos, int score) {
                // The star count is stored as text in the item at that position, so 4 stars
                // becomes "4".
                evaluateList.get(pos).text = Integer.toString(score);
            }
        });
        mAdapter.setMonRemarkListener(new EvaluateRcyAdapter.onRemarkListener() {
            @Override
            public void getRemark(String remark) {
                // A remark containing emoji is not stored, so the earlier remark text stays in the
                // last entry.
                if(!StringUtils.isEmoji(remark)){
                    evaluateList.get(evaluateList.size()-1).text = remark;
                }else{
                    showToast(getString(R.string.exam_eva_remark_tip));
                }
            }
        });
    }

    private void initEnvent(){
        findViewById(R.id.btn_commit).setOnClickListener(clickListener);
    }

    private View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            switch (view.getId()){
                case R.id.btn_commit:
                    submitSatisfaction();

                    break;
            }
        }
    };

    /**
     * 提交评价结果
     */
    private void submitSatisfaction(){
        // Pressing commit before the list has loaded requests it again and shows the network-error
        // toast instead of submitting.
        if(evaluateList ==null){
            loadNetData();
            showToast(getString(R.string.dig_intnet_error));
            return;
        }

        // The remark may be empty; if it is present, it must contain no emoji and be at most 500
        // characters.
        if(!TextUtils.isEmpty(evaluateList.get(evaluateList.size()-1).text)){
            if(StringUtils.isEmoji(evaluateList.get(evaluateList.size()-1).text)){
                showToast(getString(R.string.exam_eva_remark_tip));
                return;
            }
            if(evaluateList.get(evaluateList.size()-1).text.length() >500){
                showToast(getString(R.string.exam_eva_remark_tip2));
                return;
            }
        }


        commitParams.put("ticketCode",ticketCode);
        commitParams.put("businessType","1");

        // With four entries, the first three become score1 to score3 and the fourth becomes
        // remark; any empty score stops the submit with a toast.
        for (int i=0;i<evaluateList.size();i++) {
            if(i<evaluateList.size() -1){
                if(TextUtils.isEmpty(evaluateList.get(i).text)){
                    showToast(getString(R.string.exam_eva_commit_tip));
                    return;
                }
                commitParams.put("score"+(i+1),evaluateList.get(i).text);
            }else{ //最后一项为备注
                commitParams.put("remark",evaluateList.get(i).text);

            }
        }

        showProgress();
        doTask2("submitSatisfaction",commitParams);
    }


    private void initView(){
        setTrackByTitle(getString(R.string.track_screen_title_exam_card_list_evaluate));
        setBackTitle(getString(R.string.exam_evaluate));
    }

    private void loadNetData(){
        requestgetSatisfactionList();
    }




    /**
     * 获取评价列表
     */
    private void requestgetSatisfactionList(){
        // Stays null when no user is logged in, so idNumber is sent as null.
        String id = null;
        //获取用户数据
        UserInfo userInfo = UserCenter.shareInstance().getUserInfo();
        if(userInfo != null){
            id = userInfo.getId();
        }

        HashMap<String, Object> params = new HashMap<String, Object>(3);
        params.put("ticketCode", ticketCode);
        params.put("idNumber", id);
        showProgress();
        doTask2("getSatisfactionList", params);
    }


    @Override
    public void onSuccess(String methodName, IResponse response) {
        super.onSuccess(methodName, response);

        // Only an EvaluateInfo result replaces the list, rebuilds the view and dismisses the
        // progress indicator.
        if(methodName.contentEquals("getSatisfactionList")){
            if(response.resultData instanceof  EvaluateInfo){
                EvaluateInfo evaluateInfo = (EvaluateInfo) response.resultData;
                evaluateList = evaluateInfo.itemList;

                //更新view
                showView();

                dismissProgress();
            }

        }else if (methodName.contentEquals("submitSatisfaction")){
            dismissProgress();
            // Any other result code leaves the screen open so the user can submit again.
            if ("1".equals(response.resultCode)){
                setResult(RESULT_OK);
                finish();
                overridePendingTransition(R.anim.inside_translate_back, R.anim.outside_translate_back);
            }



        }

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();

    }
}
