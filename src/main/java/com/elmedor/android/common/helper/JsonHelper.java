/*
 * Holds one Gson, built from a shared builder, and hands it to every conversion. Registering an
 * adapter adds it to the builder and rebuilds the Gson, so earlier registrations carry over. Both
 * of those steps, and every read of the instance, run under the class lock. The fromJson overloads
 * turn parse failures into a logged warning and null.
 */
package com.elmedor.android.common.helper;

import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.lang.reflect.Type;

/**
 * The app's shared Gson. Type adapters registered at start-up apply to every later conversion.
 * Conversions that fail to parse give null.
 */
public final class JsonHelper {

    private static final String TAG = "JsonHelper";
    private static final GsonBuilder builder = new GsonBuilder();
    /**
     * Replaced, never changed in place; a conversion already holding the old instance finishes
     * with it.
     */
    private static Gson gson = builder.create();

    private JsonHelper() {
    }

    public static synchronized Gson getGson() {
        return gson;
    }

    public static synchronized void registerTypeAdapter(Type type, Object typeAdapter) {
        builder.registerTypeAdapter(type, typeAdapter);
        // A Gson takes the builder's adapters when it is created, so it must be rebuilt for a new
        // adapter to take effect.
        gson = builder.create();
    }

    public static void registerDeserializer(Type type, JsonDeserializer<?> deserializer) {
        registerTypeAdapter(type, deserializer);
    }

    public static String toJson(Object object) {
        return getGson().toJson(object);
    }

    public static <T> T fromJson(String json, Class<T> clazz) {
        // Malformed text throws a JsonSyntaxException, a kind of JsonParseException, so it also
        // lands in this catch; a null string gives null from Gson.
        try {
            return getGson().fromJson(json, clazz);
        } catch (JsonParseException e) {
            Log.w(TAG, "fromJson " + clazz.getName(), e);
            return null;
        }
    }

    public static <T> T fromJson(String json, Type type) {
        try {
            return getGson().fromJson(json, type);
        } catch (JsonParseException e) {
            Log.w(TAG, "fromJson " + type, e);
            return null;
        }
    }

    public static <T> T fromJson(JsonElement json, Class<T> clazz) {
        try {
            return getGson().fromJson(json, clazz);
        } catch (JsonParseException e) {
            Log.w(TAG, "fromJson " + clazz.getName(), e);
            return null;
        }
    }

    public static <T> T fromJsonElement(JsonElement json, Class<T> clazz) {
        return fromJson(json, clazz);
    }

    public static <T> T fromJsonWithType(String json, Type type) {
        return fromJson(json, type);
    }

    /** Reads booleans the server may send as true/false, 1/0 or "true"/"1". */
    public static class BooleanAdapter extends TypeAdapter<Boolean> {

        @Override
        public void write(JsonWriter out, Boolean value) throws IOException {
            out.value(value);
        }

        @Override
        public Boolean read(JsonReader in) throws IOException {
            JsonToken token = in.peek();
            switch (token) {
                case BOOLEAN:
                    return in.nextBoolean();
                case NUMBER:
                    // Any non-zero number is true: 2 gives true, 0 gives false.
                    return in.nextInt() != 0;
                case STRING:
                    String s = in.nextString();
                    // "TRUE" is true because case is ignored; "yes" or "0" gives false.
                    return "true".equalsIgnoreCase(s) || "1".equals(s);
                default:
                    // A null or any other token is consumed so the reader stays in step, and is
                    // read as null.
                    in.skipValue();
                    return null;
            }
        }
    }
}
