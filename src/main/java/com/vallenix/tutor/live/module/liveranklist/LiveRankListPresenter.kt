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
 * The room's rank list (widget state 5/7): while the state says SHOW_RANK, the team's rank of the
 * state's type is fetched and shown on the view that the factory gives for that type.
 */
class LiveRankListPresenter : BaseP<RankViewFactory>(), CornerstoneListener {

    private val rankListViews = HashMap<RankType, RankListView>()
    private var rankState: LiveRankListStateWidgetData? = null

    override fun getViewClass(): Class<RankViewFactory> = RankViewFactory::class.java

    override fun onUserData(userData: IUserData) {
        when (userData) {
            is RoomInfo -> (userData.globalWidgetStates.firstOrNull { it.getWidgetData() is LiveRankListStateWidgetData }
                    ?.getWidgetData() as LiveRankListStateWidgetData?)?.let { onRankState(it) }
            is WidgetState<*> -> (userData.getWidgetData() as? LiveRankListStateWidgetData)?.let { onRankState(it) }
            is Biz -> rankListViews.values.forEach { it.onBizData(userData) }
        }
    }

    private fun onRankState(data: LiveRankListStateWidgetData) {
        rankState = data
        val rankType = data.rankType()
        val rankListView = getRankListView(rankType) ?: return
        if (data.rankStatus() == RankStatus.SHOW_RANK) {
            rankListView.requestCorrectRank(rankType, data.getBizKey(roomInterface.roomConfig.teamId)) {
                rankState?.rankStatus() == RankStatus.SHOW_RANK && rankState?.rankType() == rankType
            }
        } else {
            rankListView.reset()
        }
    }

    private fun getRankListView(rankType: RankType): RankListView? {
        rankListViews[rankType]?.let { return it }
        val rankView = v?.getRankView(rankType) ?: return null
        val rankListView: RankListView = when (rankType) {
            RankType.QUIZ_CORRECT -> RankQuizPresenter()
            else -> return null
        }
        rankListView.attach(rankView, roomInterface)
        rankListViews[rankType] = rankListView
        return rankListView
    }

    override fun handleMessage(msg: Message) {
        super.handleMessage(msg)
        rankListViews.values.forEach { it.handleMessage(msg) }
    }

    override fun detach() {
        rankListViews.values.forEach { it.release() }
        rankListViews.clear()
        super.detach()
    }
}
