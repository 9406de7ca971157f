/*
 * Receives a live stroke in order: one header first, then batches of points.
 */
package com.vallenix.tutor.live.data.stroke;

import org.jetbrains.annotations.NotNull;

public interface StrokeListener {
    void addPoints(@NotNull WidthPointIterable widthPointIterable);

    void setHeader(@NotNull StrokeHeader strokeHeader);
}
