package com.vallenix.tutor.live.module.liveranklist

import android.os.Message
import com.vallenix.tutor.live.common.mvp.BaseP
import com.vallenix.tutor.live.engine.userdata.IUserData
import com.vallenix.tutor.live.engine.widget.WidgetState
import com.vallenix.tutor.live.engine.widget.state.LiveRankListStateWidgetData
import com.vallenix.tutor.live.engine.widget.state.LiveRankListStateWidgetData.RankStatus
import com.vallenix.tutor.live.engine.widget.state.LiveRankListStateWidgetData.RankType
import com.vallenix.tutor.live.engine.wrappers.common.Biz
import com.vallenix.tutor.live.engine.wrappers.lecture.RoomInfo
import com.vallenix.tutor.live.module.cornerstone.CornerstoneListener
import com.vallenix.tutor.live.module.liveranklist.quiz.RankQuizPresenter

/**
 * 排行榜：the rank list widget's state picks the rank type; each type's data presenter
 * ([RankListView]) fetches the own team's rank (the state's biz key for the team) and hands it to
 * the view that the attached [RankViewFactory] gives for that type.
 */
class LiveRankListPresenter : BaseP<RankViewFactory>(), CornerstoneListener {

    private val rankLists = LinkedHashMap<RankType, RankListView>()
    private var state: LiveRankListStateWidgetData? = null

    /** The data presenter of a rank type, attached to its view on first use; null without a view. */
    private fun rankListOf(rankType: RankType): RankListView? {
        rankLists[rankType]?.let { return it }
        val view = v?.getRankView(rankType) ?: return null
        val rankList: RankListView = when (rankType) {
            RankType.QUIZ_CORRECT -> RankQuizPresenter()
            else -> return null
        }
        rankList.attach(view, roomInterface)
        rankLists[rankType] = rankList
        return rankList
    }

    private fun onRankListState(data: LiveRankListStateWidgetData) {
        state = data
        val rankType = data.rankType()
        if (data.rankStatus() == RankStatus.SHOW_RANK) {
            // The fetched rank is shown only while this state is still the current one.
            rankListOf(rankType)?.requestCorrectRank(rankType, data.getBizKey(roomInterface.roomConfig.teamId)) {
                state === data
            }
        } else {
            rankLists.values.forEach { it.reset() }
        }
    }

    override fun onUserData(userData: IUserData) {
        when (userData) {
            is RoomInfo -> userData.globalWidgetStates
                .firstNotNullOfOrNull { it.getWidgetData() as? LiveRankListStateWidgetData }
                ?.let { onRankListState(it) }
            is WidgetState<*> -> (userData.getWidgetData() as? LiveRankListStateWidgetData)?.let { onRankListState(it) }
            is Biz -> rankLists.values.forEach { it.onBizData(userData) }
        }
    }

    override fun handleMessage(msg: Message) {
        rankLists.values.forEach { it.handleMessage(msg) }
    }

    override fun detach() {
        rankLists.values.forEach { it.release() }
        rankLists.clear()
        super.detach()
    }

    override fun getViewClass(): Class<RankViewFactory> = RankViewFactory::class.java
}
