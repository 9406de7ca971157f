/*
 * Runs the in-class quiz for a live room as an MVP presenter. It takes room info, room config,
 * widget states, biz data and page changes from onUserData and keeps the current page's quiz
 * config, the latest countdown and the quiz state. From these it drives QuizView through the
 * answer sheet, countdown, result report, status and rank list, and it delegates ranking to
 * RankQuizPresenter. Answers and report checks go through PigeonQuizApi in coroutines that show
 * and dismiss loading. quizState gates most view actions, and a page switch after the room is
 * entered resets the view and cancels pending work.
 */
package com.vallenix.tutor.live.module.quiz

import android.content.Intent
import android.os.Message
import com.vallenix.tutor.live.LiveAndroid
import com.vallenix.tutor.live.StringResourceIds
import com.elmedor.pigeon.infra.storage.pref.PrefStore
import com.vallenix.tutor.live.common.mvp.BaseCoroutineP
import com.vallenix.tutor.live.data.quiz.QuizAnswer
import com.vallenix.tutor.live.data.quiz.QuizTeamRankBizData
import com.vallenix.tutor.live.engine.userdata.IUserData
import com.vallenix.tutor.live.engine.widget.config.CourseConfig.QuizHonorType
import com.vallenix.tutor.live.engine.widget.config.GlobalWidgetConfig
import com.vallenix.tutor.live.engine.widget.config.QuizConfigWidgetData
import com.vallenix.tutor.live.engine.widget.config.QuizConfigWidgetData.QuestionType
import com.vallenix.tutor.live.engine.widget.state.CountdownStateWidgetData
import com.vallenix.tutor.live.engine.widget.state.QuizStateWidgetData
import com.vallenix.tutor.live.engine.widget.state.QuizStateWidgetData.QuizStatus
import com.vallenix.tutor.live.engine.widget.state.QuizStateWidgetData.QuizStatus.END
import com.vallenix.tutor.live.engine.widget.state.QuizStateWidgetData.QuizStatus.HIDE_RANK
import com.vallenix.tutor.live.engine.widget.state.QuizStateWidgetData.QuizStatus.INIT
import com.vallenix.tutor.live.engine.widget.state.QuizStateWidgetData.QuizStatus.QUIZING
import com.vallenix.tutor.live.engine.widget.state.QuizStateWidgetData.QuizStatus.SWITCH_RANK
import com.vallenix.tutor.live.engine.widget.state.QuizStateWidgetData.RankType
import com.vallenix.tutor.live.engine.widget.state.QuizStates
import com.vallenix.tutor.live.engine.wrappers.common.Biz
import com.vallenix.tutor.live.engine.wrappers.lecture.RoomConfig
import com.vallenix.tutor.live.engine.wrappers.lecture.RoomInfo
import com.vallenix.tutor.live.engine.wrappers.lecture.keynote.PageState
import com.vallenix.tutor.live.engine.widget.WidgetState
import com.vallenix.tutor.live.frog.FrogLogger
import com.vallenix.tutor.live.highschool.module.frog.FrogLogger as HighschoolFrogLogger
import com.vallenix.tutor.live.module.audio.YLAudioPlayEvent
import com.vallenix.tutor.live.module.biz.BizDataType
import com.vallenix.tutor.live.module.cornerstone.CornerstoneListener
import com.vallenix.tutor.live.module.eventbus.TrialUserTryFail
import com.vallenix.tutor.live.module.eventbus.UserStudyDataUpdate
import com.vallenix.tutor.live.module.eventbus.WeeklyLegendaryShowEvent
import com.vallenix.tutor.live.module.liveranklist.quiz.RankQuizPresenter
import com.vallenix.tutor.live.module.quiz.api.PigeonQuizApi
import com.vallenix.tutor.live.module.quiz.data.QuizAnswerParams
import com.vallenix.tutor.live.module.quiz.data.QuizReportResult
import com.vallenix.tutor.live.module.quiz.data.QuizStatusRes
import com.vallenix.tutor.live.module.roommessage.BadgeChangeMsg
import com.vallenix.tutor.live.room.large.BaseLargeRoom
import com.elmedor.android.common.util.TimeUtils
import com.elmedor.android.common.util.ToastUtils
import com.elmedor.common.log.Logger2
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import java.util.concurrent.CancellationException

/**
 * 随堂练
 */
class PigeonQuizPresenter : BaseCoroutineP<QuizView>(), QuizEventListener, CornerstoneListener {

