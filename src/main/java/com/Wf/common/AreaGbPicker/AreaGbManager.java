/*
 * Caches area records fetched from the server in a static three-level map (province to city to
 * district to AreaGbinfo) and tells a listener when a new record arrives. Callers ask for data
 * through GetGbInfo, AsyncGetInfo or AsyncGetProvince. Each sends a request through
 * TaskHttpRequest, and on success loadAddressData files the reply under that request's keys and
 * calls back. All callers share the singleton's fields: the cur* keys, s_Activity (which picks the
 * listener that is notified), and the context and dialog used for the loading indicator. The
 * matching listener must be registered with SetCallback or SetViewCallback before a reply arrives.
 */
package com.Wf.common.AreaGbPicker;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.Wf.common.IConstant;
import com.Wf.common.dialog.LoadingDialog;
import com.Wf.service.IDataUpdateListener;
import com.Wf.service.IDispatchResponseListener;
import com.Wf.service.IResponse;
import com.Wf.service.TaskHttpRequest;
import com.Wf.util.ToolUtils;

import java.util.HashMap;

public class AreaGbManager implements IConstant
{
    private static AreaGbManager instance = null;
    private String curProvince;
    private String curCity;
    private String curDistrict;
    private IDataUpdateListener dataUpdate;
    private String curIsLocal;
    private Activity s_Activity;
    private Context  mContext; // 用于显示加载对话框
    private LoadingDialog mLoadingDialog;

    private String m_isLocal;

    private IDataUpdateListener PickupViews;
    public String getM_isLocal() {
        return m_isLocal;
    }

    public void setM_isLocal(String m_isLocal) {
        this.m_isLocal = m_isLocal;
    }

    /**
     * Keyed by province, then city, then district. The field is static but only the private
     * constructor assigns it, so it exists once getInstance has run.
     */
    private  static HashMap<String ,HashMap<String ,HashMap<String, AreaGbinfo> > > mDics;

    private AreaGbManager()
    {
        mDics = new HashMap<String,  HashMap<String , HashMap<String, AreaGbinfo> >> ();
    }

    /**
     * Synchronized so that concurrent first calls create a single instance. Every later call
     * returns the same object, together with its cache, keys and listeners.
     */
    public static synchronized AreaGbManager getInstance()
    {
        if (instance == null)
        {
            instance = new AreaGbManager();
        }

        return instance;
    }

    public void setmContext(Context context)
    {
        mContext = context;
    }

    //清除所有前数据
    public void CleanDic()
    {
        mDics.clear();
    }

    public AreaGbinfo GetDic(String province, String city, String county)
    {
        // Returns null when any of the three levels is missing. GetGbInfo treats null as "not
        // cached yet" and sends a request.
        if (mDics.get(province) == null)
        {
            return null;
        }
        else
        {
            if (mDics.get(province).get(city) == null)
            {
                return null;
            }
           AreaGbinfo areaGbinfo= mDics.get(province).get(city).get(county);
           if (areaGbinfo!=null)
           {
               return areaGbinfo;
           }
            else
           {
               return null;
           }
        }
    }

    //从编码获取编码的描述值
    public String  GetAgreaGbinfoDecName(AreaGbinfo areaGbinfo,String strValue)
    {
        // Scans the record's result list in order and returns the description of the first entry
        // whose value equals strValue, or "" when nothing matches. areaGbinfo must not be null.
        for (AreaGbinfo.GbInfoReuslt gbinfo:areaGbinfo.reuslt)
        {

            if (gbinfo.getValue().contentEquals(strValue))
            {
                return gbinfo.getDecName();
            }
        }

        return "";

    }

    //查找城市列表
    public HashMap<String, AreaGbinfo> GetCityMap(String province, String city)
    {
        // Null when the province is absent; otherwise it returns that city's district map, which
        // may itself be null.
        if (mDics.get(province) == null)
        {
            return null;
        }

        return mDics.get(province).get(city);
    }

