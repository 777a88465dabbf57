/*
 * Screen for adding pictures to an existing claim. It splits the claim's documents by pic_type
 * into invoice, bill, proof and, for apply_type "C", birth lists, shows them as groups, and lets
 * the user add, replace, edit or delete entries. Taps store groupPosition and childPosition, which
 * the camera and result callbacks later read to place the new or changed PicTemp. On submit, each
 * item with a local uriStr is uploaded, tagged with its applyList index. Once every upload has
 * reported success, the whole list is sent as the supplyPic request and the screen finishes.
 */
package com.Wf.controller.claims.supply;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.TextView;

import com.Wf.R;
import com.Wf.common.dialog.ConfirmDialogBtnClickListener;
import com.Wf.common.widget.MyExpandListView;
import com.Wf.controller.claims.ApplyUtils;
import com.Wf.controller.claims.PhotoBaseActivity;
import com.Wf.controller.claims.PhotoViewActivity;
import com.Wf.controller.claims.apply.AddInvoiceActivity;
import com.Wf.controller.claims.apply.EditInvoiceActivity;
import com.Wf.controller.claims.common.BillGroup;
import com.Wf.controller.claims.common.ItemPosition;
import com.Wf.service.IResponse;
import com.Wf.util.BitmapUtils;
import com.Wf.util.DialogUtils;
import com.Wf.util.LogUtil;
import com.Wf.util.ToolUtils;
import com.solvotec.entity.claims.Bill;
import com.solvotec.entity.claims.BillBean;
import com.solvotec.entity.claims.ClaimDetailBean;
import com.solvotec.entity.claims.PicTemp;
import com.solvotec.entity.claims.PicUrl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

/**
 * 补传材料
 *
 */
