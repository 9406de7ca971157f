/*
 * Wraps the sub-entity id that OneClickPaymentPayload appends, as the subEntityId parameter.
 */
package app.bridge;

import org.jetbrains.annotations.NotNull;

public final class SubEntityId extends Param {
    public final String value;

    @Override
    @NotNull
    public final Object getValue() {
        return this.value;
    }

    public SubEntityId(@NotNull String value) {
        super("subEntityId", value, 0);
        this.value = value;
    }
}