    //查找Province地区
    public HashMap<String ,HashMap<String, AreaGbinfo> > GetProvice(String Province)
    {
        return mDics.get(Province);
    }
    /**
     * The keys are whatever the cur* fields hold when the reply arrives, which each listener sets
     * to the keys of its own request.
     */
    private void loadAddressData(IResponse mResponse)
    {

        // resultData must be an AreaGbinfo. Missing province or city levels are created on the way
        // down, and an existing entry for the same district is overwritten.
        AreaGbinfo areaGbinfo=  (AreaGbinfo)mResponse.resultData;
        if (mDics.get(curProvince) == null)
        {
            HashMap<String, AreaGbinfo> cityMap= new HashMap<>();
            cityMap.put(curDistrict,areaGbinfo);


            HashMap<String ,HashMap<String, AreaGbinfo> > provinceMap = new HashMap<>();
            provinceMap.put(curCity,cityMap);

            mDics.put(curProvince,provinceMap);
        }
        else
        {
            HashMap<String ,HashMap<String, AreaGbinfo> > provinceMap =  mDics.get(curProvince);
            if (provinceMap.get(curCity) == null)
            {
                HashMap<String, AreaGbinfo> cityMap= new HashMap<>();
                cityMap.put(curDistrict,areaGbinfo);

                provinceMap.put(curCity,cityMap);
            }
            else
            {
                provinceMap.get(curCity).put(curDistrict,areaGbinfo);
            }
        }
        Log.d("AreaGbManager","on onSuccess " + curProvince + " ," + curCity +  " ," + curDistrict);

        // Only GetGbInfo sets s_Activity to a caller's activity; AsyncGetInfo and AsyncGetProvince
        // set it to null. The listener chosen is the one that matches whichever of these calls ran
        // last, not necessarily the call that sent this request. For example, a GetGbInfo reply
        // that arrives after an AsyncGetProvince call goes to the SetViewCallback listener.
        if (s_Activity !=null)
        {
            dataUpdate.onUpdate(curProvince, curCity, curDistrict);
        }
        else
        {
            PickupViews.onUpdate(curProvince, curCity, curDistrict);
        }
    }
    public boolean isNetworkAvailable()
    {
        // Checks through the activity last passed to GetGbInfo.
        if (ToolUtils.isNetworkAvailable(s_Activity.getApplicationContext()))
        {
            return true;
        } else
        {
            return false;
        }
    }

    public void GetGbInfo(Activity context,String provice,String city,String  conty)
    {
        s_Activity =context;
        final String reqProvince = provice;
        final String reqCity = city;
        final String reqDistrict = conty;
        // The cache is checked first. On a hit nothing is sent and no listener is called, so the
        // caller must read the record itself through GetDic.
        AreaGbinfo areainfo   = GetDic(provice,city,conty);
        curProvince = provice;
        curCity     = city;
        curDistrict = conty;

        if (areainfo ==null)
        {
            //先检索缓存，如果数据没有才更新网络
            HashMap<String, Object> inputParams = new HashMap<>();
            inputParams.put("catg1St", curProvince);
            inputParams.put("catg2Nd", curCity);
            inputParams.put("catg3Rd", curDistrict);

                IDispatchResponseListener iDispatchResponseListener = new IDispatchResponseListener() {
                    @Override
                    public void onSuccess(String s, IResponse iResponse) {
                        curProvince = reqProvince;
                        curCity     = reqCity;
                        curDistrict = reqDistrict;
                        loadAddressData(iResponse);
                    }

                    @Override
                    public void onError(String s, IResponse iResponse) {
                        if (iResponse != null) {
                            Log.d("AreaGbManager", "on Error");
                        }
                    }
                };
            // Uses the same action and parameter keys as AsyncGetInfo, so both methods fill the
            // same cache entries.
            String strAction = "findVdrAreaGb";

            TaskHttpRequest.shareInstance().doTask2(strAction, inputParams, iDispatchResponseListener, "");

        }
    }

