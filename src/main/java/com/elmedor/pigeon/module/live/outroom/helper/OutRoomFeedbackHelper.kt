package com.elmedor.pigeon.module.live.outroom.helper

import com.elmedor.pigeon.infra.storage.pref.PrefStore

import android.content.Intent
import androidx.lifecycle.lifecycleScope
import com.bramenia.tutor.infra.market.MarketDialog
import com.bramenia.tutor.infra.market.MarketDialogCallback
import com.bramenia.tutor.module.live.LiveResourceIds
import com.elmedor.android.common.extension.showSafely
import com.elmedor.android.common.helper.JsonHelper
import com.elmedor.android.common.util.ResourceUtils
import com.elmedor.android.mediator.Mediator
import com.elmedor.android.mediator.live.LiveService
import com.elmedor.android.mediator.live.LiveNavigator
import com.elmedor.android.mediator.live.PtmQuestionnaire
import com.elmedor.android.mediator.webview.WebViewUris
import com.elmedor.common.network.model.TutorApiException
import com.elmedor.pigeon.infra.fragment.BaseFragment
import com.elmedor.pigeon.infra.router.UriRouterRegistry
import com.elmedor.pigeon.module.lesson.feedback.fault.ui.FaultFeedbackDialog
import com.elmedor.pigeon.module.lesson.feedback.fault.ui.FaultFeedbackKeyFrom
import com.elmedor.pigeon.module.live.outroom.api.OutRoomApi
import com.elmedor.pigeon.module.live.outroom.data.EpisodeFeedbackType
import com.elmedor.pigeon.module.live.outroom.data.EpisodeOutRoomUserType
import com.elmedor.pigeon.module.live.outroom.data.HomeworkReminderAction
import com.elmedor.pigeon.module.live.outroom.data.OutRoomConfig
import com.elmedor.pigeon.module.live.outroom.ui.EpisodeCommentDialog
import com.elmedor.pigeon.module.live.outroom.ui.EpisodeCommentDialogStatus
import com.elmedor.pigeon.module.live.outroom.ui.PtmFeedbackDialog
import kotlinx.coroutines.launch

/**
 * Encapsulates the full "out-room" sequence for a live episode.
 *
 * **What it does**
 * 1. Calls [OutRoomApi.getOutRoomConfig] to fetch the [OutRoomConfig] for the episode.
 * 2. If a web-page redirect action is present, launches that URL in a WebView fragment and returns.
 * 3. If a session-report action is present, navigates with the JSON-serialised config attached.
 * 4. Otherwise, runs the optional teacher-fault-feedback dialog (if the questionnaire exists and is
 *    non-empty) and then, depending on the qualification feedback type, shows one of:
 *    - [PtmFeedbackDialog] — PTM questionnaire.
 *    - [MarketDialog] — rate-us prompt (Play Store / in-app) if eligibility conditions are met.
 *    - [EpisodeCommentDialog] — optional comment collection for the episode.
 *    After that completes, [openHomeworkReminder] is called.
 *
 * **Lifecycle management**
 * [MarketDialog] may send the user out of the app (Play Store rate or feedback). In that case the
 * callback is kept in [pendingRateUsCallback] and [lifecycleObserver] is registered on the
 * fragment; [reset] clears the callback and removes the observer again.
 *
 * @param fragment The fragment used as coroutine scope, lifecycle owner, and dialog host.
 * @param lessonId The class-lesson ID passed to [EpisodeCommentDialog] and the session report.
 */
class OutRoomFeedbackHelper(val fragment: BaseFragment, var lessonId: Int) : LiveNavigator {

    /** API wrapper used to fetch the out-room configuration. */
    private val api by lazy { OutRoomApi() }

    /**
     * Callback deferred while the rate-us dialog has sent the user out of the app
     * (Play Store rate or feedback).
     */
    var pendingRateUsCallback: (() -> Unit)? = null

    /**
     * True while a getOutRoomConfig request is in flight. It is read and written only inside
     * lifecycleScope coroutines on the main thread, so a fetch started meanwhile returns without
     * sending a request.
     */
    private var fetching = false

    override fun openReplay(episodeId: Int, courseId: Int) {
        // Replays always request the config with isReplay = true.
        fetchOutRoomConfig(episodeId, courseId, true)
    }

