/*
 * Wraps the host app's version name as the merchantAppVersion parameter, with getValue returning
 * the typed copy.
 */
package app.bridge;

import org.jetbrains.annotations.NotNull;

public final class MerchantAppVersion extends Param {
    public final String value;

    @Override
    @NotNull
    public final Object getValue() {
        return this.value;
    }

    public MerchantAppVersion(@NotNull String value) {
        super("merchantAppVersion", value, 0);
        this.value = value;
    }
}
