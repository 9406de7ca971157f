/*
 * Response that seeds its JSON with an empty events array, the merchant id read from app metadata
 * and a fixed source of APP_SDK.
 */
package model;

import app.sdk.bridge.ObjectFactory;
import app.sdk.bridge.ObjectRegistry;

import java.util.Objects;

import org.json.JSONArray;

public final class EventBatch extends ParcelableApiResponse {
    @Override
    public final void initialize(ObjectFactory factory, ObjectRegistry objectRegistry) {
        // The base call must come first, because it sets the JSON object and the factory that the
        // putValue calls below write through.
        super.initialize(factory, objectRegistry);
        // A null factory fails here with NullPointerException before any key is written.
        Objects.requireNonNull(factory);
        ApiResponse2.putValue(getJson(), getObjectFactory(), "events", new JSONArray());
        ApiResponse2.putValue(getJson(), getObjectFactory(), "merchantId", (String) ObjectFactory.getMetaData("com.valdano.android.sdk.MerchantId"));
        ApiResponse2.putValue(getJson(), getObjectFactory(), "source", "APP_SDK");
    }
}
