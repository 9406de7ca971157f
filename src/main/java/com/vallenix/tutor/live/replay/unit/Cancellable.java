/*
 * A single-method contract for stopping work that is in progress.
 */
package com.vallenix.tutor.live.replay.unit;

public interface Cancellable {
    void cancel();
}
