/*
 * Holds one key and value of a bridge payload; toJsonString writes key with getValue, not with the
 * value field.
 */
package app.bridge;

import org.jetbrains.annotations.NotNull;

public abstract class Param {
    public final String key;
    public final Object value;

    public Param(String key, Object value, int flags) {
        this.key = key;
        this.value = value;
    }

    @NotNull
    public abstract Object getValue();
}
