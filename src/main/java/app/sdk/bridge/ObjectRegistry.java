/*
 * A HashMap that also acts as an initialization strategy whose initialize does nothing and which
 * reports that caching is not allowed; ParcelableApiResponse.initialize looks in it for a prebuilt
 * JSONObject under AbstractJson.
 */
package app.sdk.bridge;

import com.valdano.intent.sdk.core.ObjectFactoryInitializationStrategy;

import java.util.HashMap;

public final class ObjectRegistry extends HashMap implements ObjectFactoryInitializationStrategy {
    @Override
    public final void initialize(ObjectFactory objectFactory, ObjectRegistry objectRegistry) {
    }

    @Override
    public final boolean isCachingAllowed() {
        return false;
    }
}
