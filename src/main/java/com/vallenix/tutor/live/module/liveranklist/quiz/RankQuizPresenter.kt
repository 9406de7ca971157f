/*
 * Loads a quiz team ranking, caches it and passes the list for the requested rank type to the
 * attached view. attach() must run first: it stores the view and room id and creates the Job
 * behind coroutineContext, which fetchRank's launch and reset() both read. fetchRank serves the
 * cached teamRankData when present; otherwise it tries a local replay file, then each known
 * domain, and posts the result through postRankList. reset() clears the cache and swaps in a fresh
 * Job, and release() cancels the Job and destroys the view.
 */
package com.vallenix.tutor.live.module.liveranklist.quiz

import android.os.Message
import com.vallenix.tutor.live.StringResourceIds
import com.vallenix.tutor.live.data.quiz.QuizTeamRankBizData
import com.vallenix.tutor.live.engine.widget.state.LiveRankListStateWidgetData
import com.vallenix.tutor.live.engine.widget.state.QuizStateWidgetData
import com.vallenix.tutor.live.engine.wrappers.common.Biz
import com.vallenix.tutor.live.helper.ReplayFileHelper
import com.vallenix.tutor.live.module.biz.BizDataType
import com.vallenix.tutor.live.module.biz.BizDownloader
import com.vallenix.tutor.live.module.eventbus.RankListResetEvent
import com.vallenix.tutor.live.module.eventbus.ShowRankListEvent
import com.vallenix.tutor.live.module.liveranklist.RankListView
import com.vallenix.tutor.live.module.liveranklist.RankView
import com.vallenix.tutor.live.room.roominterface.RoomInterface
import com.vallenix.tutor.live.ui.TipRetryView
import com.elmedor.android.common.helper.JsonHelper
import com.elmedor.android.common.log.model.CommonLogPriority
import com.elmedor.android.common.util.ResourceUtils
import com.elmedor.pigeon.debuglog.DebugLogEvent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import okhttp3.ResponseBody
import org.greenrobot.eventbus.EventBus
import java.util.concurrent.CancellationException
import kotlin.coroutines.CoroutineContext

class RankQuizPresenter : QuizRankListView, CoroutineScope {

    private var view: QuizRankView? = null
    private var roomId: Int = 0
    private var currentPageId: Int = 0
    private lateinit var job: Job
    /**
     * job is lateinit, so launching or resetting before attach() throws; coroutine bodies run on
     * the main dispatcher.
     */
    override val coroutineContext: CoroutineContext
        get() = job + Dispatchers.Main

    private val bizFetcher by lazy { BizDownloader() }


    /**
     * Once set, fetchRank serves this cache with no loading; only reset() clears it, and onBizData
     * can replace it.
     */
    var teamRankData: QuizTeamRankBizData? = null

    private fun postRankList(rankType: QuizStateWidgetData.RankType, rankData: QuizTeamRankBizData) {

        val data = when (rankType) {
            QuizStateWidgetData.RankType.NONE -> emptyList()
            QuizStateWidgetData.RankType.FASTEST -> rankData.ranks.fastestRank
            QuizStateWidgetData.RankType.CORRECT -> rankData.ranks.correctRank
        }

        // updateRankList returns a nullable Boolean, so the event is posted only when a view is
        // attached and it returns true.
        view?.updateRankList(data, rankType)?.let {
            if (it) {
                EventBus.getDefault().post(ShowRankListEvent(rankType, data))
            }
        }
    }

