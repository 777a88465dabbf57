/*
 * Shows the add-on exam items for one ticket and batch. The items are fetched from the server once
 * on creation and filtered by item attribute and by the gender type passed in. onCreate reads the
 * extras and wires the RecyclerView to an AddContentAdapter that shares the activity's mData list,
 * then calls getTicketItemData. Its callback appends matching items to that same list and asks the
 * adapter to redraw. Tapping a row flips the item's check flag, and the row icon follows it.
 */
package com.Wf.controller.exam.reserve;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.Wf.R;
import com.Wf.base.BaseActivity;
import com.Wf.okhttp.EntityCallback;
import com.Wf.okhttp.RequestManager;
import com.solvotec.entity.exam.reservation.AddItemInfo;
import com.solvotec.entity.exam.reservation.TicketAddItemInfo;
import com.wf.ItemExamAddContentList2Binding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;
import okhttp3.Request;

public class AddContentItemActivity extends BaseActivity {
    /**
     * EXAM_GENDER_TYPE is read in onCreate; the ticket, batch and attribute extras use literal
     * keys instead.
     */
    public static final String EXAM_ADD_CONTENT = "EXAM_ADD_CONTENT";
    public static final String EXAM_GENDER_TYPE = "EXAM_GENDER_TYPE";

    private RecyclerView mRvAddContent;
    private AddContentAdapter mAdapter;
    /**
     * Drives the switch in onResponse: 0 checks getIsForMale, 1 checks getIsForFemale1 and 2
     * checks getIsForFemale2, while any other value keeps no item.
     */
    private int mGender;
    /**
     * One list shared by reference with the adapter, so items appended in onResponse are the ones
     * the adapter draws.
     */
    private List<AddItemInfo> mData;
    private String mTicketCode;
    private String mBatchNo;
    /**
     * Attribute an item must equal, unless the item's own attribute is "0", which passes for any
     * value here.
     */
    private String mAttr;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mData = new ArrayList<>();

        // Without extras the fields keep their defaults: gender 0 and null strings.
        if (getIntent().getExtras() != null) {
            mGender = getIntent().getExtras().getInt(EXAM_GENDER_TYPE);
            mTicketCode = getIntent().getExtras().getString("ticketCode");
            mBatchNo = getIntent().getExtras().getString("batchNo");
            mAttr = getIntent().getExtras().getString("mAttr");
        }

        setContentView(R.layout.activity_person_add_content);
        mRvAddContent = findViewById(R.id.rv_person_add_content);
        mRvAddContent.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new AddContentAdapter();
        // The adapter starts on the empty list, so getItemCount returns 0 until the response
        // arrives.
        mAdapter.setData(mData);
        mRvAddContent.setAdapter(mAdapter);

        setBackTitle(getString(R.string.pe_h8));

        getTicketItemData();
    }

    private void getTicketItemData() {
        HashMap<String, Object> commonParams = new HashMap<>();
        commonParams.put("ticketCode", mTicketCode);
        commonParams.put("batchNo", mBatchNo);

        String url = "https://mp.service.example/wechatO2O/exam/physicalExamController.do?getTicketExamItemInfo";

        // onBefore and onAfter bracket the request with the progress dialog; onError only passes
        // on to the base callback, so a failed request leaves the list empty.
        RequestManager.postJson(url, commonParams, "GET_TICKET_EXAM", new EntityCallback<TicketAddItemInfo>() {
            @Override
            public void onBefore(Request request, int id) {
                super.onBefore(request, id);
                showProgress();
            }

            @Override
            public void onAfter(int id) {
                super.onAfter(id);
                dismissProgress();
            }

            @Override
            public void onResponse(TicketAddItemInfo response, int id) {
                super.onResponse(response, id);
                if (response == null) {
                    return;
                }

                // Result code "1" means success; any other code shows the server's message
                // instead.
                if ("1".equals(response.getResultCode())) {
                    for (AddItemInfo info : response.getResultData().getReturnDataList().getAddLists()) {
                        String attr = info.getAdditemAttribute();
                        // An item is kept when its attribute is "0" or equals mAttr, and then only
                        // if the gender flag chosen by mGender is "1". Example: with mGender 1 and
                        // an item attribute of "0", isForFemale1 "1" keeps the item, while "0"
                        // drops it.
                        if (attr.equals("0") || mAttr.equals(attr)) {
                            switch (mGender) {
                                case 0:
                                    if (info.getIsForMale().equals("1")) {
                                        mData.add(info);
                                    }
                                    break;
                                case 1:
                                    if (info.getIsForFemale1().equals("1")) {
                                        mData.add(info);
                                    }
                                    break;
                                case 2:
                                    if (info.getIsForFemale2().equals("1")) {
                                        mData.add(info);
                                    }
                                    break;
                            }
                        }
                    }
                    // mData is already the adapter's list, so calling setData here mainly fires
                    // notifyDataSetChanged, which makes the appended rows show.
                    mAdapter.setData(mData);
                } else {
                    showLongToast(response.getResultMsg());
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
            }
        });
    }

    public class AddContentAdapter extends RecyclerView.Adapter<AddContentViewHolder> {
        /**
         * Holds the reference given to setData; getItemCount treats null as an empty list.
         */
        List<AddItemInfo> mData;

        public void setData(List<AddItemInfo> data) {
            mData = data;
            notifyDataSetChanged();
        }

        public List<AddItemInfo> getmData() {
            return mData;
        }

        @Override
        public AddContentViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View v = LayoutInflater.from(AddContentItemActivity.this).inflate(R.layout.item_exam_add_content_list2, parent, false);
            return new AddContentViewHolder(v);
        }

        @Override
        public void onBindViewHolder(AddContentViewHolder holder, final int position) {
            AddItemInfo info = mData.get(position);
            // The title comes from the first entry of the first nested list, so each item needs at
            // least one of each.
            holder.ui.tvTitle.setText(info.getList().get(0).getLists().get(0).getItemName());
            holder.ui.ivAdd.setImageResource(info.isCheck() ? R.drawable.icon_add_smal : R.drawable.icon_add_smal_nor);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Flips the entry's check flag, then redraws all rows so onBindViewHolder
                    // chooses the icon again from the new state.
                    mData.get(position).setCheck(!mData.get(position).isCheck());
                    notifyDataSetChanged();
                }
            });
        }

        @Override
        public int getItemCount() {
            return mData == null ? 0 : mData.size();
        }
    }

    public static class AddContentViewHolder extends RecyclerView.ViewHolder {
        ItemExamAddContentList2Binding ui;

        public AddContentViewHolder(View v) {
            super(v);
            // Attaches the generated binding to the inflated row so that tvTitle and ivAdd can be
            // reached.
            ui = DataBindingUtil.bind(v);
        }
    }
}
