/*
 * Loads the bundled city.json once through a lazily created singleton and flattens its three
 * nested levels into one province list plus two maps keyed by parent code. The constructor walks
 * provinces, then each province's cities, then each city's areas, filling city_map and couny_map
 * as it goes. The getters hand out these live structures, not copies.
 */
package com.Wf.common.CityPicker;

import android.content.Context;

import com.Wf.base.HROApplication;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 读取 assets/city.json（省 → city → area 的嵌套数组，每项有 code 和 name），
 * 得到省列表、按省代码分组的城市、按市代码分组的区县。只在第一次 getInstance 时读取。
 */
public class CityJSONParser {

    private static final String FILE_NAME = "city.json";
    private static CityJSONParser instance;

    private List<Cityinfo> province_list = new ArrayList<Cityinfo>();
    private HashMap<String, List<Cityinfo>> city_map = new HashMap<String, List<Cityinfo>>();
    /**
     * Keyed by city code alone, so if two cities share a code, the area list of the later one
     * replaces the earlier.
     */
    private HashMap<String, List<Cityinfo>> couny_map = new HashMap<String, List<Cityinfo>>();

    private CityJSONParser(Context context) {
        try {
            JSONArray provinces = new JSONArray(readAsset(context, FILE_NAME));
            for (int i = 0; i < provinces.length(); i++) {
                JSONObject province = provinces.getJSONObject(i);
                String provinceCode = province.getString("code");
                province_list.add(new Cityinfo(provinceCode, province.getString("name")));
                List<Cityinfo> cities = new ArrayList<Cityinfo>();
                // optJSONArray gives null for a missing key, so a province without cities still
                // gets an empty list in city_map.
                JSONArray cityArray = province.optJSONArray("city");
                for (int j = 0; cityArray != null && j < cityArray.length(); j++) {
                    JSONObject city = cityArray.getJSONObject(j);
                    String cityCode = city.getString("code");
                    cities.add(new Cityinfo(cityCode, city.getString("name")));
                    List<Cityinfo> areas = new ArrayList<Cityinfo>();
                    JSONArray areaArray = city.optJSONArray("area");
                    for (int k = 0; areaArray != null && k < areaArray.length(); k++) {
                        JSONObject area = areaArray.getJSONObject(k);
                        areas.add(new Cityinfo(area.getString("code"), area.getString("name")));
                    }
                    couny_map.put(cityCode, areas);
                }
                // Put only after all its cities are read, so a province whose parsing fails
                // partway has no city_map entry.
                city_map.put(provinceCode, cities);
            }
        } catch (Exception e) {
            // Any read or parse error stops loading. The lists and maps keep whatever was added
            // before the failure, and since instance is still assigned, the file is not read
            // again.
            e.printStackTrace();
        }
    }

    /**
     * Synchronized, so concurrent first calls parse the file only once.
     */
    public static synchronized CityJSONParser getInstance() {
        if (instance == null) {
            instance = new CityJSONParser(HROApplication.shareInstance());
        }
        return instance;
    }

    private static String readAsset(Context context, String name) throws Exception {
        InputStream in = context.getAssets().open(name);
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            // Decoded only after the whole file is buffered, so a multi-byte character split
            // across two 4096-byte reads stays intact.
            return out.toString("UTF-8");
        } finally {
            in.close();
        }
    }

    public List<Cityinfo> getProvinceList() {
        return province_list;
    }

    public HashMap<String, List<Cityinfo>> getCityMap() {
        return city_map;
    }

    public HashMap<String, List<Cityinfo>> getCounyMap() {
        return couny_map;
    }
}
