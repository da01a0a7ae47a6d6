/*
 * Turns values from a map produced by fastjson into typed beans: one object by key, or a list of
 * objects by key. Each JSON node is serialized back to text and parsed into the target class.
 */
package com.solvivex.reservoirmanage.utils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * JSON工具类
 */
public class JSONUtil {
    /**
     * 解析单个的实体类
     */
    public static <T> T parseBean(Map<String, ?> dataMap, String keyName, Class<T> cls) {
        // The value must be a JSONObject or absent; any other type fails this cast with
        // ClassCastException.
        JSONObject jsObj = (JSONObject) dataMap.get(keyName);

        return JSON.parseObject((jsObj == null) ? "" : jsObj.toString(), cls);
    }

    /**
     * 解析实体类的集合
     */
    public static <T> List<T> parseList(Map<String, ?> dataMap, String keyName,
                                        Class<T> cls) {
        JSONArray jsArr = (JSONArray) dataMap.get(keyName);

        List<T> resultList = new ArrayList<>();
        // A missing key yields an empty list, never null; each array element must be a JSON object
        // for getJSONObject to succeed.
        if (jsArr != null) {
            for (int i = 0; i < jsArr.size(); i++) {
                String joStr = jsArr.getJSONObject(i).toString();
                T t = JSON.parseObject(joStr, cls);
                resultList.add(t);
            }
        }

        return resultList;
    }
}
