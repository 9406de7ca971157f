/*
 * Lists stroke operations, each with a fixed integer code from 0 to 7, which toInt and fromInt
 * convert in both directions.
 */
package com.vallenix.tutor.live.data.stroke

enum class StrokeType(private val value: Int) {
    UNKNOWN(0),
    PEN(1),
    ERASER(2),
    CLEAR_SCREEN(3),
    UNDO(4),
    REDO(5),
    ERASE_STROKE(6),
    LASSO(7);  //  套索

    fun toInt(): Int {
        return value
    }

    /**
     * Utils
     */
    companion object {
        @JvmStatic
        fun fromInt(value: Int): StrokeType {
            for (type in values()) {
                if (type.toInt() == value) {
                    return type
                }
            }
            // Codes outside 0–7, such as 8 or -1, map to UNKNOWN instead of raising an error.
            return UNKNOWN
        }
    }
}
