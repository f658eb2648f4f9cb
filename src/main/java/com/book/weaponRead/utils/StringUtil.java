/*
 * Provides stateless string helpers: a request signature built from sorted parameters and a shared
 * key, a recursive JSON-to-Map conversion, decimal rounding, a play-count formatter built on that
 * rounding, and dotted version comparison. jsonToMap calls itself for nested values, and getNum
 * relies on round.
 */
package com.book.weaponRead.utils;

import android.util.Log;

import com.blankj.utilcode.util.EncryptUtils;
import com.blankj.utilcode.util.StringUtils;
import com.book.weaponRead.base.BaseContent;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.TreeMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class StringUtil {
    /**
     * 签名
     *
     * @param params
     * @return
     */
    public static String getSignature(TreeMap<String, String> params) {
        // A TreeMap yields keys in ascending order, so the same parameters always produce the same
        // string. For example, {b=2, a=1, c=} becomes "&a=1&b=2", because empty values and the
        // org-key entry are skipped.
        StringBuilder builder = new StringBuilder();
        for (Map.Entry<String, String> entry : params.entrySet()) {
            if (!"org-key".equals(entry.getKey()) && !StringUtils.isEmpty(entry.getValue())) {
                builder.append("&").append(entry.getKey()).append("=").append(String.valueOf(entry.getValue()));
            }
        }
        // substring(1) drops the leading "&". The BaseContent key is appended as "&key=...", and
        // the MD5 hex digest is upper-cased.
        String sign = EncryptUtils.encryptMD5ToString(builder.substring(1) + "&key=" + BaseContent.orgKey).toUpperCase();
        return sign;
    }

    /**
     * 将json格式的字符串解析成Map对象
     * <li>json格式：{"name":"admin","retries":"3fff","testname":"ddd","testretries":"fffffffccc3","testname1":"ddd1","testretries1":"fffffffccc31"}
     */
    public static Map<String, Object> jsonToMap(String json) {
        // Only the first non-blank character picks the parse. '[' gives a map keyed "0", "1", and
        // so on. '{' gives a map keyed by field name. Anything else is logged and returns an empty
        // map.
        json = json.trim();
        Map<String, Object> resultMap = new HashMap<String, Object>();
        try {
            String tmp;
            if (json.charAt(0) == '[') {
                JSONArray jsonArray = new JSONArray(json);
                for (int i = 0; i < jsonArray.length(); i++) {
                    Object obj = jsonArray.get(i);
                    if (obj instanceof JSONArray || obj instanceof JSONObject) {
                        tmp = obj.toString().trim();
                        // Nested arrays and objects recurse, so every value in the result is a
                        // String or a Map. Numbers and booleans are stored as their text.
                        resultMap.put(i + "", jsonToMap(tmp));
                    } else {
                        resultMap.put(i + "", jsonArray.getString(i));
                    }
                }
            } else if (json.charAt(0) == '{') {
                JSONObject jsonObject = new JSONObject(json);
                Iterator<String> iterator = jsonObject.keys();
                while (iterator.hasNext()) {
                    String key = iterator.next();
                    Object obj = jsonObject.get(key);
                    if (obj instanceof JSONArray || obj instanceof JSONObject) {
                        tmp = obj.toString().trim();
                        resultMap.put(key, jsonToMap(tmp));
                    } else {
                        resultMap.put(key, obj.toString().trim());
                    }
                }
            } else {
                Log.e("异常", "json2Map: 字符串格式错误");
            }
        } catch (JSONException e) {
            Log.e("异常", "json2Map: ", e);
            // Malformed JSON returns null rather than a partial map, so callers must handle both
            // null and empty results.
            return null;
        }
        return resultMap;
    }

    /**
     * @param v            需要四舍五入的数字
     * @param scale        小数点后保留几位
     * @param roundingMode 四舍五入的方式
     * @return 四舍五入后的结果
     */
    public static double round(String v, int scale, int roundingMode) {
        if (scale < 0) {
            throw new IllegalArgumentException("The scale must be a positive integer or zero");
        }
        // Parsing the string avoids binary error before scaling. For example, round("2.675", 2,
        // ROUND_HALF_UP) gives 2.68.
        BigDecimal b = new BigDecimal(v);
        return b.setScale(scale, roundingMode).doubleValue();
    }

    /**
     * 播放次数格式化调整
     *
     * @param nomber
     * @return
     */
    public static String getNum(long nomber) {
        if (nomber < 100000) {
            return String.valueOf(nomber);
        } else if (nomber < 0) {
            return "0";
        } else {
            // Larger counts are shown in units of ten thousand with one decimal place. 123456
            // becomes 12.3456, rounds to 12.3 and prints "12.3万". 120000 prints "12.0万", because
            // the double keeps its ".0".
            return round(nomber / (10000 + 0.0) + "", 1, BigDecimal.ROUND_HALF_UP) + "万";
        }
    }
    /**
     * 比较版本号，新版本号更高时返回 true
     */
    public static boolean isNewerVersion(String oldVersion,String newVersion){
        // Segments both versions have are compared, as numbers, so "1.10" is newer than "1.9";
        // if all are equal, a longer new version such as "1.2.1" is newer than "1.2", but "1.2.0" is
        // not. A non-numeric segment throws NumberFormatException.
        String[]oldArray =  oldVersion.split("\\.");
        String[] newArray =  newVersion.split("\\.");
        for (int i = 0; i < Math.min(oldArray.length, newArray.length); i++) {
            int intOldValue = Integer.parseInt(oldArray[i]);
            int intNewValue = Integer.parseInt(newArray[i]);
            if (intOldValue < intNewValue) {
                return true;
            } else if (intOldValue > intNewValue) {
                return false;
            }
        }
        for (int i = oldArray.length; i < newArray.length; i++) {
            if (Integer.parseInt(newArray[i]) > 0) {
                return true;
            }
        }
        return false;
    }

}
