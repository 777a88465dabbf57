package com.Wf.controller.home;

import android.content.Intent;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.Wf.R;
import com.Wf.base.BaseActivity;
import com.Wf.base.WebViewActivity;
import com.Wf.common.UserCenter;
import com.Wf.common.dialog.ConfirmDialogBtnClickListener;
import com.Wf.common.dialog.JoinLeaveDialog;
import com.Wf.common.widget.URLRoundImageView;
import com.Wf.controller.claims.MainClaimsActivity;
import com.Wf.controller.claims.apply.InsuranceNoticeActivity;
import com.Wf.controller.news.NewsContentActivity;
import com.Wf.controller.personal.PersonalActivity;
import com.Wf.controller.security.SFMenuActivity;
import com.Wf.okhttp.EntityCallback;
import com.Wf.okhttp.RequestManager;
import com.Wf.service.HttpUtils;
import com.Wf.service.IDispatchResponseListener;
import com.Wf.service.IResponse;
import com.Wf.service.TaskHttpRequest;
import com.Wf.util.ScreenUtil;
import com.Wf.util.StatusBarUtil;
import com.Wf.util.ToastUtil;
import com.solvotec.entity.claims.QueryUserAgreement;
import com.solvotec.entity.common.HomeMenuEntity;
import com.solvotec.entity.event.SwitchLanguageEvent;
import com.solvotec.entity.home.EmpStatusEntity;
import com.solvotec.entity.home.GetCompany;
import com.solvotec.entity.join_leave.EmpStatus;
import com.solvotec.entity.login.UserInfo;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;
import okhttp3.Request;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class HomeActivity extends BaseActivity implements View.OnClickListener {

    private RelativeLayout rlRemind;
    private GridView mGridView;
    private HomeGridAdapter adapter;
    private ImageView mTvMore;
    private LinearLayout mErrorLayout;

    private List<HomeMenuEntity.ResultDataBean.HomeItemBean> mData;
    private double exitTime;
    private String actionName;
    private URLRoundImageView urlIvHead;
    /**
     * Initial value that is passed on with menu taps until requestGetEmpStatus parses a status
     * from the server.
     */
    private int mJoinAndLeaveState = 10086;
    private EmpStatus.ReturnDataListEntity mReturnDataList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration here is paired with unregister in onDestroy so switchLanguage stops
        // receiving events once the activity is gone.
        EventBus.getDefault().register(this);
        StatusBarUtil.setStatusBarMode(this, false, R.color.blue_02);
        setContentView(R.layout.activity_home);
        setTrackByTitle(getString(R.string.track_screen_title_home));
        initView();
        initEvent();
        initMenu();
        otherWebUrl(getIntent());
        needQueryAgreement = true;
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replacing the stored intent keeps getIntent() returning the newest link when an existing
        // instance receives another one.
        setIntent(intent);
        otherWebUrl(intent);
    }

    private void otherWebUrl(Intent intent) {
        if (intent != null && Intent.ACTION_VIEW.equals(intent.getAction())) {
            Uri uri = intent.getData();
            String path = uri.toString().replace("portalapp://", "");
            try {
                if (!path.contains("/")) {
                    path = URLDecoder.decode(path, "UTF-8");
                }
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
            String scheme = Uri.parse(path).getScheme();
            if (!"https".equalsIgnoreCase(scheme) && !"http".equalsIgnoreCase(scheme)) {
                return;
            }
            Intent intents = new Intent();
            intents.putExtra("URL", path);
            intents.putExtra("isShow", false);
            presentController(WebViewActivity.class, intents);
        }
    }

    private void initMenu() {
        // 先判断网络
        if (isNetworkAvailable()) {
            // The person-info task and the menu request run independently; only the menu response
            // decides whether the error layout is hidden.
            doTask2("getPersonInfo", null);
            loadMenu();
        } else {
            // Without a network the error layout stays visible; its reload button calls initMenu
            // again through onClick.
            mErrorLayout.setVisibility(View.VISIBLE);
            showToast(getResources().getString(R.string.hint_text_network_disconnected));
        }
    }

    private void loadMenu() {
        showProgress(false);
        HashMap<Object, Object> params = new HashMap<>();
        params.put("menuLevel", "1");
        params.put("menuType", "2");
        params.put("il8n", "zh");
        RequestManager.postJson("https://mp.portal.example/wechatO2O/portal/userCenterContoller.do?getSystemModel", "", "menu",
                new EntityCallback<HomeMenuEntity>(){
                    @Override
                    public void onBefore(Request request, int id) {
                        super.onBefore(request, id);
                        showProgress(false);
                    }

                    @Override
                    public void onAfter(int id) {
                        super.onAfter(id);
                        dismissProgress();
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        showNetErrorHint();
                    }

                    @Override
                    public void onResponse(HomeMenuEntity menuEntity, int id) {
                        // A response counts as good only when resultCode is 1 and resultData is
                        // present; anything else, like a transport error, shows the error layout.
                        if (menuEntity != null && 1 == menuEntity.resultCode && menuEntity.resultData != null) {
                            mErrorLayout.setVisibility(View.GONE);
                            mData = menuEntity.resultData.list;
                            initData();
                        } else {
                            showNetErrorHint();
                        }
                    }
                });
    }

    private void showNetErrorHint() {
        mErrorLayout.setVisibility(View.VISIBLE);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The flag is cleared every time this screen comes back to the front.
        HttpUtils.isBenefitRequest = false;
    }

    private void initView() {
        setImgHeight();
        mErrorLayout = (LinearLayout) findViewById(R.id.home_error_reload);
        TextView error_reload = (TextView) findViewById(R.id.error_reload);
        error_reload.setOnClickListener(this);
        urlIvHead = (URLRoundImageView) findViewById(R.id.url_iv_head);
        rlRemind = (RelativeLayout) findViewById(R.id.rl_remind);
        mTvMore = (ImageView) findViewById(R.id.ib_more);
        mGridView = (GridView) findViewById(R.id.gv_menu);
    }

    //动态设置比例适配图片；
    private void setImgHeight() {
        RelativeLayout relativeLaLayoutHome = (RelativeLayout) findViewById(R.id.relativeLa_layout_home);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        int screenWidth = ScreenUtil.getInstance(this).getScreenWidth();
        layoutParams.width = LinearLayout.LayoutParams.MATCH_PARENT; // 宽度
        // 1125 , 690图片比例
        layoutParams.height = screenWidth * 690 / 1125; // 高度
        relativeLaLayoutHome.setLayoutParams(layoutParams);
    }

    private void initData() {
        adapter = new HomeGridAdapter(this,R.layout.item_home_grid,mData);
        adapter.setmGridView(mGridView);
        // Four rows of three columns, so each cell gets a third of the grid width and a quarter of
        // its height, and twelve items fill the visible grid.
        adapter.setRowNum(4);
        adapter.setColumnNum(3);
        mGridView.setAdapter(adapter);
        //查询当前员工入退职状态
        if (UserCenter.shareInstance().isLogin()) {
            requestGetEmpStatus();
        }
    }

    private void initEvent() {
        urlIvHead.setOnClickListener(this);
        rlRemind.setOnClickListener(this);
        mTvMore.setOnClickListener(this);
        mGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                toNextMenuPage(position);
            }
        });
    }

    private void toNextMenuPage(int position) {
        HomeMenuEntity.ResultDataBean.HomeItemBean bean = mData.get(position);
        String url = bean.url;
        if (TextUtils.isEmpty(url)) {
            return;
        }
        Intent intent = new Intent();
        if (url.contains("http://") || url.contains("https://")) {
            //网络
            if (bean.url.contains("getUserKeyApp")) {
                UserInfo loginInfo = UserCenter.shareInstance().getUserInfo();
                if (!UserCenter.shareInstance().isLogin() || loginInfo == null) {
                    reLogin();
                    return;
                }
                String empPhone = loginInfo.getMobile();
                String empCertId = loginInfo.getId();
                if (!TextUtils.isEmpty(empPhone)) {
                    if (!TextUtils.isEmpty(empCertId)) {
                        setTrackByTitle(getString(R.string.track_screen_title_electronic_contract_signing));
                        intent.putExtra("URL", bean.url + "&&token=" + HttpUtils.TOKEN);
                    } else {
                        showToast("电子签业务需要证件号");
                        return;
                    }
                } else {
                    showToast("电子签业务需要手机号");
                    return;
                }
            } else {
                setTrackByTitle(getResources().getString(R.string.track_screen_title_banner));
                intent.putExtra("Title", bean.name);
                intent.putExtra("URL", bean.url);
            }
            intent.putExtra("isShow", false);
            presentController(WebViewActivity.class, intent);
        } else {
            // Class-name items need login. Id "31" is blocked with a dialog when the user has no
            // id number, id "32" is handled entirely by checkSign, and every other id carries the
            // current join/leave state as an extra.
            UserInfo userInfo = UserCenter.shareInstance().getUserInfo();
            if (UserCenter.shareInstance().isLogin() && userInfo != null) {
                switch (bean.id) {
                    case "31":
                        //如需使用健康服务，请前往“个人中心”完善身份信息。
                        if (TextUtils.isEmpty(userInfo.getId())) {
                            showTipsDialog(new ConfirmDialogBtnClickListener() {
                                @Override
                                public void onOKBtnClick() {
                                }

                                @Override
                                public void onCancelBtnClick() {
                                }
                            }, "", "如需使用健康服务，请前往“个人中心”完善身份信息。");
                            return;
                        }
                        break;
                    case "32":
                        checkSign();
                        return;
                    default:
                        intent.putExtra("joinAndLeaveState", mJoinAndLeaveState);
                        break;
                }
                presenterControlerIsLoginAction(url, intent);
            } else {
                reLogin();
            }
        }
    }

    /**
     * 判断当前用户是否可以使用该功能
     */
    private void checkSign() {
        // Users without an employee number only get an informational dialog; both dialog buttons
        // do nothing.
        if (TextUtils.isEmpty(UserCenter.shareInstance().getUserInfo().getEmpNo())) {
            showTipsDialog(new ConfirmDialogBtnClickListener() {
                @Override
                public void onCancelBtnClick() {

                }

                @Override
                public void onOKBtnClick() {

                }
            }, "", "您当前非外服雇员，暂不能使用该功能");
        } else {
            showProgress(false);
            HashMap<String, Object> params = new HashMap<>();
            params.put("humbasNo", UserCenter.shareInstance().getUserInfo().getHumbasNo());
            queryAgreement(params);
        }
    }

    /**
     * 查询协议阅读状态，已读进入理赔页面，否则进入须知页面
     */
    private void queryAgreement(HashMap<String, Object> params) {
        // The task's reply comes back to the listener below, not to the activity's own onSuccess,
        // so the progress dialog is dismissed in both branches.
        TaskHttpRequest.shareInstance().doTask2("queryMBPAgreement", params, new IDispatchResponseListener() {
            @Override
            public void onSuccess(String key, IResponse response) {
                dismissProgress();
                final QueryUserAgreement queryUserAgreement = (QueryUserAgreement) response.resultData;
                // Only an isRead value of exactly "1" opens the claims screen; a null result or
                // any other value opens the notice screen.
                if (queryUserAgreement != null && "1".equals(queryUserAgreement.isRead)) {
                    presentController(MainClaimsActivity.class);
                } else {
                    presentController(InsuranceNoticeActivity.class);
                }
            }

            @Override
            public void onError(String key, IResponse response) {
                dismissProgress();
                // Errors fall through to the base activity's handler instead of this class's
                // onError override.
                HomeActivity.super.onError(key, response);
            }
        }, "");
    }

    @Override
    public void presenterControlerIsLogin(Class controllerClass) {
        if (!(UserCenter.shareInstance().isLogin() && UserCenter.shareInstance().getUserInfo() != null)) {
            toLogin();
        } else {
            // SFMenuActivity is not opened directly; the getCompany reply in onSuccess decides,
            // using whatever actionName currently holds.
            if (controllerClass.getName().equals(SFMenuActivity.class.getName())) {
                showProgress(getString(R.string.loading_data), false);
                doTask2("getCompany", null, "getCompany");
            } else {
                presentController(controllerClass);
            }
        }
    }

    private void presenterControlerIsLoginAction(String className, Intent intent) {
        if (!(UserCenter.shareInstance().isLogin() && UserCenter.shareInstance().getUserInfo() != null)) {
            toLogin();
        } else {
            // The class name is kept in actionName because the getCompany reply arrives later in
            // onSuccess and needs it to open the screen.
            if ("com.Wf.controller.security.SFMenuActivity".equals(className)) {
                showProgress(getString(R.string.loading_data), false);
                actionName = className;
                doTask2("getCompany", null, "getCompany");
            } else {
                presentControllerAction(className, intent);
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_remind:
                presenterControlerIsLogin(NewsContentActivity.class);
                break;
            case R.id.ib_more:
                presentAiService();
                break;
            case R.id.url_iv_head:
                presentController(PersonalActivity.class);
                break;
            case R.id.error_reload:
                initMenu();
                break;
        }
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The first back press shows a hint, records the time and consumes the key; a second press
        // within 2000 ms calls exit() before passing the key on, and a slower one restarts the
        // cycle.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            if ((System.currentTimeMillis() - exitTime) > 2000) {
                showToast(getString(R.string.press_again_to_exit));
                exitTime = System.currentTimeMillis();
                return true;
            }
            exit();
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * 查询当前员工入退职状态
     */
    private void requestGetEmpStatus() {
        // The result is stored in UserCenter and in mJoinAndLeaveState; request errors are
        // ignored, leaving the earlier state in place.
        RequestManager.postJson("https://mp.portal.example/wechatO2O/corp/corpExitController.do?getEmployeeStatus", "", "GET_EMP_STATUS", new EntityCallback<EmpStatusEntity>() {

            @Override
            public void onError(Call call, Exception e, int id) {
            }

            @Override
            public void onResponse(EmpStatusEntity entity, int id) {
                if (null != entity && null != entity.getResultData()) {
                    UserCenter.shareInstance().setEmpStatus(entity.getResultData());
                    mReturnDataList = entity.getResultData().returnDataList;
                    if (mReturnDataList == null) {
                        return;
                    }
                    // A status that is not an integer keeps the previous mJoinAndLeaveState and
                    // shows no dialog.
                    try {
                        mJoinAndLeaveState = Integer.parseInt(mReturnDataList.joinAndLeaveStatus);
                    } catch (NumberFormatException e) {
                        return;
                    }
                    //弹出提示入退职框
                    if (mJoinAndLeaveState == 1 || mJoinAndLeaveState == 2 ||
                            mJoinAndLeaveState == 3 || mJoinAndLeaveState == 5) {
                        JoinLeaveDialog dialog = new JoinLeaveDialog(HomeActivity.this, mJoinAndLeaveState);
                        dialog.setCancelable(false);
                        dialog.setCanceledOnTouchOutside(false);
                        dialog.show();
                    }
                }
            }
        });
    }

    @Override
    public void onSuccess(String key, IResponse response) {
        super.onSuccess(key, response);
        dismissProgress();
        // The SFMenuActivity screen opens when the reply has no GetCompany data or the user's
        // company number is absent from the returned list; a match shows the sf_hint toast
        // instead. Any exception here, such as a null list or company number, ends in the generic
        // network-error toast.
        if (key.contentEquals("getCompany")) {
            try {
                GetCompany getCompany = null;
                boolean isHave = false;
                if (response != null && response.resultData != null && response.resultData instanceof GetCompany) {
                    getCompany = (GetCompany) response.resultData;
                    String companyNo = UserCenter.shareInstance().getUserInfo().getCompanyNo();
                    for (GetCompany.CompanyNoBean companyNoBean : getCompany.getCompanyNo()) {
                        if (companyNo.equals(companyNoBean.getCompanyNo())) {
                            isHave = true;
                            break;
                        }
                    }
                }

                if (getCompany == null || !isHave) {
                    presentControllerAction(actionName);
                } else {
                    ToastUtil.showLongToast(getResources().getString(R.string.sf_hint));
                }
            } catch (Exception e) {
                e.printStackTrace();
                ToastUtil.showShortToast(getResources().getString(R.string.dig_intnet_error));
            }
        }
    }

    @Override
    public void onError(String key, IResponse response) {

        dismissProgress();
        // Keys not handled here go to the base activity's error handling.
        if (key.contentEquals("getCompany")) {
            ToastUtil.showShortToast(getResources().getString(R.string.dig_intnet_error));
        } else if (key.contentEquals("solvotecMenu")) {
            mErrorLayout.setVisibility(View.VISIBLE);
        } else {
            super.onError(key, response);
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void switchLanguage(SwitchLanguageEvent switchLanguageEvent) {
        // Rebinding makes the adapter choose again between each item's Chinese and English name
        // for the new locale.
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Same rebind as switchLanguage, so labels follow the locale after a configuration change.
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }
}
