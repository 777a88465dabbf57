/*
 * Shows a three-column province, city and district picker whose lists come from the AreaGbManager
 * cache, keyed by a code triple in which "00" marks each level not yet chosen. Each level first
 * asks GetDic for its key. On a hit it fills its column and goes on to the next level. On a miss
 * it clears the column, saves the requested selection in tSelCode and calls AsyncGetInfo. The
 * manager later calls onUpdate, and the level whose key was loaded runs again. onFinishInflate
 * must run first, because it creates the pickers, reads the province filter mode and registers
 * this view for those callbacks.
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

public class AreaGbPicker extends FrameLayout implements IDataUpdateListener {

    private AreaGbPickerView provincePicker;
    private AreaGbPickerView cityPicker;
    private AreaGbPickerView districtPicker;
    private Context context;
    /**
     * Province filter mode read from the manager: "" shows every province, "0" removes the entry
     * whose value is "31", "1" shows only a single "31" entry, and any other value leaves the
     * province column empty.
     */
    private String m_isLocal;
    /**
     * Selection code to reapply when an async load completes; one field serves all three levels,
     * so a newer pending request overwrites the code of an older one.
     */
    private String tSelCode;


    public AreaGbPicker(Context context) {
        this(context, null);
    }

    public AreaGbPicker(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AreaGbPicker(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        this.m_isLocal = "";
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // The layout must be inflated before findViewById, otherwise the three picker fields stay
        // null.
        LayoutInflater.from(getContext()).inflate(R.layout.area_code_gb_picker, this);

        provincePicker = (AreaGbPickerView) findViewById(R.id.province);
        cityPicker = (AreaGbPickerView) findViewById(R.id.city);
        districtPicker = (AreaGbPickerView) findViewById(R.id.district);

        AreaGbManager areaGbManager = AreaGbManager.getInstance();
        this.m_isLocal = areaGbManager.getM_isLocal();
        // The callback is registered before the first load so that a cache miss there can still be
        // answered through onUpdate.
        areaGbManager.SetViewCallback(this);   //数据变更后 回调

        //第一级数据
        setProvinceckerData("");
        // Listeners are attached after the first load, so the initial cascade runs through direct
        // calls rather than through onSelect.
        setPickerSelectListener();
    }


    private void setPickerSelectListener() {
        provincePicker.setOnSelectListener(new AreaGbPickerView.OnSelectListener() {
            @Override
            public void onSelect(String provinceCode) {
                // An empty code returns early, so the city and district columns keep their current
                // lists.
                if (provinceCode.isEmpty()) {
                    return;
                }
                setCityPickerData(provinceCode,"");
            }
        });
        cityPicker.setOnSelectListener(new AreaGbPickerView.OnSelectListener() {
            @Override
            public void onSelect(String cityCode) {
                if (cityCode.isEmpty()) {
                    return;
                }
                // The district key needs the province as well as the city, so the province
                // picker's current value is read here.
                String provinceCode = provincePicker.getCurrentValue();
                setDistrictPickerData(provinceCode, cityCode,"");
            }
        });
        districtPicker.setOnSelectListener(new AreaGbPickerView.OnSelectListener() {
            @Override
            public void onSelect(String districtCode) {
                if (districtCode.isEmpty()) {
                    return;
                }
            }
        });
    }

    private void setProvinceckerData(String SelectCode) {

        AreaGbinfo temp = AreaGbManager.getInstance().GetDic("00", "00", "00");
        AreaGbinfo info = null;
        if (temp != null) {
            // The "0" branch below removes an entry from info.reuslt, that is, from the object
            // returned by clone() and not from temp itself.
            info = temp.clone();
        }

        // All three columns are cleared first, so on a cache miss they stay empty until onUpdate
        // refills them.
        provincePicker.setData(new ArrayList<AreaGbinfo.GbInfoReuslt>());
        cityPicker.setData(new ArrayList<AreaGbinfo.GbInfoReuslt>());
        districtPicker.setData(new ArrayList<AreaGbinfo.GbInfoReuslt>());
        if (info != null) {
            // The default "31" survives only in the "1" branch, where the city list for "31" is
            // then loaded.
            String currentValue = "31";
            Log.d("AreaGbPicker", " m_isLocal=" +m_isLocal);

            if (m_isLocal.isEmpty())  { //返回 全部 不加 限制
                provincePicker.setData(info.reuslt);
                // The first province's value decides which city list loads next.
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
                    // Example: values ["11","31","32"] give idx 1, leaving ["11","32"], and
                    // currentValue becomes "11".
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
                provincePicker.setData(gbResults);
            } else {
                // With an unknown mode the city lookup below runs with an empty province code.
                currentValue = "";
            }
            // The saved code is applied after setData, but the city level loads from currentValue
            // and not from SelectCode.
            provincePicker.setSelectedCode(SelectCode);
            String provinceCode = currentValue;
            setCityPickerData(provinceCode,"");
        } else {
            // Saved so that onUpdate can pass the pending selection back in after the download.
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
            cityPicker.setData(info.reuslt);
            // The empty list has already been set above, so the city column shows as empty rather
            // than keeping stale entries.
            if ((info.reuslt == null)||(info.reuslt.size()==0)) {
                LogUtil.d("AreaGbPickewr", "setCityPickerData province="+provinse+" is emptylist");
                // With city "00" the district lookup uses key (provinse, "00", "00"), the key just
                // found to hold no cities, so the district column also ends up empty.
                setDistrictPickerData(provinse,"00","");
                return;
            }
            cityPicker.setSelectedCode(SelectCode);
            // Districts load for the first city in the list, even when SelectCode picked a
            // different one.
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
            // setData runs before the empty check, so an empty result still replaces the cleared
            // list.
            districtPicker.setData(info.reuslt);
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
            // The same key triple that missed is requested, so the matching onUpdate will route
            // back to this method.
            areaGbManager.AsyncGetInfo(provinse, city, "00");
        }

    }

    @Override
    public void onUpdate(String provinse, String city, String coune) {
        AreaGbManager areaGbManager = AreaGbManager.getInstance();
        // The first "00" argument tells which level was loaded: ("00","00","00") is the province
        // list, ("31","00","00") the cities under "31", and ("31","05","00") the districts under
        // that city.
        if (provinse.contentEquals("00")) { //省份下载完成
            setProvinceckerData(tSelCode);
        } else if (city.contentEquals("00")) {  //市 下载完成
            setCityPickerData(provinse,tSelCode);
        } else if (coune.contentEquals("00")) {  //区县 下载完成
            setDistrictPickerData(provinse, city,tSelCode);
        }
    }

    public String getProvince() {
        // Returns the displayed text, not the code; it needs onFinishInflate to have run.
        return provincePicker.getCurrentText();
    }

    public String getCity() {
        return cityPicker.getCurrentText();
    }

    public String getCouny() {
        return districtPicker.getCurrentText();
    }

    public void setProvincePickerVisible(boolean isshow) {
        // The null check covers calls made before onFinishInflate has assigned the picker.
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
        // The three current values are joined without a separator; for example "31", "01" and "15"
        // give "310115".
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

}
