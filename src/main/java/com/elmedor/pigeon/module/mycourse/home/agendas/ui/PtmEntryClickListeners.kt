package com.elmedor.pigeon.module.mycourse.home.agendas.ui

import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentManager
import com.elmedor.pigeon.module.mycourse.home.agendas.MyStudyAgendasFragment
import com.elmedor.pigeon.module.mycourse.home.agendas.MyStudyQuestionnaireListener
import com.elmedor.pigeon.module.mycourse.ptmbook.PtmBookFragment
import com.elmedor.pigeon.module.mycourse.ptmbook.data.PtmBookEntryInfo

// The PTM entry card's clicks, on the course page of the my-courses tab that shows the card: each
// logs the click, then opens what the entry offers.

private fun openBooking(entryView: View) {
    val fragment = FragmentManager.findFragment<MyStudyAgendasFragment>(entryView)
    fragment.startFragment(PtmBookFragment::class.java, bundleOf("roundId" to fragment.getLessonId(), "keyfrom" to "myStudy"))
}

private fun openLive(entryView: View, info: PtmBookEntryInfo) {
    val fragment = FragmentManager.findFragment<MyStudyAgendasFragment>(entryView)
    fragment.showRange(fragment.getLessonId(), info.comingAgenda?.episodeId ?: 0)
}

/** Not booked yet: the booking page. */
class BookClickListener(
    private val entryView: MyStudyPtmEntryView,
    private val info: PtmBookEntryInfo,
    private val listener: MyStudyQuestionnaireListener
) : View.OnClickListener {
    override fun onClick(v: View) {
        entryView.trackEntryClick(info)
        openBooking(entryView)
    }
}

/** The card itself, booked or live: the live room while live, else the booking page with the booked time. */
class EntryClickListener(
    private val entryView: MyStudyPtmEntryView,
    private val info: PtmBookEntryInfo,
    private val listener: MyStudyQuestionnaireListener
) : View.OnClickListener {
    override fun onClick(v: View) {
        entryView.trackEntryClick(info)
        if (info.isLiving()) openLive(entryView, info) else openBooking(entryView)
    }
}

/** The live button: the meeting's live room. */
class LiveEntryClickListener(
    private val info: PtmBookEntryInfo,
    private val entryView: MyStudyPtmEntryView,
    private val listener: MyStudyQuestionnaireListener
) : View.OnClickListener {
    override fun onClick(v: View) {
        entryView.trackEntryClick(info)
        openLive(entryView, info)
    }
}

/** Awaiting feedback: the entry's questionnaire goes to the listener. */
class FeedbackClickListener(
    private val entryView: MyStudyPtmEntryView,
    private val info: PtmBookEntryInfo,
    private val listener: MyStudyQuestionnaireListener
) : View.OnClickListener {
    override fun onClick(v: View) {
        entryView.trackEntryClick(info)
        info.ptmQuestionnaire?.let { listener.onQuestionnaireLoaded(it) }
    }
}
