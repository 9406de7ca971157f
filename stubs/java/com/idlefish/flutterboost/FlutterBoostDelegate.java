package com.idlefish.flutterboost;

/**
 * Stands in for FlutterBoost's delegate interface (com.idlefish.flutterboost.FlutterBoostDelegate):
 * the host app opens native pages and Flutter pages for the plugin.
 */
public interface FlutterBoostDelegate {

    /** A Flutter page asked for a native page. */
    void pushNativeRoute(FlutterBoostRouteOptions options);

    /** A Flutter page is to be opened in a container of the host. */
    void pushFlutterRoute(FlutterBoostRouteOptions options);

    /** Returns true when the host closed the page itself. */
    default boolean popRoute(FlutterBoostRouteOptions options) {
        return false;
    }
}
