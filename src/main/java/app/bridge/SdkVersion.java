/*
 * The sdkVersion parameter, a constant that takes no constructor input.
 */
package app.bridge;

import org.jetbrains.annotations.NotNull;

public final class SdkVersion extends Param {
    @Override
    @NotNull
    public final Object getValue() {
        return "5.0.1";
    }

    public SdkVersion() {
        super("sdkVersion", "5.0.1", 0);
    }
}
