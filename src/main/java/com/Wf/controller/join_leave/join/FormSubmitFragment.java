/*
 * Shows one page of onboarding materials as a list, drawing each item with one of three layouts
 * registered in initData. The page index passed to getInstance picks the activity's undone list
 * (0) or done list (1). FormAdapter.convert draws each row according to the kind chosen by
 * convertType: the personal-information item 0040, photo items, or all other items. A tap on a
 * photo row's image or retake button either goes to the activity's picker or, for code 0001, opens
 * IdentificationPhotoActivity. Tapping 0040 on the undone page opens EmpInfoActivity, and a
 * broadcast receiver may wait for MATERIAL_ACTION to redraw the list. The activity calls
 * updatePhone to show a newly chosen image on a row and mark it pending.
 */
package com.Wf.controller.join_leave.join;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;

import com.Wf.R;
import com.Wf.base.BaseFragment;
import com.Wf.base.HROApplication;
import com.Wf.common.IConstant;
import com.Wf.common.adapter.CommenDiffAdapter;
import com.Wf.common.adapter.ViewHolder;
import com.Wf.controller.join_leave.join.emp.EmpInfoActivity;
import com.Wf.service.IServiceRequestType;
import com.Wf.util.BitmapUtils;
import com.Wf.util.DialogUtils;
import com.Wf.util.SharedPreferenceUtil;
import com.solvotec.entity.join_leave.MaterialInfo;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class FormSubmitFragment extends BaseFragment implements AdapterView.OnItemClickListener, View.OnClickListener, IServiceRequestType {
    private FormSubmitActivity mActivity;
    private ListView mListView;
    public FormAdapter mAdapter;
    /**
     * Page index from the arguments, which also decides whether photo rows stay clickable and how
     * the 0040 row is drawn.
     */
    private int mFragmentFlag;//未完成0,完成1
    /**
     * Written in convert for the 0040 row on the undone page. onItemClick reads it to decide
     * whether to wait for the confirmation broadcast.
     */
    private boolean isPerfect;//个人资料是否完善
    /**
     * At most one receiver is kept: a new one replaces the old, and onDestroy unregisters any that
     * is left.
     */
    private BroadcastReceiver mReceiver;
    public final static String MATERIAL_ACTION = "FormSubmitFragment_MATERIAL_ACTION";

    public static FormSubmitFragment getInstance(int position) {
        FormSubmitFragment fragment = new FormSubmitFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("position", position);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mActivity = (FormSubmitActivity) getActivity();
        // getInstance always stores this value, so fragments made that way have arguments.
        mFragmentFlag = getArguments().getInt("position");

        // The list view is built in code from the application context rather than from a layout.
        mListView = new ListView(HROApplication.shareInstance());
        mListView.setBackground(null);
        mListView.setDivider(null);
        mListView.setOnItemClickListener(this);

        initData();
        return mListView;
    }

    private void initData() {
        List<Integer> types = new ArrayList<>();
        types.add(R.layout.item_material_layout_01);
        types.add(R.layout.item_material_layout_02);
        types.add(R.layout.item_material_layout_03);
        // The chosen list must already exist on the activity; its getMaterial callback fills both
        // lists before creating the pager adapter that builds this fragment.
        mAdapter = new FormAdapter(mActivity, types, mFragmentFlag == 0 ? mActivity.mUndoneList : mActivity.mDoneList);

        mListView.setAdapter(mAdapter);
    }

    private void setIdentificationListener(int position) {
        Intent intent = new Intent();
        intent.putExtra("position", position);
        // The row position goes along so it comes back in the result that FormSubmitActivity hands
        // to updatePhone.
        mActivity.presentResultController(IdentificationPhotoActivity.class, intent, IDENTIFICATION_PHOTO_CODE);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_img:
            case R.id.btn_repeat:
                // The activity's imageOnClick reads the view's tag, the row position set in
                // convert, into tempPosition.
                mActivity.imageOnClick(v);
                break;
            case R.id.iv_question:
                // The help text was stored as the question icon's tag in convert.
                DialogUtils.showNoticeEnterDailog(mActivity, getString(R.string.pe_note), (String) v.getTag());
                break;
            default:
                break;
        }
    }

    public class FormAdapter extends CommenDiffAdapter<MaterialInfo.ReturnDataListEntity> {

        public FormAdapter(Context context, List<Integer> layouts, List<MaterialInfo.ReturnDataListEntity> list) {
            super(context, layouts, list);
        }

        @Override
        public void convert(final ViewHolder holder, final MaterialInfo.ReturnDataListEntity info) {
            // A null status becomes "0", so the later lookups and comparisons always have a value.
            info.status = StringUtils.defaultString(info.status, "0");
            switch (convertType(holder.getPosition(), info)) {
                case 0://个人信息完善
                    if (mFragmentFlag == 0) {
                        // Completion is read from shared preferences under the entrant flag and
                        // this material code. The result is kept in isPerfect for onItemClick.
                        isPerfect = SharedPreferenceUtil.getBoolean(IConstant.entrantFlag(), info.materialCode);
                        holder.setTextColor(R.id.tv_values, isPerfect ? R.color.blue_05 : R.color.gray_05);
                        holder.setText(R.id.tv_values, isPerfect ? getString(R.string.already_perfect) : getString(R.string.not_perfection));
                        holder.setVisibility(R.id.tv_status, false);
                    } else {
                        holder.setVisibility(R.id.tv_values, false);
                        holder.setVisibility(R.id.iv_arrow, false);
                        holder.setVisibility(R.id.tv_status, true);
                        holder.setText(R.id.tv_status, "已收");
                    }
                    break;
                case 1://照片类
                    // Hides the retake button and makes the image unclickable; the status switch
                    // below can show or enable them again.
                    if (info.isRealObject.contentEquals("1") || mFragmentFlag == 1) {
                        holder.setVisibility(R.id.btn_repeat, false);//重拍按钮
                        holder.setClickable(R.id.rl_img, false);
                    }
                    // Without a stored image path, the status label is hidden and no image is
                    // loaded.
                    if (StringUtils.isEmpty(info.materialDirectory)) {
                        holder.setVisibility(R.id.tv_status, View.GONE);
                    } else {
                        holder.setVisibility(R.id.tv_status, View.VISIBLE);
                        // The numeric status, e.g. "1", indexes IConstant.MATERIAL_INFO_STATUS,
                        // and the switch below compares the resulting label text.
                        String status = IConstant.MATERIAL_INFO_STATUS[Integer.valueOf(info.status)];
                        holder.setText(R.id.tv_status, status);
                        switch (status) {
                            case "未收":
                            case "错误":
                                holder.setBackgroundResource(R.id.tv_status, status.contentEquals("错误") ? R.color.red_01 : R.color.orange_01);
                                holder.setVisibility(R.id.btn_repeat, true);
                                // These tags carry the row position that
                                // FormSubmitActivity.imageOnClick reads into tempPosition.
                                holder.setTag(R.id.rl_img, holder.getPosition());
                                holder.setTag(R.id.btn_repeat, holder.getPosition());

                                // Code 0001 uses the identification photo screen; other codes go
                                // through this fragment's onClick to the activity's picker.
                                if ("0001".equals(info.materialCode)) {
                                    holder.setOnClickListener(R.id.rl_img, new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            setIdentificationListener(holder.getPosition());
                                        }
                                    });
                                    holder.setOnClickListener(R.id.btn_repeat, new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            setIdentificationListener(holder.getPosition());
                                        }
                                    });
                                } else {
                                    holder.setOnClickListener(R.id.rl_img, FormSubmitFragment.this);
                                    holder.setOnClickListener(R.id.btn_repeat, FormSubmitFragment.this);
                                }

                                break;
                            default:
                                holder.setClickable(R.id.iv, false);
                                holder.setClickable(R.id.rl_img, false);
                                holder.setVisibility(R.id.btn_repeat, false);
                                break;
                        }

                        // An uploadFlag of "3" shows the invalid reason under the item.
                        if (info.uploadFlag != null && "3".equals(info.uploadFlag)) {
                            holder.setVisibility(R.id.tv_invalid_reason, true);
                            holder.setText(R.id.tv_invalid_reason, getString(R.string.invalid_reason) + info.invalidReason);
                        } else {
                            holder.setVisibility(R.id.tv_invalid_reason, false);
                        }

                        //加载图片
                        holder.setImageDrawable(R.id.iv, null);
                        // The image is cleared first so a reused row does not keep the previous
                        // item's picture while the new one loads.
                        holder.setImageScaleType(R.id.iv, ImageView.ScaleType.FIT_XY);
                        String RootPath = Environment.getExternalStorageDirectory().getAbsolutePath();
                        // A file or content uri, or a path under external storage, is decoded and
                        // scaled locally; anything else is treated as a server path.
                        if (info.materialDirectory.contains("file://") || info.materialDirectory.contains("content://") ||
                                info.materialDirectory.contains(RootPath)) {
                            Bitmap bitmap = BitmapUtils.imageZoom(info.materialDirectory);
                            holder.setImageResource(R.id.iv, bitmap);
                        } else {
                            // PICTURE_HOST unless the setting "com.Wf.pictureHost" names another host.
                            String pictureHost = System.getProperty("com.Wf.pictureHost", PICTURE_HOST);
                            if (info.materialDirectory.contains(pictureHost)) {
                                holder.setHttpsImageURI(R.id.iv, info.materialDirectory);
                            } else {
                                // Each "//" is collapsed to "/" and the host is prepended, so
                                // "a//b.jpg" becomes the host followed by "a/b.jpg". The result is
                                // stored back on the item, so the next bind finds the host and
                                // loads it unchanged.
                                info.materialDirectory = pictureHost + info.materialDirectory.replaceAll("//", "/");
                                holder.setHttpsImageURI(R.id.iv, info.materialDirectory);
                            }
                        }
                        // The image stays clickable only on the undone page, and only for the two
                        // labels that allow a retake.
                        holder.setClickable(R.id.rl_img, mFragmentFlag == 0 && ("未收".equals(status) || "错误".equals(status)));
                    }
                    break;
                case 2://条目
                    holder.setText(R.id.tv_send_addr, info.sendAddr);
                    // Status "0" hides the label. Other values show their mapped label, with a red
                    // background for the error label.
                    if (info.status.contentEquals("0")) {//未收
                        holder.setVisibility(R.id.tv_status, false);
                    } else {
                        String status = IConstant.MATERIAL_INFO_STATUS[Integer.valueOf(info.status)];
                        holder.setText(R.id.tv_status, status);
                        if (status.contentEquals("错误")) {
                            holder.setBackgroundResource(R.id.tv_status, R.color.red_01);
                        }
                    }
                    break;
            }

            holder.setText(R.id.tv_content, info.materialCodeName);
            // The divider is shown only above the first row.
            holder.setVisibility(R.id.v_divider, holder.getPosition() == 0);

            // The icon is hidden when there is no help text, though its tag and listener are still
            // set.
            if (StringUtils.isBlank(info.materialHelp)) {
                holder.setVisibility(R.id.iv_question, false);
            }

            holder.setTag(R.id.iv_question, info.materialHelp);
            holder.setOnClickListener(R.id.iv_question, FormSubmitFragment.this);
        }

        @Override
        public int convertType(int position, MaterialInfo.ReturnDataListEntity item) {
            // Kind 0 is code 0040, kind 1 is an item with isRealObject "0", and kind 2 is every
            // other item.
            if (item.materialCode.contentEquals("0040")) return 0;
            return item.isRealObject.contentEquals("0") ? 1 : 2;
        }
    }

    public void updatePhone(String uri, int position) {
        // -1 comes from an identification result without a position and leaves the list unchanged.
        if (position == -1)
            return;
        MaterialInfo.ReturnDataListEntity data = mAdapter.getItem(position);
        // The new uri replaces the image path, and uploadFlag "2" with status "1" marks the row
        // pending. On the next redraw convert decodes the local image and shows the mapped label.
        data.materialDirectory = uri;
        data.uploadFlag = "2";
        data.status = "1";
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void onDestroy() {
        if (mReceiver != null) {
            // A receiver still waiting when the fragment goes away is unregistered here.
            mActivity.unregisterReceiver(mReceiver);
            mReceiver = null;
        }
        super.onDestroy();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        MaterialInfo.ReturnDataListEntity data = mAdapter.getItem(position);
        // Only the 0040 row on the undone page reacts to a row tap.
        if (data.materialCode.contentEquals("0040") && mFragmentFlag == 0) {
            Intent intent = new Intent();
            intent.putExtra("materialCode", data.materialCode);
            intent.putExtra("empName", data.empName);
            intent.putExtra("empId", data.empId);
            presentController(EmpInfoActivity.class, intent);

            // While information is incomplete, a receiver waits for MATERIAL_ACTION. Any earlier
            // receiver is unregistered first, so only one is registered at a time.
            if (!isPerfect) {
                if (mReceiver != null) {
                    mActivity.unregisterReceiver(mReceiver);
                }
                mReceiver = new BroadcastReceiver() {
                    @Override
                    public void onReceive(Context context, Intent intent) {
                        // The list is redrawn only on confirmation; convert then rereads the
                        // completion flag from shared preferences.
                        if (intent.getBooleanExtra("isConfirm", false)) {
                            mAdapter.notifyDataSetChanged();
                        }
                        // The receiver removes itself after the first broadcast and clears the
                        // field only if it is still the current receiver.
                        mActivity.unregisterReceiver(this);
                        if (mReceiver == this) {
                            mReceiver = null;
                        }
                    }
                };
                IntentFilter filter = new IntentFilter();
                filter.addAction(FormSubmitFragment.MATERIAL_ACTION);
                mActivity.registerReceiver(mReceiver, filter);
            }
        }
    }
}