    /**
     * Built on first use, which is the first submit or report check.
     */
    private val quizApi by lazy { PigeonQuizApi() }

    /**
     * Attached, fed every message, reset and released in step with this presenter.
     */
    override val rankListPresenter: RankQuizPresenter = RankQuizPresenter()

    /**
     * Replaced only when a RoomConfig arrives in onUserData. It stays DEFAULT until then.
     */
    private var honorType = QuizHonorType.DEFAULT

    /**
     * A getter, so a later RoomConfig changes the submit endpoint, the audio choice and the badge
     * message without any other update.
     */
    private val useHonorStyleV2 get() = honorType.useV2

    /**
     * Set from the view's return value in showQuizResult. It decides whether a countdown may start
     * and whether endQuiz hides the quiz or tries a timed quiz.
     */
    private var isShowingQuizReport = false

    /**
     * Set only by message 1 in handleMessage and never cleared. It gates the page-switch reset and
     * the loading shown during the report check.
     */
    private var isRoomEntered = false

    private var room: BaseLargeRoom? = null
    private var episodeId = 0
    private var teamId = 0
    /**
     * Compared with each PageState to detect a real page change. It stays 0 until attach can read
     * the room.
     */
    private var currentPageId = 0

    private var quizConfig: QuizConfigWidgetData? = null
    private var countdownWidgetState: CountdownStateWidgetData? = null
    private var quizState: QuizStateWidgetData? = null

    /**
     * Falls back to 0 while no quiz state has arrived, so requests made then carry id 0.
     */
    private val liveQuizId: Long get() = quizState?.liveQuizId ?: 0L

    override fun getViewClass(): Class<QuizView> = QuizView::class.java

    /**
     * Episode and team ids are copied once here, so later room config changes do not reach the API
     * calls. If there is no room, currentPageId keeps its previous value.
     */
    override fun attach(view: QuizView) {
        super.attach(view)
        rankListPresenter.attach(view.rankListView, roomInterface)
        room = roomInterface.largeRoom
        episodeId = roomInterface.roomConfig.episodeId
        teamId = roomInterface.roomConfig.teamId
        currentPageId = room?.currentPageIdR ?: currentPageId
    }

    override fun detach() {
        // The view is destroyed before the rank presenter is released and the base detach runs.
        v?.onDestroy()
        rankListPresenter.release()
        super.detach()
    }

    override fun handleMessage(msg: Message) {
        super.handleMessage(msg)
        // Every message goes to the rank presenter first, whatever its what value.
        rankListPresenter.handleMessage(msg)
        when (msg.what) {
            1 -> this.isRoomEntered = true
            // Message 17 passes an activity result to the view. obj may be absent, hence the
            // nullable cast.
            17 -> v?.onActivityResult(msg.arg1, msg.arg2, msg.obj as Intent?)
        }
    }

    override fun onUserData(userData: IUserData) {
        when (userData) {
            is RoomInfo -> onRoomInfo(userData)
            is RoomConfig -> {
                honorType = QuizHonorType.fromValue(GlobalWidgetConfig.getGlobalWidgetConfig(userData)?.courseConfig?.quizHonorType)
            }
            is WidgetState<*> -> {
                when (val data = userData.getWidgetData()) {
                    is CountdownStateWidgetData -> onCountdownWidgetState(data)
                    is QuizStateWidgetData -> onQuizWidgetState(data)
                }
            }
            is Biz -> onBiz(userData)
            is PageState -> {
                // Repeated PageStates for the same page are ignored.
                if (currentPageId != userData.pageId) {
                    v?.dismissLoading()
                    // Before the room is entered, a page change only updates the page id and
                    // config and leaves the view as it is.
                    if (isRoomEntered) {
                        reset()
                        updateQuizStatusWhenSwitchPage()
                    }
                    Logger2.tag(TAG)
                    Logger2.d("onUserData PageState oldPge=$currentPageId, currentPage=${userData.pageId}")
                    currentPageId = userData.pageId
                    // The config is refreshed after the switch handling, so the reset above hides
                    // the quiz using the old quiz id.
                    quizConfig = getCurrentPageConfig(userData.pageId)
                }
            }
        }
    }

