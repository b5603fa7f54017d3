// Stands in for the outside framework com.android.frame (no registry serves it): reads the reply envelope
// {"status","message","data"} with fastjson.
package com.android.frame.util;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;

public class AppJsonUtil {

    /** data[key] when data is an object holding it, else the top-level key, else "". */
    public static String getString(String json, String key) {
        JSONObject obj = parse(json);
        if (obj == null) {
            return "";
        }
        Object data = obj.get("data");
        Object value;
        if (data instanceof JSONObject && ((JSONObject) data).containsKey(key)) {
            value = ((JSONObject) data).get(key);
        } else {
            value = obj.get(key);
        }
        return text(value);
    }

    public static <T> T getObject(String json, Class<T> cls) {
        JSONObject obj = parse(json);
        String data = obj == null ? "" : text(obj.get("data"));
        if (data.isEmpty()) {
            return null;
        }
        return JSON.parseObject(data, cls);
    }

    public static <T> List<T> getArrayList(String json, Class<T> cls) {
        if (json != null && json.trim().startsWith("[")) {
            return JSON.parseArray(json, cls);
        }
        JSONObject obj = parse(json);
        Object data = obj == null ? null : obj.get("data");
        if (data instanceof JSONArray) {
            return ((JSONArray) data).toJavaList(cls);
        }
        return new ArrayList<>();
    }

    public static ResultInfo getResultInfo(String json) {
        JSONObject obj = parse(json);
        if (obj == null) {
            return new ResultInfo("0", "");
        }
        return new ResultInfo(text(obj.get("status")), text(obj.get("message")));
    }

    private static JSONObject parse(String json) {
        if (json == null || !json.trim().startsWith("{")) {
            return null;
        }
        return JSON.parseObject(json);
    }

    private static String text(Object value) {
        if (value == null) {
            return "";
        }
        if (value instanceof JSONObject || value instanceof JSONArray) {
            return JSON.toJSONString(value);
        }
        return value.toString();
    }
}
