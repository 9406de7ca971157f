/*
 * Checked exception for a replay chunk whose size or count fields do not fit its bytes.
 */
package com.vallenix.tutor.live.replay.player.data;

import org.jetbrains.annotations.NotNull;

public final class ChunkParseException extends Exception {
    public ChunkParseException(@NotNull String message) {
        super(message);
    }
}
