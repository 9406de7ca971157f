/*
 * Singleton network config that forwards the SSL socket factory and the user agent to the live
 * config on every call. Because nothing is cached, a later change in the live config is seen by
 * the next call.
 */
package com.vallenix.tutor.live.support;

import com.vallenix.tutor.live.LiveAndroid;
import com.vallenix.tutor.live.network.LiveNetwork;

import javax.net.ssl.SSLSocketFactory;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class SslConfigProvider implements LiveNetwork.Config {

    @NotNull
    public static final SslConfigProvider instance = new SslConfigProvider();

    @org.jetbrains.annotations.Nullable
    @Override
    public SSLSocketFactory getSslSocketFactory() {
        // Declared nullable, so callers must accept a missing factory.
        return LiveAndroid.getLiveConfig().getSslSocketFactory();
    }

    @NotNull
    @Override
    public String getUserAgent() {
        return LiveAndroid.getLiveConfig().getUserAgent();
    }
}
