/*
 * Event holding the reason text for an error.
 */
package sdk.event;

import org.jetbrains.annotations.NotNull;

import sdk.logging.Logger;

public final class ErrorAction extends Logger {
    public final String reason;

    public ErrorAction(@NotNull String reason) {
        super(0);
        this.reason = reason;
    }
}
