/*
 * Tracks a playback position that advances by rate times real elapsed time while elapsing is true.
 * Time is read from SystemClock.elapsedRealtime, and lastTickTime marks the point where elapsed
 * time was last folded into npt. Every method is synchronized, so readers and toggles see npt and
 * lastTickTime as a consistent pair.
 */
package com.vallenix.tutor.live.replay.player;

import android.os.SystemClock;

import com.elmedor.android.common.util.TimeUtils;
import com.elmedor.common.log.Logger2;

import java.util.IllegalFormatException;

public final class NptTimer {
    public long npt;
    public float rate;
    public boolean elapsing;
    public long lastTickTime;

    // defaultsMask 的位 1/2/4 表示 npt/rate/elapsing 取默认值
    public NptTimer(long npt, float rate, boolean elapsing, int defaultsMask) {
        if ((defaultsMask & 1) != 0) {
            npt = 0L;
        }
        if ((defaultsMask & 2) != 0) {
            rate = 1.0F;
        }
        if ((defaultsMask & 4) != 0) {
            elapsing = false;
        }
        this.npt = npt;
        this.rate = rate;
        this.elapsing = elapsing;
        // A paused timer keeps lastTickTime at 0; the tick is set when elapsing starts.
        this.lastTickTime = elapsing ? SystemClock.elapsedRealtime() : 0;
    }

    public final synchronized long getCurNpt() {
        long ret = elapsing ?
                npt + (long) ((SystemClock.elapsedRealtime() - lastTickTime) * rate) : npt;
        Logger2.Companion.tag("NptTimer");
        String message = "getCurNpt: " + ret + ", time = " + TimeUtils.formatTime(ret);
        Logger2.Companion.debug(message);
        return ret;
    }

    public final synchronized void setElapsing(boolean elapsing) {
        if (this.elapsing == elapsing) {
            return;
        }
        // Resuming only resets the tick, so paused time is not counted. Pausing first folds
        // elapsed time into npt while elapsing is still true.
        if (elapsing) {
            lastTickTime = SystemClock.elapsedRealtime();
        } else {
            updateNpt();
        }
        this.elapsing = elapsing;
        Logger2.Companion.tag("NptTimer");
        Logger2.Companion.debug("setElapse, " + elapsing);
    }

    public final synchronized void updateNpt() {
        long now = SystemClock.elapsedRealtime();
        if (elapsing) {
            // Fractional results truncate toward zero on the long cast.
            npt += (long) ((now - lastTickTime) * rate);
        }
        lastTickTime = now;
    }
}
