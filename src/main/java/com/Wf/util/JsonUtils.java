/*
 * Wraps one shared Gson instance for writing and parsing JSON.
 */
package com.Wf.util;

import com.google.gson.Gson;

import java.lang.reflect.Type;

/**
 * Gson 封装
 */
public class JsonUtils {
    /**
     * Gson instances are thread-safe, so one instance serves every call.
     */
    private static final Gson GSON = new Gson();

    /**
     * 对象转 JSON；null 转成 "null"
     */
    public static String toJson(Object object) {
        return GSON.toJson(object);
    }

    /**
     * JSON 按 type（可带泛型，如 TypeToken.getType()）转成对象
     */
    public static <T> T jsonToObj(Type type, String json) {
        // T is inferred from the caller and not checked against type, so a mismatch fails later
        // with ClassCastException. Null or empty json returns null.
        return GSON.fromJson(json, type);
    }

    /**
     * A plain Class loses generic type arguments; jsonToObj with a full Type keeps them.
     */
    public static <T> T paresStringToBean(String json, Class<T> clazz) {
        return GSON.fromJson(json, clazz);
    }
}
