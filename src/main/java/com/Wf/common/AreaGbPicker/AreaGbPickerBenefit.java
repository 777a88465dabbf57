/*
 * Shows a three-level province, city and district picker built from AreaGbPickerBenefitView
 * columns, with lists read from the shared AreaGbManager cache. A lookup key is a code triple in
 * which "00" stands for each level below the one being listed. When the cache returns nothing, the
 * level records the selection it wanted in tSelCode and asks AsyncGetInfo for the key. The manager
 * then calls onUpdate, which reruns that level and continues the cascade downward. Everything
 * depends on onFinishInflate, which inflates the layout, reads the filter mode and registers this
 * view as the manager's update callback.
 */
package com.Wf.common.AreaGbPicker;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import com.Wf.R;
import com.Wf.service.IDataUpdateListener;
import com.Wf.util.LogUtil;

import java.util.ArrayList;
import java.util.List;

public class AreaGbPickerBenefit extends FrameLayout implements IDataUpdateListener {

    private AreaGbPickerBenefitView provincePicker;
    private AreaGbPickerBenefitView cityPicker;
    private AreaGbPickerBenefitView districtPicker;
    private Context context;
    private String m_isLocal;     //"":全部 "0":除上海外 "1":仅上海

    /**
     * Pending selection for whichever level is waiting on a download; a later miss at any level
     * overwrites it.
     */
    private String tSelCode;

    public AreaGbPickerBenefit(Context context) {
        this(context, null);
    }

