/*
 * Carries an episode's sign-in state and its items, and tells whether the item for the reply's own
 * episodeId was missed. That answer is worked out once and cached, so a later setSignInStatus on
 * the item does not change it.
 */
package com.vallenix.tutor.live.module.signin.data

import com.elmedor.pigeon.common.model.BaseData

class UserSignInInfo(
    val episodeId: Int = 0,
    val signIn: Boolean = false,
    val title: String? = "",
    val items: List<SignInItemInfo>? = emptyList()
) : BaseData() {

    // Number of distinct formatted start dates among the items matching the predicate
    private fun countDays(predicate: (SignInItemInfo) -> Boolean): Int {
        return items?.filter(predicate)
            ?.map { DateFormatter.formatDate(it.episodeStartTime) }
            ?.distinct()
            ?.size ?: 0
    }

    private var missedCurrentEpisode: Boolean? = null

    fun missedCurrentEpisode(): Boolean {
        if (missedCurrentEpisode == null) {
            // With null items or no item for this episode, the chain yields null, which is not
            // MISSED, so false is cached.
            missedCurrentEpisode = items
                ?.firstOrNull { it.episodeId == episodeId }
                ?.signInStatus()
                .let { it == SignInStatus.MISSED }
        }
        return missedCurrentEpisode ?: false
    }
}
