/*
 * Receives entrance clicks; the URL it passes may be null.
 */
package com.vallenix.tutor.live.module.replayboat;

import org.jetbrains.annotations.Nullable;

public interface ReplayBoatEntranceListener {
    void onEntranceClick(@Nullable String url);
}
