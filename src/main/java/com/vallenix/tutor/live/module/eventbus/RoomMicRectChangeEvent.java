/*
 * Immutable value holding a new width and height and two flags that say whether each dimension
 * should be skipped. The constructor settles the flags against a defaults mask before storing
 * them. equals, hashCode and toString cover exactly the four fields, so events with the same sizes
 * and settled flags compare and hash alike.
 */
package com.vallenix.tutor.live.module.eventbus;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class RoomMicRectChangeEvent {

    public final int newWidth;
    public final int newHeight;
    public final boolean ignoreWidth;
    public final boolean ignoreHeight;

    /**
     * @param newWidth 麦位宽
     * @param newHeight 麦位高
     * @param defaultsMask bit 4 / bit 8 set: ignoreWidth / ignoreHeight fall back to false
     */
    public RoomMicRectChangeEvent(final int newWidth, final int newHeight, final boolean ignoreWidth, final boolean ignoreHeight, final int defaultsMask) {
        // Bit 4 forces ignoreWidth to false whatever was passed, and bit 8 does the same for
        // ignoreHeight. Mask 12 (4 | 8) clears both flags, while mask 0 keeps the arguments as
        // given.
        boolean resolvedIgnoreWidth = (defaultsMask & 4) != 0 ? false : ignoreWidth;
        boolean resolvedIgnoreHeight = (defaultsMask & 8) != 0 ? false : ignoreHeight;
        this.newWidth = newWidth;
        this.newHeight = newHeight;
        this.ignoreWidth = resolvedIgnoreWidth;
        this.ignoreHeight = resolvedIgnoreHeight;
    }

    @Override
    public boolean equals(@Nullable final Object other) {
        if (this == other) return true;
        if (!(other instanceof RoomMicRectChangeEvent)) return false;
        RoomMicRectChangeEvent sameType = (RoomMicRectChangeEvent) other;
        if (this.newWidth != sameType.newWidth) return false;
        if (this.newHeight != sameType.newHeight) return false;
        if (this.ignoreWidth != sameType.ignoreWidth) return false;
        if (this.ignoreHeight != sameType.ignoreHeight) return false;
        return true;
    }

    @Override
    public int hashCode() {
        // Standard 31-multiplier mix with booleans counted as 1 or 0. For example 100x50 with
        // ignoreWidth true and ignoreHeight false gives ((100*31+50)*31+1)*31+0 = 3027181.
        int result = newWidth;
        result = 31 * result + newHeight;
        result = 31 * result + (ignoreWidth ? 1: 0);
        result = 31 * result + (ignoreHeight ? 1: 0);
        return result;
    }

    @NotNull
    @Override
    public String toString() {
        return "RoomMicRectChangeEvent(newWidth=" + newWidth + ", newHeight=" + newHeight + ", ignoreWidth=" + ignoreWidth + ", ignoreHeight=" + ignoreHeight + ')';
    }
}
