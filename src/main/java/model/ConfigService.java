package model;

import config.SdkInitConfig;

import core.ObjectFactory;
import app.sdk.bridge.ObjectRegistry;

import com.valdano.intent.sdk.core.ObjectFactoryInitializationStrategy;

public final class ConfigService implements ObjectFactoryInitializationStrategy {
    public SdkInitConfig sdkInitConfig;

    @Override
    public final void a(ObjectFactory objectFactory, ObjectRegistry objectRegistry) {
        sdkInitConfig = (SdkInitConfig) objectFactory.getInstance(SdkInitConfig.class);
    }

    @Override
    public final boolean a() {
        return true;
    }
}