    override fun submitAnswer(quizAnswer: QuizAnswer) {
        // Trial users only get a TrialUserTryFail event: no click log and no request.
        if (LiveAndroid.getUser().trialUser) {
            EventBus.getDefault().post(TrialUserTryFail)
            return
        }
        logWithQuizType("/click/Classroom/LiveQuiz/SubmitButton")
        launch {
            v?.showLoading()
            try {
                val questionType = quizConfig?.questionType()
                val param = QuizAnswerParams(
                    quizAnswer.choiceAnswers,
                    quizAnswer.blankAnswers,
                    questionType
                )
                // A local snapshot, so the id logged and the id sent match even if quizState
                // changes while the call is suspended.
                val liveQuizId = liveQuizId
                Logger2.tag(TAG)
                Logger2.d("submitAnswer quizId=$liveQuizId, type=$questionType, pageId=$currentPageId")
                // The honor style picks the endpoint: V2 style uses submitAnswerV22, otherwise
                // submitAnswer2.
                val result = if (useHonorStyleV2) {
                    quizApi.submitAnswerV22(episodeId, teamId, liveQuizId, param)
                } else {
                    quizApi.submitAnswer2(episodeId, teamId, liveQuizId, param)
                }
                // An invalid result is only logged. The view gets no result and the user gets no
                // toast.
                if (result.isValid()) {
                    Logger2.tag(TAG)
                    Logger2.d("submitResult answerStatus=${result.answerStatus}, status=${quizState?.quizStatus()}")
                    showQuizResult(result, true)
                    EventBus.getDefault().post(UserStudyDataUpdate)
                } else {
                    FrogLogger.get().logger
                        .withValue("details", "quizId:$liveQuizId;params:$param")
                        .warn("/PigeonQuizPresenter/resultInvalid")
                }
            } catch (e: CancellationException) {
                // cancelled
            } catch (e: Throwable) {
                FrogLogger.get().logger
                    .withValue("details", liveQuizId)
                    .withValue("errMsg", e.message)
                    .warn("/PigeonQuizPresenter/submitError")
                // Any other failure is logged and shown to the user as a toast.
                ToastUtils.show(StringResourceIds.live_quiz_submit_failed_toast)
            } finally {
                v?.dismissLoading()
            }
        }
    }

    private fun onRoomInfo(roomInfo: RoomInfo) {
        // With no argument this reads the room's current page.
        quizConfig = getCurrentPageConfig()

        (roomInfo.globalWidgetStates
                .firstOrNull { it.getWidgetData() is CountdownStateWidgetData }
                ?.getWidgetData() as CountdownStateWidgetData?)
                ?.let {
                    onCountdownWidgetState(it)
                }

        // May be null, in which case the method returns below without touching the view status.
        quizState = QuizStates.find(roomInfo)

        quizState?.let {
            Logger2.tag(TAG)
            Logger2.d("onEnterRoom quizId=${it.liveQuizId}, status=${it.quizStatus()}")
        }
        val state = quizState ?: return
        // This restores the view when joining mid-quiz. INIT shows the init status. HIDE_RANK
        // shows end and resets. QUIZING asks the server whether an answer already exists. END and
        // SWITCH_RANK show end plus the rank list.
        when (state.quizStatus()) {
            QuizStatus.INIT -> v?.showStatus(QuizStatusRes.INIT)
            QuizStatus.HIDE_RANK -> {
                v?.showStatus(QuizStatusRes.END)
                reset()
            }
            QuizStatus.QUIZING -> checkQuizResultAndShowActionOrReport()
            QuizStatus.END, QuizStatus.SWITCH_RANK -> {
                v?.showStatus(QuizStatusRes.END)
                showRankList()
            }
            else -> {
                // QuizStatus 扩展了
            }
        }
    }

    /**
     * The default page id is evaluated at call time. The result is null when there is no room, the
     * page is missing or the page has no quiz config widget.
     */
    private fun getCurrentPageConfig(pageId: Int = room?.currentPageIdR ?: 0): QuizConfigWidgetData? {
        val page = room?.getPage(pageId) ?: return null
        return page.widgetConfigs
                .firstOrNull { it.getWidgetData() is QuizConfigWidgetData }
                ?.getWidgetData() as QuizConfigWidgetData?
    }

