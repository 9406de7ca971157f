package com.vallenix.tutor.live

/**
 * The layouts the live modules inflate by name.
 */
object LayoutRes {
    @JvmField val live_view_poll_vote_item = R.layout.live_view_poll_vote_item
    @JvmField val live_modify_nickname_dialog = R.layout.live_modify_nickname_dialog
    @JvmField val live_ptm_poll_option_item = R.layout.live_ptm_poll_option_item
    @JvmField val live_view_chat_ballot_pillar = R.layout.live_view_chat_ballot_pillar
    @JvmField val live_view_chat_ballot_votes = R.layout.live_view_chat_ballot_votes
}
