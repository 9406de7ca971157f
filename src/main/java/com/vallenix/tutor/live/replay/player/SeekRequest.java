/*
 * Holds one seek's id and target time, plus a mutable done flag that SeekTask sets when its
 * packets arrive.
 */
package com.vallenix.tutor.live.replay.player;

public final class SeekRequest {
    // defaultsMask 的位 4 表示 done 取默认值
    public SeekRequest(int seekId, long time, boolean done, int defaultsMask) {
        // Bit 4 forces done to false; other bits have no effect.
        boolean resolvedDone = (defaultsMask & 4) != 0 ? false : done;
        this.seekId = seekId;
        this.time = time;
        this.done = resolvedDone;
    }

    public final int seekId;
    public final long time;
    public boolean done;
}
