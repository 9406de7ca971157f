/*
 * Decides whether the classroom check-in dialog appears, loads the user's sign-in state and
 * submits a sign-in. attach reads the room IDs, and each RoomConfig passed to onUserData goes
 * through onRoomConfig. That either closes the page, shows it from cached info, or fetches state
 * with retries. Results are kept in signInInfo and hasSignedIn, and changes are reported to the
 * room handler as messages. Episodes whose missed-check-in dialog was already shown are stored in
 * preferences so that dialog appears once per episode, and the list is cleared after a successful
 * sign-in.
 */
package com.vallenix.tutor.live.module.signin

import android.os.Message
import com.vallenix.tutor.live.LiveAndroid
import com.vallenix.tutor.live.R
import com.elmedor.pigeon.infra.storage.pref.PrefStore
import com.vallenix.tutor.live.common.mvp.BaseCoroutineP
import com.vallenix.tutor.live.engine.userdata.IUserData
import com.vallenix.tutor.live.engine.widget.config.SignInConfigWidgetData
import com.vallenix.tutor.live.engine.widget.config.SignInConfigs
import com.vallenix.tutor.live.engine.wrappers.lecture.RoomConfig
import com.vallenix.tutor.live.frog.FrogLogger as FrogDebugLog
import com.vallenix.tutor.live.highschool.module.frog.FrogLogger
import com.vallenix.tutor.live.module.cornerstone.CornerstoneListener
import com.vallenix.tutor.live.module.eventbus.TrialUserEvent
import com.vallenix.tutor.live.module.signin.api.SignInApi
import com.vallenix.tutor.live.module.signin.data.DateFormatter
import com.vallenix.tutor.live.module.signin.data.SignInType
import com.vallenix.tutor.live.module.signin.data.UserSignInInfo
import com.vallenix.tutor.live.module.statustip.model.LoadingStatusTip
import com.elmedor.android.common.util.ResourceUtils
import com.elmedor.common.log.Logger2
import com.elmedor.common.network.model.TutorApiException
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus

class SignInPresenter : BaseCoroutineP<SignInView>(), SignInListener, CornerstoneListener {
    private val signInApi by lazy { SignInApi() }

    private var signInRequesting = false
    private var signInConfig: SignInConfigWidgetData? = null
    private var signInInfo: UserSignInInfo? = null
    private var signInType = SignInType.UNKNOWN

    private var episodeId = 0
    private var teamId = 0
    private var lessonId = 0
    private var hasSignedIn: Boolean? = null

    /**
     * Parsed once from a comma-separated preference: "12, 15" splits to ["12", " 15"], which trims
     * to [12, 15]. A blank value gives an empty list. If any entry is not an integer, the stored
     * value is reset to empty and an empty list is used.
     */
    private val shownMissedEpisodes by lazy {
        PrefStore("lib.pref").getString(HAS_SHOWN_MISSED_STATUS_EPISODES_KEY, "")
                .takeIf { !it.isNullOrBlank() }
                ?.runCatching { split(",").map { it.trim().toInt() }.toMutableList() }
                ?.getOrElse {
                    PrefStore("lib.pref").putString(HAS_SHOWN_MISSED_STATUS_EPISODES_KEY, "")
                    mutableListOf()
                } ?: mutableListOf()
    }

    /**
     * A null hasSignedIn (state not fetched yet) still counts as active, so the fetch path can
     * run.
     */
    private val isSignInActive: Boolean
        get() = signInConfig?.signInEnabled == true && hasSignedIn != true

    override fun getViewClass(): Class<SignInView> {
        return SignInView::class.java
    }

    /**
     * The IDs start at 0 and are sent in every API call, so attach has to run before any config or
     * click arrives.
     */
    override fun attach(view: SignInView) {
        super.attach(view)

        episodeId = roomInterface.roomConfig.episodeId
        teamId = roomInterface.roomConfig.teamId
        lessonId = roomInterface.roomConfig.lessonId
    }

    override fun detach() {
        // onDestroy is called before super.detach so that v is still set when it runs.
        v?.onDestroy()
        super.detach()
    }

    override fun onUserData(data: IUserData) {
        if (data is RoomConfig) {
            onRoomConfig(SignInConfigs.find(data))
        }
    }

