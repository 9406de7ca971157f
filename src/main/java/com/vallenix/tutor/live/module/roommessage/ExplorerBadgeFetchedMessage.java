/*
 * Immutable value message describing an explorer badge: when it was acquired, its level, a
 * duration and the acquisition duration threshold. Equality, hashing and the text form all use
 * exactly these four fields, so two messages with equal fields are interchangeable as map keys or
 * in sets.
 */
package com.vallenix.tutor.live.module.roommessage;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * 探索者徽章获取消息
 *
 * */
public final class ExplorerBadgeFetchedMessage {

    public final long acquiredTime;
    public final int level;
    public final long duration;
    public final long acquiredDurationThreshold;

    public ExplorerBadgeFetchedMessage(long acquiredTime, int level, long duration, long acquiredDurationThreshold) {
        this.acquiredTime = acquiredTime;
        this.level = level;
        this.duration = duration;
        this.acquiredDurationThreshold = acquiredDurationThreshold;
    }

    /**
     * Field-by-field comparison that accepts only this exact class. Any differing field, or
     * another type or null, returns false.
     */
    public boolean equals(@Nullable Object other) {
        if (this == other) return true;
        if (!(other instanceof ExplorerBadgeFetchedMessage)) return false;
        ExplorerBadgeFetchedMessage explorerBadgeFetchedMessage =
                (ExplorerBadgeFetchedMessage) other;
        if (this.acquiredTime != explorerBadgeFetchedMessage.acquiredTime) return false;
        if (this.level != explorerBadgeFetchedMessage.level) return false;
        if (this.duration != explorerBadgeFetchedMessage.duration) return false;
        return this.acquiredDurationThreshold == explorerBadgeFetchedMessage.acquiredDurationThreshold;
    }

    /**
     * Combines the four fields with multiplier 31, matching equals. For example, acquiredTime 0,
     * level 1, duration 0 and threshold 0 give 0, then 1, then 31, then 961.
     */
    public int hashCode() {
        int result = Long.hashCode(this.acquiredTime);
        result = 31 * result + Integer.hashCode(this.level);
        result = 31 * result + Long.hashCode(this.duration);
        result = 31 * result + Long.hashCode(this.acquiredDurationThreshold);
        return result;
    }

    @NotNull
    public String toString() {
        // The printed name is the shortened "ExplorerBadgeFetchedMsg", not the class name.
        return "ExplorerBadgeFetchedMsg(acquiredTime=" + this.acquiredTime + ", level=" + this.level + ", duration=" + this.duration + ", acquiredDurationThreshold=" + this.acquiredDurationThreshold + ')';
    }
}
