/*
 * Holds a badge's acquired time and returns the subclass's badge item as acquiredBadgeItem, unless
 * that time is negative, in which case it returns null.
 */
package com.vallenix.tutor.live.module.accessories.data

import com.elmedor.pigeon.common.model.IData

abstract class BaseBadgeData(open val acquiredTime: Long = 0L) : IData {

    abstract val validBadgeItem: BadgeItem?

    val acquiredBadgeItem: BadgeItem? get() = if (acquiredTime < 0) {
        null
    } else {
        validBadgeItem
    }
}
