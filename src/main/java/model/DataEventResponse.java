/*
 * Response that, after the base setup has chosen its JSON object, writes a data key through
 * ApiResponse2.putValue with null as its value.
 */
package model;

import app.sdk.bridge.ObjectFactory;
import app.sdk.bridge.ObjectRegistry;

public final class DataEventResponse extends ParcelableApiResponse {
    @Override
    public final void initialize(ObjectFactory factory, ObjectRegistry objectRegistry) {
        super.initialize(factory, objectRegistry);
        ApiResponse2.putValue(getJson(), getObjectFactory(), "data", null);
    }
}
