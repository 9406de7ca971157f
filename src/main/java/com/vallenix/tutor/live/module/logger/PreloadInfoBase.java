/*
 * Base holding the episode id and resource name shared by the download and render info types
 * passed to the logger tasks.
 */
package com.vallenix.tutor.live.module.logger;

import org.jetbrains.annotations.NotNull;

public class PreloadInfoBase {
    public final int episodeId;
    @NotNull
    public final String resourceName;

    public PreloadInfoBase(final int episodeId, @NotNull final String resourceName) {
        this.episodeId = episodeId;
        this.resourceName = resourceName;
    }
}
