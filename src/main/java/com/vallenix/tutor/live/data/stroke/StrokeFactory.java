/*
 * Picks a renderer from the line mode: 1 gives a dashed stroke, 2 an animated glowing one, and any
 * other value a plain variable-width stroke.
 */
package com.vallenix.tutor.live.data.stroke;

import org.jetbrains.annotations.NotNull;

public final class StrokeFactory {
    @NotNull
    public static final PathStroke create(int lineMode) {
        if (lineMode == 1) {
            return new DashedStroke();
        }
        if (lineMode != 2) {
            return new VarWidthStroke();
        }
        return new AnimatedVarWidthStroke();
    }
}
