/*
 * Drives the live-room badge entry and the coin and quiz ranking lists. It turns room messages,
 * user-data updates and view clicks into API fetches whose results go to an AccessoriesView.
 * attach copies episodeId and teamId from the room config, and every fetch sends them, so a fetch
 * before attach sends 0 for both. A RoomConfig update sets honorType, which picks the badge style,
 * then reloads the entry; quiz-state updates only set isInQuiz. Each ranking fetch keeps the
 * user's last rank so the next display can compare against it.
 */
package com.vallenix.tutor.live.module.accessories

import android.content.Intent
import android.os.Message
import com.vallenix.tutor.live.LiveAndroid
import com.vallenix.tutor.live.common.mvp.BaseCoroutineP
import com.vallenix.tutor.live.engine.userdata.IUserData
import com.vallenix.tutor.live.engine.widget.WidgetState
import com.vallenix.tutor.live.engine.widget.config.CourseConfig
import com.vallenix.tutor.live.engine.widget.config.GlobalWidgetConfig
import com.vallenix.tutor.live.engine.widget.state.QuizStateWidgetData
import com.vallenix.tutor.live.engine.widget.state.QuizStates
import com.vallenix.tutor.live.engine.wrappers.lecture.RoomConfig
import com.vallenix.tutor.live.engine.wrappers.lecture.RoomInfo
import com.vallenix.tutor.live.highschool.module.frog.FrogLogger
import com.vallenix.tutor.live.module.accessories.api.LiveAccessoriesApi
import com.vallenix.tutor.live.module.accessories.data.BadgeItem
import com.vallenix.tutor.live.module.accessories.data.BadgeType
import com.vallenix.tutor.live.module.accessories.data.HonorData
import com.vallenix.tutor.live.module.accessories.data.QuizKillerData
import com.vallenix.tutor.live.module.accessories.data.StudentStatusInfo
import com.vallenix.tutor.live.module.cornerstone.CornerstoneListener
import com.vallenix.tutor.live.module.eventbus.SyncUserChatStylesEvent
import com.vallenix.tutor.live.module.roommessage.BadgeChangeMsg
import com.vallenix.tutor.live.module.roommessage.NicknameChangedMsg
import com.elmedor.common.log.Logger
import com.elmedor.common.network.model.TutorApiException
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus

/**
 * 直播间勋章和排行榜功能模块
 **/
