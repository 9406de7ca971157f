/*
 * Wraps the flow id as the sdkFlowId parameter, with getValue returning the typed copy.
 */
package app.bridge;

import org.jetbrains.annotations.NotNull;

public final class SdkFlowId extends Param {
    public final String value;

    @Override
    @NotNull
    public final Object getValue() {
        return this.value;
    }

    public SdkFlowId(@NotNull String flowId) {
        super("sdkFlowId", flowId, 0);
        this.value = flowId;
    }
}
