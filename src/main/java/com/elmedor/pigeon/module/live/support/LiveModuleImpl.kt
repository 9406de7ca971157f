/*
 * Implements the LiveService contract by forwarding to the live engine library and the module's
 * shared singletons. init wires that library (config, delegate, JSON adapters, widget parsers,
 * engine SDK, account callback), and members such as cancel and prepareExit read the config and
 * delegate it installs. Room entry runs from dispatchLiveEvent to startForResult, which refuses
 * ended episodes and starts the room by URI; openLiveRoom handles the way out. Replay progress is
 * a (progress, updatedTime) pair in ReplayProgressStore, where a negative progress means unset.
 * OfflineReplayUpgrader state is shared: pause starts the upgrade, resume and release cancel it,
 * and tryEnterLive waits on it.
 */
package com.elmedor.pigeon.module.live.support

import android.app.Activity
import android.app.Application
import android.content.ComponentName
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.service.notification.NotificationListenerService
import android.view.View
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.vallenix.engine.sdk.api.EngineSdk
import com.vallenix.engine.sdk.api.LocalLog
import com.vallenix.engine.sdk.api.NoCookieHandlerException
import com.vallenix.engine.sdk.api.UserConfig
import com.vallenix.tutor.live.BaseNetworkInitiatorImpl
import com.vallenix.tutor.live.ClogLogCallback
import com.vallenix.tutor.live.EngineInitCallback
import com.vallenix.tutor.live.LiveAccountCallback
import com.vallenix.tutor.live.LiveAndroid
import com.vallenix.tutor.live.LocalLogCallback
import com.vallenix.tutor.live.NetworkChangeListener
import com.vallenix.tutor.live.R as LiveR
import com.vallenix.tutor.live.activity.ConfirmDialogActivity
import com.vallenix.tutor.live.common.AppContextHelper
import com.vallenix.tutor.live.highschool.large.HBaseLargeActivity
import com.vallenix.tutor.live.common.helper.DialogHelper
import com.vallenix.tutor.live.common.helper.NetworkHelper
import com.vallenix.tutor.live.common.helper.UserTypeHelper
import com.vallenix.tutor.live.engine.lark.LarkService
import com.vallenix.tutor.live.engine.lark.LarkServiceHolder
import com.vallenix.tutor.live.engine.radio.RadioMessageParser
import com.vallenix.tutor.live.engine.userdata.ParserRegistry
import com.vallenix.tutor.live.engine.widget.WidgetConfig
import com.vallenix.tutor.live.engine.widget.WidgetEvent
import com.vallenix.tutor.live.engine.widget.WidgetState
import com.vallenix.tutor.live.engine.widget.config.DynamicContentConfigWidgetData
import com.vallenix.tutor.live.engine.widget.config.GlobalWidgetConfig
import com.vallenix.tutor.live.engine.widget.config.LiveClientConfigWidgetData
import com.vallenix.tutor.live.engine.widget.config.QuizConfigWidgetData
import com.vallenix.tutor.live.engine.widget.config.SignInConfigWidgetData
import com.vallenix.tutor.live.engine.widget.config.StudyReportConfigWidgetData
import com.vallenix.tutor.live.engine.widget.config.TeacherRewardConfigWidgetData
import com.vallenix.tutor.live.engine.widget.event.BubbleEventWidgetData
import com.vallenix.tutor.live.engine.widget.event.LiveBoatBubbleEventWidgetData
import com.vallenix.tutor.live.engine.widget.event.LiveBoatSnapUpEventWidgetData
import com.vallenix.tutor.live.engine.widget.event.NotifyVideoRestartEventData
import com.vallenix.tutor.live.engine.widget.event.PraiseRankListEventWidgetData
import com.vallenix.tutor.live.engine.widget.event.ThumbsUpIncrementEventWidgetData
import com.vallenix.tutor.live.engine.widget.pasers.ConfigWidgetParser
import com.vallenix.tutor.live.engine.widget.pasers.WidgetEventParser
import com.vallenix.tutor.live.engine.widget.pasers.WidgetParsers
import com.vallenix.tutor.live.engine.widget.pasers.WidgetStateParser
import com.vallenix.tutor.live.engine.widget.state.ChatBallotStateWidgetData
import com.vallenix.tutor.live.engine.widget.state.CountdownStateWidgetData
import com.vallenix.tutor.live.engine.widget.state.DynamicContentStateWidgetData
import com.vallenix.tutor.live.engine.widget.state.GroupMicStateWidgetData
import com.vallenix.tutor.live.engine.widget.state.LiveBoatCouponStateWidgetData
import com.vallenix.tutor.live.engine.widget.state.LiveBoatStateWidgetData
import com.vallenix.tutor.live.engine.widget.state.LiveDemonstrationStateWidgetData
import com.vallenix.tutor.live.engine.widget.state.LivePlayVideoWidgetStateData
import com.vallenix.tutor.live.engine.widget.state.LiveRankListStateWidgetData
import com.vallenix.tutor.live.engine.widget.state.PtmPollStateWidgetData
import com.vallenix.tutor.live.engine.widget.state.QuizStateWidgetData
import com.vallenix.tutor.live.engine.widget.state.SignInStateWidgetData
import com.vallenix.tutor.live.engine.widget.state.StudyReportStateWidgetData
import com.vallenix.tutor.live.engine.widget.state.TeacherRewardStateWidgetData
import com.vallenix.tutor.live.engine.widget.state.ThumbsUpStateWidgetData
import com.vallenix.tutor.live.engine.widget.state.WhiteBoardStateWidgetData
import com.vallenix.tutor.live.frog.FrogEventFactory
import com.vallenix.tutor.live.frog.FrogLogger
import com.vallenix.tutor.live.helper.EditionClickListener
import com.vallenix.tutor.live.helper.GuideConfirmListener
import com.vallenix.tutor.live.helper.MobileNetworkDialogHelper
import com.vallenix.tutor.live.helper.OfflineReplayDelegate
import com.vallenix.tutor.live.helper.OfflineReplayUpgrader
import com.vallenix.tutor.live.helper.ReplayFileHelper
import com.vallenix.tutor.live.helper.ReplayProgressStore
import com.vallenix.tutor.live.helper.ReplayUpgradeDismissListener
import com.vallenix.tutor.live.helper.UpgradeDoneCallback
import com.vallenix.tutor.live.highschool.module.frog.FrogLogger as HighSchoolFrog
import com.vallenix.tutor.live.mini.LiveMiniContainerWrapper
import com.vallenix.tutor.live.mini.MiniCallback
import com.vallenix.tutor.live.module.keynote.download.KeynoteDownloadManager
import com.vallenix.tutor.live.module.keynote.download.KeynotePreloadManager
import com.vallenix.tutor.live.module.notification.LiveNotificationListenerService
import com.vallenix.tutor.live.module.notification.NotificationListenerObservable
import com.vallenix.tutor.live.network.SSLHelper
import com.vallenix.tutor.live.network.api.KeynoteApi
import com.vallenix.tutor.live.support.AppContextProvider
import com.vallenix.tutor.live.support.LarkSupport
import com.vallenix.tutor.live.support.SslConfigProvider
import com.bramenia.tutor.module.live.R as TutorR
import com.yuantiku.android.common.network.BaseNetworkInitiator
import com.elmedor.android.common.dialog.DialogCancelListener
import com.elmedor.android.common.dialog.LoadingDialogHelper
import com.elmedor.android.common.helper.ActivityStarter
import com.elmedor.android.common.helper.CallbackRegistry
import com.elmedor.android.common.helper.JsonHelper
import com.elmedor.android.common.util.DeviceIdProvider
import com.elmedor.android.common.util.DeviceUtils
import com.elmedor.android.common.util.PopupHelper
import com.elmedor.android.common.util.ResUtils
import com.elmedor.android.common.util.ToastUtils
import com.elmedor.android.mediator.Mediator
import com.elmedor.android.mediator.live.LiveMiniContainer
import com.elmedor.android.mediator.live.LiveMiniContainerDelegate
import com.elmedor.android.mediator.live.LiveNavigator
import com.elmedor.android.mediator.live.LiveService
import com.elmedor.android.mediator.router.RouteHandler
import com.elmedor.common.log.Logger2
import com.elmedor.pigeon.infra.fragment.BaseFragment
import com.elmedor.pigeon.infra.legacy.helper.ViewHelper
import com.elmedor.pigeon.infra.storage.pref.PrefStore
import com.elmedor.pigeon.model.common.lesson.CourseType
import com.elmedor.pigeon.model.common.live.LiveEpisodeConvertible
import com.elmedor.pigeon.model.common.offlinecache.OfflineCacheState
import com.elmedor.pigeon.module.live.api.LiveEpisodeApi
import com.elmedor.pigeon.module.live.helper.EnterRoomParams
import com.elmedor.pigeon.module.live.router.EnterRoomRouter
import com.elmedor.pigeon.module.live.helper.FirstAttendedEpisodeCallback
import com.elmedor.pigeon.module.live.helper.FirstAttendedEpisodeHandler
import com.elmedor.pigeon.module.live.helper.LiveRoomHelper
import com.elmedor.pigeon.module.live.outroom.helper.OutRoomFeedbackHelper
import com.elmedor.pigeon.module.live.replay.ReplayLauncher
import com.elmedor.pigeon.module.live.replay.ReplayProgress
import com.elmedor.pigeon.module.offlinecache.helper.CacheSpaceHelper
import com.elmedor.pigeon.module.offlinecache.base.support.OfflineCacheServices
import kotlinx.coroutines.launch

