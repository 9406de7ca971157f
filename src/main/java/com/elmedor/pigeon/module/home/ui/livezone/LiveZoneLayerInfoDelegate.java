package com.elmedor.pigeon.module.home.ui.livezone;

import com.elmedor.pigeon.module.home.model.HomeFilter;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface LiveZoneLayerInfoDelegate extends HomeLiveZoneLayerDelegate {
    /**
     * Reports layer info. The detail URL may be null, but the filter may not.
     */
    void onLayerInfo(@Nullable String detailUrl, int lessonId, @NotNull HomeFilter homeFilter);
}
