/*
 * Shows the claim's invoices in a list with a footer row for adding, a cap of five, and a count
 * and money total at the top. The working list list_invoices is copied from the shared ApplyInfo
 * when the screen opens and is written back only in backOnClick. New invoices come back from
 * AddInvoiceActivity under request 103 and edited ones from EditInvoiceActivity under request 104,
 * both through onActivityResult. Image taps open a viewer and deletes ask for confirmation first.
 * After each change showPageView recomputes the tips, the count and the total.
 */
package com.Wf.controller.claims.apply;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.Wf.R;
import com.Wf.base.BaseActivity;
import com.Wf.common.UserCenter;
import com.Wf.common.dialog.ConfirmDialogBtnClickListener;
import com.Wf.controller.claims.PhotoViewActivity;
import com.Wf.util.DialogUtils;
import com.Wf.util.compressor.Compressor;
import com.solvotec.entity.claims.ApplyInfo;
import com.solvotec.entity.claims.PicTemp;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class UploadInvoiceActivity extends BaseActivity implements View.OnClickListener{
    private ListView lv_invoices;
    private UpInvoiceAdapter adapter;
    private List<PicTemp> list_invoices;
    private TextView tv_invoices_numbers;
    private TextView tv_money;
    private View ll_tips;
    private ApplyInfo applyInfo;//申请单上一页面返回的所有数据

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_claims_upload_invoice);
        // Fetched before initView, which reads its invoiceList.
        applyInfo = UserCenter.shareInstance().getApplyInfo();
        initView();
        initData();
        initEvent();
        showPageView();
    }
