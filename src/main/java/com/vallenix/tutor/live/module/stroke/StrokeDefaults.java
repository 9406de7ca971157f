/*
 * Stateless singleton posted as an event; StrokePresenter.onEvent redraws on it.
 */
package com.vallenix.tutor.live.module.stroke;

import org.jetbrains.annotations.NotNull;

public final class StrokeDefaults {
    @NotNull
    public static final StrokeDefaults INSTANCE = new StrokeDefaults();
}
