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
      BadgeWallData(badges?.filter {
        it.isValid()
      } ?: emptyList())
    }
  }
}