@Override
protected void onResume() {
        super.onResume();
        }


    /**
     * 初始化view
     */
    private void initView() {
        setBackTitle(getString(R.string.upload_invoices));
        lv_invoices = (ListView) findViewById(R.id.lv_invoices);
        // The footer counts as one adapter item, and showPageView relies on that to spot an empty
        // list.
        View footView = LayoutInflater.from(this).inflate(R.layout.item_add_invoice_footview,null);
        lv_invoices.addFooterView(footView);
        ll_tips = findViewById(R.id.ll_tips);
        tv_invoices_numbers = (TextView) findViewById(R.id.tv_invoices_numbers);
        tv_money = (TextView) findViewById(R.id.tv_money);
        list_invoices = new ArrayList<>();
        if(applyInfo.invoiceList==null){
            applyInfo.invoiceList = new ArrayList<>();
        }
        list_invoices.addAll(applyInfo.invoiceList);
        // The activity is the row click listener, so image and delete taps arrive in onClick.
        adapter = new UpInvoiceAdapter(UploadInvoiceActivity.this,R.layout.item_claims_invoice,list_invoices,UploadInvoiceActivity.this);
    }

    /**
     * 相关事件的处理
     */
    private void initEvent() {
        lv_invoices.setAdapter(adapter);
        lv_invoices.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, final int position, long id) {
                Intent intent = new Intent();
                // Sends the invoice, the current total and its position; the position comes back
                // with the edited invoice so request 104 can replace it in place.
                intent.putExtra("pic_temp",list_invoices.get(position));
                intent.putExtra("apply_total" ,getApplyTotalMoney(list_invoices));
                intent.putExtra("position" ,position);

                presentResultController(EditInvoiceActivity.class,intent,104);

            }
        });
    }

    /**
     *  物理返回键的处理
     */
    @Override
    public void onBackPressed() {
// The hardware back key saves the same way as the title-bar back.
backOnClick(null);
        }

    /**
     * 返回键 处理
     */
    @Override
    public void backOnClick(View view) {
        // Replaces the saved invoices with the working list and stores the draft before leaving,
        // so adds, edits and deletes are kept.
        applyInfo.invoiceList.clear();
        applyInfo.invoiceList.addAll(list_invoices);
        UserCenter.shareInstance().setApplyInfo(applyInfo);
        super.backOnClick(view);
    }
    /**
     * 添加发票按钮点击事件
     */
    public void addInvoiceOnClick(View view) {
        // With five invoices a toast is shown and the add screen does not open.
        if(list_invoices!=null&&list_invoices.size()>=5){
            //发票只能上限5张
            showToast(getString(R.string.claims_e7));
        }else{
            Intent intent = new Intent();
            intent.putExtra("apply_total" ,getApplyTotalMoney(list_invoices));
            presentResultController(AddInvoiceActivity.class,intent,103);
        }
    }

    /**
     * 控制页面View的显示
     */
    private void showPageView() {
        // With the footer counted, a count of 1 means no invoices, so the tips are shown; two
        // invoices give a count of 3 and hide them.
        if (lv_invoices.getAdapter().getCount()==1){//没有添加任何发票
            ll_tips.setVisibility(View.VISIBLE);
        }else {
            ll_tips.setVisibility(View.GONE);
        }
        if (list_invoices==null&&list_invoices.size()==0){//没有添加任何发票
            tv_money.setText("0.00");
        }else{
            // Shows the count against the cap of five, for example 3/5.
            tv_invoices_numbers.setText(list_invoices.size()+"/5");
            Double total_money = getApplyTotalMoney(list_invoices);
            // Shows the total with two decimals, so 20.0 becomes 20.00.
            tv_money.setText(new DecimalFormat("0.00").format(total_money));
            tv_invoices_numbers.postInvalidate();
            tv_money.postInvalidate();

        }
    }

    /**
     * 计算所有已经添加发票的总费用
     */
    public static  double getApplyTotalMoney(List<PicTemp> list_invoices){
        double total_money =0;
        for (PicTemp item:list_invoices) {
            // Only items of type "00" are summed; for example, fees "12.5" and "7.5" of that type
            // plus any other item give 20.0. A non-numeric fee on a "00" item makes
            // Double.parseDouble throw NumberFormatException.
            if(item.pic_type.contentEquals("00")){//单据类型正确才加钱
                total_money = total_money+Double.parseDouble( item.apply_fee);
            }
        }
        return total_money;
    }

    /**
     * 页面跳转返回监控
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results are ignored.
        if (resultCode != RESULT_OK) {
            return;
        }
        switch (requestCode) {
            case 103:
                PicTemp tempPicTemp = (PicTemp) data.getSerializableExtra("pic_temp");
                if(applyInfo.invoiceList==null){
                    applyInfo.invoiceList = new ArrayList<>();
                }
                // The new invoice goes into both ApplyInfo's list and the working list;
                // backOnClick later replaces ApplyInfo's list with the working one, so it is
                // stored once.
                applyInfo.invoiceList.add(tempPicTemp);
                list_invoices.add(tempPicTemp);
                adapter.setData(list_invoices);
                showPageView();

                break;
            case 104:
                PicTemp pic_temp_edit = (PicTemp) data.getSerializableExtra("pic_temp");
                int position = data.getIntExtra("position",-1);
                // The position that was sent to EditInvoiceActivity is read back, and that entry
                // is replaced.
                list_invoices.set(position,pic_temp_edit);
                showPageView();
                adapter.notifyDataSetChanged();
                break;
            default:
                break;
        }


    }

    private void initData() {
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_invoice:
                showImgOnClick(v);
                break;
            case R.id.ibtn_delete:
                deleteOnClick(v);
                break;
        }
    }
    public void deleteOnClick(final View v) {

        DialogUtils.showNoticeDailog(this, getString(R.string.base_prompt), getString(R.string.claims_e6), new ConfirmDialogBtnClickListener() {
            @Override
            public void onOKBtnClick() {
                // The tag is the Integer row position set by UpInvoiceAdapter; the entry leaves
                // the working list and its PicTemp goes to the compressor's removeItem.
                int position = (int) v.getTag();
                PicTemp delete = list_invoices.remove(position);
                Compressor.getInstance(UploadInvoiceActivity.this).removeItem(delete);
                // Count and total are refreshed before the list redraws.
                showPageView();
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onCancelBtnClick() {

            }
        });
    }

    public void showImgOnClick(View v) {
        int postion = (int) v.getTag();
        Intent intent = new Intent();
       intent.putExtra("uri", list_invoices.get(postion).uriStr);
        // Passes the image URI and the current total to the viewer.
        intent.putExtra("apply_total", getApplyTotalMoney(list_invoices));
        presentController(PhotoViewActivity.class,intent);
    }
}
