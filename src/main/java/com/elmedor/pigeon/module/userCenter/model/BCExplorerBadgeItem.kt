/*
 * Models one explorer badge level, expected to be 1 to 6, on top of the fields that BaseBadgeItem
 * holds. Completion depends only on receivedBadgeTime. It feeds frogStatus, and a caller can pair
 * it with either the coloured icon getter or the gray icon getter.
 */
package com.elmedor.pigeon.module.userCenter.model

import android.graphics.drawable.Drawable

import com.elmedor.android.common.util.ResourceUtils
import com.elmedor.pigeon.R

class BCExplorerBadgeItem(
    val level: Int = 0,
    val thresholdDuration: Long = 0
) : BaseBadgeItem() {

  /**
   * Equality looks only at level and receivedBadgeTime, so thresholdDuration, name, type and year
   * are ignored.
   */
  override fun equals(other: Any?): Boolean {
    return if (other is BCExplorerBadgeItem) {
      other.level == level && other.receivedBadgeTime == receivedBadgeTime
    } else {
      false
    }
  }

  /**
   * A time of zero or below counts as not yet received.
   */
  fun isCompleted() = receivedBadgeTime > 0

  /**
   * Any level outside 1 to 6, including the default 0, gives no icon.
   */
  fun getIconRes(): Drawable? = when (level) {
    1 -> ResourceUtils.getDrawable(R.drawable.badge_item_explorer_1)
    2 -> ResourceUtils.getDrawable(R.drawable.badge_item_explorer_2)
    3 -> ResourceUtils.getDrawable(R.drawable.badge_item_explorer_3)
    4 -> ResourceUtils.getDrawable(R.drawable.badge_item_explorer_4)
    5 -> ResourceUtils.getDrawable(R.drawable.badge_item_explorer_5)
    6 -> ResourceUtils.getDrawable(R.drawable.badge_item_explorer_6)
    else -> null
  }

  fun getGrayIconRes(): Drawable? = when (level) {
    1 -> ResourceUtils.getDrawable(R.drawable.badge_item_gray_explorer_1)
    2 -> ResourceUtils.getDrawable(R.drawable.badge_item_gray_explorer_2)
    3 -> ResourceUtils.getDrawable(R.drawable.badge_item_gray_explorer_3)
    4 -> ResourceUtils.getDrawable(R.drawable.badge_item_gray_explorer_4)
    5 -> ResourceUtils.getDrawable(R.drawable.badge_item_gray_explorer_5)
    6 -> ResourceUtils.getDrawable(R.drawable.badge_item_gray_explorer_6)
    else -> null
  }

  /**
   * Replaces the base class's empty status with one of two fixed strings, chosen by isCompleted.
   */
  override val frogStatus: String
    get() = if (isCompleted()) "didGet" else "notYet"
}
