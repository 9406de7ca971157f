package com.vallenix.tutor.live.module.accessories.data

open class BadgeItem(
    @JvmField val type: BadgeType,
    @JvmField val level: Int,
    @JvmField val styleV2: Boolean
) {
    /**
     * Icons are resolved once per item, on first access.
     */
    val entryIcon by lazy {
        type.entryIcon(level)
    }
    val listItemIcon by lazy {
        type.listItemIcon(level)
    }
}