    //异步去获取相关数据
    public void AsyncGetInfo(String provice,String city,String  conty)
    {

        // The loading dialog appears only if setmContext has supplied a context; both onSuccess
        // and onError dismiss it. Unlike GetGbInfo, this method sends the request even when the
        // record is already cached.
        showProgress();
        s_Activity =null; //异步不需要上下文
        curProvince = provice;
        curCity     = city;
        curDistrict = conty;

        // The cur* fields are overwritten before the request; each reply restores its own keys
        // before it is filed.
        final String reqProvince = provice;
        final String reqCity = city;
        final String reqDistrict = conty;
        curIsLocal = "";

        HashMap<String, Object> inputParams = new HashMap<>();
        inputParams.put("catg1St", curProvince);
        inputParams.put("catg2Nd", curCity);
        inputParams.put("catg3Rd", curDistrict);

        IDispatchResponseListener iDispatchResponseListener = new IDispatchResponseListener() {
            @Override
            public void onSuccess(String s, IResponse iResponse) {
                dismissProgress();  // 结束动画
                curProvince = reqProvince;
                curCity     = reqCity;
                curDistrict = reqDistrict;
                loadAddressData(iResponse);
            }

            @Override
            public void onError(String s, IResponse iResponse) {
                dismissProgress(); // 收到消息关闭对话框
                if (iResponse!= null)
                {
                    Log.d("AreaGbManager","on Error");
                }
            }
        };
        String strAction = "findVdrAreaGb";

        TaskHttpRequest.shareInstance().doTask2(strAction, inputParams, iDispatchResponseListener,"");

    }

    /**
     * Fetches the province list, filtered by is_local. The reply is filed under three empty keys,
     * so it is read back with GetDic("", "", ""). No loading dialog is shown and the cache is not
     * consulted first.
     */
    public void AsyncGetProvince(String islocal)
    {
        s_Activity =null; //异步不需要上下文
        curProvince = "";
        curCity     = "";
        curDistrict = "";

        curIsLocal = islocal;

        HashMap<String, Object> inputParams = new HashMap<>();
        inputParams.put("is_local", islocal);

        IDispatchResponseListener iDispatchResponseListener = new IDispatchResponseListener() {
            @Override
            public void onSuccess(String s, IResponse iResponse) {
                curProvince = "";
                curCity     = "";
                curDistrict = "";
                loadAddressData(iResponse);
            }

            @Override
            public void onError(String s, IResponse iResponse) {
                if (iResponse!= null)
                {
                    Log.d("AreaGbManager","on Error");
                }
            }
        };
        String strAction = "findVdrAreaProvince";

        TaskHttpRequest.shareInstance().doTask2(strAction, inputParams, iDispatchResponseListener,"");
    }


    /**
     * Receives the replies that follow GetGbInfo, that is, while s_Activity is non-null.
     */
    public void SetCallback(IDataUpdateListener listener) {
        this.dataUpdate = listener;
    }

    /**
     * Receives the replies that follow AsyncGetInfo and AsyncGetProvince, that is, while
     * s_Activity is null.
     */
    public void SetViewCallback(IDataUpdateListener listener)
    {
        this.PickupViews = listener;
    }

    // 显示进度对话框
    public void showProgress()
    {
        // Without a context nothing is shown. The dialog cannot be closed with back or an outside
        // touch, so it stays up until dismissProgress runs.
        if (mContext !=null)
        {
            // The dialog is built once and reused while it exists. dismissProgress drops it, so
            // the next call builds a new one on whatever context is current then.
            if (mLoadingDialog == null)
            {
                mLoadingDialog = new LoadingDialog(mContext);
                mLoadingDialog.setCancelable(false);
                mLoadingDialog.setCanceledOnTouchOutside(false);
            }

            if (!mLoadingDialog.isShowing())
            {
                mLoadingDialog.show();
            }
        }

    }

    // 关闭进度对话框
    public void dismissProgress() {
        if (mContext != null) {
            if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
                mLoadingDialog.dismiss();
                mLoadingDialog = null;
            }
        }
    }
}
