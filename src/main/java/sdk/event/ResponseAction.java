/*
 * Event pairing a session id with its BridgeData, the object whose getters are exposed to
 * JavaScript.
 */
package sdk.event;

import org.jetbrains.annotations.NotNull;

import sdk.bridge.BridgeData;
import sdk.logging.Logger;

public final class ResponseAction extends Logger {
    public final BridgeData bridgeData;
    public final String sessionId;

    public ResponseAction(@NotNull String sessionId, @NotNull BridgeData bridgeData) {
        super(0);
        this.sessionId = sessionId;
        this.bridgeData = bridgeData;
    }
}
