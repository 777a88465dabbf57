/*
 * Caches dictionaries by code and serves each one either as a selection picker or as a single
 * key-to-value lookup, reporting both through one callback. callDicPicker and CallGetDicItem
 * record the code, the mode and the key, then act at once on a cache hit. On a miss, doTask saves
 * that state under a numbered tag and sends the request through TaskHttpRequest with this object
 * as listener. onSuccess restores the saved state for the answered tag, stores the dictionary and
 * continues with ShowPicker or getDicItem. SetCallback has to be called before any result arrives,
 * because both paths report through the DPCallBack field.
 */
package com.Wf.controller.join.personal;

import android.app.Activity;
import android.util.Log;

import com.Wf.common.CityPicker.CityPickerView;
import com.Wf.common.IConstant;
import com.Wf.common.popup.SelectPickerPopup;
import com.Wf.service.IDictoryClick;
import com.Wf.service.IDispatchResponseListener;
import com.Wf.service.IResponse;
import com.Wf.service.TaskHttpRequest;
import com.Wf.util.ToolUtils;
import com.solvotec.entity.join.Dictionary;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DictoryManager implements IConstant, IDispatchResponseListener {
    private static DictoryManager instance;
    /**
     * The cache is static but is replaced with an empty map when the single instance is built, so
     * it fills up for as long as that instance lives.
     */
    private static HashMap<String, Dictionary> mDics;
    private IDictoryClick DPCallBack;
    /**
     * Chooses what happens after a dictionary is available: 0 shows the picker and 1 looks up one
     * item by key.
     */
    private int methodId;
    private String curCode;
    private Activity s_Activity;
    private String search_key;
    /**
     * Maps a request tag to the curCode, methodId and search_key in force when the request was
     * sent, so overlapping requests each resume with their own state; an entry is removed on
     * success or on error.
     */
    private final HashMap<String, Object[]> mPending = new HashMap<String, Object[]>();
    /**
     * Tag counter, incremented before use, so the first dictionary request is tagged "1".
     */
    private int mPendingSeq;

    public static synchronized DictoryManager getInstance() {
        if (instance == null) {
            instance = new DictoryManager();
        }
        return instance;
    }

    private DictoryManager() {
        mDics = new HashMap<String, Dictionary>();
    }

    /**
     * Returns null when the code has not been loaded yet, which callers treat as a cache miss.
     */
    public Dictionary GetDic(String code) {
        if (mDics.get(code) != null) {
            return mDics.get( code );
        }
        return null;
    }


    @Override
    public void onSuccess(String method, IResponse response) {
        // Both request names store the result under curCode, which is restored from the request
        // this response answers; methodId 0 means callDicPicker started the request and 1 means CallGetDicItem did.
        if(method.contentEquals("findCodeDetailByCode")) {
            restorePending(response.reponseTag);
            Dictionary dic = ( Dictionary ) response.resultData;
            mDics.put( curCode, dic );
            Log.d( "DictoryManager", "on onSuccess " + curCode );

            //根据调用生成激活响应函数
            if(methodId == 0 ){
                ShowPicker();
            }else if( methodId == 1 ){
                getDicItem(search_key );
            }
        }else if( method.contentEquals("findCodeDetailByCode2")) {
            restorePending(response.reponseTag);
            if( response.resultData instanceof Dictionary ) {
                Dictionary dic = ( Dictionary ) response.resultData;
                mDics.put( curCode, dic );
                Log.d( "DictoryManager", "on onSuccess " + curCode );

                //根据调用生成激活响应函数
                if(methodId == 0 ){
                    ShowPicker();
                }else if( methodId == 1 ){
                    getDicItem(search_key );
                }
            }
        }

    }

    @Override
    public void onError(String method, IResponse response) {
        // Drops the saved state of a failed dictionary request; with a null response nothing is
        // removed or logged.
        if( response != null && method.startsWith("findCodeDetailByCode") ) {
            mPending.remove(response.reponseTag);
        }
        if(response != null ) {
            Log.d("DictoryManager", "on Error" );
        }
    }
    /**
     * An unknown or missing tag leaves the fields unchanged, so the continuation uses whatever
     * code and mode were set last.
     */
    private void restorePending(String tag) {
        Object[] req = mPending.remove(tag);
        if( req != null ) {
            curCode = (String) req[0];
            methodId = (Integer) req[1];
            search_key = (String) req[2];
        }
    }
    public boolean isNetworkAvailable() {
        return ToolUtils.isNetworkAvailable( s_Activity.getApplicationContext() ) ;
    }
    public void doTask(String methodName, HashMap<String, Object> params) {
        doTask(methodName, params, null);
    }

    /**
     * Without a network nothing is sent and no state is saved, so neither onSuccess nor onError
     * follows from that call.
     */
    public void doTask(String methodName, HashMap<String, Object> params, String msgTag) {

        if (isNetworkAvailable()) {
            if( methodName.startsWith("findCodeDetailByCode") ) {
                // For dictionary requests any passed msgTag is replaced; the third such request,
                // for example, is tagged "3" and saves {curCode, methodId, search_key} under it.
                msgTag = String.valueOf(++mPendingSeq);
                mPending.put( msgTag, new Object[]{ curCode, methodId, search_key } );
            }
            TaskHttpRequest.shareInstance().doTask2(methodName, params, this, msgTag);
        }
    }

    //查询并且检测字典数据
    public void callDicPicker( Activity atv, String sCode  )
    {
        callDicPicker( atv, sCode, "", "" );
    }
    public void callDicPicker( Activity atv, String sCode, String skey  )
    {
        callDicPicker( atv, sCode, skey, "" );
    }
    /**
     * An empty ExcludeCode sends findCodeDetailByCode, and a non-empty one sends
     * findCodeDetailByCode2 with code_exclude. The cache is keyed by sCode alone, so a dictionary
     * loaded with an exclusion is reused by later calls for the same code whatever their
     * exclusion.
     */
    public void callDicPicker( Activity atv, String sCode, String skey , String ExcludeCode )
    {

        s_Activity = atv;
        Dictionary dic = GetDic( sCode );
        // These fields are set before doTask so that the state it saves belongs to this call.
        curCode = sCode;
        methodId = 0;
        search_key = skey;
        //如果没有该字典数据，
        if( dic == null )
        {
            HashMap<String, Object> params = new HashMap<String, Object>();
            params.put("code_detail", sCode);
            if( ExcludeCode.isEmpty() ) {
                doTask("findCodeDetailByCode", params);
            }else{
                params.put("code_exclude", ExcludeCode );
                doTask("findCodeDetailByCode2", params);
            }
        }
        else {
            //显示picker
            ShowPicker();
        }
    }


    public void CallGetDicItem( Activity atv, String sCode, String skey  )
    {
        CallGetDicItem( atv, sCode, skey, "" );
    }
    /**
     * Unlike callDicPicker, search_key is updated only when a request is needed; on a cache hit,
     * skey goes straight to getDicItem.
     */
    public void CallGetDicItem( Activity atv, String sCode, String skey , String ExcludeCode )
    {
        s_Activity = atv;
        Dictionary dic = GetDic( sCode );
        curCode = sCode;
        methodId = 1;
        //如果没有该字典数据，
        if( dic == null )
        {
            HashMap<String, Object> params = new HashMap<String, Object>();
            params.put("code_detail", sCode);
            search_key = skey;
            if( ExcludeCode.isEmpty() ) {
                doTask("findCodeDetailByCode", params);
            }else{
                params.put("code_exclude", ExcludeCode );
                doTask("findCodeDetailByCode2", params);
            }
        }
        else {
            //查找字典项
            getDicItem( skey );
        }
    }


    public void SetCallback(IDictoryClick cb){
        DPCallBack = cb;
    }

    private void ShowPicker(){

        // Rows are added in returnDataList order, so a picker index maps to the same index there
        // for the key and the type.
        List<String> listdata = new ArrayList<>();
        final Dictionary s_dic = GetDic( curCode );

        if( s_dic == null || s_dic.returnDataList == null ){
            Log.d("DictoryManager", "m_dic is empty" );
            return;
        }
        //生成数据源列表
        for (int i = 0; i < s_dic.returnDataList.size(); i++) {
            listdata.add( s_dic.returnDataList.get( i ).getValue());
        }

        //建选择器
        SelectPickerPopup m_picker = new SelectPickerPopup( s_Activity, listdata) {
            @Override
            public void clickConfirm(CityPickerView pickerView) {
                String select_ret_value = pickerView.getCurrentText();
                int i = pickerView.getSelected();

                String select_ret_key = s_dic.returnDataList.get( i ).getKey();

                String select_ret_vtype = s_dic.returnDataList.get( i ).getType();
                Log.d("DictoryManager", "click value=" + select_ret_value + " key=" + select_ret_key + " type=" +select_ret_vtype  );

                DPCallBack.picupClick( select_ret_value, select_ret_key, select_ret_vtype  );
                dismissPopupWindow();
            }

        };
        //设定视图并显示
        if( search_key != null && !search_key.isEmpty() ) {
            //设定当前选中
            for (int i = 0; i < s_dic.returnDataList.size(); i++) {
                if (s_dic.returnDataList.get(i).getKey().contentEquals( search_key )) {
                    CityPickerView av = m_picker.getPickerView();
                    av.setSelected(i);
                    break;
                }
            }
        }else{
            CityPickerView av = m_picker.getPickerView();
            av.setSelected(0 );
        }
        m_picker.show();
    }


    /**
     * A match reports its value through getDictory. An empty key with no match reports an empty
     * value, and a non-empty key with no match reports nothing.
     */
    private void getDicItem( String s_key ){
        // A null key (field never filled) is treated like an empty one.
        if( s_key == null ) {
            s_key = "";
        }
        String ret_value = "";
        Dictionary s_dic = GetDic( curCode );

        for (int i = 0; i < s_dic.returnDataList.size(); i++) {
            if( s_dic.returnDataList.get( i ).getKey().contentEquals( s_key ) ) {
                ret_value = s_dic.returnDataList.get(i).getValue();
                break;
            }
        }
        if( !ret_value.isEmpty()    )
        {
            DPCallBack.getDictory( curCode, ret_value  );
        }else{

            if( s_key.isEmpty() ) {
                DPCallBack.getDictory(curCode, "");
            }

        }
    }

}
