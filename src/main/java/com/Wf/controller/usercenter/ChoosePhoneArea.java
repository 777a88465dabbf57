/*
 * Lists the phone area codes fetched by the "dictionaryList" action and lets the user filter and
 * pick one. The full list stays in listBean, and matches for the current filter are collected into
 * the reused mCurrentList. A tap returns the entry's code and description to the caller with
 * RESULT_OK and closes the screen.
 */
package com.Wf.controller.usercenter;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.Wf.R;
import com.Wf.base.BaseActivity;
import com.Wf.common.adapter.CommenAdapter;
import com.Wf.common.adapter.ViewHolder;
import com.Wf.service.IResponse;
import com.solvotec.entity.personal.DictionaryListBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ChoosePhoneArea extends BaseActivity implements TextWatcher {

    private ListView mLvCountryArea;
    private DictionaryListBean listBean;
    private List<DictionaryListBean.ItemBean> mCurrentList;
    private EditText mEtFilterInfo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choose_phone_area);
        initView();

        requestDictionaryList();

    }

    private void requestDictionaryList() {
        showProgress();

        HashMap<String, Object> body = new HashMap<>();
        // The dictionary class value is passed through unchanged, and the reply is handled in
        // onSuccess, which fills listBean.
        body.put("codeClass", "SL50");
        doTask2("dictionaryList", body);
    }

    @Override
    public void onSuccess(String action, IResponse response) {
        super.onSuccess(action, response);
        dismissProgress();
        switch (action) {
            case "dictionaryList":
                listBean = (DictionaryListBean) response.resultData;
                List<DictionaryListBean.ItemBean> list = listBean.item;
                setDictionaryListView(list);
                break;
        }
    }


    /**
     * Each call replaces both the adapter and the click listener. The listener reads positions
     * from the list passed here, so after filtering a tap maps to the filtered entry and not to
     * the full list.
     */
    private void setDictionaryListView(List<DictionaryListBean.ItemBean> list) {

        mLvCountryArea.setAdapter(new CommenAdapter<DictionaryListBean.ItemBean>(ChoosePhoneArea.this,
                R.layout.item_dictionary, list) {

            @Override
            public void convert(ViewHolder holder, DictionaryListBean.ItemBean value) {

                holder.setText(R.id.tv_country_area, value.codeDesc1Content);
            }
        });

        mLvCountryArea.setOnItemClickListener((parent, view, position, id) -> {
            // 点击设置

            Intent intent = new Intent();
            intent.putExtra("code", list.get(position).code);
            intent.putExtra("content", list.get(position).codeDesc1Content);

            setResult(Activity.RESULT_OK, intent);
            finish();

        });


    }

    private void initView() {

        setBackTitle(getString(R.string.choose_phone_area));

        mLvCountryArea = findView(R.id.lv_phone_area_list);
        mEtFilterInfo = findView(R.id.et_filter_info);
        mEtFilterInfo.addTextChangedListener(this);

        mCurrentList = new ArrayList<>();
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

        // Earlier matches are dropped on every keystroke before the new filter runs.
        if (mCurrentList != null && mCurrentList.size() > 0) {

            mCurrentList.clear();
        }

        // Before the server reply arrives there is nothing to filter, so typing has no effect.
        if (listBean == null) {
            return;
        }

        if (!TextUtils.isEmpty(s)) {


            for (DictionaryListBean.ItemBean dataBean : listBean.item) {

                // Matching is a case-sensitive substring test on the description, so "pan" matches
                // "Japan" but "JA" does not.
                if (dataBean.codeDesc1Content.contains(s)) {

                    mCurrentList.add(dataBean);
                }
            }

            setDictionaryListView(mCurrentList);

        } else {

            // Clearing the filter text shows the full server list again.
            setDictionaryListView(listBean.item);
        }
    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    /**
     * Applies the same filter as typing, but trims spaces from the query first, so " Japan " still
     * finds "Japan".
     */
    public void searchPhoneArea(View view) {

        mCurrentList.clear();

        if (listBean == null) {
            return;
        }

        if (!TextUtils.isEmpty(mEtFilterInfo.getText().toString().trim())) {

            for (DictionaryListBean.ItemBean dataBean : listBean.item) {

                if (dataBean.codeDesc1Content.contains(mEtFilterInfo.getText().toString().trim())) {

                    mCurrentList.add(dataBean);
                }
            }

            setDictionaryListView(mCurrentList);

        } else {

            setDictionaryListView(listBean.item);
        }
    }
}