class LiveModuleImpl : LiveService {

    /**
     * Built once per instance, so getRoutes hands back the same list on every call. It holds only
     * an EnterRoomRouter; tryOpenLiveRoom and openLiveRoom use the same router type through its
     * companion handle.
     */
    private val routers: List<RouteHandler> = listOf(EnterRoomRouter())

    /**
     * Always returns the large-class activity, never null, even though the return type allows
     * null.
     */
    override fun getActivityClass(): Class<out Activity>? {
        return HBaseLargeActivity::class.java
    }

    /**
     * Empties the whole replay progress store; the store applies its writes asynchronously.
     */
    override fun clear() {
        // Drops the download manager's reference to its current keynote task before the progress
        // store is emptied.
        KeynoteDownloadManager.currentTask = null
        ReplayProgressStore.progressStore().clear()
    }

    /**
     * Returns whatever EnterRoomRouter.handle reports, so true means the router took the bundle.
     * The parameter named url is the Bundle, passed through unchanged.
     */
    override fun tryOpenLiveRoom(starter: ActivityStarter?, url: Bundle?): Boolean {
        return EnterRoomRouter.handle(starter, url)
    }

    /**
     * Only a BaseFragment parent gets a navigator, an OutRoomFeedbackHelper bound to episodeId.
     * Any other Fragment yields null, so callers must handle null.
     */
    override fun createLiveFragment(parent: Fragment, episodeId: Int): LiveNavigator? {
        if (parent is BaseFragment) {
            return OutRoomFeedbackHelper(parent, episodeId)
        }
        return null
    }

