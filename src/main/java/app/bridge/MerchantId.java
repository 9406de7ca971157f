/*
 * Wraps the merchant id as the merchantId parameter, with getValue returning the typed field.
 */
package app.bridge;

import org.jetbrains.annotations.NotNull;

public final class MerchantId extends Param {
    public final String value;

    @Override
    @NotNull
    public final Object getValue() {
        return this.value;
    }

    public MerchantId(@NotNull String value) {
        super("merchantId", value, 0);
        this.value = value;
    }
}
