/*
 * Explorer badge data built from a level, a duration and a threshold. It yields an
 * ExplorerBadgeItem only for a level above zero, and it builds a fetched message carrying the
 * acquired time and the same three values.
 */
package com.vallenix.tutor.live.module.accessories.data

import com.vallenix.tutor.live.module.roommessage.ExplorerBadgeFetchedMessage

class ExplorerData(private val explorerLevel: Int = 0,
                   private val duration: Long,
                   private val acquiredDurationThreshold: Long)
    : BaseBadgeData() {
    override val validBadgeItem: BadgeItem? get() = if (explorerLevel > 0) {
        ExplorerBadgeItem(BadgeType.EXPLORER, explorerLevel,
                acquiredTime > 0L, duration, acquiredDurationThreshold)
    } else {
        null
    }

    val fetchedMsg: ExplorerBadgeFetchedMessage
        get() = ExplorerBadgeFetchedMessage(acquiredTime,
                explorerLevel, duration, acquiredDurationThreshold)
}