    override fun getRoutes(): List<RouteHandler> {
        return routers
    }

    /**
     * Re-reads the frog callback from the delegate that init installs on LiveAndroid. It also
     * gives both keynote managers fresh KeynoteApi instances, so neither keeps using an older one.
     */
    override fun cancel() {
        FrogEventFactory.frogConfig = LiveAndroid.getDelegate().frogEventCallback
        KeynotePreloadManager.keynoteApi = KeynoteApi()
        KeynoteDownloadManager.api = KeynoteApi()
    }

    /**
     * Forgets the pending room entry and the active router and empties the preloaded map. After
     * this, a later loadLive for the same key passes the preloadedMap check again. preloadJobs is
     * left as it is, so a job still registered there keeps blocking a repeat.
     */
    override fun dismiss() {
        LiveRoomHelper.pendingEnter = null
        LiveRoomHelper.activeRouter = null
        LiveRoomHelper.preloadedMap().clear()
    }

    /**
     * Starts at most one background room preload per key. The lesson path is used when lessonId is
     * positive and the chapter path otherwise; tag only goes into the from string "preload/<tag>".
     */
    override suspend fun loadLive(
        episodeId: Int, lessonId: Int, chapterId: Int, tag: String
    ) {
        // the coming classes' courseware is preloaded with them (on Wi-Fi, one fetch at a time)
        KeynotePreloadManager.start()
        // Lesson key example: user "42", episode 7 and lesson 9 give Triple("42", 7, 9). No
        // preload starts while a job for that key is registered, or once the map marks the key
        // true.
        if (lessonId > 0) {
            val from = "preload/$tag"
            val key = Triple(Mediator.userService().getUserId(), episodeId, lessonId)
            if (LiveRoomHelper.preloadJobs()[key] == null && LiveRoomHelper.preloadedMap()[key] != true) {
                // On this path the chapter slot is 0, while the chapter path below passes 0 in the
                // lesson slot.
                LiveRoomHelper.preload(EnterRoomParams(lessonId, episodeId, false, 0, "", from))
            }
            // The early return stops a lesson preload from also starting a chapter preload.
            return
        }
        // A non-positive chapterId falls back to the user's grade value. For example, chapterId 0
        // with grade value 3 resolves to 3.
        val resolvedChapterId =
            if (chapterId <= 0) Mediator.userService().getGradeValue() else chapterId
        val from = "preload/$tag"
        // chapter preloads are keyed by the negated chapter id
        val key = Triple(Mediator.userService().getUserId(), episodeId, -resolvedChapterId)
        // Example: user "42", episode 7 and resolved chapter 3 give the key ("42", 7, -3).
        // Whenever the resolved chapter id is positive, the third slot is negative, so it differs
        // from every lesson key, which is built only for lessonId > 0.
        if (LiveRoomHelper.preloadJobs()[key] == null && LiveRoomHelper.preloadedMap()[key] != true) {
            LiveRoomHelper.preload(
                EnterRoomParams(0, episodeId, false, resolvedChapterId, "", from))
        }
    }

    /**
     * Handles the return from a room. The enter router gets the first chance. Otherwise the exit
     * route runs only for a logged-in user who matches any pending trial user.
     */
    override fun openLiveRoom(
        router: ActivityStarter, data: Bundle?, isFinishLiveActivity: Boolean
    ) {
        // When EnterRoomRouter takes the bundle, no exit routing and no trial reset happen.
        if (EnterRoomRouter.handle(router, data)) {
            return
        }
        // Without a login the method logs and returns, and trialUserId stays untouched.
        if (!Mediator.userService().isLoggedIn()) {
            Logger2.tag("LiveClassRoomHelper")
            Logger2.d("onExitFromLive without login")
            return
        }
        val userId = Mediator.userService().getUserId()
        val trialUserId = LiveRoomHelper.trialUserId
        // A positive trialUserId that belongs to someone else only clears the trial id and skips
        // the exit route; for example, trial 1001 while user "1002" is current. A trialUserId of 0
        // or less always takes the else branch.
        if (trialUserId > 0 && userId != trialUserId.toString()) {
            Logger2.tag("LiveClassRoomHelper")
            Logger2.d(
                "onExitFromLive with different userId current=" + userId + ", trial=" +
                    LiveRoomHelper.trialUserId)
            LiveRoomHelper.trialUserId = 0
        } else {
            LiveRoomHelper.trialUserId = 0
            // trialUserId is cleared before routing in both sub-branches. When the live activity
            // is not finishing, the exit route runs straight away on this call.
            if (!isFinishLiveActivity) {
                LiveRoomHelper.routeExitLive(router, data)
            } else {
                // When the activity is finishing, the route is launched in the router's
                // lifecycleScope, so it is cancelled if that owner is destroyed. A router that is
                // not a LifecycleOwner gets no exit route at all.
                val owner = router as? LifecycleOwner
                if (owner != null) {
                    owner.lifecycleScope.launch {
                        LiveRoomHelper.routeExitLive(router, data)
                    }
                }
            }
        }
    }

