/*
 * Stores objects and lists as fastjson strings in one private SharedPreferences file. Reads and
 * writes go through the global Context, except remove, which takes its own.
 */
package com.jalravex.common.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.alibaba.fastjson.JSON;

import java.util.ArrayList;
import java.util.List;

public class SpUtils {
    private static final String NAME = "fast_sp";

    private static SharedPreferences sp(Context context) {
        return context.getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    public static <T> T getDataEntity(String key, Class<T> clazz) {
        String json = sp(AppUtils.getContext()).getString(key, null);
        // An absent key returns null; the stored JSON must parse into clazz, so read with the type
        // it was saved from.
        return json == null ? null : JSON.parseObject(json, clazz);
    }

    public static void setDataEntity(String key, Object entity) {
        // apply() writes to disk in the background, but later reads in this process see the new
        // value at once.
        sp(AppUtils.getContext()).edit().putString(key, JSON.toJSONString(entity)).apply();
    }

    public static <T> List<T> getDataList(String key, Class<T> clazz) {
        String json = sp(AppUtils.getContext()).getString(key, null);
        return json == null ? new ArrayList<T>() : JSON.parseArray(json, clazz);
    }

    public static void setDataList(String key, List<?> list) {
        sp(AppUtils.getContext()).edit().putString(key, JSON.toJSONString(list)).apply();
    }

    public static void remove(Context context, String key) {
        sp(context).edit().remove(key).apply();
    }
}
