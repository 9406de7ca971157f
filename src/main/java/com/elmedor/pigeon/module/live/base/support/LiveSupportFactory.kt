package com.elmedor.pigeon.module.live.base.support

/** Makes the live module's launchers. */
interface LiveSupportFactory {
    fun createLauncher(): LiveReplayLauncher
}