    /**
     * Entry point for opening a live episode. Ended episodes are refused with a toast; otherwise
     * the enter event is logged, first attendance is checked per user, and the room is started
     * through its pigeon URI.
     */
    override fun startForResult(router: Any?, episodeId: Int, data: Bundle?) {
        val endedEpisodeIds = LiveAndroid.endedEpisodeIds
        if (endedEpisodeIds.contains(episodeId)) {
            ToastUtils.show(TutorR.string.tutor_enter_ended_classroom_error_toast)
            Logger2.tag("LiveService")
            Logger2.d("trying enter ended classroom: episodeId = $episodeId")
            return
        }
        // data must be non-null once the ended check has passed, or this line throws
        // NullPointerException. A missing courseId reads as 0 through Bundle.getInt, and missing
        // strings become empty.
        val lessonId = data!!.getInt("courseId")
        val courseType = data.getString("courseType") ?: ""
        val launchFrom = data.getString("launchFrom") ?: ""
        EnterRoomRouter.logEvent(
            "/event/enterClassroom", lessonId, episodeId, courseType, launchFrom)

        // The flag is stored per user under has_logged_enter_live_room_<userId> in the lib.pref
        // store. While it is false, every call enqueues the fetch again, and the handler receives
        // the same store and key.
        val prefHelper = PrefStore("lib.pref")
        val loggedKey = "has_logged_enter_live_room_" + Mediator.userService().getUserId()
        if (!prefHelper.getBoolean(loggedKey, false)) {
            val handler = FirstAttendedEpisodeHandler(
                episodeId, lessonId, courseType, launchFrom, prefHelper, loggedKey)
            val api = LiveEpisodeApi("")
            val callback = FirstAttendedEpisodeCallback(handler)
            api.enqueue(api.getService().fetchFirstAttendedEpisodeId(), callback)
        }

        // With a null router nothing starts, although the enter event has already been logged and
        // the first-attendance fetch may already be queued.
        val uri = Uri.parse("pigeon://live/episode/$episodeId")
        if (router != null) {
            LiveAndroid.startForResult(router, uri, data, 210)
        }
    }

    /**
     * Packs an episode into the Bundle keys that startForResult and the room read, then delegates
     * to startForResult, so the ended-episode check and the logging apply here too.
     */
    override fun dispatchLiveEvent(
        router: Any?,
        liveEpisode: LiveEpisodeConvertible,
        type: CourseType?,
        exitTargetUrl: String,
        launchFrom: String,
        startTime: Long
    ) {
        val bundle = Bundle()
        val episode = liveEpisode.toLiveEpisode()
        bundle.putString("liveEpisode", JsonHelper.toJson(episode))
        bundle.putInt("courseId", episode.lessonId)
        // type must be non-null; a null CourseType throws here before anything is started.
        // courseId and courseType are the keys that startForResult reads back.
        bundle.putString("courseType", type!!.type)
        bundle.putString("launchFrom", launchFrom)
        bundle.putLong("enterRoomStartTime", startTime)
        // linkedEpisodes is put only when the episode supplies its following episodes as JSON.
        // When it doesn't, the key is absent altogether.
        val linkedEpisodes = liveEpisode.followingConsequentEpisodesToJson()
        if (linkedEpisodes != null) {
            bundle.putString("linkedEpisodes", linkedEpisodes)
        }
        bundle.putString("exit_live_target_url_key", exitTargetUrl)
        startForResult(router, episode.id, bundle)
    }

    /**
     * Returns true when entry may go ahead now, after enter has already been invoked. Returns
     * false when entry is deferred until the offline replay upgrade finishes.
     */
    override fun tryEnterLive(
        className: String, topActivty: Activity, enter: (() -> Unit)?
    ): Boolean {
        var result = true
        // With no delegate installed (pause has not run), the upgrade check is skipped and entry
        // goes ahead after the case is logged. enter may be null, in which case true is returned
        // and nothing runs.
        if (OfflineReplayUpgrader.delegate == null) {
            FrogLogger.create().extra("keyfrom", className)
                .logEvent("/OfflineReplayInfoUpgrade/nullDelegate")
            enter?.invoke()
        } else if (OfflineReplayUpgrader.isUpgradeCompleted()) {
            Logger2.tag("OfflineReplayInfoUpgrade")
            Logger2.i(
                "check upgrade completed userId=" + OfflineReplayUpgrader.userId +
                    " keyFrom=" + className)
            enter?.invoke()
        } else {
            // The deferred entry is kept as the single pending callback, so a second call before
            // completion replaces the first caller's callback.
            OfflineReplayUpgrader.pendingCallback = UpgradeDoneCallback(enter, className)
            val currentDialog = OfflineReplayUpgrader.dialog
            // Only one loading dialog exists at a time. A dialog that is still showing is reused;
            // otherwise a new one is created, its display is logged with duration 0, and its
            // dismiss listener receives className.
            if (!(currentDialog != null && currentDialog.isShowing)) {
                val dialog = LoadingDialogHelper.create(
                    topActivty, ResUtils.getString(LiveR.string.live_replay_info_upgrading))
                // dialogShowTime holds the moment the dialog was created, in epoch milliseconds.
                OfflineReplayUpgrader.dialogShowTime = System.currentTimeMillis()
                HighSchoolFrog.put("keyfrom", className)
                HighSchoolFrog.put("duration", 0L)
                HighSchoolFrog.log("/ReplayUpgrade/v2/dialog/display")
                dialog.setOnCancelListener(null)
                dialog.setOnDismissListener(ReplayUpgradeDismissListener(className))
                OfflineReplayUpgrader.dialog = dialog
            }
            Logger2.tag("OfflineReplayInfoUpgrade")
            val job = OfflineReplayUpgrader.upgradeJob
            // upgrading is true only when a job exists and has not completed, and it is used only
            // in the log line.
            val upgrading = !(job == null || job.isCompleted)
            Logger2.d(
                "check upgrade userId=" + OfflineReplayUpgrader.userId + " upgrading=" + upgrading +
                    ", keyFrom=" + className)
            // startUpgrade is called whether or not a job is already running.
            OfflineReplayUpgrader.startUpgrade()
            result = false
        }
        return result
    }

