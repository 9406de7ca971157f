/*
 * Status tip telling how many minutes remain before the room closes. The text is formatted once,
 * in the constructor, from the minute count and always has type DEFAULT_TYPE (0). StatusTipChecker
 * accepts it, so the presenter shows and hides it.
 */
package com.vallenix.tutor.live.module.statustip.model;

import com.vallenix.tutor.live.StringResourceIds;
import com.elmedor.android.common.util.ResourceUtils;

import org.jetbrains.annotations.NotNull;

public final class ClosingStatusTip implements StatusTip {
    @NotNull
    public final String text;

    @Override
    @NotNull
    public String getText() {
        return this.text;
    }

    @Override
    public int getType() {
        return DEFAULT_TYPE;
    }

    public ClosingStatusTip(long minutes) {
        // The text is fixed when the tip is built, so a changed minute count needs a new
        // ClosingStatusTip.
        this.text = ResourceUtils.formatString(StringResourceIds.live_room_closing_in_x_minutes, minutes);
    }
}
