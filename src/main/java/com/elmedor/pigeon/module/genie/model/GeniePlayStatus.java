/*
 * Playback lifecycle states; playing() groups PREPARING with PLAYING as active.
 */
package com.elmedor.pigeon.module.genie.model;

public enum GeniePlayStatus {
    PREPARING,
    PLAYING,
    PAUSED,
    FINISHED;

    public final boolean playing() {
        return this == PREPARING || this == PLAYING;
    }
}
