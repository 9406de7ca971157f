package com.vallenix.tutor.live.module.quizindex

import android.util.SparseArray
import com.vallenix.tutor.live.common.mvp.BaseP
import com.vallenix.tutor.live.engine.userdata.IUserData
import com.vallenix.tutor.live.engine.widget.WidgetState
import com.vallenix.tutor.live.engine.widget.state.QuizStateWidgetData
import com.vallenix.tutor.live.engine.widget.state.QuizStates
import com.vallenix.tutor.live.engine.wrappers.lecture.RoomInfo
import com.vallenix.tutor.live.engine.wrappers.lecture.keynote.KeynoteSection
import com.vallenix.tutor.live.engine.wrappers.lecture.keynote.PageState
import com.vallenix.tutor.live.module.cornerstone.CornerstoneListener
import com.vallenix.tutor.live.room.large.BaseLargeRoom

class PigeonQuizExtraInfoPresenter : BaseP<QuizIndexView>(), CornerstoneListener {

    private var room: BaseLargeRoom? = null
    private var currentPageId: Int = -1
    private var showRewardCoinAnimation = false
    private var hasPdfReady = false
    val pageId2ExtraInfo = SparseArray<QuizIndexState>()

    /**
     * Calls function only on sections with no sub-sections, depth first in list order.
     */
    private fun forEachLeafSection(section: KeynoteSection, function: (KeynoteSection) -> Unit) {
        if (section.subSections.isEmpty()) {
            function.invoke(section)
        } else {
            section.subSections.toList().forEach {
                forEachLeafSection(it, function)
            }
        }
    }

    private fun onQuizWidgetState(widgetState: QuizStateWidgetData?, pageId: Int) {
        // Pages outside any quiz section are ignored. The previous status is read before it is
        // overwritten, so the coin animation is flagged only on entering QUIZING. On a page
        // change, that previous status comes from the old page.
        val info = pageId2ExtraInfo[currentPageId] ?: return
        val status = pageId2ExtraInfo[pageId]?.status
        info.status = widgetState?.quizStatus() ?: QuizStateWidgetData.QuizStatus.INIT
        info.count = widgetState?.rewardCoinCount ?: 0
        showRewardCoinAnimation = info.status == QuizStateWidgetData.QuizStatus.QUIZING
                && status != QuizStateWidgetData.QuizStatus.QUIZING
        // The view is updated only after the keynote has rendered and only for the current page.
        // On a page change, pageId is the old page, so nothing is pushed here.
        if (hasPdfReady && pageId == currentPageId) {
            v?.updateQuizStatus(info.count, showRewardCoinAnimation)
        }
    }

    private fun onRoomInfo(roomInfo: RoomInfo) {
        // Quizzes are numbered from 1 in leaf order, and only a change of questionId advances the
        // index. Example: ids 7, 7, 9, 7 give 1, 1, 2, 3. Existing entries keep their status and
        // count; only the index is rewritten.
        var quizIndex = 0
        var lastQuestionId = 0
        roomInfo.keynoteInfo?.sections?.toList()?.forEach {
            forEachLeafSection(it) { section ->
                if (section.questionId > 0) {
                    if (section.questionId != lastQuestionId) {
                        lastQuestionId = section.questionId
                        quizIndex += 1
                    }
                    section.pages.toList().forEach { page ->
                        val extraInfo = pageId2ExtraInfo[page.id]
                        if (extraInfo != null) {
                            extraInfo.index = quizIndex
                        } else {
                            pageId2ExtraInfo.put(page.id, QuizIndexState(quizIndex))
                        }
                    }
                }
            }
        }
    }

    override fun attach(view: QuizIndexView) {
        super.attach(view)
        room = roomInterface.largeRoom
    }

    fun onKeynoteRenderComplete() {
        hasPdfReady = true
        // A page with no quiz entry hides the panel.
        val pageExtraInfo = pageId2ExtraInfo[currentPageId]
        if (pageExtraInfo == null) {
            v?.setPanelVisible(false)
        } else {
            v?.updateQuizStatus(pageExtraInfo.count, showRewardCoinAnimation)
            v?.setCurrentIndex(pageExtraInfo.index)
            v?.setPanelVisible(true)
        }
    }

    override fun onUserData(data: IUserData) {
        when (data) {
            is RoomInfo -> {
                onRoomInfo(data)
            }
            is WidgetState -> {
                (data.widgetData as? QuizStateWidgetData)?.let {
                    onQuizWidgetState(it, currentPageId)
                }
            }
            is PageState -> {
                if (currentPageId != data.pageId) {
                    // The old id is kept so onQuizWidgetState can compare against the previous
                    // page's status.
                    var oldPageId = currentPageId
                    currentPageId = data.pageId
                    onQuizWidgetState(
                            room?.roomInfo?.let { QuizStates.find(it) },
                            oldPageId)
                }
            }
        }
    }

    override fun getViewClass(): Class<QuizIndexView> {
        return QuizIndexView::class.java
    }
}
