/*
 * Sets up the account logout screen: it styles the status bar, inflates the logout layout under a
 * back title, and keeps a reference to the text view that holds the logout content.
 */
package com.Wf.controller.personal;

import android.os.Bundle;
import android.widget.TextView;

import com.Wf.R;
import com.Wf.base.BaseActivity;
import com.Wf.service.IDispatchResponseListener;
import com.Wf.util.StatusBarUtil;

/*退出账号*/
public class AccountLogoutActivity extends BaseActivity implements IDispatchResponseListener {
    private TextView mTvContent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.setStatusBarMode(this, true, R.color.blue_06);
        setContentView(R.layout.activity_account_logout);
        setBackTitle(R.string.account_logout);
        mTvContent = (TextView) findViewById(R.id.logout_content);


    }

}
