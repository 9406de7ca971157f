package com.vallenix.tutor.live.module.chatballot.ui

import com.vallenix.tutor.live.DrawableResources

/**
 * The colour sets of a chat ballot pillar; the layout picks one through the pillarTheme attribute.
 */
enum class PillarTheme(
    val code: Int,
    val pillarBackgroundRes: Int,
    val themeColor: Int,
    val voteButtonBackgroundRes: Int,
    val votedIconRes: Int
) {
    YELLOW(0, DrawableResources.live_chat_ballot_pillar_yellow, 0xFFFFB300.toInt(),
        DrawableResources.live_chat_ballot_vote_button_bg_yellow, DrawableResources.live_chat_ballot_voted_yellow),
    PURPLE(1, DrawableResources.live_chat_ballot_pillar_purple, 0xFF8C5CF2.toInt(),
        DrawableResources.live_chat_ballot_vote_button_bg_purple, DrawableResources.live_chat_ballot_voted_purple);
}
