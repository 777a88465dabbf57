/*
 * Shows a menu screen with a blue status bar, a title from resources and a hidden right header
 * button. Tapping one of three entries goes through onClick to open the fund screen, the security
 * screen or the AI service.
 */
package com.Wf.controller.security;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.Wf.R;
import com.Wf.base.BaseActivity;
import com.Wf.controller.fund.FundActivity;
import com.Wf.util.StatusBarUtil;

public class SFMenuActivity extends BaseActivity implements View.OnClickListener{

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //设置状态栏
        StatusBarUtil.setStatusBarMode(this, false,R.color.blue_06);
        // initView must run after setContentView, because each findViewById in it reads views from
        // this layout.
        setContentView(R.layout.activity_sfmenu);
        initView();
    }

    private void initView () {
        setTrackByTitle(getString(R.string.track_screen_title_sf_menu));
        TextView  title=(TextView)findViewById(R.id.tv_title);
        title.setText(getString(R.string.fund_Insurances_fund));

        View btn_right =this.findViewById(R.id.btn_right);
        // INVISIBLE rather than GONE keeps the button's space in the header.
        btn_right.setVisibility(View.INVISIBLE);

        findViewById(R.id.claims1).setOnClickListener(this);
        findViewById(R.id.claims2).setOnClickListener(this);
        findViewById(R.id.sfmenu_ai_service).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Dispatches by view id to one of the three targets registered in initView. Any other id
        // does nothing.
        switch (v.getId()) {
            case R.id.claims1:
             presentController(FundActivity.class); // 公积金页面
             break;
            case R.id.claims2:
             presentController(SecurityActivity.class); // 社保页面
             break;
            case R.id.sfmenu_ai_service:
              presentAiService();// AI客服
              break;
            default:
              break;
        }
    }
}
