package sdk.device;

import android.content.Context;

import app.sdk.bridge.ObjectFactory;
import app.sdk.bridge.ObjectRegistry;

import com.valdano.intent.sdk.core.ObjectFactoryInitializationStrategy;

/**
 * Facts about the device and the merchant app, read through its context.
 */
public final class DeviceInfoProvider implements ObjectFactoryInitializationStrategy {
    public Context context;

    @Override
    public void initialize(ObjectFactory objectFactory, ObjectRegistry objectRegistry) {
        context = ObjectFactory.context;
    }

    @Override
    public boolean isCachingAllowed() {
        return true;
    }
}