    /**
     * Removes the episode's local replay path, with everything under it, through
     * deleteRecursively. Any exception is logged and swallowed, so callers never see a failure.
     */
    override fun seekTo(episodeId: Int) {
        try {
            java.io.File(ReplayFileHelper.getEpisodeFileName(episodeId, "")).deleteRecursively()
        } catch (e: Exception) {
            Logger2.e(e, "rmReplayDirError")
        }
    }

    /**
     * Returns LiveAndroid's ended-episode list itself, the same list that startForResult checks.
     */
    override fun getEpisodeIds(): List<Int> {
        return LiveAndroid.endedEpisodeIds
    }

    /**
     * Waits for the result of api.execute and then merges each remote progress record into
     * ReplayProgressStore, one episode at a time.
     */
    override fun setEpisodeIds(episodeIds: Array<Int>) {
        try {
            val api = LiveEpisodeApi("")
            val progressList: List<ReplayProgress>? =
                api.execute(api.getService().getReplayProgressList(episodeIds))
            if (progressList != null) {
                for (progress in progressList) {
                    val episodeId = progress.episodeId
                    val localProgress = ReplayProgressStore.loadProgress(episodeId)
                    // keep the local record when it is set and not older than the remote one
                    if (!(localProgress.first < 0.0f) && progress.updatedTime <= localProgress.second) {
                        continue
                    }
                    ReplayProgressStore.saveProgress(
                        episodeId, progress.progress.toFloat(), progress.updatedTime)
                }
            }
        } catch (e: Exception) {
            // Any failure, including one midway through the loop, is logged, and the remaining
            // records are not processed.
            Logger2.e(e, "syncReplayProgressError")
        }
    }

    override fun getReplayProgress(episodeId: Int): Float {
        // Returns only the stored progress, not its time. A negative value means no record, which
        // formatDuration renders as the unwatched text.
        return ReplayProgressStore.loadProgress(episodeId).first
    }

    override fun getDefaultValue(): String {
        return "4.45.2"
    }

    override fun getProgressValue(): Int {
        return LiveAndroid.progressValueCount
    }

    override fun getState(): Int {
        // Returns LiveAndroid.versionCode, not any room state.
        return LiveAndroid.versionCode
    }

    /**
     * Uploads the local progress for one episode only when one is stored, meaning it is
     * non-negative. With no record nothing is sent, and the null callback means the response is
     * ignored.
     */
    override fun setLiveState(episodeId: Int) {
        val localProgress = ReplayProgressStore.loadProgress(episodeId)
        if (localProgress.first >= 0.0f) {
            val api = LiveEpisodeApi("")
            val progress = localProgress.first.toDouble()
            api.enqueue(api.getService().setReplayProgress(episodeId, progress), null)
        }
    }

    override fun getLessonIdKey(): String {
        return "lessonId"
    }

    override fun getEpisodeIdsKey(): String {
        return "episodeIds"
    }

    override fun getDelayMillis(): Int {
        return 3000
    }

    override fun getExitClassroomKey(): String {
        return "exit_classroom_key"
    }

    /** No class of this version counts the enrolments made in a room (as DefaultLiveService). */
    override fun getLiveEnrollmentCount(): Int = 0

    /**
     * Like getLiveEnrollmentCount, always returns 0.
     */
    override fun getLongTermEnrollmentCount(): Int = 0

    override fun getTeamIdKey(): String {
        return "teamId"
    }

    /**
     * Shows the offline-download guide at most once per stored flag. The HAS_NOTIFY_OFFLINE_REPLAY
     * flag in the downloadNotify store is set on the first call even if the activity was finishing
     * and no dialog appeared. A null activity leaves the flag unset.
     */
    override fun runWhenReady(activity: Activity?, runnable: Runnable?) {
        if (activity == null) {
            return
        }
        if (!PrefStore("downloadNotify").preferences
                .getBoolean("HAS_NOTIFY_OFFLINE_REPLAY", false)
        ) {
            if (!activity.isFinishing) {
                val dialog = DialogHelper.createConfirmDialog(activity)
                dialog.setMessage(ResUtils.getString(LiveR.string.live_offline_download_guide))
                dialog.setCancelable(true, DialogCancelListener)
                dialog.setPositiveButton(
                    GuideConfirmListener(null), ResUtils.getString(LiveR.string.live_i_know))
                dialog.show()
            }
            PrefStore("downloadNotify").putBoolean("HAS_NOTIFY_OFFLINE_REPLAY", true)
        }
    }

