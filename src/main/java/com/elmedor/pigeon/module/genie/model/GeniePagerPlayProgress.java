/*
 * Mutable value object for pager playback progress: playing and just-finished indexes at item and
 * sub-item level, a sub-level progress float and a stopped flag. Equality, hashing and toString
 * cover all six fields, so two instances with the same values compare equal.
 */
package com.elmedor.pigeon.module.genie.model;


import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class GeniePagerPlayProgress {
    public int playingIndex; // 当前播放的索引
    public int playFinishedIndex; // 刚刚播放完的索引
    public int playingSubIndex;
    public int playFinishedSubIndex;
    public float subProgress;
    // 播放是否被停止
    public boolean stopped;

    // each set bit of defaultMask replaces the matching argument with its default value
    public GeniePagerPlayProgress(int playingIndex, int playFinishedIndex, int playingSubIndex, int playFinishedSubIndex, float subProgress, boolean stopped, int defaultMask) {
        // Mask bits map to fields in declaration order. Bits 1, 2, 4 and 8 set the four indexes to
        // -1, 0x10 sets subProgress to 0.0, and 0x20 sets stopped to false. For example, mask 5
        // sets playingIndex and playingSubIndex to -1 and keeps the other arguments.
        this.playingIndex = (defaultMask & 1) != 0 ? -1 : playingIndex;
        this.playFinishedIndex = (defaultMask & 2) != 0 ? -1 : playFinishedIndex;
        this.playingSubIndex = (defaultMask & 4) != 0 ? -1 : playingSubIndex;
        this.playFinishedSubIndex = (defaultMask & 8) != 0 ? -1 : playFinishedSubIndex;
        this.subProgress = (defaultMask & 0x10) != 0 ? 0.0F : subProgress;
        this.stopped = (defaultMask & 0x20) != 0 ? false : stopped;
    }

    public GeniePagerPlayProgress() {
        // 63 sets all six bits, so every argument is ignored: the indexes become -1, subProgress
        // 0.0 and stopped false.
        this(0, 0, 0, 0, 0F, false, 63);
    }

    @Override
    public boolean equals(@Nullable Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof GeniePagerPlayProgress)) {
            return false;
        }
        GeniePagerPlayProgress progress = (GeniePagerPlayProgress) obj;
        if (this.playingIndex != progress.playingIndex) {
            return false;
        }
        if (this.playFinishedIndex != progress.playFinishedIndex) {
            return false;
        }
        if (this.playingSubIndex != progress.playingSubIndex) {
            return false;
        }
        if (this.playFinishedSubIndex != progress.playFinishedSubIndex) {
            return false;
        }
        // Float.compare treats NaN as equal to NaN and 0.0 as different from -0.0, which matches
        // Float.hashCode, so equal objects hash alike.
        if (Float.compare(this.subProgress, progress.subProgress) != 0) {
            return false;
        }
        return this.stopped == progress.stopped;
    }

    @Override
    public int hashCode() {
        // The fields are public and mutable, so the hash follows their current values. For the
        // default instance, four indexes of -1 give -954304 here; then (0 + -954304) * 31 =
        // -29583424, plus 0 for stopped false.
        int result = (((this.playingIndex * 31 + this.playFinishedIndex) * 31 + this.playingSubIndex) * 31 + this.playFinishedSubIndex) * 31;
        result = (Float.hashCode(this.subProgress) + result) * 31;
        return result + (this.stopped ? 1 : 0);
    }

    @Override
    @NotNull
    public String toString() {
        return new StringBuilder("GeniePagerPlayProgress(playingIndex=").append(this.playingIndex)
                .append(", playFinishedIndex=").append(this.playFinishedIndex).append(", playingSubIndex=").append(this.playingSubIndex)
                .append(", playFinishedSubIndex=").append(this.playFinishedSubIndex).append(", subProgress=").append(this.subProgress).append(", stopped=")
                .append(this.stopped).append(')').toString();
    }
}
