/*
 * Holds badge state for an episode; a positive acquiredTime marks the badge as earned, and
 * duration is mutable so elapsed time can be added to it.
 */
package com.vallenix.tutor.live.module.badge.explorer

import com.elmedor.pigeon.common.model.IData

class ExplorerBadgeData(
    val acquiredTime: Long = 0,
    val explorerLevel: Int = 0,
    var duration: Long,
    val acquiredDurationThreshold: Long
) : IData {
    // 是否已获得
    val hadAcquired: Boolean get() = acquiredTime > 0

}
