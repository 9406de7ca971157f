/*
 * Marker interface with three event shapes: a point carrying x and y coordinates, a text event
 * carrying nullable text, and a field-less empty event shared through one static instance.
 */
package com.elmedor.pigeon.module.genie.model;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface Event2 {

    final class PointEvent implements Event2 {
        public final float x, y;

        /**
         * Defaults to the origin, x 0 and y 0.
         */
        public PointEvent() {
            this(0F, 0F);
        }

        public PointEvent(float x, float y) {
            this.x = x;
            this.y = y;
        }
    }

    final class TextEvent implements Event2 {
        public @Nullable final String text;

        public TextEvent() {
            text = null;
        }

        public TextEvent(@Nullable String text) {
            this.text = text;
        }
    }

    final class EmptyEvent implements Event2 {
        @NotNull
        public static final EmptyEvent instance = new EmptyEvent();
    }
}
