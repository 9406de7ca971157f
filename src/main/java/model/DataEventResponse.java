package model;

import core.ObjectFactory;
import app.sdk.bridge.ObjectRegistry;

public final class DataEventResponse extends ParcelableApiResponse {
    @Override
    public final void a(ObjectFactory objectFactory2, ObjectRegistry objectRegistry) {
        // Base setup first, so getJson() is non-null before "data" is put.
        super.a(objectFactory2, objectRegistry);
        ApiResponse2.putValue(getJson(), getObjectFactory(), "data", null);
    }
}
