package com.idlefish.flutterboost;

import java.util.Map;
import java.util.UUID;

/**
 * Stands in for FlutterBoost's plugin (com.idlefish.flutterboost.FlutterBoostPlugin), the channel
 * between the Dart pages and the host. Without a Dart side, {@link #pushNativeRoute} and
 * {@link #pushFlutterRoute} are what a Flutter page's calls arrive as: they go to the host's
 * delegate like the real plugin's.
 */
public class FlutterBoostPlugin {
    private FlutterBoostDelegate delegate;

    public void setDelegate(FlutterBoostDelegate delegate) {
        this.delegate = delegate;
    }

    public FlutterBoostDelegate getDelegate() {
        return delegate;
    }

    /** A Flutter page opens a native page. */
    public void pushNativeRoute(String pageName, Map<String, Object> arguments) {
        delegate.pushNativeRoute(new FlutterBoostRouteOptions.Builder()
                .pageName(pageName).arguments(arguments).build());
    }

    /** A Flutter page opens another Flutter page, in a new container. */
    public void pushFlutterRoute(String pageName, Map<String, Object> arguments) {
        delegate.pushFlutterRoute(new FlutterBoostRouteOptions.Builder()
                .pageName(pageName).arguments(arguments).uniqueId(UUID.randomUUID().toString()).build());
    }
}
