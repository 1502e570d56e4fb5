/*
 * Puts all JSON work through one shared Gson instance. Parse failures come back as null instead of
 * being thrown.
 */
package com.garbenor.kuaiji.common.util;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;

/**
 * Gson in one place. The parse methods return null for an empty or malformed text.
 */
public class JsonUtil {
    /**
     * Gson instances are thread-safe, so this one is shared across calls.
     */
    private static final Gson GSON = new Gson();

    public static String toJson(Object object) {
        return GSON.toJson(object);
    }

    public static <T> T fromJson(String json, Class<T> clazz) {
        // Any parse exception becomes null. Gson also returns null for null or empty input, so
        // callers see null in both cases.
        try {
            return GSON.fromJson(json, clazz);
        } catch (Exception e) {
            return null;
        }
    }

    public static <T> T fromJson(String json, Type type) {
        try {
            return GSON.fromJson(json, type);
        } catch (Exception e) {
            return null;
        }
    }

    public static List<String> fromJsonToList(String json) {
        // The anonymous TypeToken subclass keeps List<String> at runtime, so the elements come
        // back as Strings. Text that isn't an array yields null through the catch.
        return fromJson(json, new TypeToken<List<String>>() {
        }.getType());
    }
}
