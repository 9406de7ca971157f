/*
 * Carries a rank row's viewer, top count, row kind and divider flag.
 */
package com.vallenix.tutor.live.module.accessories.ui

import com.vallenix.tutor.live.common.data.User

data class RankItemExtraInfo(
    var selfUser: User?,
    val topNum: Int,
    var type: RankItemType = RankItemType.NORMAL,
    val showDivider: Boolean = false
)
