/*
 * An order form for the gifts picked on the previous screen. A list header holds the purchaser,
 * consignee, address, zip and remark fields, and the rows below show each gift. The intent
 * supplies the voucher number, the gift set and, when editing, an earlier order whose fields
 * prefill the form. The area picker stores the region's GB code in tempGBCode. Submit validates
 * the fields, posts confirmPro and, on success, opens the order list and finishes with RESULT_OK.
 */
package com.Wf.controller.benefit;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.Wf.R;
import com.Wf.base.BaseActivity;
import com.Wf.common.AreaGbPicker.AreaGbPopupWindow;
import com.Wf.common.adapter.CommenAdapter;
import com.Wf.common.adapter.ViewHolder;
import com.Wf.service.IResponse;
import com.Wf.util.RegexUtils;
import com.Wf.util.StatusBarUtil;
import com.solvotec.entity.benefit.GetBenefitOrdersInfo;
import com.solvotec.entity.benefit.GiftByListTicketNewInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Set;

import org.apache.commons.lang3.StringUtils;

/**
 * 选品系统确认订单：填写购买人、收货人、收货地址后提交 confirmPro。
 * GiftListNewActivity 以 requestCode 1 打开本页，返回后会重新加载商品列表。
 */
public class GiftConfirmNewActivity extends BaseActivity implements View.OnClickListener {

    /**
     * The base URL placed before the large picture file name of each gift.
     */
    private static final String PIC_URL = "http://benefits-test.example/biz/TrueCourtesyGoods/";

    private String mQno;
    /**
     * The set's iteration order sets both the row order and the order of productList in the
     * request.
     */
    private Set<GiftByListTicketNewInfo.DataBean> mGiftSet;
    /**
     * Non-null only when an existing order is being edited.
     */
    private GetBenefitOrdersInfo.BenefitOrderListItem mBenefitOrderListItem;
    /**
     * Region text already resolved by the caller; it is shown in the address field when editing.
     */
    private String cityAds;
    /**
     * Passed on to the order list after success.
     */
    private String type;
    /**
     * Sent unchanged with confirmPro.
     */
    private String deliveryType;

