/*
 * Loads an episode's replay info when the view attaches and hands accepted info to the room
 * handler. An offline room tries the cached files first and falls back to a network request only
 * when the cache gives no parseable data. Both sources feed onGetReplayInfo, which checks required
 * features before publishing the info and marking the GET_REPLAY_INFO step. The presenter is also
 * the dialogs' listener. Reload retries, while remove and finish both send handler message 4, and
 * remove first tries to delete the offline replay.
 */
package com.vallenix.tutor.live.module.replayloadepisode

import android.os.Message
import com.vallenix.tutor.live.LiveAndroid
import com.vallenix.tutor.live.common.data.episode.EpisodeReplayInfoV2
import com.vallenix.tutor.live.common.mvp.BaseCoroutineP
import com.vallenix.tutor.live.engine.feature.FeatureDefaults
import com.vallenix.tutor.live.frog.FrogLogger
import com.vallenix.tutor.live.helper.ReplayFileHelper
import com.vallenix.tutor.live.network.api.ReplayApi
import com.vallenix.tutor.live.room.EnterRoomStep
import com.elmedor.android.common.helper.JsonHelper
import com.elmedor.common.log.Logger2
import kotlinx.coroutines.launch
import retrofit2.awaitResponse

internal class EpisodeReplayInfoPresenter : BaseCoroutineP<ReplayLoadEpisodeView>(),
    ReplayLoadEpisodeListener {

    private val replayApi by lazy {
        ReplayApi()
    }

    /**
     * This is stored before the feature check, so it also holds info that was then rejected.
     */
    private var episodeReplayInfo: EpisodeReplayInfoV2? = null

    private fun loadEpisodeReplayInfo() {
        val episodeId = roomInterface.roomConfig.episodeId
        val isOffline = roomInterface.roomConfig.offline
        // A true result means the offline path handled things, either by delivering info or by
        // showing a dialog. A false result continues to the network.
        if (isOffline && loadOfflineReplayInfo(episodeId)) {
            return
        }
        launch {
            try {
                // A null body, which Retrofit returns for a non-2xx response, and any thrown
                // exception both end at showEmptyState, the reload-or-exit dialog.
                val response = replayApi.getReplayInfo(episodeId).awaitResponse()
                val episodeReplayInfo = response.body()
                if (episodeReplayInfo != null) {
                    onGetReplayInfo(episodeReplayInfo)
                    return@launch
                }
            } catch (e: Exception) {
                (FrogLogger.create() as FrogLogger).logger.withValue("episodeId", roomInterface.roomConfig.episodeId)
                    .withValue("status", isOffline)
                    .withValue("errMsg", e.message)
                    .warn("/ReplayInfo/fetchReplayInfoException")
            }
            v?.showEmptyState()
        }
    }

    private fun loadOfflineReplayInfo(episodeId: Int): Boolean {
        val dataVersionPath = ReplayFileHelper.filePath(episodeId, "dataVersion")
        val dataVersionText = ReplayFileHelper.readText(dataVersionPath)?.let { String(it, Charsets.UTF_8) }
        val dataVersion = try {
            // A missing file gives 0. Text that is not a bare integer, including one with a
            // trailing newline, throws, is logged, and also gives 0.
            dataVersionText?.toInt() ?: 0
        } catch (e: NumberFormatException) {
            (FrogLogger.create() as FrogLogger).logger.withValue("errMsg", e.message)
                .warn("/ReplayStorage/getReplayCacheVersionFail")
            0
        }

        // Any version below 1 is logged and ends the offline path with true, so no network fetch
        // follows, and showLoadSuccess's remove-or-cancel dialog appears.
        if (dataVersion < 1) {
            (FrogLogger.create() as FrogLogger).logger.withValue("episodeId", roomInterface.roomConfig.episodeId)
                .withValue("from", dataVersion)
                .warn(if (dataVersion <= 0) "/ReplayInfo/replayDataError" else "/ReplayInfo/versionError")
            if (dataVersion <= 0) {
                v?.showLoadSuccess()
            } else {
                v?.showLoading()
            }
            return true
        }

        // A valid version selects its own data file, so version 3 reads the file for version 3.
        val dataFilePath = ReplayFileHelper.dataFilePath(episodeId, dataVersion)
        val offlineData = ReplayFileHelper.readText(dataFilePath)?.let { String(it, Charsets.UTF_8) }
        val offlineReplayState = offlineData?.let {
            JsonHelper.fromJson(it, EpisodeReplayInfoV2::class.java)
        }
        // A missing data file or a null parse result is logged at debug level and returns false,
        // so the caller fetches from the network.
        if (offlineReplayState != null) {
            onGetReplayInfo(offlineReplayState)
            return true
        }
        (FrogLogger.create() as FrogLogger).logger.withValue("details", dataFilePath)
            .debug("/ReplayInfo/offlineDataExistsButReplayInfoNull")
        return false
    }

    private fun onGetReplayInfo(episodeReplayInfo: EpisodeReplayInfoV2) {
        this.episodeReplayInfo = episodeReplayInfo
        val requiredFeatures = episodeReplayInfo.requiredFeatures
        // The info is accepted only if it lists no required features or if
        // FeatureDefaults.emptyIntList contains every one of them. Otherwise showLoadFailed offers
        // only finish.
        if (requiredFeatures.isNullOrEmpty() || FeatureDefaults.emptyIntList.containsAll(
                requiredFeatures
            )
        ) {
            roomInterface.lifecycleHelper.episodeLifecycle.value = episodeReplayInfo
            // The info goes out as handler message 11 in obj, from a pooled Message, after it has
            // been set on the episode lifecycle.
            val msg = Message.obtain().apply {
                what = 11
                obj = episodeReplayInfo
            }
            roomInterface.handler.sendMessage(msg)
            roomInterface.handler.markStep(EnterRoomStep.GET_REPLAY_INFO, true)
        } else {
            v?.showLoadFailed()
        }
    }

    override fun getViewClass(): Class<ReplayLoadEpisodeView> = ReplayLoadEpisodeView::class.java

    override fun attach(v: ReplayLoadEpisodeView) {
        super.attach(v)
        // Loading starts on every attach, after super.attach, so results and dialogs are reported
        // through the attached view.
        loadEpisodeReplayInfo()
    }

    override fun onClickReLoadBtn() {
        loadEpisodeReplayInfo()
    }

    override fun onClickRemoveBtn() {
        try {
            val episodeId = roomInterface.roomConfig.episodeId
            // Deletion is skipped for non-positive ids, and a failure is only logged. Message 4 is
            // sent either way, just as for finish.
            if (episodeId > 0) {
                LiveAndroid.getDelegate().deleteOfflineReplay(episodeId)
            }
        } catch (e: Exception) {
            Logger2.error(e, "delete cache error")
        }
        roomInterface.handler.sendEmptyMessage(4)
    }

    override fun onClickFinishBtn() {
        roomInterface.handler.sendEmptyMessage(4)
    }

    fun reload() {
        roomInterface.handler.sendEmptyMessage(2)
        // The step is reset before loading again, so only a new accepted result marks it true.
        roomInterface.handler.markStep(EnterRoomStep.GET_REPLAY_INFO, false)
        loadEpisodeReplayInfo()
    }
}
