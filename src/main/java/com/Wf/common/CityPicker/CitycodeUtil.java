/*
 * A shared singleton that turns one level's Cityinfo list into display names and refills that
 * level's parallel code list and name-to-index map. getCity and getCouny look up the children by
 * parent code in a map, so callers fetch each level in order and read the codes by the wheel's
 * selected index.
 */
package com.Wf.common.CityPicker;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 把 Cityinfo 列表拆成滚轮用的名称列表，并记下每一级的代码列表和“名称 → 下标”表。
 * 每调用一次 getProvince / getCity / getCouny 就重建该级的代码列表和下标表。
 */
public class CitycodeUtil {

    private static CitycodeUtil singleton;

    /**
     * Index i holds the code of the name at index i in the list last returned for that level.
     */
    private ArrayList<String> province_list_code = new ArrayList<String>();
    private ArrayList<String> city_list_code = new ArrayList<String>();
    private ArrayList<String> couny_list_code = new ArrayList<String>();

    /** 名称 → 在当前列表中的下标 */
    public HashMap<String, Integer> province_map_code = new HashMap<String, Integer>();
    public HashMap<String, Integer> city_map_code = new HashMap<String, Integer>();
    public HashMap<String, Integer> couny_map_code = new HashMap<String, Integer>();

    private CitycodeUtil() {
    }

    public static synchronized CitycodeUtil getSingleton() {
        if (singleton == null) {
            singleton = new CitycodeUtil();
        }
        return singleton;
    }

    public List<String> getProvince(List<Cityinfo> provinceList) {
        return fill(provinceList, province_list_code, province_map_code);
    }

    /** provincecode 下的城市 */
    public List<String> getCity(HashMap<String, List<Cityinfo>> cityHashMap, String provincecode) {
        // An unknown or null parent code gives an empty name list and leaves that level's codes
        // and indexes cleared.
        return fill(cityHashMap.get(provincecode), city_list_code, city_map_code);
    }

    /** citycode 下的区县 */
    public List<String> getCouny(HashMap<String, List<Cityinfo>> cityHashMap, String citycode) {
        return fill(cityHashMap.get(citycode), couny_list_code, couny_map_code);
    }

    private List<String> fill(List<Cityinfo> list, ArrayList<String> codes, HashMap<String, Integer> indexes) {
        List<String> names = new ArrayList<String>();
        codes.clear();
        // Clearing in place keeps the same list and map objects, so references taken from the
        // getters see the new contents.
        indexes.clear();
        if (list != null) {
            for (int i = 0; i < list.size(); i++) {
                Cityinfo info = list.get(i);
                names.add(info.getCity_name());
                codes.add(info.getId());
                // If a name repeats, the map keeps its last index.
                indexes.put(info.getCity_name(), i);
            }
        }
        return names;
    }

    public ArrayList<String> getProvince_list_code() {
        return province_list_code;
    }

    public ArrayList<String> getCity_list_code() {
        return city_list_code;
    }

    public ArrayList<String> getCouny_list_code() {
        return couny_list_code;
    }
}