    override fun showQuestionnaire(questionnaire: PtmQuestionnaire, keyFrom: String) {
        showSafely(PtmFeedbackDialog(fragment, questionnaire, keyFrom))
    }

    override fun showReport(episodeId: Int, configJson: String) {
        // If the JSON parses to null, the whole flow is skipped, including the homework reminder.
        val config = JsonHelper.fromJson(configJson, OutRoomConfig::class.java) ?: return
        showFeedbackFlow(episodeId, config)
    }

    /**
     * Lifecycle observer registered on the fragment while [pendingRateUsCallback] is waiting.
     */
    val lifecycleObserver by lazy { OutRoomLifecycleObserver(this) }

    /**
     * Resets the current feedback chain by unregistering the lifecycle observer and clearing any
     * pending callback. Called before starting a new [fetchOutRoomConfig] call.
     */
    fun reset() {
        // This runs on every fetch, so a rate-us callback deferred by an earlier flow is dropped
        // when a new flow starts.
        pendingRateUsCallback = null
        fragment.lifecycle.removeObserver(lifecycleObserver)
    }

    /**
     * Opens the out-room experience for a given episode.
     *
     * Calls the backend API to retrieve the [OutRoomConfig] and then hands it to [handleRedirect].
     * Only one request runs at a time.
     *
     * [TutorApiException]s are ignored.
     *
     * @param episodeId The live lesson episode ID.
     * @param courseId  The course ID associated with the episode.
     * @param isReplay  Passed on to the API request.
     */
    fun fetchOutRoomConfig(episodeId: Int, courseId: Int, isReplay: Boolean) {
        // This runs before the episodeId and in-flight checks, so even a rejected call drops a
        // pending rate-us callback.
        reset()
        if (episodeId <= 0) return

        fragment.lifecycleScope.launch {
            if (fetching) return@launch
            fetching = true
            try {
                val config = api.getOutRoomConfig(episodeId, courseId, isReplay)
                handleRedirect(episodeId, config)
            } catch (e: TutorApiException) {
                // non-critical — skip feedback flow on error
            } finally {
                // The flag is cleared on success, on TutorApiException and on cancellation, so
                // later fetches are not blocked. Other exceptions still propagate after it is
                // cleared.
                fetching = false
            }
        }
    }

    /**
     * Handles the optional redirect actions embedded in [OutRoomConfig].
     *
     * Order of precedence:
     * 1. [OutRoomConfig.redirectH5Action.jumpUrl] — open a generic H5 page in a WebView fragment.
     * 2. [OutRoomConfig.sessionReportAction.reportUrl] — navigate to the session-report screen;
     *    for a positive [episodeId] the episode ID, lesson ID and the full config serialised as
     *    JSON are passed along.
     * 3. Falls through to the feedback flow ([showFeedbackFlow]) if neither redirect is present.
     *
     * @param episodeId  Episode ID forwarded to the session-report navigation.
     * @param config     The fetched [OutRoomConfig], or `null`.
     */
    private fun handleRedirect(episodeId: Int, config: OutRoomConfig?) {
        // A null config ends everything here: no redirect, no dialogs and no homework reminder.
        config ?: return
        val jumpUrl = config.redirectH5Action?.jumpUrl
        // The H5 redirect takes precedence over the session report. Neither redirect runs the
        // feedback dialogs or the homework reminder.
        if (!jumpUrl.isNullOrBlank()) {
            val args = Mediator.webViewSpec().createArguments(jumpUrl, false)
            UriRouterRegistry.route(fragment, WebViewUris.BASE_URI, args)
        } else {
            val reportUrl = config.sessionReportAction?.reportUrl
            if (!reportUrl.isNullOrBlank()) {
                val configJson = config.writeJson()
                val args = Mediator.webViewSpec().createArguments(reportUrl, false)
                // For episodeId <= 0 the report page opens with only the URL arguments.
                if (episodeId > 0) {
                    args.putInt("episode_id", episodeId)
                    args.putInt("lesson_id", lessonId)
                    args.putString(Mediator.webViewSpec().title, configJson)
                }
                fragment.startFragment(Mediator.webViewSpec().fallbackFragmentClass, args)
            } else {
                showFeedbackFlow(episodeId, config)
            }
        }
    }