    override fun onSignInClick() {
        FrogLogger.put("signInType", signInType.frogValue)
        FrogLogger.put("lessonId", episodeId)
        FrogLogger.send("/click/Classroom/CheckIn/CheckInButton")

        // Trial users only get an event: no request is made, no loading tip is shown and
        // signInRequesting is not touched.
        if (LiveAndroid.getUser().trialUser) {
            EventBus.getDefault().post(TrialUserEvent)
            return
        }
        // Drops repeated taps while a submission is in flight. The flag is reset in finally,
        // whether the call succeeds or fails.
        if (signInRequesting) {
            return
        }
        signInRequesting = true
        showLoading()
        launch {
            try {
                Logger2.tag(TAG)
                Logger2.debug("signInApi, episodeId = $episodeId,teamId = $teamId, signInType = $signInType")
                val signInResult = signInApi.submitSignIn(episodeId, teamId, lessonId, signInType.type)
                Logger2.tag(TAG)
                Logger2.debug("signInApiResult, coinCount = ${signInResult.coinCount}, signInResult.signIn = ${signInResult.signIn}")
                updateSignIn(signInResult.signIn)
                // A positive coin count shows the reward view. Otherwise the button is shown again
                // with true, while the API error path passes false.
                if (signInResult.coinCount > 0) {
                    v?.showSignInResult(signInResult.coinCount, signInResult.bigRewards, signInType)
                } else {
                    v?.showSignInButton(true)
                }
                roomInterface.handler.sendMessage(Message.obtain().apply {
                    what = 29
                    obj = ResourceUtils.getString(R.string.live_sign_in_auto_message)
                })
                FrogDebugLog.create().logger
                        .put("details", shownMissedEpisodes)
                        .log("/SignInPresenter/ShownMissedEpisodes")
                // Clearing the persisted list lets the missed-check-in dialog show again in later
                // episodes. Only TutorApiException is caught, but finally still hides the tip and
                // clears the flag for any other exception.
                saveShownMissedEpisodes(emptyList())
            } catch (e: TutorApiException) {
                FrogDebugLog.create().logger
                        .put("from", teamId)
                        .error("/SignInPresenter/signInException")
                Logger2.tag(TAG)
                Logger2.error(e, "onSignInClick error")
                v?.showSignInButton(false)
            } finally {
                dismissLoading()
                signInRequesting = false
            }
        }
    }

    private fun onRoomConfig(signInConfig: SignInConfigWidgetData?) {
        this.signInConfig = signInConfig
        // A null config maps to 0, so the type becomes whichever SignInType has type 0, or UNKNOWN
        // if none does.
        val signInType = signInConfig?.signInType ?: 0
        this.signInType = SignInType.values().find { it.type == signInType } ?: SignInType.UNKNOWN

        if (!isSignInActive) {
            closeSignInPage()
            return
        }

        // isSignInActive already excludes true, so in practice this chooses between showing from
        // cached info (false) and fetching (null).
        when (hasSignedIn) {
            true -> closeSignInPage()
            false -> showSignInPageIfNeed()
            null -> fetchSignInState()
        }
    }

    /**
     * Each attempt runs right after the previous failure, with no delay. With a limit of 3, three
     * TutorApiExceptions in a row close the page and hide the loading tip, so the page is never
     * left waiting.
     */
    private fun fetchSignInState() = launch {
        showLoading()
        var failedTimes = 0
        // Stops at the first successful fetch, otherwise tries up to FETCH_SIGN_IN_MAX_RETRY_TIMES times
        repeat(FETCH_SIGN_IN_MAX_RETRY_TIMES) {
            try {
                Logger2.tag(TAG)
                Logger2.debug("fetchSignInState, episodeId = $episodeId,teamId = $teamId,signInType = $signInType")
                signInApi.fetchSignIn(episodeId, teamId, signInType.type)
                        .run {
                            // Runs before the info is stored, so the day numbers are already set
                            // when the view reads them.
                            preprocessSignInInfo(this)
                            Logger2.tag(TAG)
                            Logger2.debug("fetchSignInStateResult, signInInfo.signIn = ${this.signIn}")
                            signInInfo = this
                            updateSignIn(this.signIn)
                            // signIn here is the fetched result's field, because run makes the
                            // result the receiver.
                            if (signIn) {
                                closeSignInPage()
                            } else {
                                showSignInPageIfNeed()
                            }
                        }
                dismissLoading()
                return@launch
            } catch (e: TutorApiException) {
                Logger2.tag(TAG)
                Logger2.error(e, "fetchSignInState error")
                if (++failedTimes >= FETCH_SIGN_IN_MAX_RETRY_TIMES) {
                    closeSignInPage()
                    dismissLoading()
                }
            }
        }
    }

