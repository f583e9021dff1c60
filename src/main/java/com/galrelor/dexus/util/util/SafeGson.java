/*
 * Parses JSON with a fresh Gson and returns null instead of throwing on malformed input, so
 * callers must check for null.
 */
package com.galrelor.dexus.util.util;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;

public class SafeGson {

    public static <T> T fromJson(String json, Class<T> classOfT) {
        try {
            return new Gson().fromJson(json, classOfT);
        } catch (JsonParseException e) {
            return null;
        }
    }
}