    /**
     * Builds and shows the sequence of dialogs that follow the out-room redirect check.
     *
     * The sequence is:
     * 1. [FaultFeedbackDialog] — optional; skipped if the questionnaire is absent, has a zero ID
     *    or has no questions.
     * 2. Depending on the qualification feedback type:
     *    - PTM: [PtmFeedbackDialog], if a questionnaire is present.
     *    - COMMENT: either [MarketDialog] or [EpisodeCommentDialog], depending on eligibility (see below).
     *    - anything else: nothing.
     * 3. After that is done (or skipped), [openHomeworkReminder] is called.
     *
     * **Rate-us eligibility** — all of the following must hold:
     * - The user has not been prompted to rate in the last 45 days
     *   (`last_click_rate_time`).
     * - The last feedback or close event was more than 14 days ago
     *   (`last_click_feedback_or_close_time`).
     * - The last close event was more than 3 days ago for BC users and more than 14 days ago
     *   otherwise (`last_click_close_time`).
     *
     * If eligible, [MarketDialog] is shown. After it is dismissed:
     * - `IN_APP_RATE` or `CLOSE` → run the callback immediately.
     * - `PLAY_STORE_RATE` or `FEEDBACK` → defer the callback via [pendingRateUsCallback] and
     *   register [lifecycleObserver].
     *
     * If not eligible or the fragment has no context, [EpisodeCommentDialog] is shown
     * instead as a fallback.
     *
     * @param episodeId The episode ID forwarded to [EpisodeCommentDialog].
     * @param config    The [OutRoomConfig] used to gate eligibility checks and supply the
     *                  [OutRoomConfig.hwReminderAction] for the final step.
     */
    fun showFeedbackFlow(episodeId: Int, config: OutRoomConfig) {
        val teacherFaultFeedback = config.teacherFaultFeedbackAction

        // hasTeacherCardFeedback is true only when the callback comes back through
        // FaultFeedbackDialog. When openHWDialog is false, the qualification step is skipped and
        // the flow goes straight to the homework reminder.
        val completionCallback: (hasTeacherCardFeedback: Boolean, openHWDialog: Boolean) -> Unit = {
            hasTeacherCardFeedback: Boolean,
            openHWDialog: Boolean,
            ->
            if (openHWDialog) {
                val callback = HomeworkReminderInvoker(this, config)
                if (config.qualificationAction?.getFeedbackType() == EpisodeFeedbackType.PTM) {
                    // With a PTM type but no questionnaire, the reminder runs at once. Otherwise
                    // the dialog receives the callback and runs it itself.
                    if (config.qualificationAction?.ptmQuestionnaire == null) {
                        callback()
                    }
                    config.qualificationAction?.ptmQuestionnaire?.let {
                        showSafely(PtmFeedbackDialog(fragment, it, keyFrom = "outRoom", true, callback))
                    }
                } else if (config.qualificationAction?.getFeedbackType() == EpisodeFeedbackType.COMMENT) {
                    // App Market Rate entry
                    val currentTimeMillis = System.currentTimeMillis()
                    // This is true once at least 45 days have passed since the stored time. 45
                    // days is 3,888,000,000 ms, which exceeds Int.MAX_VALUE (2,147,483,647), so
                    // the L suffix keeps the product from overflowing. A returned 0 makes the
                    // difference the whole epoch time, so the check passes.
                    val isRecentRated = currentTimeMillis - PrefStore.getInstance().getLong("last_click_rate_time",0L) >= 45L * 24 * 60 * 60 * 1000  // 45 days
                    // 14 days is 1,209,600,000 ms, which still fits in Int.
                    val isRecentlyGaveFeedback = currentTimeMillis - PrefStore.getInstance().getLong("last_click_feedback_or_close_time",0L) >= 14 * 24 * 60 * 60 * 1000 //14 days
                    // BC users wait 259,200,000 ms (3 days); everyone else waits 1,209,600,000 ms
                    // (14 days).
                    val isRecentlyClosed = currentTimeMillis -  PrefStore.getInstance().getLong("last_click_close_time", 0L) >= if (config.userType == EpisodeOutRoomUserType.BC.value) (3 * 24 * 60 * 60 * 1000) else (14 * 24 * 60 * 60 * 1000) // 3 days for BC users, 14 days for everyone else


                    // MarketDialog is shown only when all three checks pass and the fragment has a
                    // context. The homework reminder then runs through RateUsCallbackHandler
                    // rather than through the comment dialog.
                    val isCallBackShown = if (isRecentRated && isRecentlyGaveFeedback && isRecentlyClosed) {
                        val callBack = RateUsCallbackHandler(callback, this)
                        fragment.context?.let { context ->
                            val rateUs = MarketDialog(
                                context,
                                MarketDialogCallback(callBack, fragment),
                                0,
                                4,
                            )
                            rateUs.show()
                            true
                        } ?: false
                    } else {
                        false
                    }
                    // The comment dialog is the fallback whenever the market dialog was not shown.
                    // Either way, exactly one dialog carries the reminder callback.
                    if (!isCallBackShown) {
                        val dialogStatus =
                            if (hasTeacherCardFeedback) {
                                EpisodeCommentDialogStatus.AFTER_FAULT_FEEDBACK
                            } else {
                                EpisodeCommentDialogStatus.COMMON
                            }
                        showSafely(
                            EpisodeCommentDialog(
                                fragment,
                                episodeId,
                                lessonId,
                                config.qualificationAction,
                                dialogStatus,
                                callback,
                            )
                        )
                    }
                } else {
                    // Feedback types other than PTM and COMMENT go straight to the homework
                    // reminder.
                    callback()
                }
            } else {
                // The qualification dialogs are bypassed; only the reminder runs.
                openHomeworkReminder(config.hwReminderAction)
            }
        }

        val questionnaire = teacherFaultFeedback?.questionnaire
        // A questionnaire with a zero ID or with null or empty questions counts as absent.
        if (questionnaire != null && questionnaire.questionnaireId != 0L && questionnaire.questions.isNullOrEmpty().not()) {
            showSafely(
                FaultFeedbackDialog(
                    fragment,
                    questionnaire,
                    FaultFeedbackKeyFrom.KEY_FROM_OUT_ROOM,
                    resultCallback = BooleanCallbackAdapter(completionCallback),
                )
            )
        } else {
            // When there is no fault dialog, the flow reports no teacher-card feedback and
            // continues to the qualification step.
            completionCallback.invoke(false, true)
        }
    }