    public AreaGbPickerBenefit(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AreaGbPickerBenefit(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;

        // Placeholder until onFinishInflate replaces it with the manager's mode.
        this.m_isLocal = "";
        getaddressinfo();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // The three pickers exist only after this inflate, so each later method assumes it has
        // run.
        LayoutInflater.from(getContext()).inflate(R.layout.area_code_gb_picker_benefit, this);

        provincePicker = (AreaGbPickerBenefitView) findViewById(R.id.province);
        cityPicker = (AreaGbPickerBenefitView) findViewById(R.id.city);
        districtPicker = (AreaGbPickerBenefitView) findViewById(R.id.district);

        AreaGbManager areaGbManager = AreaGbManager.getInstance();
        this.m_isLocal = areaGbManager.getM_isLocal();
        // Registered before the first lookup so that a miss in setProvinceckerData can be
        // completed through onUpdate.
        areaGbManager.SetViewCallback(this);
        setProvinceckerData("");
        // Attached after the initial load, so building the first lists never goes through these
        // listeners.
        setPickerSelectListener();
    }


    private void setPickerSelectListener() {
        provincePicker.setOnSelectListener(new AreaGbPickerBenefitView.OnSelectListener() {
            @Override
            public void onSelect(String provinceCode) {
                // An empty code does nothing, leaving the lower columns as they were.
                if (provinceCode.isEmpty()) {
                    return;
                }
                setCityPickerData(provinceCode,"");
            }
        });
        cityPicker.setOnSelectListener(new AreaGbPickerBenefitView.OnSelectListener() {
            @Override
            public void onSelect(String cityCode) {
                if (cityCode.isEmpty()) {
                    return;
                }
                // The province comes from the picker, because the district key combines province
                // and city.
                String provinceCode = provincePicker.getCurrentValue();
                setDistrictPickerData(provinceCode, cityCode,"");
            }
        });
        districtPicker.setOnSelectListener(new AreaGbPickerBenefitView.OnSelectListener() {
            @Override
            public void onSelect(String districtCode) {
                // A district choice ends the cascade, so this listener loads nothing.
                if (districtCode.isEmpty()) {
                    return;
                }
            }
        });
    }

    private void setProvinceckerData(String SelectCode) {

        //第一级数据
        AreaGbinfo temp = AreaGbManager.getInstance().GetDic("00", "00", "00");
        AreaGbinfo info = null;
        if (temp != null) {
            // The removal in the "0" branch acts on this clone's list rather than on temp.
            info = temp.clone();
        }

        // Clearing every column here means a cache miss leaves all three empty until the data
        // arrives.
        provincePicker.setData(new ArrayList<AreaGbinfo.GbInfoReuslt>());
        cityPicker.setData(new ArrayList<AreaGbinfo.GbInfoReuslt>());
        districtPicker.setData(new ArrayList<AreaGbinfo.GbInfoReuslt>());
        if (info != null) {
            //数据已经下载了 直接显示;
            String currentValue = "31";
            Log.d("AreaGbPicker", " m_isLocal=" +m_isLocal);

            if (m_isLocal.isEmpty())  { //返回 全部 不加 限制
                provincePicker.setData(info.reuslt);
                // The city column is loaded for the first province in the list.
                currentValue = info.reuslt.get(0).getValue();
            }
            else if (m_isLocal.contentEquals("0")) { //返回 除上海 外的
                List<AreaGbinfo.GbInfoReuslt> gbResults = info.reuslt;
                //去除 上海
                int idx = -1;
                for (int i = 0; i < gbResults.size(); i++) {
                    if (gbResults.get(i).getValue().contentEquals("31"))
                    {
                        idx=i;
                        break;
                    }
                }
                Log.d("AreaGbPicker", " idx=" +idx);

                if (idx != -1) {
                    // Example: values ["11","31","32"] find "31" at index 1, leaving ["11","32"],
                    // so currentValue becomes "11".
                    gbResults.remove(idx);
                }
                currentValue = info.reuslt.get(0).getValue();
                provincePicker.setData(gbResults);
            } else if (m_isLocal.contentEquals("1")) {
                //返回上海
                List<AreaGbinfo.GbInfoReuslt> gbResults = new ArrayList<AreaGbinfo.GbInfoReuslt>();
                AreaGbinfo.GbInfoReuslt gbInfoReuslt1 = new AreaGbinfo.GbInfoReuslt();
                gbInfoReuslt1.setDecName("上海");
                gbInfoReuslt1.setValue("31");
                gbResults.add(gbInfoReuslt1);
                // The single entry is built here, so in this mode nothing from info.reuslt is
                // shown.
                provincePicker.setData(gbResults);
            } else {
                // For any unrecognised mode the province column stays empty and the city lookup
                // gets "".
                currentValue = "";
            }
            // SelectCode only marks the province column; the next level still follows
            // currentValue.
            provincePicker.setSelectedCode(SelectCode);
            String provinceCode = currentValue;
            setCityPickerData(provinceCode,"");
        } else {
            // Kept so that onUpdate can hand this code back once the province list is cached.
            tSelCode = SelectCode;
            AreaGbManager areaGbManager = AreaGbManager.getInstance();
            areaGbManager.AsyncGetInfo("00", "00", "00");
        }
    }

    private void setCityPickerData(String provinse,String SelectCode) {
        AreaGbinfo info = AreaGbManager.getInstance().GetDic(provinse, "00", "00");
        cityPicker.setData(new ArrayList<AreaGbinfo.GbInfoReuslt>());
        districtPicker.setData(new ArrayList<AreaGbinfo.GbInfoReuslt>());
        if (info != null) {
            //数据已经下载了 直接显示;
            cityPicker.setData(info.reuslt);
            // The column was filled before this check, so an empty list clears old entries instead
            // of leaving them.
            if ((info.reuslt == null)||(info.reuslt.size()==0)) {
                LogUtil.d("AreaGbPickewr", "setCityPickerData province="+provinse+" is emptylist");
                // Passing "00" as the city makes the district key (provinse, "00", "00"), which is
                // the city key that just came back empty, so districts end up empty too.
                setDistrictPickerData(provinse,"00","");
                return;
            }
            cityPicker.setSelectedCode(SelectCode);
            // The district list follows the first city, not the code given in SelectCode.
            String initCity = info.reuslt.get(0).getValue();
            setDistrictPickerData(provinse, initCity,"");
        }
        else {
            tSelCode = SelectCode;
            AreaGbManager areaGbManager = AreaGbManager.getInstance();
            areaGbManager.AsyncGetInfo(provinse, "00", "00");
        }
    }

    private void setDistrictPickerData(String provinse, String city,String SelectCode) {
        AreaGbinfo info = AreaGbManager.getInstance().GetDic(provinse, city, "00");
        districtPicker.setData(new ArrayList<AreaGbinfo.GbInfoReuslt>());
        if (info != null) {
            //数据已经下载了 直接显示;
            districtPicker.setData(info.reuslt);
            // An empty district list skips setSelectedCode, since there is nothing to select.
            if ((info.reuslt == null)||(info.reuslt.size()==0)) {
                LogUtil.d("AreaGbPickewr", "setDistrictPickerData city="+city+"is emptylist");
                return;
            }
            districtPicker.setSelectedCode(SelectCode);
        }
        else
        {
            tSelCode = SelectCode;
            AreaGbManager areaGbManager = AreaGbManager.getInstance();
            // Requests exactly the key that missed, so onUpdate arrives with coune "00" and
            // returns here.
            areaGbManager.AsyncGetInfo(provinse, city, "00");
        }

    }

    @Override
    public void onUpdate(String provinse, String city, String coune) {
        AreaGbManager areaGbManager = AreaGbManager.getInstance();
        // The checks run in order: provinse "00" means provinces, else city "00" means a city
        // list, else coune "00" means a district list; ("31","05","00") therefore reloads the
        // districts of city "05" under "31".
        if (provinse.contentEquals("00")) { //省份下载完成
            setProvinceckerData(tSelCode);
        } else if (city.contentEquals("00")) {  //市 下载完成
            setCityPickerData(provinse,tSelCode);
        } else if (coune.contentEquals("00")) {  //区县 下载完成
            setDistrictPickerData(provinse, city,tSelCode);
        }
    }

    public String getProvince() {
        // Returns the name shown in the column, not its code.
        return provincePicker.getCurrentText();
    }

    public String getCity() {
        return cityPicker.getCurrentText();
    }

    public String getCouny() {
        return districtPicker.getCurrentText();
    }

    public void setProvincePickerVisible(boolean isshow) {
        // Guards against calls made before onFinishInflate has assigned the picker.
        if (provincePicker != null) {
            provincePicker.setVisibility(isshow ? VISIBLE : GONE);
        }
    }

    public void setCityPickerVisible(boolean isshow) {
        if (cityPicker != null) {
            cityPicker.setVisibility(isshow ? VISIBLE : GONE);
        }
    }

    public void setdistrictPickerVisible(boolean isshow) {
        if (districtPicker != null) {
            districtPicker.setVisibility(isshow ? VISIBLE : GONE);
        }
    }


    public String getGBCode() {
        // Concatenates the three current codes, for example "31" + "01" + "15" = "310115"; an
        // empty column contributes whatever getCurrentValue returns for it.
        return provincePicker.getCurrentValue() + cityPicker.getCurrentValue() + districtPicker.getCurrentValue();
    }

    public String getProvinceCode() {
        return provincePicker.getCurrentValue();
    }

    public String getCityCode() {
        return cityPicker.getCurrentValue();
    }

    public String getDistrictCode() {
        return districtPicker.getCurrentValue();
    }

    private void getaddressinfo() {

    }

}