    /**
     * Decides from the network whether callback may run. With no network it only shows a toast. A
     * non-mobile network runs it at once. Mobile data runs it at once only when the live config
     * allows it; otherwise the user is asked first.
     */
    override fun prepareExit(context: Context?, callback: () -> Unit) {
        if (context == null) {
            return
        }
        // The dialog paths receive this runnable. The direct paths below call onConfirm(null), so
        // no dialog is dismissed before callback runs.
        val runnable = ConfirmDialogCallback(callback)
        if (!NetworkHelper.isNetworkAvailable()) {
            ToastUtils.show(LiveR.string.live_network_error)
        } else if (!NetworkHelper.isMobileNetwork()) {
            runnable.onConfirm(null)
        } else if (!LiveAndroid.getLiveConfig().allowMobileNetwork()) {
            // An Activity context hosts the mobile-network dialog itself, together with the
            // runnable. Any other context starts ConfirmDialogActivity with the "mobileNetwork"
            // reason, which requires FLAG_ACTIVITY_NEW_TASK outside an Activity, and callback is
            // not handed to that activity.
            if (context is Activity) {
                MobileNetworkDialogHelper.show(context, runnable)
            } else {
                val intent = Intent(
                    context, ConfirmDialogActivity::class.java)
                intent.putExtra(
                    "com.vallenix.tutor.live.activity.ConfirmDialogActivity.causedReason",
                    "mobileNetwork")
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                context.startActivity(intent)
            }
        } else {
            runnable.onConfirm(null)
        }
    }

    /**
     * Registers the network receiver at most once, guarded by
     * LiveAndroid.networkReceiverRegistered, so calling prepare again does nothing.
     */
    override fun prepare() {
        if (!LiveAndroid.networkReceiverRegistered) {
            NetworkHelper.initNetworkReceiver(NetworkChangeListener())
            LiveAndroid.networkReceiverRegistered = true
        }
    }

    /**
     * Drops any deferred entry, cancels the running upgrade job and resets the upgrader's user to
     * 0. The delegate stays installed, so tryEnterLive will still wait on a later upgrade.
     */
    override fun release() {
        OfflineReplayUpgrader.pendingCallback = null
        OfflineReplayUpgrader.upgradeJob?.cancel(null)
        OfflineReplayUpgrader.userId = 0
    }

    /**
     * Installs a fresh delegate backed by the offline cache session, which tryEnterLive needs
     * before it waits on an upgrade, and then starts the upgrade.
     */
    override fun pause() {
        OfflineReplayUpgrader.delegate = OfflineCacheReplayDelegate()
        OfflineReplayUpgrader.startUpgrade()
    }

    /**
     * The container keeps the caller's delegate directly. It also gets a wrapper that forwards the
     * mini player's callbacks to the same delegate through MiniContainerDelegateAdapter.
     */
    override fun createMiniContainer(
        context: Context, delegate: LiveMiniContainerDelegate
    ): LiveMiniContainer {
        val container = LiveMiniContainerImp(context)
        container.outerDelegate = delegate
        container.wrapper = LiveMiniContainerWrapper(container, MiniContainerDelegateAdapter(delegate))
        return container
    }

