/*
 * Event wrapping a non-null Logger as its result.
 */
package sdk.event;

import org.jetbrains.annotations.NotNull;

import sdk.logging.Logger;

public final class SuccessAction extends SdkAction {
    public final Logger result;

    public SuccessAction(@NotNull Logger result) {
        super(0);
        this.result = result;
    }
}
