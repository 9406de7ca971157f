/*
 * Page kinds, each holding the integer code that toInt returns.
 */
package com.vallenix.tutor.live.data

public enum class PageType(@JvmField val value: Int) {
    UNKNOWN(0),
    BLANK(1),
    PDF(3);

    public companion object {
    }

    fun toInt(): Int = value
}