    /**
     * An UNKNOWN answer status is treated as not yet answered and opens the answer sheet. Any
     * other status shows the stored result with submit false, so no reward audio plays.
     */
    private fun checkQuizResultAndShowActionOrReport() {
        launch {
            // Loading is shown only after the room is entered, but finally always dismisses it.
            if (isRoomEntered) {
                v?.showLoading()
            }
            try {
                Logger2.tag(TAG)
                Logger2.d("checkQuiz episodeId=$episodeId, quizId=$liveQuizId, pageId=$currentPageId")
                val result = quizApi.fetchQuizReport(episodeId, teamId, liveQuizId)
                Logger2.tag(TAG)
                Logger2.d("checkQuizResult status=${result.answerStatus}, status=${quizState?.quizStatus()}")
                if (result.answerStatus == QuizReportResult.AnswerStatus.UNKNOWN) {
                    showQuizActions()
                } else {
                    showQuizResult(result, false)
                }
            } catch (e: Throwable) {
                // Every failure, cancellation included, is logged without a toast.
                FrogLogger.get().logger
                        .withValue("pageId", currentPageId)
                        .withValue("status", quizState?.quizStatus())
                        .withValue("details", liveQuizId)
                        .withValue("errMsg", e.message)
                        .warn("/PigeonQuizPresenter/getQuizReportError")
            } finally {
                v?.dismissLoading()
            }
        }
    }


    private fun onCountdownWidgetState(data: CountdownStateWidgetData) {
        // Only END_QUIZ countdowns whose end time is now or later are kept. An equal end time
        // passes, while an expired or other-type update leaves the previous countdownWidgetState
        // in place.
        if (data.type == CountdownStateWidgetData.Type.END_QUIZ &&
                data.endTime >= TimeUtils.currentTime()) {
            countdownWidgetState = data
            // While a report is shown the countdown is not started, but the data is still stored
            // for showQuizActions.
            if (!isShowingQuizReport) {
                v?.startCountdown(data.endTime)
                v?.setLottieVisible(false)
                v?.setToggleEnabled(false)
            }
            // During QUIZING the status is cleared by passing null.
            if (quizState?.quizStatus() == QUIZING) {
                v?.showStatus(null)
            }
        }
    }

    private fun onQuizWidgetState(data: QuizStateWidgetData) {
        // The new state is stored before dispatching, so the helpers below read the new status.
        // INIT and any other status do nothing else here.
        quizState = data
        Logger2.tag(TAG)
        Logger2.d("onWidgetState quizId=${data.liveQuizId}, status=${data.quizStatus()}")
        when (data.quizStatus()) {
            QUIZING -> {
                v?.playCorrectAnimation(episodeId)
                showQuizActions()
            }
            END -> endQuiz()
            SWITCH_RANK -> showRankList()
            HIDE_RANK -> {
                v?.showStatus(QuizStatusRes.END)
                reset()
            }
            else -> {
                // QuizStatus 扩展了
            }
        }
    }

    private fun updateQuizStatusWhenSwitchPage() {
        // This reads the room's current info, not the stored quizState. With no state the status
        // is cleared. Only INIT and HIDE_RANK set a status, and other statuses leave the view as
        // reset left it.
        val quizStateWhenSwitchPage = room?.roomInfo?.let { QuizStates.find(it) }
        if (quizStateWhenSwitchPage == null) {
            v?.showStatus(null)
            return
        }
        when (quizStateWhenSwitchPage.quizStatus()) {
            INIT -> v?.showStatus(QuizStatusRes.INIT)
            HIDE_RANK -> v?.showStatus(QuizStatusRes.END)
            else -> {
                // QuizStatus 扩展了
            }
        }
    }

    private fun showQuizActions() {
        // The answer sheet needs both the current page's config and a quiz state, and an UNKNOW
        // question type shows nothing.
        val config = quizConfig ?: return
        val state = quizState ?: return
        if (config.questionType() == QuestionType.UNKNOW) {
            return
        }
        val status = state.quizStatus()
        if (status == QUIZING) {
            logWithQuizType("/event/Classroom/LiveQuiz/AnswerSheet/Display")
            v?.showQuiz(config, state.liveQuizId)
            // The Lottie view stays hidden while a stored countdown is still running. With no
            // countdown the end time counts as 0, so the Lottie view is shown.
            val isCountdowning = (countdownWidgetState?.endTime ?: 0L) > TimeUtils.currentTime()
            v?.setLottieVisible(!isCountdowning)
            v?.setToggleEnabled(false)
            v?.showStatus(QuizStatusRes.QUIZING)

            // Message 34 is sent only after the sheet is shown in QUIZING.
            roomInterface.handler.sendEmptyMessage(34)
        } else {
            // Any other status is only logged, along with the calling method's name taken from the
            // stack trace at index 1.
            FrogLogger.get().logger
                    .withValue("pageId", currentPageId)
                    .withValue("status", status)
                    .withValue("details", Throwable().stackTrace.getOrNull(1)?.methodName)
                    .warn("/PigeonQuizPresenter/showQuizActions")
        }
    }

