/*
 * Asks the user to accept two web-page documents shown as tabs before login can finish. The
 * humbasNo extra is read on create. The confirm button is enabled only while the checkbox is
 * ticked, and it posts "addAgreementState" with that humbasNo. On success it returns RESULT_OK to
 * its caller and closes, and LoginActivity treats that result as permission to save the login.
 */
package com.Wf.controller.login;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.Wf.R;
import com.Wf.base.BaseActivity;
import com.Wf.base.WebViewFragment;
import com.Wf.service.IResponse;
import com.Wf.util.ToastUtil;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class UserAgreementActivity extends BaseActivity implements View.OnClickListener {
    private ViewPager viewPager;
    private TabLayout tabLayout;
    private CheckBox checkBox;
    private Button button;
    private TextView hint;
    private String humbasNo;
    /**
     * Same key that LoginActivity uses when it puts the humbasNo extra.
     */
    public static final String HUMBASNO = "humbasNo";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without extras humbasNo stays null, and onClick then sends an empty string.
        if (getIntent().getExtras() != null) {
            humbasNo = getIntent().getExtras().getString(HUMBASNO);
        }
        setContentView(R.layout.activity_user_agreement);
        this.initView();

    }

    private void initView() {
        viewPager = (ViewPager) findView(R.id.user_agreement_vp);
        tabLayout = (TabLayout) findViewById(R.id.user_agreement_tablayout);
        checkBox = (CheckBox) findViewById(R.id.user_agreement_cb);
        // The listener uses button, which is assigned just below; it only runs on a later check
        // change, after initView has finished.
        checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) {
                    button.setEnabled(true);
                } else {
                    button.setEnabled(false);
                }
            }
        });
        button = (Button) findViewById(R.id.user_agreement_btn);
        button.setOnClickListener(this);
        // Starts disabled so that confirming always requires the checkbox to be ticked first.
        button.setEnabled(false);
        // 内容发生变更提示
        hint = (TextView) findViewById(R.id.user_agreement_hint);
        hint.setText("内容发生变更\n请重新确认");

        initViewPager();
    }

    private void initViewPager() {
        // The fragments and titles lists are index-aligned, so the first title labels the first
        // page.
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(WebViewFragment.getInstance("http://www.hr-portal.example/public/protocol/201809/t20180903_23689.shtml"));
        fragments.add(WebViewFragment.getInstance("http://www.hr-portal.example/public/protocol/201809/t20180903_23690.shtml"));
        List<String> titles = new ArrayList<>();
        titles.add("用户协议");
        titles.add("隐私政策");

        MyFragmentAdapter adapter = new MyFragmentAdapter(getSupportFragmentManager(), fragments, titles);
        viewPager.setAdapter(adapter);
        // The tabs are built from the adapter's page titles, one per fragment.
        tabLayout.setupWithViewPager(viewPager);
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.user_agreement_btn) {
            Map<String, Object> params = new HashMap<>();
            // A null or empty humbasNo is sent as an empty string instead of being left out.
            params.put(HUMBASNO, !TextUtils.isEmpty(humbasNo) ? humbasNo : "");
            doTask2("addAgreementState", params);
        }
    }

    @Override
    public void onSuccess(String actionPath, IResponse response) {
        super.onSuccess(actionPath, response);
        if (actionPath.contentEquals("addAgreementState")) {
            // RESULT_OK is the only result that LoginActivity acts on.
            setResult(RESULT_OK);
            finish();
        }
    }

    @Override
    public void onError(String actionPath, IResponse response) {
        // Every failed action shows the base error handling plus a generic network toast, and the
        // screen stays open.
        super.onError(actionPath, response);
        ToastUtil.showShortToast(getResources().getString(R.string.dig_intnet_error));
    }
}
