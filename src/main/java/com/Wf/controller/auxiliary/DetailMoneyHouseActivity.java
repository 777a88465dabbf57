/*
 * Mortgage repayment detail screen. From the intent it reads the term in years, the commercial
 * ("sd") and housing fund ("gjj") amounts in units of 10,000, their annual rates in percent, and
 * "flags", which picks equal installments ("1") or equal principal. calsd and calgjj each set Way
 * and call cal, which writes that loan's results to shared fields; updata then combines both loans
 * into the summary and the per-month list for MortgageCalAdapter. The radio buttons flip flag and
 * rerun these three steps.
 */
package com.Wf.controller.auxiliary;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.Wf.R;
import com.Wf.base.BaseActivity;
import com.solvotec.entity.auxiliary.HouseDetailInfo;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class DetailMoneyHouseActivity extends BaseActivity implements View.OnClickListener {
    private ListView mLv;
    private MortgageCalAdapter mAdapter;
    private String year;
    private String sd;
    private String gjj;
    private String sdrate;
    private String gjjrate;
    private String msh;
    /**
     * True means equal installments (等额本息), false means equal principal (等额本金); cal and updata
     * both branch on it.
     */
    private boolean flag = true;
    /**
     * Tells cal which loan it is computing: false for commercial, true for housing fund, set just
     * before each call.
     */
    private boolean Way;
    private double msy;//每月应还
    private double msl;//总利息
    private double msz;//还款总额
    /**
     * Annual rate and principal of each loan, stored by cal only in equal-installment mode; updata
     * uses them to split each month's payment into interest and principal.
     */
    double mgrate;
    double msrate;
    private double mgy;//每月应还
    private double mgl;//总利息
    private double mgz;//还款总额


    //等额本金
    double szong;
    double sbenjinm;
    double slixim;
    double jzong;
    double jbenjinm;
    double jlixim;

    double jdiff;
    double sdiff;

    double mgze;
    double msze;

    private double msj;
    private double mgj;
    private List<HouseDetailInfo.houseItem> list;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_huankuanxq);
        setTrackByTitle(getString(R.string.track_screen_title_mortgage_calculator_detail));

        Intent intent = getIntent();

        // The "mouth" extra holds the term in years; it is multiplied by 12 wherever a month count
        // is needed.
        year = intent.getStringExtra("mouth");
        sd   = intent.getStringExtra("sd");
        gjj  = intent.getStringExtra("gjj");

        sdrate = intent.getStringExtra("sdrate");
        gjjrate = intent.getStringExtra("gjjrate");
        msh = intent.getStringExtra("flags");

        RadioButton radio1 = (RadioButton) findViewById(R.id.vacation_radio_btn_1);
        RadioButton radio2 = (RadioButton) findViewById(R.id.vacation_radio_btn_2);

        if ("1".equals(msh)) {
            flag = true;
            radio1.setChecked(true);
        }else {
            flag = false;
            radio2.setChecked(true);
        }
        initView();
    }

    private void initView() {
        setBackTitle("还款详情");
        mLv = (ListView) findViewById(R.id.lv);
        findViewById(R.id.vacation_radio_btn_1).setOnClickListener(this);
        findViewById(R.id.vacation_radio_btn_2).setOnClickListener(this);
        // Both cal methods must fill their fields before updata reads them to rebuild list.
        calsd();
        calgjj();
        updata();
        mAdapter = new MortgageCalAdapter(this, R.layout.item_housecal_list,null);
        mLv.setAdapter(mAdapter);
        mAdapter.setData(list);
    }

    @Override
    public void onClick(final View v) {
        switch (v.getId()) {
            case R.id.vacation_radio_btn_1://等额本息
                flag = true;
                calsd();
                calgjj();
                updata();
                mAdapter.setData(list);
                break;
            case R.id.vacation_radio_btn_2://等额本金
                flag = false;
                calsd();
                calgjj();
                updata();
                mAdapter.setData(list);
                break;
            default:
                break;
        }
    }


    private void calsd() {
        Way = false;
        // Only an all-digit amount is computed; anything else, such as an empty field or "50.5",
        // zeroes the commercial results, so only the fund loan is shown.
        if (isNumeric(sd)) {
            Double month = Double.parseDouble(year) * 12;
            Double rate = Double.parseDouble(this.sdrate) / 100;
            // "100" and "4.9" become a principal of 1,000,000 and a rate of 0.049.
            cal(Double.parseDouble(sd) * 10000, month, rate);
        } else {
            msy = 0;
            msl = 0;
            msz = 0;
            msj = 0;
        }
    }

    private void calgjj() {
        Way = true;
        if (isNumeric(gjj)) {
            Double month = Double.parseDouble(year) * 12;
            Double rate = Double.parseDouble(this.gjjrate) / 100;
            cal(Double.parseDouble(gjj) * 10000, month, rate);
        } else {
            mgy = 0;
            mgl = 0;
            mgz = 0;
            mgj = 0;
        }
    }

    /**
     * 计算等额本息或等额本金
     *
     * @param a
     *            贷款总额
     * @param month
     *            贷款期数
     * @param rate
     *            年利率
     */
    public void cal(double a, double month, double rate) {
        // Example: a = 1,000,000, rate 0.049 and 360 months give monthrate ≈ 0.0040833 and an
        // installment x ≈ 5,307.27 from a·r·qⁿ/(qⁿ−1).
        double monthrate = rate / 12;
        double q = 1 + monthrate;
        // 等额本息的月供（即：每期）
        double x = a * rate / 12 * Math.pow(q, month)
                / (Math.pow(q, month) - 1);
        // 总还款
        double x_allem = month * x;
        // 每期还款本金
        double x_benjin = a / month;
        // 等额本金的第一个月的利息（贷款总额*一个月的利率）
        double x_firstmon_lixi = a * monthrate;
        // 等额本金每月减少的利息
        double x_diff = monthrate * x_benjin;

        double j_allem = (x * month) - a;
        double m_monthPay = (x_firstmon_lixi + x_benjin) ; //首月利息+本金
        // Last month's interest is monthrate times one principal share, which equals x_diff, so
        // this is the final payment: 2,777.78 + 11.34 ≈ 2,789.12 in the example.
        double m_monthPayfa = (x_diff + x_benjin) ;//末月利息+本金
        double m_monthPayarg = (m_monthPay + m_monthPayfa)/2;
        // Payments fall linearly, so the mean of the first (6,861.11) and last (2,789.12) payments
        // times 360 gives a total of about 1,737,041 and interest of about 737,041.
        double allem_arg = m_monthPayarg*month;
        double j_allarg = allem_arg -a;

        // Only the fields chosen by flag and Way are written, so calsd and calgjj can run one
        // after the other without overwriting each other.
        if (flag) {
            if (Way) { // 等额本息公积金
                mgy = x;
                mgl = j_allem;
                mgz = x_allem;
                mgrate = rate;
                mgze = a;

            } else {
                msy = x;
                msl = j_allem;
                msz = x_allem;
                msrate = rate;
                msze = a;
            }
        } else {
            if (Way) { // 等额本金公积金
                mgy = m_monthPay;
                mgl = j_allarg;
                mgz = allem_arg;
                mgj = x_diff;

                jzong =  allem_arg;
                jbenjinm = x_benjin;
                jlixim = x_firstmon_lixi;

                jdiff = x_diff;
            } else { // 等额本金商贷
                msy = m_monthPay;
                msl = j_allarg;
                msz = allem_arg;
                msj = x_diff;

                szong = allem_arg;
                sbenjinm = x_benjin;
                slixim = x_firstmon_lixi;

                sdiff = x_diff;
            }
        }
    }

    public static String formatTosepara(Double data) {
        DecimalFormat df = new DecimalFormat("#,##0.00");
        return df.format(data);
    }

    private void updata() {
        // Locale.US and no grouping keep the text parseable by Double.parseDouble below.
        NumberFormat nf = NumberFormat.getInstance(Locale.US);
        // 设置保留多少位小数
        nf.setMaximumFractionDigits(2);
        // 不使用分组分隔符
        nf.setGroupingUsed(false);

        Double mouth = Double.parseDouble(year) * 12;
        // Totals for both loans are shown in units of 10,000, rounded to two places: 1,910,617
        // becomes 191.06.
        Double x_allem = Double.parseDouble(nf.format((mgz + msz) / 10000));
        Double x_allprate = Double.parseDouble(nf.format((mgl + msl) / 10000));
        Double x_payrate = Double.parseDouble(nf.format((mgz + msz - mgl - msl)/10000));
        ((TextView) findViewById(R.id.dkys)).setText(nf.format(mouth));
        ((TextView) findViewById(R.id.money_01)).setText(formatTosepara(x_allem));
        ((TextView) findViewById(R.id.money_02)).setText(formatTosepara(x_allprate));
        ((TextView) findViewById(R.id.money_03)).setText(formatTosepara(x_payrate));

        // Each month's interest comes from the remaining balances su and gu, and the principal is
        // the fixed payment minus that interest; in month one of the example that is 4,083.33 and
        // 1,223.94.
        if (flag){
            int j = 1;
            list  = new ArrayList<>();
            double yushou = mgz + msz;
            double su = msze ;
            double gu = mgze ;
            for (int i = 0; i < Integer.valueOf(year) * 12; i++) {
                HouseDetailInfo.houseItem poi = new HouseDetailInfo.houseItem();
                poi.year = String.valueOf(j);
                poi.yuefen = String.valueOf(i + 1);

                //还款利息
                double huanlixi = (su*msrate/12 )+ (gu*mgrate/12);
                poi.yglx = formatTosepara(huanlixi);
                //还款本金
                poi.ygbj= formatTosepara(mgy + msy - huanlixi);
                su = su -(msy-(su*msrate/12));
                gu = gu -(mgy-(gu*mgrate/12));
                // Combined total minus the payments made so far; Math.abs keeps a tiny negative
                // rounding remainder positive.
                poi.sy= formatTosepara(Math.abs(Double.valueOf(nf.format((yushou-(msy+mgy)*(i+1)))))) ;
                list.add(poi);
                if ((i + 1) % 12 == 0) {
                    j++;
                }
            }
        }else {
            int j = 1;
            double yushou = mgz + msz;
            list  = new ArrayList<>();
            for (int i = 0; i < Integer.valueOf(year) * 12; i++) {
                HouseDetailInfo.houseItem poi = new HouseDetailInfo.houseItem();
                poi.year = String.valueOf(j);
                poi.yuefen = String.valueOf(i + 1);
                poi.ygbj= formatTosepara(jbenjinm + sbenjinm);
                // Interest for month i (counted from 0) is the first-month interest minus i
                // monthly drops; in month two of the example that is 4,083.33 − 11.34 = 4,071.99.
                poi.yglx = formatTosepara((jlixim - (jdiff*i))+(slixim - (sdiff*i)));
                poi.sy= formatTosepara(Math.abs(Double.valueOf(nf.format((yushou-(sbenjinm+jbenjinm+(jlixim - (jdiff*i))+(slixim - (i*sdiff)))))))) ;
                yushou = yushou - (sbenjinm+jbenjinm+(jlixim - (jdiff*i))+(slixim - (i*sdiff)));
                list.add(poi);
                if ((i + 1) % 12 == 0) {
                    j++;
                }
            }
        }
    }

    private String changeNum(double x) {
        // 保留2位小数
        return ((Double) (new java.math.BigDecimal(x).setScale(2,
                BigDecimal.ROUND_HALF_UP).doubleValue())).toString();
    }

    /**
     * 判断字符串是否全部由数字组成
     */
    public static boolean isNumeric(String str) {
        // Walks backward from the last character. Reaching −1 means every character was a digit,
        // and the length check makes "" false. "12" gives true, "1.5" stops at '.' and gives
        // false, and null throws.
        int i = str.length();
        do {
            --i;
            if (i < 0)
                return str.length() > 0;
        }
        while (Character.isDigit(str.charAt(i)));
        return false;
    }

}