    /**
     * 随堂练结束
     */
    private fun endQuiz() {
        // If a report is on screen it is hidden and the flag cleared. Otherwise the view may show
        // a timed quiz, and only when it returns true is the toggle enabled and message 35 sent.
        v?.showStatus(QuizStatusRes.END)
        v?.dismissLoading()
        if (isShowingQuizReport) {
            v?.hideQuiz(liveQuizId)
            isShowingQuizReport = false
        } else if (v?.showTimedQuiz(quizConfig, liveQuizId) == true) {
            v?.setToggleEnabled(true)
            v?.setLottieVisible(false)
            roomInterface.handler.sendEmptyMessage(35)
        }
    }

    /**
     * 显示答案
     */
    private fun showQuizResult(result: QuizReportResult, submit: Boolean) {
        // Results are dropped unless the quiz is QUIZING and the rank presenter has no rank yet.
        val state = quizState?.quizStatus()
        if (state != QUIZING || !rankListPresenter.hasNoRank()) {
            return
        }
        logInconsistentResultIfNeed(result)
        // The killer description stays on until onQuizCorrectAnimationEnd stores the flag after an
        // easy quiz.
        val shownKillerDescAnimation = PrefStore("lib.pref").preferences
                .getBoolean(HAS_SHOWN_QUIZ_KILLER_ANIMATION_KEY, false)
        result.showQuizKillerDesc = !shownKillerDescAnimation
        result.useHonorStyleV2 = useHonorStyleV2
        val hasCorrectAnswer = result.answerStatus == QuizReportResult.AnswerStatus.CORRECT
        if (submit) {
            // Reward audio plays only for a fresh submission, never for a report fetched on entry.
            playAudio(hasCorrectAnswer, useHonorStyleV2, result.correctCount)
        }
        // With no view attached this is false, so the report-related view changes below are
        // skipped.
        isShowingQuizReport = v?.showQuizResult(result, quizConfig, submit) ?: false
        if (isShowingQuizReport) {
            v?.resetCountdown()
            v?.setLottieVisible(false)
            v?.setToggleEnabled(true)
        }
        // The QUIZING status is set whether or not the view showed the report.
        v?.showStatus(QuizStatusRes.QUIZING)
    }

    /**
     * 记录本地判题与服务端结果不一致的情况
     */
    private fun logInconsistentResultIfNeed(result: QuizReportResult) {
        val config = quizConfig ?: return
        // Only CORRECT and INCORRECT are compared. Any other server status skips the check.
        val isCorrectByServer = when (result.answerStatus) {
            QuizReportResult.AnswerStatus.CORRECT -> true
            QuizReportResult.AnswerStatus.INCORRECT -> false
            else -> return
        }
        val isCorrectByLocal = when (config.questionType()) {
            QuestionType.SINGLE_CHOICE, QuestionType.MULTI_CHOICE -> {
                val userAnswers = result.userAnswer.choiceAnswers
                val rightAnswers = config.choiceAnswers
                // Two-way containsAll ignores order and duplicates. For example, user [A, A, B]
                // against right [B, A] counts as correct, and null user answers count as
                // incorrect.
                userAnswers != null && userAnswers.containsAll(rightAnswers) && rightAnswers.containsAll(userAnswers)
            }
            QuestionType.BLANK -> {
                // Both sides are trimmed before comparing, so [" 3", "4"] matches ["4", "3"].
                val userAnswers = result.userAnswer.blankAnswers?.map { it.trim() }
                val rightAnswers = config.blankAnswers.map { it.trim() }
                userAnswers != null && userAnswers.containsAll(rightAnswers) && rightAnswers.containsAll(userAnswers)
            }
            else -> return
        }
        // Only disagreements between local and server grading are logged.
        if (isCorrectByLocal == isCorrectByServer) {
            return
        }
        FrogLogger.get().logger
                .withValue("pageId", currentPageId)
                .withValue("details", quizState?.liveQuizId)
                .warn("/PigeonQuizPresenter/resultInconsistent")
    }

    private fun playAudio(hasCorrectAnswer: Boolean, isV2: Boolean, correctCount: Int) {
        // A wrong answer plays negative_reward. A correct answer in old style plays
        // positive_reward. In V2 style the sound alternates by the parity of correctCount: 4 gives
        // quiz_correct_1 and 5 gives quiz_correct_2.
        val name = when {
            !hasCorrectAnswer -> "negative_reward.mp3"
            !isV2 -> "positive_reward.mp3"
            correctCount % 2 == 0 -> "quiz_correct_1.mp3"
            else -> "quiz_correct_2.mp3"
        }
        EventBus.getDefault().post(YLAudioPlayEvent(episodeId, name))
    }

