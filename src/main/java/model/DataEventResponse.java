package model;

import app.sdk.bridge.ObjectFactory;
import app.sdk.bridge.ObjectRegistry;

public final class DataEventResponse extends ParcelableApiResponse {
    @Override
    public final void initialize(ObjectFactory objectFactory2, ObjectRegistry objectRegistry) {
        // Base setup first, so getJson() is non-null before "data" is put.
        super.initialize(objectFactory2, objectRegistry);
        ApiResponse2.putValue(getJson(), getObjectFactory(), "data", null);
    }
}
