/*
 * Maps an honor type string and level to a badge item, choosing which type list to search by the
 * transient style flag.
 */
package com.vallenix.tutor.live.module.accessories.data

class HonorData(
    private val honorType: String? = "",
    private val honorLevel: Int = 0,
    @Transient
    var useHonorStyleV2: Boolean = false
) : BaseBadgeData() {
    override val validBadgeItem: BadgeItem?
        get() {
            // In V2 style the level is never checked; only a type string that no entry matches
            // gives null.
            if (useHonorStyleV2) {
                val type: BadgeType = BadgeType.honorV2Types.find { it.value == honorType } ?: BadgeType.UNKNOWN
                return if (type === BadgeType.UNKNOWN) null else BadgeItem(type, honorLevel, true)
            }
            // Otherwise the level must be positive and the type must match the other list, yet the
            // item is still built with styleV2 true.
            if (honorLevel > 0) {
                val type: BadgeType = BadgeType.honorTypes.find { it.value == honorType } ?: BadgeType.UNKNOWN
                return if (type === BadgeType.UNKNOWN) null else BadgeItem(type, honorLevel, true)
            }
            return null
        }
}
