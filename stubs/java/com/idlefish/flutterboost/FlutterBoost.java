package com.idlefish.flutterboost;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import io.flutter.embedding.engine.FlutterEngine;

/**
 * Stands in for FlutterBoost (com.idlefish.flutterboost.FlutterBoost, a Flutter plugin built with
 * the Flutter toolchain, not served by Maven). It keeps the host's delegate, tracks the activity on
 * top, and reports the engine ready at once: there is no Dart code to start. Flutter pages are
 * shown by {@link com.idlefish.flutterboost.containers.FlutterBoostFragment}, which names the page.
 */
public class FlutterBoost {
    private static final FlutterBoost INSTANCE = new FlutterBoost();

    private final FlutterBoostPlugin plugin = new FlutterBoostPlugin();
    private Activity topActivity;
    private Application tracked;

    public interface Callback {
        void onStart(FlutterEngine engine);
    }

    public static FlutterBoost instance() {
        return INSTANCE;
    }

    public void setup(Application application, FlutterBoostDelegate delegate, Callback callback) {
        plugin.setDelegate(delegate);
        if (tracked != application) {
            tracked = application;
            application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
                @Override
                public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                    topActivity = activity;
                }

                @Override
                public void onActivityStarted(Activity activity) {
                    topActivity = activity;
                }

                @Override
                public void onActivityResumed(Activity activity) {
                    topActivity = activity;
                }

                @Override
                public void onActivityPaused(Activity activity) {
                }

                @Override
                public void onActivityStopped(Activity activity) {
                }

                @Override
                public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
                }

                @Override
                public void onActivityDestroyed(Activity activity) {
                    if (topActivity == activity) {
                        topActivity = null;
                    }
                }
            });
        }
        if (callback != null) {
            callback.onStart(new FlutterEngine());
        }
    }

    public FlutterBoostPlugin getPlugin() {
        return plugin;
    }

    /** The activity on top, or null when none is alive. */
    public Activity currentActivity() {
        return topActivity;
    }
}
