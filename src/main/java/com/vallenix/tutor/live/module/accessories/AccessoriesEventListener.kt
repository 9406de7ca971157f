package com.vallenix.tutor.live.module.accessories

import com.vallenix.tutor.live.module.accessories.data.BadgeItem

/**
 * Taps on the accessories entrances, handed from [AccessoriesPanel] to its presenter.
 */
interface AccessoriesEventListener {
    fun onBadgeEntranceClick(item: BadgeItem?)
    fun onCoinRankListClick()
    fun onQuizRankListClick()
}
