/*
 * A Point with a stroke width that defaults to 1.0f, printed as WidthPoint{x:…, y:…, width:…}.
 */
package com.vallenix.tutor.live.data.stroke

class WidthPoint(x: Float, y: Float, val width: Float = 1.0f) : Point(x, y) {
    override fun toString(): String {
        return "WidthPoint{" +
                "x:" + x +
                ", y:" + y +
                ", width:" + width +
                '}'
    }
}
