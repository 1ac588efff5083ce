package com.elnora.ydh.agents.utils.simple;

import com.alibaba.fastjson.JSON;

public class SimpleUtils {

    /**
     * A null value equals no code.
     */
    public static boolean isEqual(Integer value, int code) {
        return value != null && value == code;
    }

    /**
     * Parses the JSON string into clazz; a null, empty or malformed string gives a new empty
     * instance, never null.
     */
    public static <T> T parseObjectNotNull(String json, Class<T> clazz) {
        T result = null;
        try {
            result = JSON.parseObject(json, clazz);
        } catch (RuntimeException e) {
            FlagUtils.printLog("parseObjectNotNull: " + e.getMessage());
        }
        if (result != null) {
            return result;
        }
        try {
            return clazz.getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException(clazz.getName() + " has no public no-argument constructor", e);
        }
    }
}
