/*
 * Builds fixed data for the UI: a sample list of claim bill images, the rows of the personal
 * information screen built from a UserInfo, and code-to-label maps for feedback types. Profile
 * values pass through small helpers that replace blank text with the localized no-data text and
 * turn the stored sex code and birthday into display text. Rows with an editor activity carry its
 * IConstant request code and class; the other rows carry null, and all of them except the name row
 * carry 0.
 */
package com.Wf.common;

import android.text.TextUtils;

import com.Wf.R;
import com.Wf.base.HROApplication;
import com.Wf.common.clipview.utils.UIUtils;
import com.Wf.controller.personal.common.MobileEditActivity;
import com.Wf.controller.personal.common.SelEditActivity;
import com.Wf.controller.personal.common.TextEditActivity;
import com.Wf.util.DateUtils;
import com.solvotec.entity.claims.BillBean;
import com.solvotec.entity.login.UserInfo;
import com.solvotec.entity.personal.InfoItem;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

public class DataFactory {

    /**
     * 构造发票图片的假数据
     */
    public static List<BillBean> getInvoiceBillList() {
        // Makes seven sample entries. Integer division i / 2 is 0 only for i = 0 and 1, so the
        // first two get the bill picture type and the other five the illness type. All of them
        // share the same date and amount strings.
        List<BillBean> list = new ArrayList<>();
        for (int i = 0; i < 7; i++) {
            BillBean bill = new BillBean();
            if (i / 2 == 0) {
                bill.pic_type = IConstant.PIC_TYPE_BILL;
                bill.pic_url = "https://ss3.bdstatic.com/70cFv8Sh_Q1YnxGkpoWK1HF6hhy/it/u=1183223528,3058066243&fm=116&gp=0.jpg";
            } else {
                bill.pic_type = IConstant.PIC_TYPE_ILL;
                bill.pic_url = "https://ss3.bdstatic.com/70cFv8Sh_Q1YnxGkpoWK1HF6hhy/it/u=3841157212,2135341815&fm=116&gp=0.jpg";
            }
            bill.see_doctordate = "2012-12-45";
            bill.apply_fee = "89";
            list.add(bill);
        }
        return list;

    }

    /**
     * Returns the rows in display order. Each shown value goes through check, checkBirth or
     * checkSex, so a blank field shows the no-data text instead of the row being left out.
     */
    public static List<InfoItem> getInfoList(UserInfo userInfo) {
        List<InfoItem> list = new ArrayList<>();
        //空列表提示
        String noTip = HROApplication.shareInstance().getString(R.string.no_data);

        // When the user has an employee number, the name row has no editor class and its second
        // flag is false; without one, the row opens TextEditActivity.
        if (!TextUtils.isEmpty(userInfo.getEmpNo())) {
            list.add(new InfoItem(UIUtils.getString(R.string.basic_information_01), "name", UIUtils.getString(R.string.dig_writename), check(userInfo.getName(), noTip), UIUtils.getString(R.string.basic_information_01), UIUtils.getString(R.string.basic_information_01), true, false, IConstant.REQUEST_CODE_NAME, null));
        }else {
            list.add(new InfoItem(UIUtils.getString(R.string.basic_information_01), "name", UIUtils.getString(R.string.dig_writename), check(userInfo.getName(), noTip), UIUtils.getString(R.string.basic_information_01), UIUtils.getString(R.string.basic_information_01), true, true, IConstant.REQUEST_CODE_NAME, TextEditActivity.class));
        }

        // Rows without an editor pass 0 as the request code.
        list.add(new InfoItem(UIUtils.getString(R.string.sex), "sex", UIUtils.getString(R.string.dig_write_sex), checkSex(userInfo.getSex(), noTip), UIUtils.getString(R.string.sex), UIUtils.getString(R.string.sex), false, true, IConstant.REQUEST_CODE_SEX, SelEditActivity.class));
        list.add(new InfoItem(UIUtils.getString(R.string.birthday), "birthday", UIUtils.getString(R.string.dig_write_bir), checkBirth(userInfo.getBirthday(), noTip), UIUtils.getString(R.string.birthday), UIUtils.getString(R.string.birthday), false, false, 0, null));
        // From nationality to certificate number, the rows also pass null for key and hint.
        list.add(new InfoItem(UIUtils.getString(R.string.nationality), null, null, check(userInfo.getNationName(), noTip), UIUtils.getString(R.string.nationality), UIUtils.getString(R.string.nationality), false, false, 0, null));
        list.add(new InfoItem(UIUtils.getString(R.string.companyallname), null, null, check(userInfo.getComName(), noTip), UIUtils.getString(R.string.companyallname), UIUtils.getString(R.string.companyallname), false, false, 0, null));
        list.add(new InfoItem(UIUtils.getString(R.string.certtype), null, null, check(userInfo.getIdTypeName(), noTip), UIUtils.getString(R.string.certtype), UIUtils.getString(R.string.certtype), true, false, 0, null));
        list.add(new InfoItem(UIUtils.getString(R.string.certid), null, null, check(userInfo.getId(), noTip), UIUtils.getString(R.string.certid), UIUtils.getString(R.string.certid), false, false, 0, null));
        // The phone row is the only one edited by MobileEditActivity; email, address and postcode
        // reuse TextEditActivity, each with its own request code.
        list.add(new InfoItem(UIUtils.getString(R.string.contact_phone), "mobile", UIUtils.getString(R.string.dig_write_tel), check(userInfo.getMobile(), noTip), UIUtils.getString(R.string.contact_phone), UIUtils.getString(R.string.contact_phone), true, true, IConstant.REQUEST_CODE_MOBILE, MobileEditActivity.class));
        list.add(new InfoItem(UIUtils.getString(R.string.email), "email", UIUtils.getString(R.string.dig_write_email), check(userInfo.getEmail(), noTip), UIUtils.getString(R.string.email), UIUtils.getString(R.string.email), false, true, IConstant.REQUEST_CODE_EMAIL, TextEditActivity.class));
        list.add(new InfoItem(UIUtils.getString(R.string.address_list_item_02), "address", UIUtils.getString(R.string.dig_write_address), check(userInfo.getAddress(), noTip), UIUtils.getString(R.string.address_list_item_02), UIUtils.getString(R.string.address_list_item_02), false, true, IConstant.REQUEST_CODE_ADDRESS, TextEditActivity.class));
        list.add(new InfoItem(UIUtils.getString(R.string.business_post_code), "zip", UIUtils.getString(R.string.dig_write_zip), check(userInfo.getZip(), noTip), UIUtils.getString(R.string.business_post_code), UIUtils.getString(R.string.business_post_code), false, true, IConstant.REQUEST_CODE_ZIP, TextEditActivity.class));

        return list;
    }