    private ListView mListView;
    private EditText mEtPurchaserName;
    private EditText mEtPurchaserMp;
    private EditText mEtConsigneeName;
    private EditText mEtConsigneeMp;
    private EditText mEtAddress, mEtAddress1;
    private EditText mEtZip;
    private EditText mEtRemind;
    private Button mBtnSubmit;
    /**
     * 所选商品是否为电子卡券（电子卡券不需要收货地址）
     */
    private boolean isEcard = false;
    /**
     * The GB area code of the chosen region. It stays null until the picker confirms or an earlier
     * order supplies it, and physical orders require it.
     */
    private String tempGBCode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.setStatusBarMode(this, false, R.color.benefit_title_color);
        setTrackByTitle(getString(R.string.track_screen_title_welfare_confirm));
        setContentView(R.layout.activity_gift_confirm);
        mQno = getIntent().getStringExtra("qno");
        mGiftSet = (Set<GiftByListTicketNewInfo.DataBean>) getIntent().getSerializableExtra("giftSet");
        mBenefitOrderListItem = (GetBenefitOrdersInfo.BenefitOrderListItem) getIntent().getSerializableExtra("BenefitOrderListItem");
        cityAds = getIntent().getStringExtra("cityAds");
        type = getIntent().getStringExtra("type");
        deliveryType = getIntent().getStringExtra("deliveryType");
        initView();
        initData();
    }

    private void initView() {
        setBackTitle(getString(R.string.gift_confirm));
        ((TextView) findViewById(R.id.title_en_text)).setText(getString(R.string.benefit_confirm_en));
        mBtnSubmit = (Button) findViewById(R.id.gift_confirm_btn_submit);
        mListView = (ListView) findViewById(R.id.gift_confirm_listView);

        // The form is a list header, so it scrolls together with the gift rows.
        View headView = View.inflate(this, R.layout.item_gift_confirm_head, null);
        ((TextView) headView.findViewById(R.id.item_gift_confirm_qno)).setText(mQno);
        mEtPurchaserName = (EditText) headView.findViewById(R.id.item_gift_confirm_purchaser_name);
        mEtPurchaserMp = (EditText) headView.findViewById(R.id.item_gift_confirm_purchaser_mp);
        mEtConsigneeName = (EditText) headView.findViewById(R.id.item_gift_confirm_consignee_name);
        mEtConsigneeMp = (EditText) headView.findViewById(R.id.item_gift_confirm_consignee_mp);
        mEtAddress = (EditText) headView.findViewById(R.id.item_gift_confirm_address);
        mEtAddress1 = (EditText) headView.findViewById(R.id.item_gift_confirm_address1);
        mEtZip = (EditText) headView.findViewById(R.id.item_gift_confirm_zip);
        mEtRemind = (EditText) headView.findViewById(R.id.item_gift_confirm_remind);
        mListView.addHeaderView(headView);

        // 电子卡券与实物不能同时兑换；电子卡券隐藏地址、邮编、备注
        boolean hasGoods = false;
        // Any electronic card sets isEcard and any other item sets hasGoods; one of each makes
        // both true.
        for (GiftByListTicketNewInfo.DataBean bean : mGiftSet) {
            if ("1".equals(bean.getIsEcard())) {
                isEcard = true;
            } else {
                hasGoods = true;
            }
        }
        // A single electronic card in the set is enough to hide the address, zip and remark rows.
        if (isEcard) {
            int[] ids = {R.id.adr1, R.id.adr2, R.id.postEc, R.id.tipEc, R.id.item_gift_confirm_address,
                    R.id.item_gift_confirm_address1, R.id.item_gift_confirm_zip, R.id.item_gift_confirm_remind};
            for (int id : ids) {
                headView.findViewById(id).setVisibility(View.GONE);
            }
        }
        // For a mixed set, a toast is shown and submit is disabled, so no order can be sent.
        if (isEcard && hasGoods) {
            showToast(getString(R.string.benefit_ec_mixed));
            mBtnSubmit.setEnabled(false);
        }

        mListView.setAdapter(new CommenAdapter<GiftByListTicketNewInfo.DataBean>(this, R.layout.item_gift_confirm,
                new ArrayList<GiftByListTicketNewInfo.DataBean>(mGiftSet)) {
            @Override
            public void convert(ViewHolder helper, final GiftByListTicketNewInfo.DataBean item) {
                helper.setFrescoImageURI(R.id.item_gift_confirm_pic, PIC_URL + item.getPicBig());
                // Tapping a picture opens that gift's detail, with the voucher number as activeId.
                helper.setOnClickListener(R.id.item_gift_confirm_pic, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent();
                        intent.putExtra("productId", item.getProductId());
                        intent.putExtra("activeId", mQno);
                        presentController(GiftDetailNewActivity.class, intent);
                    }
                });
                helper.setText(R.id.item_gift_confirm_produce, item.getProductName());
                helper.setText(R.id.item_gift_confirm_number, item.getProductNum());
            }
        });

        // Tapping the address field opens the area picker.
        mEtAddress.setOnClickListener(this);
        mBtnSubmit.setOnClickListener(this);
    }

    /**
     * 修改订单时带入原订单的收货信息
     */
    private void initData() {
        if (mBenefitOrderListItem != null) {
            mEtPurchaserName.setText(mBenefitOrderListItem.purchaserName);
            mEtPurchaserMp.setText(mBenefitOrderListItem.purchaserTel);
            mEtConsigneeName.setText(mBenefitOrderListItem.name);
            mEtConsigneeMp.setText(mBenefitOrderListItem.mp);
            mEtAddress1.setText(mBenefitOrderListItem.address);
            // Shows the region text while tempGBCode keeps its code, so resubmitting without
            // picking keeps the earlier region.
            mEtAddress.setText(cityAds);
            mEtZip.setText(mBenefitOrderListItem.mailCode);
            mEtRemind.setText(mBenefitOrderListItem.empRemark);
            tempGBCode = mBenefitOrderListItem.cityCode;
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.gift_confirm_btn_submit:
                if (checkRequestParameter()) {
                    requestConfirmPro();
                }
                break;
            case R.id.item_gift_confirm_address:
                openPicker();
                break;
            default:
                break;
        }
    }

    private void openPicker() {
        new AreaGbPopupWindow(this, "") {
            @Override
            public void clickConfirm(String province, String city, String district, String gbCode,
                                     String provinceCode, String cityCode, String districtCode) {
                // Rejects placeholder district names and a district equal to its city; tempGBCode
                // and the text stay unchanged in that case.
                if ("县".equals(district) || "市".equals(district)
                        || "市辖区".equals(district) || city.contentEquals(district)) {
                    showToast("请选择正确的县市");
                    return;
                }
                tempGBCode = gbCode;
                // Only the code is sent; the text is province, city and district joined together.
                mEtAddress.setText(province + city + district);
            }
        }.show();
    }

    private boolean checkRequestParameter() {
        // Checks run in order, and the first failure shows its toast and stops.
        if (StringUtils.isBlank(mEtPurchaserName.getText().toString())) {
            showToast(getString(R.string.benefit_c2));
            return false;
        }
        // Both phone numbers must pass RegexUtils.checkMobile.
        if (!RegexUtils.checkMobile(mEtPurchaserMp.getText().toString())) {
            showToast(getString(R.string.benefit_c3));
            return false;
        }
        if (StringUtils.isBlank(mEtConsigneeName.getText().toString())) {
            showToast(getString(R.string.benefit_c4));
            return false;
        }
        if (!RegexUtils.checkMobile(mEtConsigneeMp.getText().toString())) {
            showToast(getString(R.string.benefit_c6));
            return false;
        }
        // Electronic-card orders skip the zip and address checks.
        if (!isEcard) {
            String zip = mEtZip.getText().toString();
            // The zip is optional: empty passes, while non-empty must match the postcode pattern.
            if (!zip.isEmpty() && !RegexUtils.checkPostcode(zip)) {
                showToast(getString(R.string.benefit_c7));
                return false;
            }
            // Needs both the region text and a picked or prefilled code.
            if (StringUtils.isBlank(mEtAddress.getText().toString()) || tempGBCode == null) {
                showToast(getString(R.string.benefit_c5));
                return false;
            }
            if (StringUtils.isBlank(mEtAddress1.getText().toString())) {
                showToast(getString(R.string.benefit_c10));
                return false;
            }
        }
        return true;
    }

    /**
     * 提交订单：每件所选商品及其数量，加上购买人、收货人信息
     */
    private void requestConfirmPro() {
        // One entry per gift, holding its id and chosen count.
        List<HashMap<String, Object>> productList = new ArrayList<>();
        for (GiftByListTicketNewInfo.DataBean bean : mGiftSet) {
            HashMap<String, Object> product = new HashMap<>();
            product.put("productId", bean.getProductId());
            product.put("prodNum", bean.getProductNum());
            productList.add(product);
        }
        HashMap<String, Object> params = new HashMap<>();
        params.put("qno", mQno);
        // activeId is the first five characters of qno, so qno must have at least five characters.
        params.put("activeId", mQno.substring(0, 5));
        params.put("productList", productList);
        params.put("purchaserName", mEtPurchaserName.getText().toString());
        params.put("purchaserTel", mEtPurchaserMp.getText().toString());
        params.put("name", mEtConsigneeName.getText().toString());
        params.put("mp", mEtConsigneeMp.getText().toString());
        // Electronic-card orders send empty address fields and isEcard "1"; physical orders send
        // the form values and an empty isEcard.
        params.put("cityCode", isEcard ? "" : tempGBCode);
        params.put("address", isEcard ? "" : mEtAddress1.getText().toString());
        params.put("mailCode", isEcard ? "" : mEtZip.getText().toString());
        params.put("empRemark", isEcard ? "" : mEtRemind.getText().toString());
        params.put("isEcard", isEcard ? "1" : "");
        params.put("deliveryType", deliveryType);
        params.put("exchangeChannel", "3");
        showProgress();
        doTask2("confirmPro", params);
    }

    @Override
    public void onSuccess(String tag, IResponse response) {
        if (tag.contentEquals("confirmPro")) {
            dismissProgress();
            showToast(getString(R.string.benefit_c8));
            // 打开（或回到并刷新）兑换明细
            Intent intent = new Intent(this, OrderListActivity.class);
            intent.putExtra("qno", mQno);
            intent.putExtra("type", type);
            // With CLEAR_TOP and SINGLE_TOP, an existing OrderListActivity in the task is brought
            // forward with the activities above it closed, and it receives this intent instead of
            // being recreated.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            startActivity(intent);
            // The result is set before finish so the caller receives RESULT_OK.
            setResult(RESULT_OK);
            finish();
        }
    }
}
