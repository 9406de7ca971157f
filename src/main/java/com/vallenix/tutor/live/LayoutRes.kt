/*
 * Republishes the live modules' layout ids on one object. Each @JvmField val becomes a public
 * static field that Java reads as LayoutRes.live_view_chat_area, with no getter, and each field
 * keeps its layout's resource name.
 */
package com.vallenix.tutor.live

/**
 * The layouts the live modules inflate by name.
 */
object LayoutRes {
    /**
     * Each value is an R.layout id for LayoutInflater.inflate or setContentView, not a view. Every
     * inflate with it builds a new view tree. The ids are plain vals because library R ids are not
     * compile-time constants.
     */
    @JvmField val live_view_poll_vote_item = R.layout.live_view_poll_vote_item
    @JvmField val live_modify_nickname_dialog = R.layout.live_modify_nickname_dialog
    @JvmField val live_ptm_poll_option_item = R.layout.live_ptm_poll_option_item
    @JvmField val live_view_chat_ballot_pillar = R.layout.live_view_chat_ballot_pillar
    @JvmField val live_view_chat_ballot_votes = R.layout.live_view_chat_ballot_votes
    @JvmField val live_view_replay_ward = R.layout.live_view_replay_ward
    @JvmField val live_view_chat_area = R.layout.live_view_chat_area
    @JvmField val live_adapter_live_chat_item = R.layout.live_adapter_live_chat_item
    @JvmField val live_adapter_live_chat_system_item = R.layout.live_adapter_live_chat_system_item
    @JvmField val live_adapter_live_chat_unknown_item = R.layout.live_adapter_live_chat_unknown_item
    @JvmField val live_view_quick_phrase_single = R.layout.live_view_quick_phrase_single
    @JvmField val live_view_quick_phrase_three = R.layout.live_view_quick_phrase_three
    @JvmField val live_view_keynote_page_degraded = R.layout.live_view_keynote_page_degraded
    /**
     * R ids are regenerated on each build, so pass or store the field itself, never the number it
     * holds.
     */
    @JvmField val live_view_room_wait_start = R.layout.live_view_room_wait_start
    @JvmField val live_view_room_teacher_absence = R.layout.live_view_room_teacher_absence
    @JvmField val live_view_room_teacher_leave = R.layout.live_view_room_teacher_leave
    @JvmField val live_view_sign_in_item = R.layout.live_view_sign_in_item
    @JvmField val live_view_bc_sign_in_item = R.layout.live_view_bc_sign_in_item
    @JvmField val live_bubble_user = R.layout.live_bubble_user
    @JvmField val live_enter_room_item = R.layout.live_enter_room_item
    @JvmField val live_view_lecture_enter_room = R.layout.live_view_lecture_enter_room
    @JvmField val live_view_no_live_demonstration_video_hint = R.layout.live_view_no_live_demonstration_video_hint
    @JvmField val live_view_single_ballot = R.layout.live_view_single_ballot
    @JvmField val live_view_multiple_ballot = R.layout.live_view_multiple_ballot
    @JvmField val live_adapter_rank_item = R.layout.live_adapter_rank_item
    @JvmField val live_quiz_report_view = R.layout.live_quiz_report_view
    @JvmField val live_quiz_blank_view = R.layout.live_quiz_blank_view
    @JvmField val live_quiz_anim_coin_item = R.layout.live_quiz_anim_coin_item
    /**
     * For a new layout to be read through this object, it needs its own line here, named after the
     * resource.
     */
    @JvmField val live_quiz_option_item = R.layout.live_quiz_option_item
}
