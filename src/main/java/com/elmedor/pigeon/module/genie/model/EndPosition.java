/*
 * A singleton Positioned whose getPosition always returns the constant -2; use the shared
 * instance.
 */
package com.elmedor.pigeon.module.genie.model;

import org.jetbrains.annotations.NotNull;

public final class EndPosition implements Positioned {

    @NotNull
    public static final EndPosition instance;

    static {
        instance = new EndPosition();
    }

    @Override
    public int getPosition() {
        return -2;
    }
}
