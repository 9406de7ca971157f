/*
 * Base callback that reports a live zone layer change as an event string.
 */
package com.elmedor.pigeon.module.home.ui.livezone;

import org.jetbrains.annotations.NotNull;

public interface HomeLiveZoneLayerDelegate {
    void onLayerChanged (@NotNull String event);
}