    override fun init(app: Application) {
        // Double-checked creation of the shared config. The outer check skips the lock once an
        // instance exists. The inner check stops two threads that both passed the outer check from
        // creating two instances.
        if (LiveConfigImpl.instance == null) {
            synchronized(LiveConfigImpl::class.java) {
                if (LiveConfigImpl.instance == null) {
                    LiveConfigImpl.instance = LiveConfigImpl()
                }
            }
        }
        val config = LiveConfigImpl.instance!!
        LiveAndroid.application = app
        LiveAndroid.liveConfig = config
        LiveAndroid.delegate = LiveEngineHost()
        // Must follow the delegate assignment above, because the frog callback is read from that
        // delegate.
        FrogEventFactory.frogConfig = LiveAndroid.getDelegate().frogEventCallback
        // Both the primitive and the boxed Boolean type get the adapter, since the JSON helper
        // looks the two Java types up separately.
        JsonHelper.registerTypeAdapter(Boolean::class.javaPrimitiveType, JsonHelper.BooleanAdapter())
        JsonHelper.registerTypeAdapter(Boolean::class.javaObjectType, JsonHelper.BooleanAdapter())

        NotificationListenerObservable.getInstance()
        if (NotificationListenerObservable.isNotificationListenerEnabled()) {
            // From Android O on, the system is asked to rebind the listener component; earlier
            // versions start the listener service directly. Both happen only when the listener is
            // enabled.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                NotificationListenerService.requestRebind(
                    ComponentName(
                        NotificationListenerObservable.getContext(),
                        LiveNotificationListenerService::class.java))
            } else {
                NotificationListenerObservable.getContext()
                    .startService(
                        Intent(
                            NotificationListenerObservable.getContext(),
                            LiveNotificationListenerService::class.java))
            }
        }

        AppContextHelper.contextProvider = AppContextProvider.instance
        SSLHelper.sslConfigProvider = SslConfigProvider.instance
        val networkInitiator = BaseNetworkInitiatorImpl()
        // The initiator is installed only once per process. On a later init, the
        // BaseNetworkInitiatorImpl created above is simply discarded.
        if (!BaseNetworkInitiator.initialized) {
            BaseNetworkInitiator.getInstance().initiator = networkInitiator
            BaseNetworkInitiator.initialized = true
        }
        // Each parser registers the data classes for one widget kind and is stored in
        // WidgetParsers.parsers under that kind's class. A repeated init replaces the entry with a
        // new parser.
        WidgetStateParser().also { widgetStateParser ->
            widgetStateParser.register(LiveDemonstrationStateWidgetData::class.java)
            widgetStateParser.register(SignInStateWidgetData::class.java)
            widgetStateParser.register(QuizStateWidgetData::class.java)
            widgetStateParser.register(DynamicContentStateWidgetData::class.java)
            widgetStateParser.register(LiveRankListStateWidgetData::class.java)
            widgetStateParser.register(TeacherRewardStateWidgetData::class.java)
            widgetStateParser.register(LivePlayVideoWidgetStateData::class.java)
            widgetStateParser.register(LiveBoatStateWidgetData::class.java)
            widgetStateParser.register(CountdownStateWidgetData::class.java)
            widgetStateParser.register(GroupMicStateWidgetData::class.java)
            widgetStateParser.register(StudyReportStateWidgetData::class.java)
            widgetStateParser.register(ThumbsUpStateWidgetData::class.java)
            widgetStateParser.register(PtmPollStateWidgetData::class.java)
            widgetStateParser.register(WhiteBoardStateWidgetData::class.java)
            widgetStateParser.register(ChatBallotStateWidgetData::class.java)
            widgetStateParser.register(LiveBoatCouponStateWidgetData::class.java)
            WidgetParsers.parsers.put(WidgetState::class.java, widgetStateParser)
        }

        ConfigWidgetParser().also { parser ->
            parser.register(GlobalWidgetConfig::class.java)
            parser.register(QuizConfigWidgetData::class.java)
            parser.register(DynamicContentConfigWidgetData::class.java)
            parser.register(SignInConfigWidgetData::class.java)
            parser.register(TeacherRewardConfigWidgetData::class.java)
            parser.register(StudyReportConfigWidgetData::class.java)
            parser.register(LiveClientConfigWidgetData::class.java)
            WidgetParsers.parsers.put(WidgetConfig::class.java, parser)
        }

        WidgetEventParser().also { parser ->
            parser.register(BubbleEventWidgetData::class.java)
            parser.register(NotifyVideoRestartEventData::class.java)
            parser.register(PraiseRankListEventWidgetData::class.java)
            parser.register(LiveBoatBubbleEventWidgetData::class.java)
            parser.register(LiveBoatSnapUpEventWidgetData::class.java)
            parser.register(ThumbsUpIncrementEventWidgetData::class.java)
            WidgetParsers.parsers.put(WidgetEvent::class.java, parser)
        }
        // the radio message types are listed in RadioMessageParser
        RadioMessageParser
        ParserRegistry.loadParsers()
        // LarkSupport is registered as the LarkService that LarkServiceHolder looks up; touching
        // both runs their static initialisation
        Mediator.register(LarkService::class.java, LarkSupport.instance)
        LarkServiceHolder.service
        // The engine is initialised with the Application stored above, so LiveAndroid.application
        // must be set before this line.
        EngineSdk.onAppInit(LiveAndroid.getApplication(), EngineInitCallback)
        LocalLog.registerLogToClogCallback(ClogLogCallback)
        LocalLog.registerLogToLocalCallback(LocalLogCallback)
        val accountCallback = LiveAccountCallback()
        val callbacks = CallbackRegistry.callbacks
        // A fresh callback is added only if the list holds no equal element, so whether a second
        // init adds a duplicate depends on LiveAccountCallback's equals.
        if (!callbacks.contains(accountCallback)) {
            callbacks.add(accountCallback)
        }
    }

    /**
     * Refreshes the engine's per-user configuration and resets the offline replay upgrade for the
     * current user. A NoCookieHandlerException from building or setting the config is only
     * printed, and the upgrade reset below still runs.
     */
    override fun resume() {
        LiveAndroid.onUserChanged()
        try {
            val host = LiveAndroid.getLiveConfig().getServerHost()
            EngineSdk.setUserConfig(
                UserConfig.Builder()
                    .setAppVersion(LiveAndroid.getLiveConfig().getAppVersion())
                    .setPlatform("android")
                    .setModel(DeviceUtils.getModel())
                    .setUserId(LiveAndroid.getUser().id)
                    .setUDID(DeviceIdProvider.getDeviceId().toString())
                    .setServerHost(host)
                    .setLarkHost(LiveAndroid.getLiveConfig().getLarkHost())
                    .setUserType(if (UserTypeHelper.isTeacher()) 3 else 2)
                    .setNetworkType(NetworkHelper.getNetworkType())
                    .setProductId(LiveAndroid.getLiveConfig().getProductId())
                    .build())
        } catch (e: NoCookieHandlerException) {
            e.printStackTrace()
        }

        val userId = Mediator.userService().getUserId()
        OfflineReplayUpgrader.pendingCallback = null
        OfflineReplayUpgrader.upgradeJob?.cancel(null)
        // A user id that is not a number becomes 0. For example, "1234" gives 1234 but "abc" gives
        // 0.
        OfflineReplayUpgrader.userId = userId.toIntOrNull() ?: 0
    }

    /**
     * Shows a bottom popup that offers the complete and slim download editions with their sizes. A
     * choice reaches callback(isSlim) and cancelling reaches cancel, through the ReplayCallback
     * object below. A null contextView shows nothing.
     */
    override fun bindMiniPlayer(
        contextView: View?,
        completeSize: Long,
        slimSize: Long,
        callback: (Boolean) -> Unit,
        cancel: () -> Unit,
        support: Boolean,
        isVideoUHD: Boolean
    ) {
        if (contextView == null) {
            return
        }
        val anonymousClass = object : ReplayLauncher.ReplayCallback {
            override fun onResult(isSlim: Boolean) {
                callback.invoke(isSlim)
            }

            override fun cancel() {
                cancel.invoke()
            }
        }
        val dialog = PopupHelper(
            contextView.context, TutorR.layout.tutor_view_course_download_edition, true)
        val layout = dialog.contentView as LinearLayout
        val format = ResUtils.formatString(
            TutorR.string.tutor_download_complete_version,
            CacheSpaceHelper.formatSize(completeSize, 1))
        val slimFormat = ResUtils.formatString(
            TutorR.string.tutor_download_slim_version,
            CacheSpaceHelper.formatSize(slimSize, 1))
        val vHelper =
            ViewHelper(layout)
        // The same listener instance is set on the complete, slim and cancel views.
        val clickListener =
            EditionClickListener(dialog, anonymousClass, 1)
        val noSlimTip = ResUtils.getString(TutorR.string.tutor_course_no_slim_edition)
        ViewHelper.setText(vHelper.view, TutorR.id.complete_edition_text, format)
        ViewHelper.setText(vHelper.view, TutorR.id.slim_edition_text, slimFormat)
        ViewHelper.setText(vHelper.view, TutorR.id.no_slim_edition_tip, noSlimTip)
        vHelper.setClickListener(TutorR.id.complete_edition_container, clickListener)
        vHelper.setClickListener(TutorR.id.slim_edition_container, clickListener)
        // 0 and 8 are View.VISIBLE and View.GONE. With slim support the slim row shows and the
        // no-slim tip is gone; without it, the reverse.
        ViewHelper.findView(vHelper.view, TutorR.id.slim_edition_container)?.visibility =
            if (support) 0 else 8
        ViewHelper.findView(vHelper.view, TutorR.id.no_slim_edition_tip)?.visibility =
            if (support) 8 else 0
        vHelper.setClickListener(TutorR.id.btn_cancel, clickListener)
        dialog.showPopupWindowFromBottom(contextView)
    }

    override fun formatDuration(progress: Float): String {
        // Worked values: 1.0 gives 100. 0.25 gives 25. 0.991 gives ceil(99.1) = 100, capped to 99.
        // 1.2 gives 120, capped to 99. 0.0 gives 0. Both -0.5 and -0.0 compare below 0.0, so they
        // give the unwatched text.
        var percent = 100
        if (java.lang.Float.compare(progress, 0.0f) < 0) {
            percent = -1
        } else if (java.lang.Float.compare(progress, 1.0f) != 0) {
            // anything short of fully watched is capped at 99%
            percent = Math.ceil((progress * 100).toDouble()).coerceAtMost(99.0).toInt()
        }
        return if (percent < 0) {
            ResUtils.getString(TutorR.string.tutor_unwatched)
        } else {
            ResUtils.formatString(TutorR.string.tutor_watched_x_percent, percent)
        }
    }

    /**
     * Forwards each engine-side MiniCallback event to the mediator delegate one to one, with the
     * same arguments.
     */
    private class MiniContainerDelegateAdapter(
        private val delegate: LiveMiniContainerDelegate
    ) : MiniCallback {
        override fun onVisibilityChanged(marginBottom: Boolean) {
            delegate.onVisibilityChanged(marginBottom)
        }

        override fun onClose() {
            delegate.onClose()
        }

        override fun onStateChanged(l: Boolean, movable: Boolean) {
            delegate.onStateChanged(l, movable)
        }
    }

    /**
     * Dismisses the dialog it is given, if there is one, then runs the stored continuation. The
     * dismiss comes first, so the dialog is gone before callbackContinue runs.
     */
    private class ConfirmDialogCallback(private val callbackContinue: () -> Unit) :
        LiveAndroid.ConfirmCallback() {
        override fun onConfirm(cb: DialogInterface?) {
            cb?.dismiss()
            callbackContinue.invoke()
        }
    }

    /**
     * Gives the upgrader its view of the offline cache: the ids of selected caches whose state is
     * COMPLETE, plus a hook that runs after each episode is upgraded.
     */
    private class OfflineCacheReplayDelegate : OfflineReplayDelegate {
        override fun onEpisodeUpgraded(episodeId: Int) {
            // The result of getCacheAt is discarded; only the lookup itself happens.
            OfflineCacheServices.session.getCacheAt(episodeId)
        }

        override suspend fun getCompletedEpisodeIds(): List<Int> {
            return OfflineCacheServices.session.getSelectedCaches()
                .filter { it.state == OfflineCacheState.COMPLETE }
                .map { it.episodeId }
        }
    }
}
