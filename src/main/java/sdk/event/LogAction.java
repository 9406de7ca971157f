/*
 * Event holding a single log message string.
 */
package sdk.event;

import org.jetbrains.annotations.NotNull;

import sdk.logging.Logger;

public final class LogAction extends Logger {
    public final String message;

    public LogAction(@NotNull String message) {
        super(0);
        this.message = message;
    }
}
