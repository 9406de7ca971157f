/*
 * Immutable description of one downloadable resource, passed to the CoursewareLogger download
 * tasks. url is the key into the logger's start-time map, so all three download tasks report
 * nothing when url is null.
 */
package com.vallenix.tutor.live.module.logger;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class DownloadInfo extends PreloadInfoBase {
    @Nullable
    public final String url;
    @NotNull
    public final String[] urls;
    @Nullable
    public final String path;
    /**
     * Stored as an int, so sizes above Integer.MAX_VALUE bytes cannot be represented.
     */
    public final int sizeBytes;
    @Nullable
    public final String hash;
    @Nullable
    public final String signature;

    public DownloadInfo(final int episodeId, @NotNull final String resourceName, @Nullable final String url, @NotNull final String[] urls, @Nullable final String path, final int sizeBytes, @Nullable final String hash, @Nullable final String signature) {
        super(episodeId, resourceName);
        this.url = url;
        this.urls = urls;
        this.path = path;
        this.sizeBytes = sizeBytes;
        this.hash = hash;
        this.signature = signature;
    }
}
