/*
 * Analytics event payload: initialize gives it an empty eventData object and the current
 * epoch-millisecond time as eventTime, and putEventData then fills eventData one key at a time.
 */
package model;

import app.sdk.bridge.ObjectFactory;
import app.sdk.bridge.ObjectRegistry;

import java.util.Objects;

import org.json.JSONObject;

public final class EventBuilder extends ParcelableApiResponse {
    @Override
    public final void initialize(ObjectFactory factory, ObjectRegistry objectRegistry) {
        super.initialize(factory, objectRegistry);
        Objects.requireNonNull(factory);
        ApiResponse2.putValue(getJson(), getObjectFactory(), "eventData",  new JSONObject());
        // The time is captured once, during initialization, so later putEventData calls leave
        // eventTime unchanged.
        ApiResponse2.putValue(getJson(), getObjectFactory(), "eventTime", System.currentTimeMillis());
    }

    /**
     * Writes into the nested "eventData" object, so initialize(...) must run first; returns this for
     * chaining.
     */
    public final EventBuilder putEventData(String key, Object value) {
        // getValue returns the JSONObject stored under eventData by initialize, so the key is
        // written into that nested object and not at the top level.
        ApiResponse2.putValue((JSONObject) getValue("eventData"), objectFactory, key, value);
        return this;
    }
}
