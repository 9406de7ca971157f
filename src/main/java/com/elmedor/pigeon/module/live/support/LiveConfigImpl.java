/*
 * Answers the live library's configuration queries. Hosts are read from DomainSetManager's
 * selected set on each call, so they follow whichever set is selected at that moment. Product,
 * version and user come from the one LiveEngineHost this instance holds.
 */
package com.elmedor.pigeon.module.live.support;

import com.elmedor.android.common.configuration.Config;
import com.elmedor.pigeon.infra.api.domainset.DomainSetManager;
import com.vallenix.tutor.live.LiveAndroid;

import javax.net.ssl.SSLSocketFactory;

/**
 * The live classroom's configuration from the host app: the live hosts of the selected domain set,
 * and the app, version and user that the live host reports.
 */
public class LiveConfigImpl implements LiveAndroid.Config {
    /**
     * Volatile, so a value written on one thread is visible to readers on other threads.
     */
    public static volatile LiveConfigImpl instance;

    private final LiveEngineHost host = new LiveEngineHost();

    @Override
    public String getServerHost() {
        return DomainSetManager.selectedSet.liveSchedulerDomain;
    }

    @Override
    public String getLarkHost() {
        return DomainSetManager.selectedSet.larkDomain;
    }

    @Override
    public int getProductId() {
        return host.getProductId();
    }

    @Override
    public int getAppId() {
        // Reports the product id as the app id too, so getAppId and getProductId always return the
        // same number.
        return host.getProductId();
    }

    @Override
    public String getAppVersion() {
        return host.getAppVersion();
    }

    @Override
    public String getUserAgent() {
        // Joins the app version with the system http.agent property, falling back to "Android"
        // when that property is unset. For version 1.2 and agent X it yields "pigeon/1.2 X".
        return "pigeon/" + host.getAppVersion() + " " + System.getProperty("http.agent", "Android");
    }

    @Override
    public int getUserId() {
        return host.getUserId();
    }

    @Override
    public boolean isDebug() {
        return Config.isDebugMode();
    }

    @Override
    public boolean allowMobileNetwork() {
        return true;
    }

    @Override
    public SSLSocketFactory getSslSocketFactory() {
        return null;
    }
}
