/*
 * Province, city and county selector built as a FrameLayout of three CityPickerView wheels. The
 * parsed address lists come from the CityJSONParser singleton when the view is constructed. The
 * child layout and the wheels only exist after onFinishInflate, so the picker works when inflated
 * from XML. Choosing a province refills the city wheel and resets the county wheel, and choosing a
 * city refills the county wheel. Callers then read the chosen names or the county code.
 */
package com.Wf.common.CityPicker;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.Wf.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class CityPicker extends FrameLayout {

    private CityPickerView provincePicker;
    private CityPickerView cityPicker;
    private CityPickerView counyPicker;
    private List<Cityinfo> province_list = new ArrayList<Cityinfo>();
    private HashMap<String,List<Cityinfo>> city_map = new HashMap<String,List<Cityinfo>>();
    private HashMap<String,List<Cityinfo>> couny_map = new HashMap<String,List<Cityinfo>>();
    private Context context;

    public CityPicker(Context context) {
        this(context, null);
    }

    public CityPicker(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CityPicker(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;

        // Runs before onFinishInflate, so the three lists are in place when the wheels are first
        // filled.
        getaddressinfo();

    }
    /**
     * Null until onFinishInflate fetches the singleton; the listeners and getGBCode depend on it
     * being set.
     */
    private CitycodeUtil citycodeUtil;


    private  void getaddressinfo(){
        CityJSONParser cityJSONParser = CityJSONParser.getInstance();
        this.province_list = cityJSONParser.getProvinceList();
        this.city_map = cityJSONParser.getCityMap();
        this.couny_map = cityJSONParser.getCounyMap();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Puts the three wheels into this layout; the findViewById calls below only find them
        // after this runs.
        LayoutInflater.from(getContext()).inflate(R.layout.area_code_city_picker, this);

        citycodeUtil = CitycodeUtil.getSingleton();

        provincePicker = findViewById(R.id.province);
        cityPicker = findViewById(R.id.city);
        counyPicker = findViewById(R.id.couny);
        provincePicker.setData(citycodeUtil.getProvince(province_list));
        // Initial state: province index 1 is selected, the city wheel is filled for that same
        // index, and the county wheel is filled for city index 0. Keep the two 1s in step or the
        // city list will not match the shown province.
        provincePicker.setSelected(1);
        setCityPickerData(1,0);
        setCounyPickerData(0,0);
        setPickerSelectListener();
    }

    private void setPickerSelectListener(){
        provincePicker.setOnSelectListener(new CityPickerView.OnSelectListener() {
            @Override
            public void onSelect(String text) {
                // Empty text is skipped before the map lookup.
                if(text.isEmpty()) return;
                // The selected name becomes an index through province_map_code; a name mapped to 3
                // fills the city wheel for province entry 3, then shows the counties of city 0.
                int code = citycodeUtil.province_map_code.get(text);
                setCityPickerData(code,0);
                setCounyPickerData(0,0);
            }
        });
        cityPicker.setOnSelectListener(new CityPickerView.OnSelectListener() {
            @Override
            public void onSelect(String text) {
                if(text.isEmpty()) return;
                // Same pattern one level down: the city name's index refills only the county
                // wheel.
                int code = citycodeUtil.city_map_code.get(text);
                setCounyPickerData(code,0);
            }
        });
        counyPicker.setOnSelectListener(new CityPickerView.OnSelectListener() {
            @Override
            public void onSelect(String text) {
                if(text.isEmpty()) return;
            }
        });
    }

    /**
     * choiceitemindex is the item to select.
     */
    private void setCityPickerData(int provinceIndex,int choiceitemindex){
        // provinceIndex indexes the province code list held by citycodeUtil, and that code picks
        // the cities out of city_map; choiceitemindex is then passed to setSelected.
        cityPicker.setData(citycodeUtil.getCity(city_map,citycodeUtil.getProvince_list_code().get(provinceIndex)));
        cityPicker.setSelected(choiceitemindex);
    }
    private void setCounyPickerData(int cityIndex,int choiceitemindex){
        // cityIndex indexes the city code list, and the resulting code picks the counties out of
        // couny_map.
        counyPicker.setData(citycodeUtil.getCouny(couny_map,citycodeUtil.getCity_list_code().get(cityIndex)));
        counyPicker.setSelected(choiceitemindex);
    }

    /**
     * 获取选择的省份城市
     */
    public String getProvince() {
        // Call only after onFinishInflate, because the wheels are null before it; unlike the
        // visibility setters below, these getters have no null check.
        return provincePicker.getCurrentText();
    }

    public String getCity() {
        return cityPicker.getCurrentText();
    }

    public String getCouny() {
        return counyPicker.getCurrentText();
    }

    public void setProvincePickerVisible(boolean isprovince){
        if(provincePicker != null){
            // GONE removes the wheel from the layout rather than only hiding it.
            provincePicker.setVisibility(isprovince?View.VISIBLE:View.GONE);
        }
    }
    public void setCityPickerVisible(boolean iscity){
        if(cityPicker != null){
            cityPicker.setVisibility(iscity?View.VISIBLE:View.GONE);
        }
    }
    public void setCounyPickerVisible(boolean iscouny){
        if(counyPicker != null){
            counyPicker.setVisibility(iscouny?View.VISIBLE:View.GONE);
        }
    }

    public String getGBCode(){
        ArrayList<String> counylist = citycodeUtil.getCouny_list_code();

        // Returns null when the county code list is absent or empty.
        if(counylist==null||counylist.size()==0) return null;
        // The shown county name maps to an index into counylist, and the code at that index is
        // returned.
        int code = citycodeUtil.couny_map_code.get(counyPicker.getCurrentText());
        return counylist.get(code);
    }

}