    private fun showSignInPageIfNeed() {
        if (isSignInActive) {
            showSignInPage()
        }
    }

    private fun showSignInPage() {
        // Without fetched info nothing is shown, even if hasSignedIn is false.
        val signInInfo = signInInfo ?: return

        val items = signInInfo.items
        if (items.isNullOrEmpty()) {
            Logger2.tag(TAG)
            Logger2.warn("showSignInPage with illegal items ${items == null}")
            return
        }
        if (!signInInfo.missedCurrentEpisode()) {
            // 没缺卡则直接显示
            v?.showSignInInfo(signInInfo, signInType)
            logSignInDialogDisplay()
            return
        }
        // In the missed case, the bridge type never shows the dialog, and other types show it only
        // once per episode.
        if (signInType == SignInType.BRIDGE_SIGN_IN || shownMissedEpisodes.contains(episodeId)) {
            return
        }
        // The episode is recorded and saved before the dialog is shown, so a crash or rotation
        // won't show it twice.
        shownMissedEpisodes.add(episodeId)
        saveShownMissedEpisodes(shownMissedEpisodes)
        v?.showSignInInfo(signInInfo, signInType)
        logSignInDialogDisplay()
    }

    override fun onCloseClick() {
        closeSignInPage()
    }

    private fun closeSignInPage() {
        // Closing also hides the loading tip, puts the view back into its loading state and posts
        // message 40 to the room handler.
        dismissLoading()
        v?.showSignInLoading()
        roomInterface.handler.sendMessage(Message.obtain().apply {
            what = 40
        })
    }

    private fun logSignInDialogDisplay() {
        FrogLogger.put("signInType", signInType.frogValue)
        FrogLogger.put("lessonId", episodeId)
        FrogLogger.send("/event/Classroom/CheckIn/DialogDisplay")
    }

    private fun showLoading() {
        roomInterface.handler.showTip(LoadingStatusTip.DataLoadingRetryTip.INSTANCE)
    }

    private fun dismissLoading() {
        roomInterface.handler.hideTip(LoadingStatusTip.DataLoadingRetryTip.INSTANCE)
    }

    private fun updateSignIn(value: Boolean) {
        // The message is posted only on a change, including the first value after null. For
        // example, null to false posts arg1 = 0, and a later false posts nothing.
        if (hasSignedIn != value) {
            Message.obtain().run {
                what = 27
                arg1 = (if (value) 1 else 0)
                roomInterface.handler.sendMessage(this)
            }
        }
        hasSignedIn = value
    }

    /**
     * Only the bridge type gets day numbers. Each item's dayXForBC is the 1-based index of its
     * formatted start date among the distinct dates, sorted in string order. For example, dates A,
     * B, A with A before B give days [A, B] and values 1, 2, 1.
     */
    private fun preprocessSignInInfo(signInInfo: UserSignInInfo) {
        if (signInType != SignInType.BRIDGE_SIGN_IN) {
            return
        }

        val items = signInInfo.items ?: return

        val days = items
                .map { DateFormatter.formatDate(it.episodeStartTime) }
                .sorted()
                .distinct()

        items.forEach { it.dayXForBC = days.indexOf(DateFormatter.formatDate(it.episodeStartTime)) + 1 }
    }

    companion object {
        private const val HAS_SHOWN_MISSED_STATUS_EPISODES_KEY = "live_has_shown_missed_status_episodes"
        private const val FETCH_SIGN_IN_MAX_RETRY_TIMES = 3
        private const val TAG = "SignInPresenter"

        /**
         * joinToString uses ", " as the separator, which the parser's trim handles. An empty list
         * stores an empty string, which reads back as an empty list.
         */
        fun saveShownMissedEpisodes(list: List<Int>) {
            PrefStore("lib.pref")
                    .putString(HAS_SHOWN_MISSED_STATUS_EPISODES_KEY, list.joinToString())
        }
    }
}
