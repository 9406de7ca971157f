/*
 * Declares the accessories view: quiz and coin rank panels with an optional own rank, the badge
 * entrance and list, the loading state, and a scholar level animation that suspends its caller and
 * reports back through an Int callback.
 */
package com.vallenix.tutor.live.module.accessories

import com.vallenix.tutor.live.common.mvp.MvpView
import com.vallenix.tutor.live.module.accessories.data.BadgeItem
import com.vallenix.tutor.live.module.accessories.data.CoinRankUsers
import com.vallenix.tutor.live.module.accessories.data.QuizRankUsers

/**
 * The room's badge entrance, badge list and rank panels, as [LiveAccessoriesPresenter] drives them.
 */
interface AccessoriesView : MvpView {
    /**
     * myRankOrder is nullable, so a ranking can show without the user's own place.
     */
    fun showQuizRanking(users: QuizRankUsers, myRankOrder: Int?)
    fun showCoinRanking(users: CoinRankUsers, myRankOrder: Int?)
    suspend fun showScholarLevel(level: Int, dates: List<Long>, onComplete: (Int) -> Unit)
    fun animateBadgeIn(badgeIn: Boolean)
    fun showEntryError()
    fun hideAllRanks()
    fun setEmptyRankMessage(text: String)
    fun showLoading()
    fun dismissLoading()
    fun bindBadgeEntry(item: BadgeItem?)
    fun showBadges(badges: List<BadgeItem>)
    fun clearBadgeHighlights()
    fun onDestroy()
}
