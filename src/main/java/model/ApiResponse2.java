package model;

import app.sdk.bridge.ObjectFactory;
import app.sdk.bridge.ObjectRegistry;

import com.valdano.intent.sdk.core.ObjectFactoryInitializationStrategy;

import org.json.JSONException;
import org.json.JSONObject;

import sdk.logging.Logger;

/**
 * A JSON object built by the ObjectFactory: subclasses put their fields into getJson().
 */
public abstract class ApiResponse2 implements ObjectFactoryInitializationStrategy {

    public abstract JSONObject getJson();

    public abstract ObjectFactory getObjectFactory();

    @Override
    public boolean isCachingAllowed() {
        return false;
    }

    /** Puts the value; a JSONException is logged and the key is left out. */
    public static void putValue(JSONObject json, ObjectFactory objectFactory, String key, Object value) {
        try {
            json.put(key, value);
        } catch (JSONException e) {
            Logger.log("ApiResponse", String.format("JSONException with msg = {%s} for the key {%s}", e.getMessage(), key), null);
        }
    }

    /** The value under the key, or null when it is missing. */
    public Object getValue(String key) {
        JSONObject json = getJson();
        return json == null ? null : json.opt(key);
    }

    public String toJsonString() {
        return getJson().toString();
    }

    /** Builds the type from JSON text through the factory; null for null or malformed text. */
    public static <T extends ApiResponse2> T parse(String json, ObjectFactory objectFactory, Class<T> cls) {
        if (json == null) return null;
        try {
            ObjectRegistry registry = new ObjectRegistry();
            registry.put("AbstractJson", new JSONObject(json));
            return objectFactory.create(cls, registry);
        } catch (JSONException e) {
            Logger.log("ApiResponse", String.format("JSONException with msg = {%s}", e.getMessage()), null);
            return null;
        }
    }
}
