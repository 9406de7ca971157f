package com.elmedor.pigeon.module.home.ui.livezone;

import com.elmedor.pigeon.module.home.model.HomeFilter;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface LiveZoneLayerInfoDelegate extends HomeLiveZoneLayerDelegate {
    /**
     * Reports layer info. The string may be null, but the filter may not.
     */
    void onLayerInfo(@Nullable String str, int i, @NotNull HomeFilter homeFilter);
}
