/*
 * Callback fired when a chunk read yields no packets.
 */
package com.vallenix.tutor.live.replay.player.stream;

public interface ErrorListener {
    void onError();
}