    /**
     * Null, empty and whitespace-only text are all replaced by the placeholder, since isNotBlank
     * rejects each of them.
     */
    private static String check(String checkStr, String noTip) {
        return !StringUtils.isNotBlank(checkStr) ? noTip : checkStr;
    }

    private static String checkBirth(String str, String noTip) {

        // Only non-blank text is passed to DateUtils with the yyyy-MM-dd pattern; blank input
        // skips the formatting.
        return StringUtils.isNotBlank(str) ? DateUtils.getDateFromate(str, "yyyy-MM-dd") : noTip;
    }

    private static String checkSex(String str, String noTip) {
        if (!StringUtils.isNotBlank(str)) {
            return noTip;
        }
        // The code is parsed as a float and truncated, so "1" and "1.0" both become "1" and show
        // male, while "2" or "0.0" show female. Text that is not a number makes Float.parseFloat
        // throw NumberFormatException.
        String sex = String.valueOf((int) Float.parseFloat(str));
        return UIUtils.getString(("1".equals(sex)) ? R.string.male : R.string.female);

    }

    /**
     * Returns a new map from business type codes 1 to 4 to fixed Chinese labels on every call, so
     * a caller can change its copy without affecting others.
     */
    public static Map<String, String> getFeedbackBusinessType(){
        Map<String,String > map = new HashMap<>();
        map.put("1","社保");
        map.put("2","公积金");
        map.put("3","福利产品");
        map.put("4","其他");
        return map;
    }

    /**
     * Same shape for detail types 1 to 8, but the labels come from string resources and so follow
     * the app language; code 7 uses the shared others label.
     */
    public static Map<String, String> getFeedbackDetailType() {
        Map<String,String> map = new HashMap<>();
        map.put("1", UIUtils.getString(R.string.feedback_type1));
        map.put("2", UIUtils.getString(R.string.feedback_type2));
        map.put("3", UIUtils.getString(R.string.feedback_type3));
        map.put("4", UIUtils.getString(R.string.feedback_type4));
        map.put("5", UIUtils.getString(R.string.feedback_type5));
        map.put("6", UIUtils.getString(R.string.feedback_type6));
        map.put("7", UIUtils.getString(R.string.others));
        map.put("8", UIUtils.getString(R.string.feedback_type8));
        return map;
    }
}
