/*
 * Immutable value holding three ints (willShowIndex, subEndIndex and withoutEmojiLength), with
 * value-based equals, hashCode and toString, so instances can be compared or used as map keys.
 */
package com.elmedor.pigeon.module.genie.model;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class PlayInfo {

    public final int subEndIndex;
    public final int willShowIndex;
    public final int withoutEmojiLength;

    /**
     * Constructor order differs from field declaration order: willShowIndex comes first and
     * subEndIndex second.
     */
    public PlayInfo(int willShowIndex, int subEndIndex, int withoutEmojiLength) {
        this.willShowIndex = willShowIndex;
        this.subEndIndex = subEndIndex;
        this.withoutEmojiLength = withoutEmojiLength;
    }

    public boolean equals(@Nullable Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PlayInfo)) {
            return false;
        }
        PlayInfo playInfo = (PlayInfo) obj;
        if (this.willShowIndex != playInfo.willShowIndex) {
            return false;
        }
        if (this.subEndIndex != playInfo.subEndIndex) {
            return false;
        }
        return this.withoutEmojiLength == playInfo.withoutEmojiLength;
    }

    public int hashCode() {
        // Example: willShowIndex 2, subEndIndex 5 and withoutEmojiLength 10 give (2 * 31 + 5) * 31
        // + 10 = 2087.
        return (((this.willShowIndex * 31) + this.subEndIndex) * 31) + this.withoutEmojiLength;
    }

    @NotNull
    public String toString() {
        StringBuilder builder = new StringBuilder("PlayInfo(willShowIndex=");
        builder.append(this.willShowIndex);
        builder.append(", subEndIndex=");
        builder.append(this.subEndIndex);
        builder.append(", withoutEmojiLength=");
        return builder.append(this.withoutEmojiLength).append(')').toString();
    }
}
