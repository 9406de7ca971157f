/*
 * Sentence lifecycle; waiting() is true for WAITING and WAITING_PAUSED only.
 */
package com.elmedor.pigeon.module.genie.model;

public enum SentenceState {
    WAITING,
    WAITING_PAUSED,
    PLAYING,
    FINISHED;

    public final boolean waiting() {
        return this == WAITING || this == WAITING_PAUSED;
    }
}
