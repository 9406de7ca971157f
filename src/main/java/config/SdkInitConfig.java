package config;

import sdk.init.PrefsBaseStrategy;

/**
 * The SDK's own preference file: the synced config (event batching, validity) and unsent events.
 */
public final class SdkInitConfig extends PrefsBaseStrategy {
    @Override
    public String getPrefsName() {
        return "intent_sdk_config";
    }
}
