/*
 * Supplies a stroke's pen color and type; StrokeComposer paints with the pen color.
 */
package com.vallenix.tutor.live.data.stroke;

public interface StrokeHeader {
    int getPenColor();

    int getStrokeType();
}
