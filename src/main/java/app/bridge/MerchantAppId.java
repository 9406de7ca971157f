/*
 * Wraps the merchant app id as the merchantAppId parameter, keeping a typed copy that getValue
 * returns.
 */
package app.bridge;

import org.jetbrains.annotations.NotNull;

public final class MerchantAppId extends Param {
    public final String value;

    @Override
    @NotNull
    public final Object getValue() {
        return this.value;
    }

    public MerchantAppId(@NotNull String value) {
        super("merchantAppId", value, 0);
        this.value = value;
    }
}
