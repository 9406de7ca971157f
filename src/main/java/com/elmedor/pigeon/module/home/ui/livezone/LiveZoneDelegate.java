/*
 * Contract for a view that binds live zone info with a title, accepts an optional layer delegate,
 * and can be set expanded or collapsed.
 */
package com.elmedor.pigeon.module.home.ui.livezone;

import com.elmedor.pigeon.module.home.model.LiveZoneInfo;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface LiveZoneDelegate {
    void bindLiveZone (@NotNull LiveZoneInfo liveZoneInfo, @NotNull String title);

    void setDelegate (@Nullable HomeLiveZoneLayerDelegate homeLiveZoneLayerDelegate);

    void setExpanded (boolean expanded);

    static final class DefaultImpls {
        public static void setExpanded (LiveZoneDelegate liveZoneDelegate, boolean flag, int index, Object obj) {
            // Bit 0 of index forces true and ignores flag: index 1 expands regardless, while index
            // 0 passes flag through.
            liveZoneDelegate.setExpanded((index & 1) != 0 ? true : flag);
        }
    }
}
