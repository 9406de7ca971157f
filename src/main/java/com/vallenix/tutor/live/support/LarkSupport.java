/*
 * Singleton Lark service with no overrides; its static block reads the app version and id from the
 * live config and discards both results.
 */
package com.vallenix.tutor.live.support;

import com.vallenix.tutor.live.LiveAndroid;
import com.vallenix.tutor.live.engine.lark.LarkService;

import org.jetbrains.annotations.NotNull;

public final class LarkSupport implements LarkService {

    @NotNull
    public static final LarkSupport instance = new LarkSupport();

    static {
        LiveAndroid.getLiveConfig().getAppVersion();
        LiveAndroid.getLiveConfig().getAppId();
    }

}
