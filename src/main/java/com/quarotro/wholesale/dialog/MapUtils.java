/*
 * Converts a map into an insertion-ordered map of strings: keys use toString, null keys and values
 * stay null, numbers and character sequences use toString, and every other value is serialized to
 * JSON with Gson. For example a Boolean becomes "true" through Gson and a list of 1 and 2 becomes
 * "[1,2]".
 */
package com.quarotro.wholesale.dialog;

import com.google.gson.Gson;

import java.util.LinkedHashMap;
import java.util.Map;

public final class MapUtils {

    public static Map<String, String> toStringMap(Map<?, ?> map) {
        Map<String, String> stringMap = new LinkedHashMap<>();
        for (Map.Entry<?, ?> entry : map.entrySet()) {
            String key = entry.getKey() == null ? null : entry.getKey().toString();
            String value = null;
            if (entry.getValue() != null) {
                Class<?> clazz = entry.getValue().getClass();
                if (clazz.isPrimitive() || Number.class.isAssignableFrom(clazz) || CharSequence.class.isAssignableFrom(clazz)) {
                    value = entry.getValue().toString();
                } else {
                    Gson gson = new Gson();
                    value = gson.toJson(entry.getValue());
                }
            }
            stringMap.put(key, value);
        }
        return stringMap;
    }
}
