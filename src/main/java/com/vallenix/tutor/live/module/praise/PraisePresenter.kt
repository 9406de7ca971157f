/*
 * Turns praise widget events into on-screen praise of one student at a time. Rank lists shown
 * elsewhere are tracked through ShowRankListEvent and HideRankListEvent on the default EventBus. A
 * praise event is acted on only when its type matches the rank list currently shown, and it picks
 * the current user's entry or else the first one. While a praise is showing, up to three more wait
 * in a FIFO queue. The view must call onPraiseViewHide to release the next one, and bus
 * registration spans attach to detach.
 */
package com.vallenix.tutor.live.module.praise

import com.vallenix.tutor.live.LiveAndroid
import com.vallenix.tutor.live.common.mvp.BaseP
import com.vallenix.tutor.live.data.quiz.RankItem
import com.vallenix.tutor.live.engine.userdata.IUserData
import com.vallenix.tutor.live.engine.widget.WidgetEvent
import com.vallenix.tutor.live.engine.widget.event.PraiseRankListEventWidgetData
import com.vallenix.tutor.live.engine.widget.state.QuizStateWidgetData
import com.vallenix.tutor.live.module.cornerstone.CornerstoneListener
import com.vallenix.tutor.live.module.eventbus.HideRankListEvent
import com.vallenix.tutor.live.module.eventbus.ShowRankListEvent
import com.elmedor.common.log.Logger2

import java.util.LinkedList

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class PraisePresenter :  BaseP<PraiseView>(), CornerstoneListener {

    companion object {
        private const val TAG = "PraisePresenter"
        /**
         * Caps the waiting queue; the praise currently on screen is not counted.
         */
        private const val PRAISE_QUEUE_MAX_LENGTH = 3
    }

    private val praisedStudents by lazy { LinkedList<PraiseStudent>() }
    private var isShowingPraise = false
    /**
     * Both fields stay null while no rank list is shown, which makes every praise event fail the
     * type check.
     */
    private var currentShowingRankType: QuizStateWidgetData.RankType? = null
    private var currentShowingRanks: List<RankItem>? = null

    private fun getNeedPraiseStudent(praiseType: PraiseRankListEventWidgetData.PraiseType): PraiseStudent? {
        // find current showing ranks
        val needPraiseRankType = when (praiseType) {
            // UNKNOWN has no rank type, so no student is picked.
            PraiseRankListEventWidgetData.PraiseType.UNKNOWN -> return null
            PraiseRankListEventWidgetData.PraiseType.FASTEST -> QuizStateWidgetData.RankType.FASTEST
            PraiseRankListEventWidgetData.PraiseType.CORRECT -> QuizStateWidgetData.RankType.CORRECT
        }
        // Also covers the case where no rank list is shown, because the tracked type is then null.
        if (currentShowingRankType != needPraiseRankType) {
            Logger2.tag(TAG)
            Logger2.error("getNeedPraiseStudentRankItem praise:$needPraiseRankType, showing:$currentShowingRankType")
            return null
        }

        val ranks = currentShowingRanks ?: run {
            Logger2.tag(TAG)
            Logger2.error("getNeedPraiseStudentRankItem ranks is null or empty")
            return null
        }
        if (ranks.isEmpty()) {
            Logger2.tag(TAG)
            Logger2.error("getNeedPraiseStudentRankItem ranks is null or empty")
            return null
        }
        val meItem = ranks.firstOrNull { it.userId == LiveAndroid.getUser().id }
        // Example: for ranks [A, B, me] the current user is praised; for [A, B] it is A.
        val needPraise = meItem ?: ranks.firstOrNull() ?: return null

        return PraiseStudent(needPraise.nickname, needPraise.avatar, praiseType)
    }

    private fun onPraiseEvent(event: PraiseRankListEventWidgetData) {
        Logger2.tag(TAG)
        Logger2.debug("onPraiseEvent $event")
        val needPraiseStudent = getNeedPraiseStudent(event.praiseType()) ?: return

        // Example: while a praise is showing with three already queued, a fourth event is logged
        // and dropped.
        if (!isShowingPraise) {
            showPraise(needPraiseStudent)
        } else if (praisedStudents.size < PRAISE_QUEUE_MAX_LENGTH) {
            praisedStudents.offer(needPraiseStudent)
        } else {
            Logger2.tag(TAG)
            Logger2.error("onPraiseEvent praise too more students")
        }
    }


    private fun showPraise(student: PraiseStudent) {
        Logger2.tag(TAG)
        Logger2.info("showPraise $student")
        // v is null while detached, in which case nothing is displayed.
        v?.showStudent(student)
        isShowingPraise = true
        // This presenter receives the event too, through onHideRankListEvent, which clears the
        // tracked ranks. Further praise events therefore return null until a new ShowRankListEvent
        // arrives.
        EventBus.getDefault().post(HideRankListEvent)
    }

    override fun detach() {
        EventBus.getDefault().unregister(this)
        v?.release()
        super.detach()
    }

    override fun attach(vi: PraiseView) {
        super.attach(vi)
        // Subscriptions hold only while attached; detach unregisters before releasing the view.
        EventBus.getDefault().register(this)
    }

    override fun getViewClass(): Class<PraiseView> {
        return PraiseView::class.java
    }

    override fun onUserData(userData: IUserData) {
        // Only widget events carrying praise rank-list data are handled; all other user data is
        // ignored.
        if (userData is WidgetEvent) {
            val widgetData = userData.getWidgetData()
            if (widgetData is PraiseRankListEventWidgetData) {
                onPraiseEvent(widgetData)
            }
        }
    }

    @Subscribe
    fun onHideRankListEvent(event: HideRankListEvent) {
        currentShowingRankType = null
        currentShowingRanks = null
    }

    @Subscribe
    fun onShowRankListEvent(event: ShowRankListEvent) {
        currentShowingRankType = event.rankType
        currentShowingRanks = event.ranks
    }

    /**
     * Clears the flag before showing the next queued student; showPraise sets it again, and an
     * empty queue leaves it false.
     */
    fun onPraiseViewHide() {
        isShowingPraise = false
        val student = praisedStudents.poll()
        if (student != null) {
            showPraise(student)
        }
    }
}
