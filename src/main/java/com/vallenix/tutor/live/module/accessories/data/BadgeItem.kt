/*
 * Holds a badge's type, level and style flag, and works out its two icons from type and level only
 * when they are first read.
 */
package com.vallenix.tutor.live.module.accessories.data

open class BadgeItem(
    @JvmField val type: BadgeType,
    @JvmField val level: Int,
    @JvmField val styleV2: Boolean
) {
    val entryIcon = lazy {
        type.entryIcon(level)
    }
    val listItemIcon = lazy {
        type.listItemIcon(level)
    }
}
