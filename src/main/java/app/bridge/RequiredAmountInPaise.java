/*
 * Wraps the required amount in paise as a long parameter; getValue boxes it to a Long for the JSON
 * output.
 */
package app.bridge;

import org.jetbrains.annotations.NotNull;

public final class RequiredAmountInPaise extends Param {
    public final long value;

    @Override
    @NotNull
    public final Object getValue() {
        return this.value;
    }

    public RequiredAmountInPaise(long value) {
        super("requiredAmountInPaise", value, 0);
        this.value = value;
    }
}
