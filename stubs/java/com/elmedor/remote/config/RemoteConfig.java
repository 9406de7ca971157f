// Stand-in for the app's remote-config service (values the server publishes to the app; the library is not in the
// tree). A value is read from the system property "remote.config.<key>", which a run or a test sets; otherwise the
// caller's default applies, as with a key the service does not publish.
package com.elmedor.remote.config;

public final class RemoteConfig {
    private RemoteConfig() {
    }

    public static String getString(String key, String defaultValue) {
        return System.getProperty("remote.config." + key, defaultValue);
    }
}