    private fun reset() {
        // The quiz is hidden by the current liveQuizId, before any page config change.
        v?.hideQuiz(liveQuizId)
        isShowingQuizReport = false
        rankListPresenter.reset()
        // A cancelled Job cannot be restarted, so a new Job is assigned in its place.
        job.cancel()
        job = Job()
    }

    private fun logWithQuizType(logType: String) {
        // Nothing is logged when there is no config or the question type is not one of the three
        // below.
        val quizType = when (quizConfig?.questionType()) {
            QuestionType.SINGLE_CHOICE -> "singleChoice"
            QuestionType.MULTI_CHOICE -> "multiChoice"
            QuestionType.BLANK -> "blankFilling"
            else -> return
        }
        // The coin count is 0 when there is no quiz state.
        val coinCount = quizState?.rewardCoinCount ?: 0
        HighschoolFrogLogger.put("coinCount", coinCount)
        HighschoolFrogLogger.put("quizType", quizType)
        HighschoolFrogLogger.send(logType)
    }

    /**
     * 展示排行榜
     */
    private fun showRankList(type: RankType = quizState?.rankType() ?: RankType.FASTEST) {
        // The type defaults to the state's rank type, or FASTEST when there is no state. The
        // predicate handed to fetchRank re-reads the status on each call and is true only for
        // SWITCH_RANK, END and QUIZING.
        val bizKey = quizState?.getBizKey(teamId)
        rankListPresenter.fetchRank(type, bizKey) {
            val status = quizState?.quizStatus()
            status == SWITCH_RANK || status == END || status == QUIZING
        }
    }

    private fun onBiz(biz: Biz) {
        // A null key or a key with no BizDataType is ignored.
        val bizType = biz.key?.let { BizDataType.findByKey(it) }
        when (bizType) {
            BizDataType.QUIZ_RANK -> {
                Logger2.tag(TAG)
                Logger2.d("onBiz id=${quizState?.liveQuizId}, status=${quizState?.quizStatus()}")
                // The team rank data is stored on the rank presenter before the rank list is
                // requested.
                rankListPresenter.teamRankData = bizType.parseFrom<QuizTeamRankBizData>(biz) as QuizTeamRankBizData
                showRankList()
            }
            else -> {}
        }
    }

    override fun onQuizCorrectAnimationEnd(isCorrect: Boolean, isEasyQuiz: Boolean, quizReportResult: QuizReportResult) {
        // The weekly badge event is posted whatever the outcome, before the checks below.
        quizReportResult.weeklyBadgeProcess?.let {
            EventBus.getDefault().post(WeeklyLegendaryShowEvent(it))
        }
        // A wrong answer on a normal quiz stops here, while an easy quiz continues even when
        // wrong.
        if (!isCorrect && !isEasyQuiz) {
            return
        }
        if (isEasyQuiz) {
            // After this, showQuizResult sets showQuizKillerDesc to false for later results.
            PrefStore("lib.pref").putBoolean(HAS_SHOWN_QUIZ_KILLER_ANIMATION_KEY, true)
        }
        // In V2 style the target honor is sent with level 0. In old style the honor type and level
        // are sent only when the answer is correct, so a wrong easy quiz sends an empty type,
        // level 0 and the killer level.
        val honorMsg = if (useHonorStyleV2) {
            BadgeChangeMsg(quizReportResult.honorProgress?.targetHonor ?: "", 0, quizReportResult.quizKillerLevel)
        } else {
            BadgeChangeMsg(
                if (isCorrect) quizReportResult.honorType ?: "" else "",
                if (isCorrect) quizReportResult.honorLevel else 0,
                quizReportResult.quizKillerLevel
            )
        }
        // The badge change is sent as message 30 with the BadgeChangeMsg as obj.
        roomInterface.handler.sendMessage(Message.obtain().apply {
            what = 30
            obj = honorMsg
        })
    }

    companion object {
        private const val TAG = "PigeonQuizPresenter"

        /**
         * The same key is read in showQuizResult and written in onQuizCorrectAnimationEnd, both in
         * the "lib.pref" store.
         */
        private const val HAS_SHOWN_QUIZ_KILLER_ANIMATION_KEY = "has_shown_quiz_killer_animation"
    }
}