    /**
     * Reads the first episode ID, the course ID and, if [lessonId] is not yet set, the lesson ID
     * from [intent] and fetches the out-room config for that episode.
     *
     * If [intent] is `null` or carries no episode ID the call is a no-op.
     *
     * @param intent  The [Intent] carrying the episode data.
     * @param refresh Passed on to [fetchOutRoomConfig].
     */
    override fun startLive(intent: Intent?, refresh: Boolean) {
        if (intent == null) return

        // Only the first episode ID is used. A missing or empty list ends the call, while a
        // missing course ID falls back to 0.
        val episodeId = intent.getIntegerArrayListExtra(Mediator.get(LiveService::class.java).getEpisodeIdsKey())?.firstOrNull() ?: return
        val courseId = intent.getIntExtra(Mediator.get(LiveService::class.java).getTeamIdKey(), 0)
        // A positive lessonId already held by the helper is kept over the intent's value.
        if (lessonId <= 0) {
            lessonId = intent.getIntExtra(Mediator.get(LiveService::class.java).getLessonIdKey(), 0)
        }
        fetchOutRoomConfig(episodeId, courseId, refresh)
    }

    /**
     * Navigates to the homework reminder if [action] carries a non-blank [HomeworkReminderAction.nativeUrl].
     *
     * Also posts an [AnimationEndRunnable] on the fragment's view, delayed by twice the activity
     * animation duration.
     *
     * @param action The [HomeworkReminderAction] from the config, or `null` if absent.
     */
    internal fun openHomeworkReminder(action: HomeworkReminderAction?) {
        val nativeUrl = action?.nativeUrl
        // This non-blank check is what keeps nativeUrl!! below from throwing.
        if (nativeUrl.isNullOrBlank().not()) {
            val duration =
                ResourceUtils.getLong(LiveResourceIds.tutor_activity_animation_duration)
            // The delay is twice the resource value; for example, 300 gives 600 ms.
            fragment.view?.postDelayed(AnimationEndRunnable(), duration * 2)
            val args = Mediator.webViewSpec().createArguments(nativeUrl!!, false)
            args.putInt(
                "com.elmedor.android.common.router.REQUEST_CODE",
                212,
            )
            UriRouterRegistry.route(fragment, WebViewUris.BASE_URI, args)
        }
    }
}