class LiveAccessoriesPresenter : BaseCoroutineP<AccessoriesView>(), AccessoriesEventListener,
        CornerstoneListener {

    private var episodeId = 0
    private var teamId = 0

    /**
     * Stays DEFAULT until a RoomConfig arrives, so badge items built before then use the default
     * type's useV2 style.
     */
    private var honorType = CourseConfig.QuizHonorType.DEFAULT

    /**
     * A null quiz state counts as not quizzing; the negated value is passed to animateBadgeIn when
     * the scholar animation ends.
     */
    private var isInQuiz = false

    /**
     * Holds the user's ordinal from the previous successful fetch and is handed to the view with
     * the next ranking. For example, if the first fetch returns ordinal 5 and the second returns
     * 3, the second display gets 3 with 5 as the previous rank. It is null before any fetch or
     * when the response has no current user.
     */
    private var selfLastCoinRank: Int? = null
    private var selfLastQuizRank: Int? = null

    /**
     * Created on first use, which is the first fetch.
     */
    private val accessoriesApi: LiveAccessoriesApi by lazy {
        LiveAccessoriesApi()
    }

    companion object {
        const val TAG = "LiveHonorAndRankListPresenter"
    }

    private val useHonorStyleV2: Boolean
        get() = honorType.useV2

    override fun getViewClass() : Class<AccessoriesView> {
        return AccessoriesView::class.java
    }

    override fun attach(view: AccessoriesView) {
        super.attach(view)
        // Read once here; later changes to the room config do not reach these ids.
        episodeId = roomInterface.roomConfig.episodeId
        teamId = roomInterface.roomConfig.teamId
    }

    override fun detach() {
        // The view is told to clean up before the base detach runs.
        v?.onDestroy()
        super.detach()
    }

    override fun handleMessage(msg: Message) {
        when (msg.what) {
            // 勋章变更通知
            30 -> onBadgeChangeMsg(msg.obj as? BadgeChangeMsg ?: return)
            // 支付成功后刷新勋章入口
            17 -> {
                // A message whose obj is not the expected type makes the branch return without
                // acting. The entry is reloaded only when the intent carries true under the
                // looked-up key. The scholar's localTime is stamped before rendering and before
                // the upgrade-animation check.
                val key = LiveAndroid.getDelegate().eventKeys.get("order.pay.success") as String?
                val intent = msg.obj as? Intent ?: return
                if (intent.getBooleanExtra(key, false)) {
                    refreshBadgeEntrance { info ->
                        info.scholar?.localTime = System.currentTimeMillis()
                        renderBadgeEntrance(info)
                        showScholarUpgradedAnimIfNeed(info)
                    }
                }
            }
            // 探索者勋章
            32 -> {
                // The level comes from arg1, and the style is V2 regardless of honorType.
                v?.bindBadgeEntry(BadgeItem(type = BadgeType.EXPLORER, level = msg.arg1, styleV2 = true))
                v?.clearBadgeHighlights()
            }
            33 -> {
                val newNickName = (msg.obj as? NicknameChangedMsg ?: return).newNickName
                v?.setEmptyRankMessage(newNickName)
            }
            35 -> {
                v?.hideAllRanks()
            }
            36 -> {
                v?.hideAllRanks()
            }
            else -> super.handleMessage(msg)
        }
    }

    private fun renderBadgeEntrance(info: StudentStatusInfo) {
        // The item may be null; the view is still bound with it, but the display is logged only
        // for a non-null item.
        val badgeItem = info.currentBadgeItem(useHonorStyleV2)
        v?.bindBadgeEntry(badgeItem)
        badgeItem?.let {
            logBadge("/event/Classroom/ChatArea/BadgeEntry/Display", it)
        }
    }

    /**
     * 勋章入口点击
     */
    override fun onBadgeEntranceClick(item: BadgeItem?) {
        item?.let {
            logBadge("/click/Classroom/ChatArea/BadgeEntry", it)
        }
        // Passing true makes this fetch show the loader and, on an API error, the entry error.
        refreshBadgeEntrance(true) { info ->
            v?.showBadges(info.badgeItems(useHonorStyleV2));
        }
    }

    /**
     * 积分排行榜入口点击
     */
    override fun onCoinRankListClick() {
        logByUrl("/click/Classroom/ChatArea/CoinRank/Entrance")
        getCoinRanks()
    }

    /**
     * 排位榜入口点击
     */
    override fun onQuizRankListClick() {
        logByUrl("/click/Classroom/ChatArea/QuizRank/Entrance")
        getQuizRanks()
    }

    override fun onUserData(userdata: IUserData) {
        if (userdata is RoomInfo) {
            // Room info and widget state both reduce to the same quiz-state check.
            onQuizStateWidgetData(QuizStates.find(userdata))
        } else if (userdata is WidgetState<*>) {
            onQuizStateWidgetData(userdata.getWidgetData() as? QuizStateWidgetData)
        } else if (userdata is RoomConfig) {
            val globalWidgetConfig = GlobalWidgetConfig.getGlobalWidgetConfig(userdata)
            // The quiz honor type is read through a chain that may be null, so fromValue may
            // receive null.
            honorType = CourseConfig.QuizHonorType.fromValue(globalWidgetConfig?.courseConfig?.quizHonorType)
            refreshBadgeEntrance(showLoading = false) { info ->
                renderBadgeEntrance(info);
            }
        }
    }

    private fun onQuizStateWidgetData(it: QuizStateWidgetData?) {
        isInQuiz = it?.quizStatus() == QuizStateWidgetData.QuizStatus.QUIZING
    }

    /**
     * Fetches the student status, then posts chat styles over EventBus. It forwards any
     * explorer-badge fetchedMsg to the room handler as what 31, and only then runs the callback.
     * Only TutorApiException is caught, which skips the callback; loading and error UI appear only
     * when showLoading is true.
     */
    private fun refreshBadgeEntrance(
            showLoading: Boolean = false, callback: ((StudentStatusInfo) -> Unit)? = null) = launch {
        try {
            if (showLoading) {
                v?.showLoading()
            }
            val info = accessoriesApi.fetchStudentStatus(episodeId, teamId)
            info.styleTypes?.let {
                EventBus.getDefault().post(SyncUserChatStylesEvent(it))
            }
            info.explorerBadge?.let {
                val fetchedMsg = it.fetchedMsg
                if (fetchedMsg != null) {
                    val handler = roomInterface.handler!!
                    val message = Message.obtain()
                    message.what = 31
                    message.obj = fetchedMsg
                    handler.sendMessage(message)
                }
            }
            callback?.invoke(info)
        } catch (e: TutorApiException) {
            if (showLoading) {
                v?.showEntryError()
            }
        } finally {
            if (showLoading) {
                v?.dismissLoading()
            }
        }
    }

    /**
     * 获取排位榜排名
     */
    private fun getQuizRanks() = launch {
        try {
            v?.showLoading()
            Logger.tag(TAG)
            Logger.debug("getQuizRanks, episodeId = $episodeId, teamId = $teamId")
            val ranking = accessoriesApi.fetchQuizRanks(episodeId, teamId)
            Logger.tag(TAG)
            Logger.debug("getQuizRanksResult, rankUsersSize = ${ranking.rankUsers?.size}")
            v?.showQuizRanking(ranking, selfLastQuizRank)
            // Assigned after showQuizRanking, so the view receives the rank from the previous
            // fetch rather than this one.
            selfLastQuizRank = ranking.currentUser?.ordinal
            logByUrl("/event/Classroom/ChatArea/QuizRank/Display")
        } catch (e: Throwable) {
            v?.showEntryError()
            Logger.tag(TAG)
            Logger.error(e, "getQuizRanks error")
        } finally {
            v?.dismissLoading()
        }
    }

    /**
     * 获取积分排行榜排名
     */
    private fun getCoinRanks() = launch {
        try {
            v?.showLoading()
            Logger.tag(TAG)
            Logger.debug("getCoinRanks, episodeId = $episodeId, teamId = $teamId")
            val ranking = accessoriesApi.fetchCoinRanks(episodeId, teamId)
            Logger.tag(TAG)
            Logger.debug("getCoinRanksResult, rankUsersSize = ${ranking.rankUsers?.size}")
            v?.showCoinRanking(ranking, selfLastCoinRank)
            selfLastCoinRank = ranking.currentUser?.ordinal
            logByUrl("/event/Classroom/ChatArea/CoinRank/Display")
        } catch (e: Throwable) {
            v?.showEntryError()
            Logger.tag(TAG)
            Logger.error(e, "getCoinRanks error")
        } finally {
            v?.dismissLoading()
        }
    }

    /**
     * 学霸升级动画展示
     */
    private fun showScholarUpgradedAnimIfNeed(info: StudentStatusInfo) {
        // A null or non-positive scholarLevel skips the animation; a level of 2, for example,
        // proceeds.
        if ((info.scholar?.scholarLevel ?: 0) <= 0) return

        launch {
            val scholar = info.scholar ?: return@launch
            // Missing scholarYears are passed as an empty list; onScholarAnimationEnd runs as the
            // view's completion callback.
            v?.showScholarLevel(scholar.scholarLevel, scholar.scholarYears ?: listOf(), this@LiveAccessoriesPresenter::onScholarAnimationEnd);
        }
    }

    private fun onScholarAnimationEnd(lessonId: Int) {
        // The callback's argument is logged under "status", while episodeId goes under "lessonId".
        FrogLogger.extra("status", lessonId)
        FrogLogger.extra("lessonId", episodeId)
        FrogLogger.send("/event/Classroom/ScholarPopup/Display")
        v?.hideAllRanks()
        // While quizzing this passes false, otherwise true.
        v?.animateBadgeIn(!isInQuiz)
    }

    private fun onBadgeChangeMsg(msg: BadgeChangeMsg) {
        // A valid quiz-killer badge wins; otherwise the honor badge in the current style is used.
        // When neither is valid, the message is ignored and the entry keeps its old badge.
        val badgeItem = QuizKillerData(msg.newQuizKillerLevel).validBadgeItem
                        ?: HonorData(msg.newHonorType, msg.newHonorLevel, useHonorStyleV2).validBadgeItem
                        ?: return
        v?.bindBadgeEntry(badgeItem)
    }

    private fun logByUrl(url: String) {
        // Every event logged through here carries episodeId as lessonId.
        FrogLogger.extra("lessonId", episodeId)
        FrogLogger.send(url)
    }

    private  fun logBadge(url:String, item: BadgeItem) {
        FrogLogger.extra("contentType", item.type.value)
        FrogLogger.extra("status", item.level)
        // Records 1 for a V2-style badge and 0 otherwise, alongside the badge type value and
        // level.
        FrogLogger.extra("resultCode", if (item.styleV2) 1 else 0)
        FrogLogger.extra("lessonId", episodeId)
        FrogLogger.send(url)
    }
}
