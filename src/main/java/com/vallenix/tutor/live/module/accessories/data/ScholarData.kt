/*
 * Builds a SCHOLAR badge item for a positive level and reports its acquired time from a field set
 * locally.
 */
package com.vallenix.tutor.live.module.accessories.data

class ScholarData(
    val scholarLevel: Int = 0,
    val scholarYears: List<Long>? = null
) : BaseBadgeData() {
    var localTime: Long = 0
    /**
     * A localTime of zero or less is reported as 0, so -5 becomes 0.
     */
    override val acquiredTime: Long get() {
        return if (localTime <= 0) 0 else localTime
    }

    override val validBadgeItem: BadgeItem?
        get() = if (scholarLevel <= 0) {
            null
        } else BadgeItem(BadgeType.SCHOLAR, scholarLevel, true)
}
