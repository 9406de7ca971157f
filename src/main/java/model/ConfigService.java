/*
 * Initialization strategy that pulls the SdkInitConfig out of the ObjectFactory into a public
 * field and allows caching.
 */
package model;

import config.SdkInitConfig;

import app.sdk.bridge.ObjectFactory;
import app.sdk.bridge.ObjectRegistry;

import com.valdano.intent.sdk.core.ObjectFactoryInitializationStrategy;

public final class ConfigService implements ObjectFactoryInitializationStrategy {
    public SdkInitConfig sdkInitConfig;

    @Override
    public final void initialize(ObjectFactory objectFactory, ObjectRegistry objectRegistry) {
        // The registry argument is ignored, and sdkInitConfig stays null until this runs.
        sdkInitConfig = (SdkInitConfig) objectFactory.get(SdkInitConfig.class);
    }

    @Override
    public final boolean isCachingAllowed() {
        return true;
    }
}
