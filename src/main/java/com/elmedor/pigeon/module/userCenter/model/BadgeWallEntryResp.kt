package com.elmedor.pigeon.module.userCenter.model

import com.elmedor.pigeon.common.model.IData

class BadgeWallEntryResp(
    private val showBadgeWall: Boolean = false,
    private val badges: List<BaseBadgeItem>? = null
) : IData {

  /**
   * Null when the wall is hidden; otherwise only valid badges remain, and a null list becomes
   * empty.
   */
  fun toLocalEntry(): BadgeWallData? {
    return if (!showBadgeWall) {
      null
    } else {
      val items = badges?.filter {
        it.isValid()
      } ?: emptyList()
      // The wall centres on the newest collected badge, else on the first one.
      BadgeWallData(items, items.indexOfLast { it.receivedBadgeTime > 0 }.coerceAtLeast(0))
    }
  }
}
