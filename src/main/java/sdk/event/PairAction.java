/*
 * Event holding one key and value string pair, both marked non-null.
 */
package sdk.event;

import org.jetbrains.annotations.NotNull;

import sdk.logging.Logger;

public final class PairAction extends Logger {
    public final String key;
    public final String value;

    public PairAction(@NotNull String key, @NotNull String value) {
        super(0);
        this.key = key;
        this.value = value;
    }
}
