package com.elmedor.pigeon.module.live.outroom.data

import com.bramenia.tutor.module.live.LiveStringResources
import com.elmedor.android.common.util.ResourceUtils

/** The questions the PTM feedback dialog asks, in order: their text and the name logged with them. */
enum class PtmDialogQuestionType(private val titleResId: Int, val frogValue: String) {
    MEETING(LiveStringResources.tutor_ptm_book_feedback_meeting_title, "meeting");

    val title: String
        get() = ResourceUtils.getString(titleResId)
}