public class SupplyActivity extends PhotoBaseActivity implements
        OnClickListener{

    /**
     * Claim read from the "ClaimDetailInfo" extra; initData dereferences it, so it must be set
     * first.
     */
    private ClaimDetailBean.ClaimdetailListEntity info;
    // 选择器
    private MyExpandListView exLv;
    // 数据
    /**
     * 分组的标题
     */
    private List<BillGroup> groupList;
    /**
     * 数据源
     */
    private List<List<PicTemp>> childList;
    /**
     * 数据列表;把所有的数据放在这集合中,方便上传和删除
     */
    private List<PicTemp> applyList;
    /**
     * 数据集合（一级）
     */
    private List<BillBean> list;
    /**
     * 发票集合
     */
    private List<PicTemp> invoiceList;
    /**
     * 费用单据列表
     */
    private List<PicTemp> billList;
    /**
     * 证明材料列表
     */
    private List<PicTemp> illList;
    /**
     * 出生证明列表
     */
    private List<PicTemp> birthList;
    /**
     * 临时集合
     */
    private List<PicTemp> tempList;
    /**
     *添加新的发票
     */
	private final int TYPE_ADD_BILL = -1;
    /**
     * 添加证明材料
     */
	private final int TYPE_ADD_ILL = -2;
    /**
     * 记录发票的张数
     */
    private int num_invoice_normal;
    /**
     * 记录已完成的上传请求数量
     */
    private int requestNum;
    /**
     * 选择的分组/子项的位置
     */
    private int groupPosition, childPosition;

    /**
     * Set when apply_type is "C"; it adds the fourth, birth-certificate group and puts birthList
     * into the upload.
     */
    private boolean isBirth;
    /**
     * 需要上传的图片总数量
     */
    private int totalRepeatPicNum;

    /**
     * Shared adapter; every change to childList or groupList is followed by notifyDataSetChanged
     * on it.
     */
    private ExpandSupplyAdapter adapter;

    @Override
    protected boolean isCropPhoto() {
        return false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // getIntentData must run before initData, which reads info.
        getIntentData();
        setContentView(R.layout.activity_claims_supply);

        // initData builds childList and groupList, which initView hands to the adapter, so it has
        // to come first.
        initData();
        initView();
        initEvent();
    }

    public void getIntentData() {
        info = (ClaimDetailBean.ClaimdetailListEntity) getIntent()
                .getSerializableExtra("ClaimDetailInfo");
    }

    private void initData() {
        isBirth = false;
        tempList = new ArrayList<>();
        // 原有的发票
        tempList.addAll(ApplyUtils.parseList(info.claimsListModel, "00", "0"));
        // tempList holds the claim's invoices returned by parseList with the extra "0" argument.
        // Its size is the base count for the five-invoice cap in addOnClick, and its money total
        // is passed to the invoice screens.
        num_invoice_normal = tempList.size();

        // 获取集合
        if (info.claimsListModel != null) {
            list = info.claimsListModel;
        } else {
            // 容错，避免空集合导致崩溃
            list = new ArrayList<>();
        }
        /**
         * 分别把集合对应到各个集合中
         */
        invoiceList = ApplyUtils.parseList(list, "00");
        // Each call selects by pic_type code. These four lists are the ones the screen edits in
        // place and uploads.
        billList = ApplyUtils.parseList(list, "01");
        illList = ApplyUtils.parseList(list, "02");
        birthList = ApplyUtils.parseList(list, "03");

        /**
         * 判断是否是生育 C 生育
         */
        if (info.apply_type.contentEquals("C")) {
            isBirth = true;
        }

        // initExpandList needs the four lists and isBirth to be set already.
        initExpandList();

        totalRepeatPicNum = 0;
    }

    private void initExpandList() {
        groupList = new ArrayList<>();
        childList = new ArrayList<>();
        /**
         * 往数组中添加数据 选在在添加的时候 需要按照顺序排列
         */
        childList.add(invoiceList);
        childList.add(billList);
        childList.add(illList);
        BillGroup group1 = new BillGroup();
        group1.category = getString(R.string.invoices);
        // Each count starts at the list size and is then kept in step by the add, photo and delete
        // handlers.
        group1.number = invoiceList.size();
        groupList.add(group1);
        BillGroup group2 = new BillGroup();
        group2.category = getString(R.string.claims_e4);
        group2.number = billList.size();
        groupList.add(group2);
        BillGroup group3 = new BillGroup();
        group3.category = getString(R.string.claims_e5);
        group3.number = illList.size();
        groupList.add(group3);
        // 生育
        if (isBirth) {
            BillGroup group4 = new BillGroup();
            group4.category = getString(R.string.claim_birth_certificate);
            group4.number = birthList.size();
            groupList.add(group4);
            childList.add(birthList);
        }
        LogUtil.d("TAG", childList.toString() + "///"
                + groupList.toString());

    }

    private void initView() {
        ((TextView) findViewById(R.id.tv_title)).setText(R.string.supply_claim);
        ((TextView) findViewById(R.id.icon_right)).setText(R.string.enter);

        exLv = (MyExpandListView) findViewById(R.id.exLv);
        adapter = new ExpandSupplyAdapter(this, childList, groupList, this);

        exLv.setAdapter(adapter);
        // Expands every group so each nested list is visible without a tap.
        exLv.expandAll();
    }

	@Override
	public void nextOnClick(View view) {
        // Starts the upload-then-submit sequence.
        uploadPic();
	}

    /**
     * 检查指定分组中的图片是否都已标记为需要上传
     *
     * @return 分组为空或全部已标记时返回 true
     */
    public boolean checkPic(int pos) {
        // Positions above 3 leave temp empty and so return true. Example: a billList whose items
        // have isRepeat true, false returns false at the second item.
        boolean result = true;
        List<PicTemp> temp = new ArrayList<>();
        switch (pos) {
            case 0:
                temp.addAll(invoiceList);
                break;
            case 1:
                temp.addAll(billList);
                break;
            case 2:
                temp.addAll(illList);
                break;
            case 3:
                temp.addAll(birthList);
                break;
        }
        if (temp.size() == 0) {
            return true;
        } else {
            for (PicTemp item : temp) {
                if (!item.isRepeat) {
                    result = false;
                    break;
                }
            }
        }
        return result;
    }

    private void uploadPic() {
        if (applyList == null) {
            applyList = new ArrayList<>();
        }
        // applyList is rebuilt from the group lists on every submit, so the index tags sent with
        // each upload match this exact order.
        applyList.clear();
        applyList.addAll(invoiceList);
        applyList.addAll(billList);
        applyList.addAll(illList);
        if (isBirth) {
            applyList.addAll(birthList);
        }

        for (PicTemp item : applyList) {
            // Any item with isRepeat false blocks the whole submit before a request is sent.
            if (!item.isRepeat) {// 如果有一张没有内容的就停止上传
                showToast(getString(R.string.claims_h1));
                return;
            }
        }
        if (applyList.size() == 0) {
            showToast(getString(R.string.claims_h2));
            return;
        }
        // Counters are reset so a repeated submit starts at 0/0.
        requestNum = 0;
        totalRepeatPicNum = 0;
        showProgress(getString(R.string.nor_d2), false);
        progressDialog.getTv_tip_msg().setText(
                getString(R.string.claims_d2) + requestNum + "/"
                        + totalRepeatPicNum);

        for (int i = 0; i < applyList.size(); i++) {
            HashMap<String, Object> params = new HashMap<String, Object>();
            // Items with no local uriStr are not uploaded, but they still go into docInfo with
            // their existing pic_url.
            if (StringUtils.isEmpty(applyList.get(i).uriStr)) {
                continue;
            }
            // The total grows as requests are queued, so the progress text shows a rising
            // denominator during this loop.
            totalRepeatPicNum++;
            progressDialog.getTv_tip_msg().setText(
                    getString(R.string.claims_d2) + requestNum + "/"
                            + totalRepeatPicNum);
            String file = ToolUtils.convertBitmapToString(BitmapUtils
                    .imageZoom(300.0,
                            BitmapUtils.readBitmap(applyList.get(i).uriStr)));
            params.put("picname", file);
            LogUtil.d("apply_list", "apply_list--》" + applyList.get(i).toString());

            // The loop index is the response tag, so onSuccess can write the returned URL into
            // applyList.get(i). Example: with a server item at 0 and a local item at 1, only tag
            // "1" is sent and the total is 1.
            doTask2("uploadPic", params, i + "");// 将position设置为reponseTag
        }
        // With nothing to upload, the claim is submitted at once.
        if (totalRepeatPicNum == 0) {
            requestSupplyClaim();
        }
    }

    private void requestSupplyClaim() {
        /**
         * 开始请求补传材料接口
         */
        progressDialog.getTv_tip_msg().setText(getString(R.string.claims_d4));

        HashMap<String, Object> params = new HashMap<>();
        List<Bill> docInfo = new ArrayList<>();
        // docInfo copies the fee, date, type and pic_url of every applyList item in order;
        // uploaded items carry the pic_url stored by onSuccess.
        for (PicTemp item : applyList) {
            Bill bill = new Bill();
            bill.apply_fee = item.apply_fee;
            bill.see_doctordate = item.see_doctordate;
            bill.pic_type = item.pic_type;
            bill.pic_url = item.pic_url;
            docInfo.add(bill);
        }
        params.put("docInfo", docInfo);
        params.put("submit_sno", info.submit_sno);
        doTask2("supplyPic", params);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != RESULT_OK) {
            return;
        }
        switch (requestCode) {
            // Request code used by onItemClick when opening EditInvoiceActivity; groupPosition and
            // childPosition still point at the edited invoice.
            case 105:
                PicTemp edited = (PicTemp) data
                        .getSerializableExtra("pic_temp");
                /**
                 * 传回来的值和原有的值进行比较，如果没有修改就不用进行请求
                 */
                PicTemp current = childList.get(groupPosition).get(childPosition);
                // edited.apply_fee and edited.see_doctordate must be non-null, since contentEquals
                // is called on them.
                boolean isMoneySame = edited.apply_fee
                        .contentEquals(current.apply_fee);
                boolean isUriNull = edited.uriStr == null ? true : false;
                boolean isDateSame = edited.see_doctordate
                        .contentEquals(current.see_doctordate);
                // A null uriStr means no new picture was chosen; if the money and date are also
                // unchanged, the result is ignored.
                if (isUriNull && isMoneySame && isDateSame) { // 如果没有任何修改
                    // 不做任何处理
                    return;
                }
                // 设定为需要上传的状态
                edited.isRepeat = true;
                // The edited item replaces the old one in place, marked isRepeat true so that
                // submit accepts it.
                childList.get(groupPosition).set(childPosition, edited);
                adapter.notifyDataSetChanged();
                break;
            // Request code used by addOnClick for AddInvoiceActivity; the new invoice is appended
            // to the group and the header count is raised.
            case 106:
                /**
                 * 从添加编辑界面传回的值
                 */
                PicTemp picTemp = (PicTemp) data
                        .getSerializableExtra("pic_temp");
                picTemp.isRepeat = true;// 需要上传需要的状态
                childList.get(groupPosition).add(picTemp);
                groupList.get(groupPosition).number++;
                adapter.notifyDataSetChanged();
                break;
        }
    }

    /**
     * 拍照事件接管
     */
    @Override
    protected void photoCropResult(Uri imageUri) {
        // childPosition tells where the picture goes. TYPE_ADD_BILL and TYPE_ADD_ILL, set by
        // addOnClick, append a new item of type "01" or "02". A row index set by onItemClick
        // replaces that row's picture and clears its date and fee.
        switch (childPosition) {
            case TYPE_ADD_BILL:
                PicTemp newBill = new PicTemp();
                newBill.isRepeat = true;
                newBill.see_doctordate = "";
                newBill.apply_fee = "";
                newBill.uriStr = imageUri.toString();
                newBill.pic_type = "01";
                childList.get(groupPosition).add(newBill);
                groupList.get(groupPosition).number++;
                break;
            case TYPE_ADD_ILL:
                PicTemp newIll = new PicTemp();
                newIll.isRepeat = true;
                newIll.see_doctordate = "";
                newIll.apply_fee = "";
                newIll.uriStr = imageUri.toString();
                newIll.pic_type = "02";
                childList.get(groupPosition).add(newIll);
                groupList.get(groupPosition).number++;
                break;
            default:
                PicTemp current = childList.get(groupPosition).get(childPosition);
                current.uriStr = imageUri.toString();
                current.isRepeat = true;
                current.see_doctordate = "";
                current.apply_fee = "";
                childList.get(groupPosition).set(childPosition, current);
                break;
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onClick(View v) {
        // One listener serves the delete buttons, the nested lists and the images, told apart by
        // view id. The tags set by the two adapters carry the positions or the URI.
        switch (v.getId()) {
            case R.id.ibtn_delete:
                deleteOnClick(v);
                break;
            case R.id.subLv:
                // 给子项绑定的事件
                ItemPosition p = (ItemPosition) v.getTag();
                // -1 is the footer "add" row, as mapped in ExpandSupplyAdapter.
                if (p.getPosition() == -1) {
                    // 添加事件
                    addOnClick(p.getGroupPosition());
                    return;
                }
                onItemClick(p.getGroupPosition(), p.getPosition());

                break;
            case R.id.iv_bill:
            case R.id.iv_invoice:
                showImgOnClick(v);
                break;
            default:
                break;
        }
    }

    public void showImgOnClick(View v) {
        // The tag is uriStr, or pic_url when uriStr is null, as set by SubListSupplyAdapter.
        String uri = (String) v.getTag();
        Intent intent = new Intent();
        intent.putExtra("uri", uri);
        presentController(PhotoViewActivity.class, intent);
    }

    public void addOnClick(int pos) {
        // Stored before the check, so the camera and result callbacks know the target group.
        groupPosition = pos;
        // Adding is blocked while any picture already in this group has isRepeat false.
        if (!checkPic(pos)) {// 检查当前组件的照片是否全部上传完成
            showToast(getString(R.string.claims_h4));
            return;
        }
        switch (pos) {
            case 0:
                /**
                 * 添加发票
                 */
                if ((num_invoice_normal + invoiceList.size()) >= 5) {
                    showToast(getString(R.string.claims_h3));
                    return;
                }

                Intent intent = new Intent();
                // The money total passed to the invoice screen sums tempList and the current
                // invoiceList.
                double apply_total = ApplyUtils.getApplyTotalMoney(tempList)
                        + ApplyUtils.getApplyTotalMoney(invoiceList);
                intent.putExtra("apply_total", apply_total);
                presentResultController(AddInvoiceActivity.class, intent, 106);
                break;
            case 1:
                // A negative sentinel, so photoCropResult appends a new bill instead of replacing
                // a row.
                childPosition = TYPE_ADD_BILL;
                imageOnClick(null);
                break;
            case 2:
                childPosition = TYPE_ADD_ILL;
                imageOnClick(null);
                break;
            // Group 3 and any other position have no add flow here; only a toast is shown.
            default:
                showToast(getString(R.string.claims_h5));
                break;
        }
    }

    /**
     * Stores the tapped position for onActivityResult or photoCropResult. Invoices open the edit
     * screen with the item and money total; the other groups open the picker to replace the tapped
     * row's picture.
     */
    public void onItemClick(int gPos, int cPos) {
        groupPosition = gPos;
        childPosition = cPos;
        switch (gPos) {
            case 0:
                /**
                 * 点击查看发票
                 */
                Intent intent = new Intent();
                intent.putExtra("pic_temp", childList.get(groupPosition).get(
                        childPosition));
                double apply_total = ApplyUtils.getApplyTotalMoney(tempList)
                        + ApplyUtils.getApplyTotalMoney(invoiceList);
                intent.putExtra("apply_total", apply_total);
                presentResultController(EditInvoiceActivity.class, intent, 105);
                break;
            case 1:
            case 2:
            case 3:
                /**
                 * 点击单据或是证明材料
                 */
                imageOnClick(null);
            default:
                break;
        }
    }

    public void deleteOnClick(final View v) {
        /**
         * 删除按钮事件
         */
        DialogUtils.showNoticeDailog(this, getString(R.string.base_prompt),
                getString(R.string.claims_e6), new ConfirmDialogBtnClickListener() {

                    @Override
                    public void onOKBtnClick() {
                        // The ItemPosition tag set by SubListSupplyAdapter is read only when OK is
                        // pressed.
                        ItemPosition p = (ItemPosition) v.getTag();
                        int gPos = p.groupPosition;
                        int pos = p.position;
                        // Removing from childList also removes the item from the named list it
                        // shares, so it is left out of the next submit.
                        childList.get(gPos).remove(pos);
                        groupList.get(gPos).number--;
                        adapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onCancelBtnClick() {

                    }
                });

    }

    @Override
    public void onSuccess(String taskId, IResponse res) {
        super.onSuccess(taskId, res);
        if (taskId.contentEquals("uploadPic")) {
            PicUrl resultPic = (PicUrl) res.resultData;
            // reponseTag is the applyList index sent in uploadPic.
            int position = Integer.valueOf(res.reponseTag);
            applyList.get(position).pic_url = resultPic.data;
            requestNum++;
            progressDialog.getTv_tip_msg().setText(
                    getString(R.string.claims_d2) + requestNum + "/"
                            + totalRepeatPicNum);
            // 获取完照片后进行请求理赔
            if (requestNum == totalRepeatPicNum) {
                progressDialog.getTv_tip_msg().setText(
                        getString(R.string.claims_h7));
                requestSupplyClaim();
            }
        } else if (taskId.contentEquals("supplyPic")) {
            progressDialog.getTv_tip_msg().setText(
                    getString(R.string.claims_h6));
            dismissProgress();
            // Reports RESULT_OK to the caller before closing.
            this.setResult(RESULT_OK);
            finish();
        }
    }

    @Override
    public void onError(String taskId, IResponse res) {
        // No handling beyond the base class. A failed upload is not counted in requestNum, so
        // supplyPic is not sent for that submit.
        super.onError(taskId, res);

    }

    private void initEvent() {
    }

}
