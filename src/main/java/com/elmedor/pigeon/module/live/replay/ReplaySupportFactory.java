/*
 * Plugs replay into the live module: each createLauncher call returns a new ReplayLauncher as this
 * factory's LiveSupportFactory launcher, and never null.
 */
package com.elmedor.pigeon.module.live.replay;

import com.elmedor.pigeon.module.live.base.support.LiveReplayLauncher;
import com.elmedor.pigeon.module.live.base.support.LiveSupportFactory;

import org.jetbrains.annotations.NotNull;

/**
 * 回放支持工厂
 */
public final class ReplaySupportFactory implements LiveSupportFactory {

    @NotNull
    @Override
    public LiveReplayLauncher createLauncher() {
        return new ReplayLauncher();
    }
}
