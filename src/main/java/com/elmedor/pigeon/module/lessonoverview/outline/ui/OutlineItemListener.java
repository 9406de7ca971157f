/*
 * Callbacks that OpenLiveOutlineItemView fires: onLearnMoreClick from corePointView, and
 * onTopperClick from the header.
 */
package com.elmedor.pigeon.module.lessonoverview.outline.ui;

import com.elmedor.pigeon.module.lessonoverview.outline.data.OpenLiveOutlineItem;

import org.jetbrains.annotations.NotNull;

public interface OutlineItemListener
{
    void onLearnMoreClick(@NotNull OpenLiveOutlineItem item2);

    void onTopperClick(@NotNull OpenLiveOutlineItem item2);
}
