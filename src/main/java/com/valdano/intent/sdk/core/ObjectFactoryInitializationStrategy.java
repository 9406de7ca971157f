package com.valdano.intent.sdk.core;

import app.sdk.bridge.ObjectFactory;
import app.sdk.bridge.ObjectRegistry;

/**
 * A class that ObjectFactory builds: it is set up with the factory (and an optional registry of
 * named values) right after construction, and says whether the factory may keep and reuse it.
 */
public interface ObjectFactoryInitializationStrategy {
    void initialize(ObjectFactory objectFactory, ObjectRegistry objectRegistry);

    boolean isCachingAllowed();
}
