/*
 * Holds the fields shared by all badges, and isValid accepts only the explorer and weekly
 * legendary types.
 */
package com.elmedor.pigeon.module.userCenter.model

import com.elmedor.pigeon.common.model.IData

@SuppressWarnings("VariableNaming")
abstract class BaseBadgeItem(
    val name: String? = "",
    val type: String? = "",
    val year: String? = "",
    val receivedBadgeTime: Long = 0
) : IData {

  var differentYearWithBefore = ""

  fun isValid(): Boolean {
    return (type == BadgeType.BRIDGE_COURSE_EXPLORER.value
        || type == BadgeType.WEEKLY_LEGENDARY.value
        )
  }

  /**
   * Subclasses override this, and the base value is empty.
   */
  open val frogStatus: String = ""
}
