/*
 * Stateless event shared through the INSTANCE singleton.
 */
package sdk.event;

import sdk.logging.Logger;

public final class ResetAction extends Logger {
    public static final ResetAction INSTANCE = new ResetAction();

    public ResetAction() {
        super(0);
    }
}
