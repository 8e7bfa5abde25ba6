/*
 * Reads the "result" field of a response object in several shapes and wraps fastjson parsing. The
 * array readers never return null: missing or unparsable data gives an empty list.
 */
package com.jalravex.common.utils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;

public class CJSON {
    private static final String RESULT = "result";

    public static String getResults(JSONObject json) {
        return json.getString(RESULT);
    }

    public static <T> T getResults(JSONObject json, Class<T> clazz) {
        try {
            // Any parse failure returns null here, while the public parseObject lets fastjson
            // exceptions through.
            return parseObject(json.getString(RESULT), clazz);
        } catch (Exception e) {
            return null;
        }
    }

    public static <T> List<T> getResultsArray(JSONObject json, Class<T> clazz) {
        return parseArray(json.getString(RESULT), clazz);
    }

    public static <T> List<T> getResultsArray(JSONObject json, String key, Class<T> clazz) {
        // For {"result":{"list":[...]}} pass key "list"; a missing result object or key passes
        // null on and ends as an empty list.
        JSONObject result = json.getJSONObject(RESULT);
        return parseArray(result == null ? null : result.getString(key), clazz);
    }

    public static int getResultsInt(JSONObject json, String key) {
        JSONObject result = json.getJSONObject(RESULT);
        // For example, {"result":{"total":5}} with key "total" gives 5, and a missing result or
        // key gives 0.
        return result == null ? 0 : result.getIntValue(key);
    }

    public static String getMessage(JSONObject json) {
        return json.getString("return_message");
    }

    public static <T> T parseObject(String text, Class<T> clazz) {
        return JSON.parseObject(text, clazz);
    }

    private static <T> List<T> parseArray(String text, Class<T> clazz) {
        try {
            List<T> list = JSON.parseArray(text, clazz);
            if (list != null) return list;
        } catch (Exception ignored) {
        }
        return new ArrayList<>();
    }
}
