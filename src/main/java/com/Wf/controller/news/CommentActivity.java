/*
 * Shows and posts comments on one news item. The item's id, link and title arrive as intent
 * extras. initData requests "getPartyLife" for that id, and onSuccess binds the returned comments
 * and their count to the list. Tapping tv_comment opens a CommentPopupWindow whose releaseContent
 * sends "submitPartyLife" with fixed channel and site ids. When that reply comes back, onSuccess
 * toasts if the submit flag is "1" and requests the comment list again, so the view always ends on
 * a fresh load.
 */
package com.Wf.controller.news;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.Wf.R;
import com.Wf.base.BaseActivity;
import com.Wf.common.UserCenter;
import com.Wf.controller.news.adpter.CommentAdapter;
import com.Wf.service.IResponse;
import com.Wf.util.ToolUtils;
import com.solvotec.entity.login.UserInfo;
import com.solvotec.entity.party.PartyLifeInfo;
import com.solvotec.entity.party.SubmitPartyLifeInfo;

import java.util.HashMap;
import java.util.List;

/**
 * 新闻评论
 */
public class CommentActivity extends BaseActivity implements View.OnClickListener {
    public TextView tv_comment;
    /**
     * Comments from the latest getPartyLife reply; each reload replaces the list and builds a new
     * adapter rather than appending.
     */
    public List<PartyLifeInfo.ReturnDataList> mList;
    public ListView comment_list ;
    public CommentAdapter commentAdapter;
    public TextView tv_message_size;
    public String topicTittle;
    /**
     * Submit flag from the last submitPartyLife reply; only "1" produces the success toast.
     */
    public String isSubmit;
    public String xmlLink;
    public String pubInfo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_comment);
        initView();
        initData();
        initEvent();
    }
    private void initView() {
        setBackTitle(getString(R.string.comment));
        tv_comment=findViewById(R.id.tv_comment);
        comment_list = findViewById(R.id.comment_list);
        tv_message_size=findViewById(R.id.tv_message_size);
        tv_comment.setOnClickListener(this);
    }

    private void initData() {

        pubInfo = getIntent().getStringExtra("pubInfo");
        xmlLink=getIntent().getStringExtra("xmlLink");
        topicTittle=getIntent().getStringExtra("topicTittle");
        // Non-cancelable progress; it is dismissed once a PartyLifeInfo reply has been bound to
        // the list.
        showProgress(getString(R.string.loading), false);
        HashMap<String,Object>map=new HashMap<>();
        map.put("pubInfo",pubInfo);
        doTask2("getPartyLife",map);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.tv_comment:
                // 发表评论
                CommentPopupWindow window = new CommentPopupWindow(this) {
                    @Override
                    public void releaseContent(EditText editText) {
                        showProgress(getString(R.string.loading), false);
                        UserInfo userInfo = UserCenter.shareInstance().getUserInfo();
                        HashMap<String, Object> map = new HashMap<>();
                        map.put("channelId", "255");
                        map.put("newsUrl", xmlLink);
                        map.put("newsId", pubInfo);
                        map.put("newsTitle", topicTittle);
                        // Concatenating with "" turns the Editable into a String; an empty box
                        // sends an empty content string.
                        map.put("content", ""+editText.getText());
                        map.put("nickName", userInfo.getName());
                        map.put("siteId", "9");
                        doTask2("submitPartyLife",map);
                        // The popup closes right after the request is queued, restoring full
                        // window alpha; the result arrives later in onSuccess.
                        dismissPopupWindow();
                    }
                };
                window.showAtLocation((View) findViewById(R.id.tv_comment), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL,0,0);
                // Dims the activity to 70% while the popup is open; dismissPopupWindow sets it
                // back to 1.
                ToolUtils.setWindowAlpha(this,0.7f);
                break;
        }

    }
    @Override
    public void onSuccess(String interfaceName, IResponse response) {
        super.onSuccess(interfaceName, response);
        if (interfaceName.contentEquals("getPartyLife")) {
            // instanceof is false for null, so a missing result skips binding.
            if (response.resultData instanceof PartyLifeInfo) {
                PartyLifeInfo partyLife = (PartyLifeInfo) response.resultData;
                if (partyLife != null) {

                    // mList must be non-null, since its size is shown in tv_message_size right
                    // after.
                    mList = partyLife.returnDataList;
                    commentAdapter = new CommentAdapter(mList);
                    comment_list.setAdapter(commentAdapter);
                    tv_message_size.setText(""+mList.size());
                    dismissProgress();

                }
            }
        }
        if (interfaceName.contentEquals("submitPartyLife")) {
            if (response.resultData instanceof SubmitPartyLifeInfo) {
                SubmitPartyLifeInfo partyLife = (SubmitPartyLifeInfo) response.resultData;
                if (partyLife != null) {
                    isSubmit = partyLife.isSubmit;
                    // The toast needs "1", but the list is reloaded whatever isSubmit says, so the
                    // view refreshes even when the comment was not accepted.
                    if ("1".equals(isSubmit)) {
                        showToast("评论发表成功！");
                    }
                    HashMap<String, Object> map = new HashMap<>();
                    map.put("pubInfo", pubInfo);
                    doTask2("getPartyLife", map);
                }
            }
        }
    }

    @Override
    public void onError(String interfaceName, IResponse response) {
        super.onError(interfaceName, response);
    }
    private void initEvent() {
    }
}