    fun fetchRank(
        rankType: QuizStateWidgetData.RankType,
        quizId: String?,
        condition: () -> Boolean = { true },
    ) {
        if (rankType == QuizStateWidgetData.RankType.NONE) {
            return
        }

        val rankData = this.teamRankData

        // The cached path returns whether or not condition passes, so quizId is not needed here.
        rankData?.let {
            if (condition.invoke()) {
                postRankList(rankType, it)
            }
            return
        }


        if (quizId.isNullOrBlank()) {
            return
        }

        val type = BizDataType.QUIZ_RANK.type

        launch {
            // refreshPending is set by the retry listener or by message what 1; here it only
            // decides whether to hide the tip.
            if (refreshPending) {
                view?.hideTip()
            }
            try {
                var fetchedData: QuizTeamRankBizData? = null
                // A replay file for this room, data type and quiz takes priority over the network.
                val bytes = ReplayFileHelper.readBytes(ReplayFileHelper.buildBizPath(roomId, type, quizId))
                if (bytes != null) {
                    fetchedData = JsonHelper.fromJson(
                        String(bytes),
                        QuizTeamRankBizData::class.java
                    )
                }

                if (fetchedData == null) {
                    val domainList = BizDownloader.domainList
                    if (domainList.isNullOrEmpty()) {
                        DebugLogEvent.create().log(
                            CommonLogPriority.P0, "BizFetch/NoAvailableDomains"
                        )

                    } else {
                        var response: ResponseBody? = null
                        // try each domain until one returns a body
                        for (domain in domainList) {
                            // With domains [d1, d2], a null body from d1 moves on to d2, and d2's
                            // body ends the loop.
                            val url = "https://$domain/$type/$quizId"
                            response = bizFetcher.bizApi.value.fetchBizWithRetry(url, 0)

                            if (response != null) {
                                break
                            }
                        }
                        if (response == null) {
                            DebugLogEvent.create().log(
                                CommonLogPriority.P0, "BizFetch/AllDomainFailed"
                            )
                        }
                        fetchedData = response?.let {
                            JsonHelper.fromJson(
                                it.string(),
                                QuizTeamRankBizData::class.java
                            )
                        }
                    }
                }
                // condition is checked again after loading, so a caller can drop a result that
                // arrives late; data is cached only when it passes.
                if (fetchedData != null && condition.invoke()) {
                    this@RankQuizPresenter.teamRankData = fetchedData
                    postRankList(rankType, fetchedData)
                }
            } catch (e: CancellationException) {
                // cancelled together with the scope: no retry tip
            } catch (e: Throwable) {
                // Other failures, including parse errors, show a retry tip only if condition
                // holds; its listener only sets refreshPending and starts no fetch.
                if (condition.invoke()) {
                    view?.showTipRetry(TipRetryView.TipRetryBundle().also {
                        it.type = 0
                        it.tip = ResourceUtils.getString(StringResourceIds.live_rank_retry_tip)
                        it.retryListener = {
                            refreshPending = true
                        }
                    })
                }
            } finally {
                // Runs on success, failure and cancellation alike, so the list is always shown
                // again.
                view?.showRankList()
            }
        }
    }


    override fun requestCorrectRank(
        rankType: LiveRankListStateWidgetData.RankType,
        quizId: String?,
        condition: () -> Boolean
    ) {
        // Only QUIZ_CORRECT maps to a fetch; every other rank type is ignored.
        if (rankType == LiveRankListStateWidgetData.RankType.QUIZ_CORRECT) {
            fetchRank(QuizStateWidgetData.RankType.CORRECT, quizId, condition)
        }
    }

    override fun hasNoRank(): Boolean {
        return teamRankData == null
    }

    override fun onBizData(biz: Biz) {
        // A null key or any other data type leaves the cache untouched.
        if (biz.key?.let { BizDataType.findByKey(it) } != BizDataType.LIVE_RANK_OF_QUIZ) {
            return
        }
        // Overwrites the cache, and a null parse result clears it.
        teamRankData = BizDataType.LIVE_RANK_OF_QUIZ.parseFrom(biz) as QuizTeamRankBizData?
    }

    private var refreshPending = false
    override fun handleMessage(message: Message?) {
        if (message?.what == 1) {
            refreshPending = true
        }
    }


    override fun release() {
        // The guard lets release() run even when attach() never did.
        if (::job.isInitialized) {
            job.cancel()
        }
        view?.onDestroy()
    }

    override fun attach(view: RankView, roomInterface: RoomInterface) {
        // A view that is not a QuizRankView leaves view null, making every view call a no-op.
        this.view = view as? QuizRankView
        roomId = roomInterface.roomConfig.roomId
        // Keeps the previous page id when largeRoom or its page id is null.
        currentPageId = roomInterface.largeRoom?.currentPageIdR ?: this.currentPageId
        job = Job()
    }

    override fun reset() {
        view?.showRankList()
        EventBus.getDefault().post(RankListResetEvent)
        view?.hideTipRetry()
        teamRankData = null
        // Cancelling stops in-flight fetches, and the new Job lets later fetches launch again.
        job.cancel()
        job = Job()
    }

}
