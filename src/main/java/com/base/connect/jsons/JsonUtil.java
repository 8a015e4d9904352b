package com.base.connect.jsons;

import com.google.gson.Gson;

import java.lang.reflect.Type;

/**
 * Gson conversions between objects and JSON text.
 */
public class JsonUtil {

    private static final Gson GSON = new Gson();

    public static String objectToString(Object o) {
        return GSON.toJson(o);
    }

    /**
     * Parses json into type (a Class or a generic Type). Null or empty text gives null; malformed
     * text throws JsonSyntaxException.
     */
    public static <T> T parsData(String json, Type type) {
        return GSON.fromJson(json, type);
    }
}
