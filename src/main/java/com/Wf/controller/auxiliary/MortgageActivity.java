/*
 * Runs a mortgage calculator screen that combines a commercial loan and a provident-fund loan.
 * Editing either amount field, or picking a term, rate or repayment method from a popup, calls
 * calsd and/or calgjj. These read the term and effective rate and pass the loan to cal, which
 * writes that loan's results into its own ms* or mg* fields. updata then adds the two sets
 * together and shows them. Way is set by calsd/calgjj just before cal reads it, so cal must only
 * run through those two methods. Once results exist, the msg view opens a detail screen with the
 * current inputs.
 */
package com.Wf.controller.auxiliary;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.Wf.R;
import com.Wf.base.BaseActivity;
import com.Wf.common.popup.CommenPopupWindow;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class MortgageActivity extends BaseActivity implements View.OnClickListener {

	/**
	 * Amounts are entered in units of ten thousand; calsd and calgjj multiply by 10000 before
	 * calculating.
	 */
	private EditText edt_sdje; // 商贷金额
	private EditText edt_gjj;  // 公积金
	private TextView yuegong;  // 月供额
	private TextView yuediff;  // 月供差额
	private TextView lixi;     // 利息总和
	private TextView zonge;    // 还款总和

	/**
	 * Base annual rate in percent for the chosen term; showYearPopup replaces it, and sdrate holds
	 * the rate after a popup multiplier is applied.
	 */
	private double sdll = 4.75; // 商贷利率
	private double gjjll = 2.75; // 公积金利率

	/**
	 * True selects equal installments (radio button 1); false selects equal principal, which also
	 * shows the monthly-decrease row.
	 */
	private boolean flag = true;
	/**
	 * Tells cal whose fields to fill: false means commercial (set by calsd), true means provident
	 * fund (set by calgjj).
	 */
	private boolean Way;
	/**
	 * Results per loan, ms* for commercial and mg* for provident fund: y is the monthly (or
	 * first-month) payment, l is total interest, z is total repaid.
	 */
	private double msy;
    private double mgy;
    private double msl;
    private double mgl;
    private double msz;

    private double sdrate = 4.75;
    private double gjjrate = 2.75;
    
	/**
	 * Monthly decrease in payment, written by cal only in equal-principal mode and zeroed when the
	 * amount is not numeric.
	 */
	private double msj;
	private double mgj;
	private double mgz;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_housemoney);
		setTrackByTitle(getString(R.string.track_screen_title_mortgage_calculator));
		initView();
	}

	private void initView() {
		setBackTitle(getString(R.string.mortgage));
		((TextView) findViewById(R.id.tv_next)).setText(getString(R.string.mortgage_llv));

		edt_sdje = ((EditText) findViewById(R.id.tv_sds));
		edt_gjj = ((EditText) findViewById(R.id.tv_gjjs));
		yuegong = ((TextView) findViewById(R.id.money_01));
		yuediff = ((TextView) findViewById(R.id.money_02));
		lixi = ((TextView) findViewById(R.id.money_03));
		zonge = ((TextView) findViewById(R.id.money_04));

		findViewById(R.id.tv_next).setOnClickListener(this);
		findViewById(R.id.house_money).setOnClickListener(this);
		findViewById(R.id.ll_year).setOnClickListener(this);
		findViewById(R.id.ll_sdll).setOnClickListener(this);
		findViewById(R.id.ll_gjjll).setOnClickListener(this);
		findViewById(R.id.vacation_radio_btn_1).setOnClickListener(this);
		findViewById(R.id.vacation_radio_btn_2).setOnClickListener(this);
		((TextView) findViewById(R.id.tv_sd)).setText(changeNum(sdll) );
		((TextView) findViewById(R.id.tv_gjj)).setText(changeNum(gjjll));

		// 商贷
		edt_sdje.addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				// Only the commercial side is recomputed here; the fund side keeps its last
				// results, which updata adds in.
				calsd();
				updata();
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}

			@Override
			public void afterTextChanged(Editable s) {
			}
		});

		// 公积金
		edt_gjj.addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				calgjj();
				updata();
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}

			@Override
			public void afterTextChanged(Editable s) {
			}
		});
	}

	/**
	 * -检查字符串是否为数字
	 */
	public static boolean isNumeric(String str) {
		// Walks the string from the end and rejects any non-digit, so "12.5" or "-3" return false
		// and the loan counts as zero; a null string would throw.
		int i = str.length();
		while (--i >= 0) {
			if (!Character.isDigit(str.charAt(i))) {
				return false;
			}
		}
		// An empty string passes the loop, so the length check is what makes it return false.
		return str.length() > 0;

	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.house_money:
			showTapPopup();
			break;
		case R.id.vacation_radio_btn_1: // 等额本息
			flag = true;
			// 隐藏 等额本金 text
			findViewById(R.id.item1_02).setVisibility(View.GONE);
			((TextView) findViewById(R.id.msg)).setText(getString(R.string.mortgage_a1));
			// Both sides are recomputed because cal stores different figures depending on flag.
			calsd();
			calgjj();
			updata();
			break;

		case R.id.vacation_radio_btn_2: // 等额本金
			flag = false;
			findViewById(R.id.item1_02).setVisibility(View.VISIBLE);
			((TextView) findViewById(R.id.msg)).setText(getString(R.string.mortgage_a2));
			calsd();
			calgjj();
			updata();
			break;

		case R.id.ll_year:
			showYearPopup();
			break;
		case R.id.ll_sdll:
			showSdllPopup();
			break;
		case R.id.ll_gjjll:
			showGjjllPopup();
			break;

		case R.id.tv_next:
			presentController(LilvbiaoAvtivity.class);
			break;
		case R.id.msg: {
			// The detail screen receives the term, both amounts and both effective rates as
			// strings, plus "1" for equal installments or "2" for equal principal.
			String value = flag ? "1" : "2";
			Intent intent = new Intent();
			intent.putExtra("mouth", ((TextView) findViewById(R.id.tv_marriage)).getText().toString());
			intent.putExtra("sd", ((TextView) findViewById(R.id.tv_sds)).getText().toString());
			intent.putExtra("gjj", ((TextView) findViewById(R.id.tv_gjjs)).getText().toString());
			intent.putExtra("gjjrate", gjjrate + "");//这里使用浮点型传递给详情界面的利率
			intent.putExtra("sdrate", sdrate + "");//这里使用浮点型传递给详情界面的利率
			intent.putExtra("flags", value);
			presentController(DetailMoneyHouseActivity.class, intent);
		}
		break;
		default:
			break;
		}
	}

	/**
	 * -计算方式
	 */
	private void showTapPopup() {
		List<String> list = new ArrayList<String>();
		list.add(getString(R.string.mortgage_a3));
		list.add(getString(R.string.mortgage_a4));
		list.add(getString(R.string.mortgage_a5));
		// The chosen label is compared against the string resources to show commercial only, fund
		// only, or both. Both amounts are cleared each time, so a hidden loan's figures do not
		// remain in the totals.
		new CommenPopupWindow(this, list) {
			@Override
			protected void handler(String res, int index) {
				((TextView) findViewById(R.id.tv_money)).setText(res);
				if (res.equals(getString(R.string.mortgage_a3))) {
					findViewById(R.id.tt_sd).setVisibility(View.VISIBLE);
					findViewById(R.id.ll_sdll).setVisibility(View.VISIBLE);
					findViewById(R.id.tt_gjj).setVisibility(View.GONE);
					findViewById(R.id.ll_gjjll).setVisibility(View.GONE);
					edt_sdje.setText("");
					edt_gjj.setText("");
				} else if (res.equals(getString(R.string.mortgage_a4))) {
					findViewById(R.id.tt_sd).setVisibility(View.GONE);
					findViewById(R.id.ll_sdll).setVisibility(View.GONE);
					findViewById(R.id.tt_gjj).setVisibility(View.VISIBLE);
					findViewById(R.id.ll_gjjll).setVisibility(View.VISIBLE);
					edt_sdje.setText("");
					edt_gjj.setText("");
				} else if (res.equals(getString(R.string.mortgage_a5))) {
					findViewById(R.id.tt_sd).setVisibility(View.VISIBLE);
					findViewById(R.id.ll_sdll).setVisibility(View.VISIBLE);
					findViewById(R.id.tt_gjj).setVisibility(View.VISIBLE);
					findViewById(R.id.ll_gjjll).setVisibility(View.VISIBLE);
					edt_sdje.setText("");
					edt_gjj.setText("");
				}
			}
		}.show();
	}

	/**
	 * -商贷利率
	 */
	private void showSdllPopup() {
		List<String> list = new ArrayList<String>();
		list.add(getString(R.string.mortgage_a6));
		list.add(getString(R.string.mortgage_c1));
		list.add(getString(R.string.mortgage_c2));
		list.add(getString(R.string.mortgage_c3));
		list.add(getString(R.string.mortgage_c4));
		list.add(getString(R.string.mortgage_c5));
		list.add(getString(R.string.mortgage_c6));
		list.add(getString(R.string.mortgage_c7));
		list.add(getString(R.string.mortgage_a10));
		list.add(getString(R.string.mortgage_a7));
		list.add(getString(R.string.mortgage_a8));
		list.add(getString(R.string.mortgage_a9));

		new CommenPopupWindow(this, list) {
			@Override
			protected void handler(String res, int index) {
				// Each label maps to a multiplier on the base rate sdll, and the result is stored
				// in sdrate at full precision. For example, 4.75 × 1.05 = 4.9875, which is
				// displayed as 4.99.
				if (res.equals(getString(R.string.mortgage_a6))) {
					sdrate = sdll ;
					((TextView) findViewById(R.id.tv_sd)).setText(changeNum(sdrate));
				} else if (res.equals(getString(R.string.mortgage_a10))) {
					sdrate = sdll * 1.05;
					((TextView) findViewById(R.id.tv_sd)).setText(changeNum(sdrate));
				} else if (res.equals(getString(R.string.mortgage_a7))) {
					sdrate = sdll * 1.1;
					((TextView) findViewById(R.id.tv_sd)).setText(changeNum(sdrate));
				} else if (res.equals(getString(R.string.mortgage_a8))) {
					sdrate = sdll * 1.2;
					((TextView) findViewById(R.id.tv_sd)).setText(changeNum(sdrate));
				} else if (res.equals(getString(R.string.mortgage_a9))) {
					sdrate = sdll * 1.3;
					((TextView) findViewById(R.id.tv_sd)).setText(changeNum(sdrate));
				} else if (res.equals(getString(R.string.mortgage_c1))) {
					sdrate = sdll * 0.7;
					((TextView) findViewById(R.id.tv_sd)).setText(changeNum(sdrate));
				} else if (res.equals(getString(R.string.mortgage_c2))) {
					sdrate = sdll * 0.8;
					((TextView) findViewById(R.id.tv_sd)).setText(changeNum(sdrate));
				} else if (res.equals(getString(R.string.mortgage_c3))) {
					sdrate = sdll * 0.83;
					((TextView) findViewById(R.id.tv_sd)).setText(changeNum(sdrate));
				} else if (res.equals(getString(R.string.mortgage_c4))) {
					sdrate = sdll * 0.85;
					((TextView) findViewById(R.id.tv_sd)).setText(changeNum(sdrate));
				} else if (res.equals(getString(R.string.mortgage_c5))) {
					sdrate = sdll * 0.88;
					((TextView) findViewById(R.id.tv_sd)).setText(changeNum(sdrate));
				} else if (res.equals(getString(R.string.mortgage_c6))) {
					sdrate = sdll * 0.9;
					((TextView) findViewById(R.id.tv_sd)).setText(changeNum(sdrate));
				} else if (res.equals(getString(R.string.mortgage_c7))) {
					sdrate = sdll * 0.95;
					((TextView) findViewById(R.id.tv_sd)).setText(changeNum(sdrate));
				}
				// Only the commercial side depends on sdrate, so only it is recomputed before the
				// totals are refreshed.
				calsd();
				updata();
			}
		}.show();
	}

	/**
	 * 公积金利率
	 */
	private void showGjjllPopup() {
		List<String> list = new ArrayList<String>();
		list.add(getString(R.string.mortgage_a6));
		list.add(getString(R.string.mortgage_a7));
		new CommenPopupWindow(this, list) {
			@Override
			protected void handler(String res, int index) {
				if (res.equals(getString(R.string.mortgage_a6))) {
					gjjrate = gjjll ;
					((TextView) findViewById(R.id.tv_gjj)).setText(changeNum(gjjrate));
				} else if (res.equals(getString(R.string.mortgage_a7))) {
					gjjrate = gjjll * 1.1;
					((TextView) findViewById(R.id.tv_gjj)).setText(changeNum(gjjrate));
				}
				calgjj();
				updata();
			}
		}.show();
	}

	/**
	 * 年限
	 */
	private void showYearPopup() {
		List<String> list = new ArrayList<String>();
		list.add("5");
		list.add("10");
		list.add("15");
		list.add("20");
		list.add("25");
		list.add("30");
		new CommenPopupWindow(this, list) {
			@Override
			protected void handler(String res, int index) {
				((TextView) findViewById(R.id.tv_marriage)).setText(res);
				// A 5-year term uses 4.75/2.75 and any other choice uses 4.90/3.25. Either branch
				// also discards any multiplier previously chosen, because the effective rates are
				// reset to the new base.
				if ("5".equals(res)) {
					sdll = 4.75;
					gjjll = 2.75;
					sdrate = sdll ;
					gjjrate = gjjll ;
					((TextView) findViewById(R.id.tv_sd)).setText(changeNum(sdll));
					((TextView) findViewById(R.id.tv_gjj)).setText(changeNum(gjjll));
				} else {
					sdll = 4.90;
					gjjll = 3.25;
					sdrate = sdll ;
					gjjrate = gjjll ;
					((TextView) findViewById(R.id.tv_sd)).setText(changeNum(sdll));
					((TextView) findViewById(R.id.tv_gjj)).setText(changeNum(gjjll));
				}
				calsd();
				calgjj();
				updata();
			}
		}.show();
	}

	/**
	 * 商贷计算
	 */
	private void calsd() {

		// Must be set before cal runs so that cal writes into the commercial fields.
		Way = false;

		String year = ((TextView) findViewById(R.id.tv_marriage)).getText().toString();
		String ratePercent = String.valueOf(sdrate);
		String amount = ((TextView) findViewById(R.id.tv_sds)).getText().toString();

		// A non-numeric or empty amount zeroes the commercial results instead of calling cal.
		if (isNumeric(amount)) {

			Double month = (Double.parseDouble(year) * 12);
			Double rate = (Double.parseDouble(ratePercent) / 100);
			// The term text is years and becomes months, the rate is percent and becomes a
			// fraction, and the amount is in ten thousands. For example, 100, 30 and 4.9 become
			// 1,000,000, 360 and 0.049.
			Double money = Double.parseDouble(amount) * 10000;

			cal(money, month, rate);
		} else {

			msy = 0.0;
			msl = 0.0;
			msz = 0.0;
			msj = 0.0;
		}

	}

	/**
	 * 公积金计算
	 */
	private void calgjj() {

		// Must be set before cal runs so that cal writes into the provident-fund fields.
		Way = true;

		String year = ((TextView) findViewById(R.id.tv_marriage)).getText().toString();
		String ratePercent = String.valueOf(gjjrate);
		String amount = ((TextView) findViewById(R.id.tv_gjjs)).getText().toString();

		if (isNumeric(amount)) {

			Double month = (Double.parseDouble(year) * 12);
			Double rate = (Double.parseDouble(ratePercent) / 100);
			Double money = Double.parseDouble(amount) * 10000;

			cal(money, month, rate);
		} else {

			mgy = 0.0;
			mgl = 0.0;
			mgz = 0.0;
			mgj = 0.0;

		}
	}

	/**
	 * 千位符显示
	 */
	public static String formatTosepara(double data) {

		// Adds thousands grouping and always two decimals; for example, 5307.27 becomes
		// "5,307.27".
		DecimalFormat fnum = new DecimalFormat("#,##0.00");
		return fnum.format(data);
	}

	private String changeNum(double num) {
		// The exact binary value is rounded half-up to two places and then printed as a double, so
		// trailing zeros are dropped: 4.90 shows as "4.9".
		BigDecimal b = new BigDecimal(num);
		double f1 = b.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
		return f1 + "";
	}

	// money 为借款总金额, month 为贷款月数, rate 为年利率
	public void cal(double money, double month, double rate) {
		double rateMonth = rate / 12;// 月利率
		double t1 = rateMonth + 1;// 方便幂计算
		// Uses the annuity formula P·r·(1+r)^n/((1+r)^n−1) with monthly rate r. Tracing 1,000,000
		// at 0.049 over 360 months gives a monthly payment of about 5307.27, about 1,910,616
		// repaid in total, and about 910,616 in interest. For equal principal, the first payment
		// is 4083.33+2777.78 = 6861.11 and the last is 2777.78+11.34. The average of first and
		// last, times 360, gives about 1,737,042, so interest is about 737,042.
		double monthlyPayment = money * rate / 12 * Math.pow(t1, month) / (Math.pow(t1, month) - 1);
		// 等额本息.月供
		double yuegong = monthlyPayment;
		// 等额本息.月供总和
		double allmonth = monthlyPayment * month;
		// 等额本息.利息总和
		double lixi = allmonth - money;

		// 借款总金额除以月数
		double avgMoney = (money / month);
		// 每月递减额
		double cz = rateMonth * avgMoney;
		// 首月月供
		double firstMoneyBX = money * rateMonth + avgMoney;

		// 等额本金.还款总和
		double avgMoneyBX = ((avgMoney + cz + firstMoneyBX) / 2) * month;
		// 利息总和
		double lixi2 = avgMoneyBX - money;

		// Only one loan's fields are written per call: flag picks the method's figures and Way
		// picks the loan.
		if (flag) {

			if (Way) {

				mgy = yuegong;
				mgl = lixi;
				mgz = allmonth;
				
			} else {

				msy = yuegong;
				msl = lixi;
				msz = allmonth;
			}

		} else {

			if (Way) {

				mgy = firstMoneyBX;
				mgl = lixi2;
				mgz = avgMoneyBX;
				mgj = cz;
				
			} else {

				msy = firstMoneyBX;
				msl = lixi2;
				msz = avgMoneyBX;
				msj = cz;
			}
		}
	}

	/**
	 * 公积金 商贷 数据 更新UI界面
	 */
	private void updata() {

		// Locale.US keeps a dot as the decimal separator so parseDouble can read the text back.
		// Disabling grouping avoids commas, which parseDouble would reject.
		NumberFormat nf = NumberFormat.getInstance(Locale.US);
		nf.setMaximumFractionDigits(2);
		nf.setGroupingUsed(false);

		// Each combined figure is rounded to at most two decimals, for example 5307.2715 to
		// 5307.27, and then regrouped for display.
		Double moneyYuegong = Double.parseDouble(nf.format(mgy + msy));
		Double moneyZonge = Double.parseDouble(nf.format(mgz + msz));
		Double moneyLixi = Double.parseDouble(nf.format(mgl + msl));
		Double moneyJian = Double.parseDouble(nf.format(mgj + msj));
		// 更新数据
		yuegong.setText(formatTosepara(moneyYuegong));
		zonge.setText(formatTosepara(moneyZonge));
		lixi.setText(formatTosepara(moneyLixi));
		yuediff.setText(formatTosepara(moneyJian));

		// 输入框内容为空,初始化数据数据
		if ("0.00".equals(formatTosepara(moneyLixi))) {
			// Interest that rounds to zero is taken to mean no loan was entered, so placeholders
			// replace all four results.
			yuegong.setText("-,---.--");
			zonge.setText("-,---.--");
			lixi.setText("-,---.--");
			yuediff.setText("-,---.--");
		}

		// 判断 利息 是否请输入贷款信息
		if ("-,---.--".equals(lixi.getText().toString())) {

			if (flag) {
				// 等额本息
				findViewById(R.id.msg).setOnClickListener(null);
				((TextView) findViewById(R.id.msg)).setText(getString(R.string.mortgage_b1));
				((TextView) findViewById(R.id.msg)).setTextColor(Color.GRAY);
			} else {
				// 等额本金
				findViewById(R.id.msg).setOnClickListener(null);
				((TextView) findViewById(R.id.msg)).setText(getString(R.string.mortgage_b2));
				((TextView) findViewById(R.id.msg)).setTextColor(Color.GRAY);
			}
		} else {
			// With results present, msg becomes clickable, gains ">" and turns blue; otherwise it
			// is grey and its click listener is removed.
			if (flag) {
				// 等额本息
				findViewById(R.id.msg).setOnClickListener(this);
				((TextView) findViewById(R.id.msg)).setText(getString(R.string.mortgage_b1) + ">");
				((TextView) findViewById(R.id.msg)).setTextColor(Color.BLUE);
			} else {
				// 等额本金
				findViewById(R.id.msg).setOnClickListener(this);
				((TextView) findViewById(R.id.msg)).setText(getString(R.string.mortgage_b2) + ">");
				((TextView) findViewById(R.id.msg)).setTextColor(Color.BLUE);
			}

		}

	}

}
