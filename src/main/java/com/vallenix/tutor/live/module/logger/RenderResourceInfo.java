/*
 * Describes a rendered resource for the render-success report: its URLs, a maximum count and two
 * optional tags. The first constructor stores every argument as given, and the second resolves
 * defaults from a bit mask.
 */
package com.vallenix.tutor.live.module.logger;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class RenderResourceInfo extends PreloadInfoBase {
    /**
     * RenderSuccessTask deduplicates on the first URL, so an info with an empty array is never
     * reported.
     */
    @NotNull
    public final String[] resourceUrls;
    public final int maxCount;
    /**
     * Unlike the other fields, tag and fallbackTag are mutable, so they can be set after
     * construction.
     */
    @Nullable
    public String tag;
    @Nullable
    public String fallbackTag;

    public RenderResourceInfo(final int episodeId, @NotNull final String resourceName, @NotNull final String[] resourceUrls, final int maxCount, @Nullable final String tag, @Nullable final String fallbackTag) {
        super(episodeId, resourceName);
        this.resourceUrls = resourceUrls;
        this.maxCount = maxCount;
        this.tag = tag;
        this.fallbackTag = fallbackTag;
    }

    // Default-argument form: bit 8 sets maxCount to -1, bit 0x10 clears tag; fallbackTag is always null.
    public RenderResourceInfo(final int episodeId, final String resourceName, final String[] resourceUrls, final int maxCount, final String tag, final String fallbackTag, final int defaultMask) {
        super(episodeId, resourceName);
        // For example, mask 0x18 gives maxCount -1 and a null tag whatever values are passed,
        // while mask 0 keeps both.
        final int count = (defaultMask & 8) != 0 ? -1 : maxCount;
        final String resolvedTag = (defaultMask & 0x10) != 0 ? null : tag;
        this.resourceUrls = resourceUrls;
        this.maxCount = count;
        this.tag = resolvedTag;
        this.fallbackTag = null;
    }
}
