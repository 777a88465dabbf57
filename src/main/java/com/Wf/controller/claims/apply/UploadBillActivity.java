/*
 * Lets the user gather claim document photos in two groups, shown in an expandable list with group
 * 0 for bills and group 1 for the second category. The working lists bill_list and ill_list are
 * copied from the shared ApplyInfo on create, changed as photos are added or deleted, and written
 * back only when the user leaves through backOnClick. childList holds those same two list objects,
 * and on every add and delete each BillGroup number is kept equal to its list size. Adding goes
 * through addOnClick, then the base class's photo flow, then photoCropResult, and the adapter is
 * rebuilt after every change.
 */
package com.Wf.controller.claims.apply;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import com.Wf.R;
import com.Wf.common.UserCenter;
import com.Wf.common.dialog.ConfirmDialogBtnClickListener;
import com.Wf.common.widget.MyExpandListView;
import com.Wf.controller.claims.PhotoBaseActivity;
import com.Wf.controller.claims.PhotoViewActivity;
import com.Wf.controller.claims.common.BillGroup;
import com.Wf.controller.claims.common.ItemPosition;
import com.Wf.util.DialogUtils;
import com.Wf.util.compressor.Compressor;
import com.solvotec.entity.claims.ApplyInfo;
import com.solvotec.entity.claims.PicTemp;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class UploadBillActivity extends PhotoBaseActivity implements View.OnClickListener {

    /**
     * 二级ListView数据源
     */
    private List<List<PicTemp>> childList;
    /**
     * Holds one header per group, in the same order as childList; the add and delete code indexes
     * it by 0 and 1.
     */
    private List<BillGroup> groupList;
    private List<PicTemp> bill_list;
    private List<PicTemp> ill_list;
    private MyExpandListView exLv;
    private ExpandAdapter adapter;
    private ApplyInfo applyInfo;
    /**
     * Holds the group chosen by the last addOnClick; photoCropResult reads it later to decide
     * which list gets the new photo, and it starts at 0.
     */
    private int groupType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_claims_upload_bill);
        applyInfo = UserCenter.shareInstance().getApplyInfo();
        // Order matters: initEvent creates the lists and replaces null ApplyInfo lists,
        // initGroupList then copies from those, and initView builds the adapter over the result.
        initEvent();
        initGroupList();
        initView();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    public void initEvent() {
        bill_list = new ArrayList<>();
        ill_list = new ArrayList<>();
        childList = new ArrayList<>();
        groupList = new ArrayList<>();
        // Null saved lists become empty so initGroupList and backOnClick can copy them without
        // checks.
        if (applyInfo.billList == null) {
            applyInfo.billList = new ArrayList<>();
        }
        if (applyInfo.illList == null) {
            applyInfo.illList = new ArrayList<>();
        }
    }

    public void initGroupList() {
        // Copies go into working lists, so the shared ApplyInfo changes only when the screen is
        // left.
        bill_list.addAll(applyInfo.billList);
        ill_list.addAll(applyInfo.illList);

        // The list objects themselves are added, not copies, so later adds and removes on
        // bill_list and ill_list show up through childList.
        childList.add(bill_list);
        childList.add(ill_list);

        BillGroup group = new BillGroup();
        group.category = getString(R.string.claims_e4);
        // Header counts start at the number of saved photos; for example, 3 saved bills give a
        // bill header count of 3.
        group.number = bill_list.size();
        groupList.add(group);

        group = new BillGroup();
        group.category = getString(R.string.claims_e5);
        group.number = ill_list.size();
        groupList.add(group);
    }

    private void initView() {
        setBackTitle(getString(R.string.upload_claim_documents));
        exLv = (MyExpandListView) findViewById(R.id.exLv);
        setupListView();
    }

    private void setupListView() {
        // The activity is passed as the click listener, so row and header taps come back to
        // onClick.
        adapter = new ExpandAdapter(this, childList, groupList, this);
        exLv.setAdapter(adapter);

        // Every rebuild, including those after an add or a delete, leaves all groups open.
        exLv.expandAll();
    }


    @Override
    protected boolean isCropPhoto() {
        return false;
    }

    @Override
    protected void photoCropResult(Uri uri) {
        PicTemp picTemp = new PicTemp();
        // Each photo gets a random UUID as its identity, apart from its list position.
        picTemp.uuid = UUID.randomUUID().toString();
        picTemp.uriStr = uri.toString();
        picTemp.apply_fee = "";
        picTemp.see_doctordate = "";

        // A groupType other than 0 or 1 adds the photo to no list, but the photo is still passed
        // to the compressor below.
        switch (groupType) {
            case 0:
                picTemp.pic_type = "01";
                bill_list.add(picTemp);
                groupList.get(0).number++;
                break;

            case 1:
                picTemp.pic_type = "02";
                ill_list.add(picTemp);
                groupList.get(1).number++;
                break;
        }
        Compressor.getInstance(this).compressorUploadImg(picTemp);
        // Rebuilding the adapter shows the new row and header count; notifyDataSetChanged then
        // refreshes the new adapter.
        setupListView();
        adapter.notifyDataSetChanged();
    }

    @Override
    public void backOnClick(View view) {
        // Replaces the saved lists with the working ones and stores the draft in UserCenter before
        // leaving, so added and deleted photos are kept.
        applyInfo.billList.clear();
        applyInfo.billList.addAll(bill_list);
        applyInfo.illList.clear();
        applyInfo.illList.addAll(ill_list);
        UserCenter.shareInstance().setApplyInfo(applyInfo);
        super.backOnClick(view);
    }

    @Override
    public void onBackPressed() {
        // Sends the hardware back key through backOnClick so both ways out save the lists.
        backOnClick(null);
    }

    /**
     * Appends the given lists to the working lists and adds two more entries to both childList and
     * groupList on each call, without clearing what is already there; the headers get the combined
     * sizes.
     */
    public void updateViews(ApplyInfo info) {
        bill_list.addAll(info.billList);
        ill_list.addAll(info.illList);

        childList.add(bill_list);
        childList.add(ill_list);

        BillGroup group = new BillGroup();
        group.category = getString(R.string.claims_e4);
        group.number = bill_list.size();
        groupList.add(group);

        group = new BillGroup();
        group.category = getString(R.string.claims_e5);
        group.number = ill_list.size();
        groupList.add(group);
    }


    public void deleteOnClick(final View v) {

        DialogUtils.showNoticeDailog(this, getString(R.string.base_prompt), getString(R.string.claims_e6), new ConfirmDialogBtnClickListener() {
            @Override
            public void onOKBtnClick() {
                // The tag is the ItemPosition set by SubListAdapter, holding the group index and
                // the row position.
                ItemPosition itemPosition = (ItemPosition) v.getTag();
                int groupPosition = itemPosition.groupPosition;
                int childPosition = itemPosition.position;
                PicTemp picTemp;
                switch (groupPosition) {
                    case 0:
                        try {
                            List<PicTemp> billList = childList.get(0);
                            // Removes only while the position is inside the list; for example,
                            // position 2 in a list of 2 is skipped.
                            if (billList != null && billList.size() > childPosition) {
                                picTemp = childList.get(0).remove(childPosition);
                                // Keeps the header count equal to the list size.
                                groupList.get(0).number--;
                                Compressor.getInstance(UploadBillActivity.this).removeItem(picTemp);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        break;
                    case 1:
                        List<PicTemp> illList = childList.get(1);
                        if (illList != null && illList.size() > childPosition) {
                            picTemp = childList.get(1).remove(childPosition);
                            Compressor.getInstance(UploadBillActivity.this).removeItem(picTemp);
                            groupList.get(1).number--;
                        }
                        break;
                }
                // The adapter is rebuilt after confirming, whether or not anything was removed.
                setupListView();
            }

            @Override
            public void onCancelBtnClick() {

            }
        });
    }

    public void addOnClick(int groupPosition) {
        // The group is stored first because the photo arrives later in photoCropResult, which
        // reads groupType.
        groupType = groupPosition;
        imageOnClick(null);
    }

    public void showImgOnClick(View v) {

        // Reads the ItemPosition tag to find which group's list and row to show.
        ItemPosition itemPosition = (ItemPosition) v.getTag();
        int groupPosition = itemPosition.groupPosition;
        int childPostion = itemPosition.position;

        Intent intent = new Intent();
        switch (groupPosition) {
            case 0:
                intent.putExtra("uri", childList.get(0).get(childPostion).uriStr);
                break;
            case 1:
                intent.putExtra("uri", childList.get(1).get(childPostion).uriStr);
                break;
        }
        presentController(PhotoViewActivity.class,intent);
    }



    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_bill:
                showImgOnClick(v);
                break;
            case R.id.ibtn_delete:
                deleteOnClick(v);
                break;
            default:
                // Any other view must carry its group index as an Integer tag, which picks the
                // group for a new photo; a view without one fails on the cast.
                addOnClick((int)v.getTag());
        }
    }
}
