package com.solvotec.entity.join;

import java.io.Serializable;
import java.util.HashMap;

/**
 * Carries a HashMap through a Bundle as one Serializable value.
 */
public class SerializableHashMap implements Serializable {

    private HashMap<String, Object> map;

    public HashMap<String, Object> getMap() {
        return map;
    }

    public void setMap(HashMap<String, Object> map) {
        this.map = map;
    }
}
