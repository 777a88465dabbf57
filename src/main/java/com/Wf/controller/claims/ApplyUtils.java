/*
 * Helpers that keep the shared ApplyInfo in UserCenter up to date and that filter, total or
 * convert lists of invoice pictures (PicTemp) and bills (BillBean). Each setter fetches the
 * current ApplyInfo, changes one field and stores it back, so it needs an ApplyInfo to already be
 * set. Totals add up apply_fee over entries whose pic_type is "00". The two parseList overloads
 * split bills by pic_status: one keeps status "0" and the other keeps non-"0" statuses, and both
 * copy the kept bills into new PicTemp objects.
 */
package com.Wf.controller.claims;

import android.text.TextUtils;

import com.Wf.common.UserCenter;
import com.solvotec.entity.claims.ApplyInfo;
import com.solvotec.entity.claims.BillBean;
import com.solvotec.entity.claims.PicTemp;
import com.solvotec.entity.login.UserInfo;

import java.util.ArrayList;
import java.util.List;

public class ApplyUtils {
	/**
	 * 设置申请人 名称
	 */
	public static void setApplyName(String name, String from) {
		// The from argument must be non-null. When it equals "I", the name comes from the
		// logged-in user and the name argument is ignored. Any other value stores the name as
		// given.
		UserInfo userInfo = UserCenter.shareInstance().getUserInfo();
		ApplyInfo applyInfo = UserCenter.shareInstance().getApplyInfo();
		if (from.contentEquals("I")) {
			applyInfo.name = userInfo.getName();
		} else {
			applyInfo.name = name;
		}
		// Writing the object back stores the change in UserCenter.
		UserCenter.shareInstance().setApplyInfo(applyInfo);
	}

	public static void setApplyType(String string) {
		ApplyInfo applyInfo = UserCenter.shareInstance().getApplyInfo();
		applyInfo.apply_type = string;
		UserCenter.shareInstance().setApplyInfo(applyInfo);
	}

	public static void setApplyHumbasNo(String from) {
		UserInfo userInfo = UserCenter.shareInstance().getUserInfo();
		ApplyInfo applyInfo = UserCenter.shareInstance().getApplyInfo();
		// humbasNo is always copied from the current user's info, whatever from holds.
		applyInfo.humbasNo = userInfo.getHumbasNo();
		UserCenter.shareInstance().setApplyInfo(applyInfo);
	}

	public static double getApplyTotalMoney() {
		ApplyInfo applyInfo = UserCenter.shareInstance().getApplyInfo();
		// This returns 0 when there is no ApplyInfo or no invoice list. Otherwise it sums each
		// "00" invoice's fee. For example, "00" fees "12.5" and "7.5" plus a "01" fee "30" give
		// 20.0. A non-numeric fee throws NumberFormatException.
		double sum = 0;

		if (applyInfo == null) {
			return 0;
		} else {
			if (applyInfo.invoiceList == null) {
				return 0;
			} else {
				for (PicTemp temp : applyInfo.invoiceList) {
					if (temp.pic_type.contentEquals("00")) {
						sum += Double.parseDouble(temp.apply_fee);
					}
				}
			}
		}
		return sum;

	}

	public static List<PicTemp> extractList(List<PicTemp> data, String picType) {
		// The result is a new list that holds the same element objects whose pic_type matches
		// exactly. A null input gives an empty list.
		List<PicTemp> extractlist = new ArrayList<PicTemp>();
		if (data == null)
			return extractlist;
		for (int i = 0; i < data.size(); i++) {
			if (data.get(i).pic_type.contentEquals(picType)) {
				extractlist.add(data.get(i));
			}
		}
		return extractlist;
	}

	public static List<BillBean> extractBillList(List<BillBean> data,
			String picType) {
		List<BillBean> extractlist = new ArrayList<BillBean>();
		if (data == null)
			return extractlist;
		for (int i = 0; i < data.size(); i++) {
			if (data.get(i).pic_type.contentEquals(picType)) {
				extractlist.add(data.get(i));
			}
		}
		return extractlist;
	}
	
	
	public static double getApplyTotalMoney(List<PicTemp> data) {
		// This is the same sum as the no-argument version, taken over the list passed in instead
		// of the stored ApplyInfo.
		double sum = 0;

		for (PicTemp temp : data) {
			if (temp.pic_type.contentEquals("00")) {
				sum += Double.parseDouble(temp.apply_fee);
			}
		}
		return sum;

	}

	/**
	 * 将账单模型转换为图片模型
	 */
	public static List<PicTemp> parseList(List<BillBean> data, String picType) {
		// It keeps bills whose type matches and whose status is exactly "0"; a null or empty
		// status is excluded. It copies type, url, date and fee into a new PicTemp marked not
		// repeated.
		List<PicTemp> extractlist = new ArrayList<PicTemp>();
		if (data == null) {
			return extractlist;
		}
		for (BillBean bean : data) {
			if (bean.pic_type.contentEquals(picType) && !TextUtils.isEmpty(bean.pic_status)&&bean.pic_status.contentEquals("0")) {
				PicTemp temp = new PicTemp();
				temp.pic_type = bean.pic_type;
				temp.pic_url = bean.pic_url;
				temp.see_doctordate = bean.see_doctordate;
				temp.apply_fee = bean.apply_fee;
				temp.isRepeat = false;
				extractlist.add(temp);
			}
		}
		return extractlist;
	}

	public static ArrayList<BillBean> parseApplyList(List<BillBean> data,
			String picType,int update) {
		// It returns the original BillBean objects, not copies, whose type matches and whose
		// status is "0". Bills with a null type or status are skipped. The update argument is not
		// read.
		ArrayList<BillBean> extractList = new ArrayList<>();
		if (data == null) {
			return extractList;
		}
		for (BillBean bean : data) {
			if (bean.pic_type ==null || bean.pic_status == null) {
				continue;
			}
			if (bean.pic_type.contentEquals(picType) &&
					bean.pic_status.contentEquals("0")) {
				extractList.add(bean);
			}
		}
		return extractList;
	}

	/**
	 * 将账单模型转换为图片模型
	 */
	public static List<PicTemp> parseList(List<BillBean> data, String picType,
										  String none) {
		// This is the counterpart of the two-argument parseList: matching bills whose status is
		// non-null and not "0" are kept, so "1" or "" pass here while "0" goes to the other
		// overload. The none argument is not read; it only gives this overload a different
		// signature.
		List<PicTemp> extractlist = new ArrayList<PicTemp>();
		if (data == null) {
			return extractlist;
		}
		for (BillBean bean : data) {
			if (bean.pic_type.contentEquals(picType)
					&& bean.pic_status!=null  &&!bean.pic_status.contentEquals("0")) {
				PicTemp temp = new PicTemp();
				temp.pic_type = bean.pic_type;
				temp.pic_url = bean.pic_url;
				temp.see_doctordate = bean.see_doctordate;
				temp.apply_fee = bean.apply_fee;
				temp.isRepeat = false;
				extractlist.add(temp);
			}
		}
		return extractlist;
	}
}
