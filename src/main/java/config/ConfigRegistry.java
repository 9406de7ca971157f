package config;

import app.sdk.bridge.ObjectFactory;
import app.sdk.bridge.ObjectRegistry;

import com.valdano.intent.sdk.core.ObjectFactoryInitializationStrategy;

/**
 * The SDK's configuration holder, one per process; the synced values live in SdkInitConfig.
 */
public final class ConfigRegistry implements ObjectFactoryInitializationStrategy {
    public SdkInitConfig sdkInitConfig;

    @Override
    public void initialize(ObjectFactory objectFactory, ObjectRegistry objectRegistry) {
        sdkInitConfig = objectFactory.get(SdkInitConfig.class);
    }

    @Override
    public boolean isCachingAllowed() {
        return true;
    }
}
