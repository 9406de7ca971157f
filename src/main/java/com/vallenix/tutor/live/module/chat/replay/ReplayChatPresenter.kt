/*
 * Shows chat history during lecture replay and tracks a seek position. New radio and user-data
 * messages addressed to this student's team are added to the cache as playback reaches them.
 * History for a seek position is fetched from the user-data and radio chunks that cover it. Each
 * chunk is fetched, parsed and filtered on the IO dispatcher, then merged in npt order and handed
 * to the view under a ten-second timeout. Message code 11 must deliver the replay info before
 * history can be fetched. The prefetcher is built lazily from that state and dropped on detach.
 */
package com.vallenix.tutor.live.module.chat.replay

import android.os.Message
import androidx.collection.ArrayMap
import androidx.collection.arrayMapOf
import com.vallenix.tutor.live.common.data.episode.EpisodeReplayInfoV2
import com.vallenix.tutor.live.common.data.episode.ReplayDataType
import com.vallenix.tutor.live.common.data.episode.ReplayDataType.RADIO_DATA
import com.vallenix.tutor.live.common.data.episode.ReplayDataType.USER_DATA
import com.vallenix.tutor.live.common.helper.LiveStateHelper
import com.vallenix.tutor.live.engine.radio.RadioMessage
import com.vallenix.tutor.live.engine.radio.RadioMessageParser
import com.vallenix.tutor.live.engine.userdata.IUserData
import com.vallenix.tutor.live.engine.userdata.UserDataHelper
import com.vallenix.tutor.live.engine.wrappers.lecture.RoomConfig
import com.vallenix.tutor.live.engine.wrappers.lecture.StudentRoomConfig
import com.vallenix.tutor.live.engine.wrappers.lecture.chat.SendMessage
import com.vallenix.tutor.live.frog.FrogLogger
import com.vallenix.tutor.live.helper.ReplayFileHelper
import com.vallenix.tutor.live.module.chat.BaseChatPresenter
import com.vallenix.tutor.live.module.chat.api.ChatApi
import com.vallenix.tutor.live.module.chat.data.ChatItem
import com.vallenix.tutor.live.module.chat.list.ChatColorPalette
import com.vallenix.tutor.live.module.cornerstone.CornerstoneListener
import com.vallenix.tutor.live.module.cornerstone.RadioMessageHandler
import com.vallenix.tutor.live.replay.ChunkFetcher
import com.vallenix.tutor.live.replay.ReplayPrefetcher
import com.vallenix.tutor.live.replay.cache.PrefetchReplayCache
import com.vallenix.tutor.live.replay.player.data.ChunkParseException
import com.vallenix.tutor.live.replay.player.data.ReplayChunk
import com.vallenix.tutor.live.replay.player.data.ReplayPacket
import com.elmedor.common.log.Logger
import retrofit2.awaitResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.ByteArrayInputStream
import java.io.IOException
import java.nio.BufferUnderflowException
import java.util.concurrent.CancellationException

/**
 * 回放消息列表 逻辑层
 */
class ReplayChatPresenter : BaseChatPresenter<ReplayChatView>(), CornerstoneListener, RadioMessageHandler {

    /**
     * Built on first use, which only happens when no chat style version is stored in a file.
     */
    private val chatApi: ChatApi by lazy { ChatApi() }

    /**
     * Read from the room config when message 11 arrives and passed to the prefetcher when it is
     * built.
     */
    private var isOffline: Boolean = false
    /**
     * Built lazily by getPrefetcher and cleared in detach; a prefetcher that already exists keeps
     * the episode info and offline flag it was built with.
     */
    private var innerPrefetcher: ReplayPrefetcher? = null
    private var episodeReplayInfo: EpisodeReplayInfoV2? = null

    /** 快进时的NPT */
    private var seekStartNpt: Long = -1

    /**
     * The stored file wins over the network; a missing body or any exception leaves
     * chatStyleVersion unchanged.
     */
    private fun fetchAndSetChatStyleVersion() = launch {
        // 优先从文件读
        var fromMemo = loadChatVerFromFile()
        if (fromMemo == null) {
            try {
                val response = chatApi.getChatStyle().awaitResponse()
                val chatStyle = response.body() ?: return@launch
                chatStyleVersion = chatStyle.version
            } catch (ignored: Exception) { }
        } else {
            chatStyleVersion = fromMemo
        }
    }

    /**
     * @param npt 要取出npt之前产生的消息
     * @param type 回放数据类型, RADIO_DATA, USER_DATA
     * @return null, 数据有问题，暂取不出来
     */
    @Throws(IOException::class)
    private suspend fun getChunkMsgBeforeNpt(chunkIndex: Int,
                                             npt: Long,
                                             type: ReplayDataType): List<ChatItem<IUserData>>? {
        // All fetching and parsing runs on the IO dispatcher. Null means no prefetcher or a fetch
        // status other than 1; an empty list means the chunk had no data or could not be parsed.
        val result = withContext(Dispatchers.IO) {
            // 1 数据
            val prefetcher = getPrefetcher() ?: return@withContext null
            val fetchRetData = prefetcher.fetcher?.fetchChunk(episodeId, type, chunkIndex)
                    ?: ChunkFetcher.FAILED_RESULT
            if (fetchRetData.status != 1) {
                return@withContext null
            }

            // 2 解析
            val rawData = fetchRetData.data
            if (rawData == null || rawData.isEmpty()) { return@withContext arrayListOf() }
            // Any parse exception makes the whole chunk count as empty. Only ChunkParseException
            // and BufferUnderflowException are logged and reported as events.
            val replayChunk: ReplayChunk? = try {
                ReplayChunk.parse(type, rawData, teamId)
            } catch (e: Exception) {
                // rawData 由于解析失败或者格式错误等原因造成的异常
                if (e is ChunkParseException || e is BufferUnderflowException) {
                    Logger.tag(TAG)
                    Logger.error(e, "parseReplayChunk npt=$npt, chunkIndex=$chunkIndex")
                    (FrogLogger.getInstance() as FrogLogger).logger
                        .extra("from", chunkIndex)
                        .extra("details", npt)
                        .extra("errMsg", e.message)
                        .logEvent("/ChatMsgDataFetcher/parseReplayChunk")
                }
                // 暂时忽略该包的解析错误
                return@withContext arrayListOf()
            }

            // 3 过滤
            val msgListPre = arrayListOf<ChatItem<IUserData>>()
            // A null chunk yields no packets. Each packet's position in the chunk is passed on,
            // because user-data parsing treats index 0 differently.
            for ((index, packet) in (replayChunk?.getPackets() ?: emptyArray<ReplayPacket>()).withIndex()) {

                val parseResult: ChatItem<IUserData>? = when (type) {
                    ReplayDataType.USER_DATA -> parseUserDataPacket(chunkIndex, npt, index, packet)
                    ReplayDataType.RADIO_DATA -> parseRadioPacket(npt, packet)
                    else -> null
                }
                parseResult?.let { msgListPre.add(it) }
            }
            msgListPre
        }
        return result
    }

    /**
     * 依次取出各类型 chunk 中的消息，并按 npt 合并
     */
    suspend fun getChunkMsgBeforeNpt(chunkIndexes: ArrayMap<ReplayDataType, Int>,
                                     npt: Long): List<ChatItem<IUserData>>? {
        // Stays null only if every type was skipped for a negative index, failed with IOException
        // or returned null. One readable chunk, even an empty one, makes the result non-null.
        var result: List<ChatItem<IUserData>>? = null
        for ((type, chunkIndex) in chunkIndexes) {
            if (chunkIndex < 0) continue
            val list = try {
                getChunkMsgBeforeNpt(chunkIndex, npt, type)
            } catch (e: IOException) {
                continue
            }
            if (list != null) {
                val current = result
                if (current == null) {
                    result = list
                } else {
                    // 两个有序列表按 npt 归并
                    val merged = ArrayList<ChatItem<IUserData>>(list.size + current.size)
                    var i = 0
                    var j = 0
                    while (i < current.size && j < list.size) {
                        // Using <= keeps a stable merge: on equal npt the already merged item goes
                        // first. For example, current [1,5] and list [3,5] become 1, 3, 5
                        // (current), 5 (list).
                        if (current[i].npt <= list[j].npt) {
                            merged.add(current[i])
                            i++
                        } else {
                            merged.add(list[j])
                            j++
                        }
                    }
                    // Only one of these two tail loops has items left once the main loop stops.
                    while (i < current.size) {
                        merged.add(current[i])
                        i++
                    }
                    while (j < list.size) {
                        merged.add(list[j])
                        j++
                    }
                    result = merged
                }
            }
        }
        return result
    }

    /**
     * Keeps only packets at or before npt whose payload parses to a SendMessage meant for this
     * team. The packet timestamp becomes the item's npt.
     */
    private fun parseRadioPacket(npt: Long, packet: ReplayPacket): ChatItem<IUserData>? {
        if (packet.timestamp > npt) {
            return null
        }
        val data = packet.payload ?: return null
        val radioMessage = RadioMessageParser.parse(data)
        if (radioMessage is SendMessage && isForMe(radioMessage)) {
            return ChatItem<IUserData>(packet.timestamp, radioMessage)
        }
        return null
    }

    private fun parseUserDataPacket(chunkIndex: Int, npt: Long, index: Int, packet: ReplayPacket): ChatItem<IUserData>? {
        // 跳过 chunk 的首个包
        if (index != 0 && packet.timestamp <= npt) {
            try {
                // Read or cast errors from the payload are logged and reported, and the packet is
                // then skipped by returning null.
                ByteArrayInputStream(packet.payload).use { stream ->
                    val userData = UserDataHelper.read(stream) ?: return null
                    if (userData is SendMessage && isForMe(userData)) {
                        return ChatItem<IUserData>(packet.timestamp, userData)
                    }
                }
            } catch (e: Exception) {
                Logger.tag(TAG)
                Logger.error(e, "parseMsgUserData npt=$npt, chunkIndex=$chunkIndex")
                (FrogLogger.getInstance() as FrogLogger).logger
                    .extra("from", chunkIndex)
                    .extra("details", npt)
                    .extra("errMsg", e.message)
                    .logEvent("/ChatMsgDataFetcher/parseMsgUserData")
            }
        }
        return null
    }

    private fun getPrefetcher(): ReplayPrefetcher? {
        // The prefetcher is only built once an episode id is positive or replay info is known. If
        // construction throws IOException the field stays null, so the next call tries again.
        if (innerPrefetcher == null && (episodeId > 0 || episodeReplayInfo != null)) {
            innerPrefetcher = try {
                ReplayPrefetcher(episodeId, episodeReplayInfo, PrefetchReplayCache(),
                        isOffline)
            } catch (e: IOException) {
                Logger.tag(TAG)
                Logger.error(e, "")
                null
            }
        }
        return innerPrefetcher
    }

    private fun loadChatVerFromFile(): Long? {
        val version = ReplayFileHelper.readBytes(ReplayFileHelper.getFile(episodeId, "latestChatStyleVersion"))
                ?: return null
        // Assembles a little-endian 64-bit value, with byte 0 as the lowest byte. The file must
        // hold at least eight bytes. For example, bytes [0x02, 0x01, 0, 0, 0, 0, 0, 0] give 0x0102
        // = 258.
        return version[7].toByteToLong(56) + version[6].toByteToLong(48) +
                version[5].toByteToLong(40) + version[4].toByteToLong(32) + version[3].toByteToLong(24) +
                version[2].toByteToLong(16) + version[1].toByteToLong(8) + version[0].toByteToLong(0)
    }

    private fun Byte.toByteToLong(shift: Int): Long {
        // The mask stops sign extension: byte 0xFF becomes 255 rather than -1 before shifting.
        return toLong().and(0x00000000000000FF) shl shift
    }

    /**
     * Falls back to 0 when there is no team; that is the same value isForMe treats as addressed to
     * all.
     */
    private val teamId: Int get() = team?.id ?: 0

    override fun detach() {
        super.detach()
        // Pending prefetch work is cancelled, and the field is cleared so a later attach builds a
        // fresh prefetcher.
        innerPrefetcher?.cancelAll()
        innerPrefetcher = null
    }

    private fun isForMe(message: SendMessage): Boolean {
        val helperClass = LiveStateHelper.isAdmin()
        // An admin with no team, or with team id 0, sees every message.
        if (helperClass && (team == null || team?.id == 0)) {
            return true
        }

        val targetTeamIds = message.targetTeamIds
        // With no target list, the single teamId decides: 0 means all teams, otherwise it must
        // equal this team's id.
        if (targetTeamIds.isEmpty()) {
            if (message.teamId == 0) return true
            if (team?.id != null && message.teamId == team?.id) return true
        } else {
            if (targetTeamIds.contains(0)) {
                return true
            }
            // A missing team is looked up as 0. That case already matched the check above, so it
            // adds nothing new.
            if (targetTeamIds.contains(team?.id ?: 0)) {
                return true
            }
        }

        return false
    }

    private fun onReceiveStartNpt(startNpt: Long) {
        // Stored here and also pushed to the view, if one is attached.
        seekStartNpt = startNpt
        v?.setSeekStartNpt(startNpt)
    }

    private fun onRoomConfig() {
        // This changes a shared flag on ChatColorPalette, so it affects all chat lists and not
        // only this presenter.
        ChatColorPalette.usePalette = false
    }

    override fun handleMessage(msg: Message) {
        when (msg.what) {
            // 更新回放信息
            11 -> {
                // A payload of any other type returns early and keeps the previous info. The
                // offline flag is only refreshed when the info is accepted.
                episodeReplayInfo = msg.obj as? EpisodeReplayInfoV2 ?: return
                isOffline = roomInterface.roomConfig.offline
            }
            // 更新快进时的NPT
            12 -> (msg.obj as? Long)?.let(::onReceiveStartNpt)
        }
    }

    override fun onRadioMessage(radioMessage: RadioMessage) {
        if (radioMessage is SendMessage && isForMe(radioMessage)) {
            addMsgToCache(radioMessage)
        }
    }

    /**
     * A user-data item can trigger the room-config branch and then also be checked as a chat
     * message.
     */
    override fun onUserData(data: IUserData) {
        when (data) {
            is RoomConfig, is StudentRoomConfig -> onRoomConfig()
        }

        if (data is SendMessage && isForMe(data)) {
            addMsgToCache(data)
        }
    }

    override fun attach(view: ReplayChatView) {
        super.attach(view)
        // The chat style version is loaded again on every attach.
        fetchAndSetChatStyleVersion()
    }

    private var fetchHistoryMsgJob: Job? = null
    /**
     * Cancelled when a fetch finishes or a new fetch starts; when it fires while a fetch is still
     * running, it cancels that fetch.
     */
    var timeoutJob: Job? = null

    /**
     * 按 npt 定位 chunk 后拉取历史消息
     */
    fun onNeedFetchHistory(npt: Long) {
        // Nothing is fetched until message 11 has supplied the replay info.
        val replayInfo = episodeReplayInfo ?: return

        val userDataChunkIndex = replayInfo.locateChunkIndex(USER_DATA, npt)
        val radioDataChunkIndex = replayInfo.locateChunkIndex(RADIO_DATA, npt)
        onNeedFetchHistory(userDataChunkIndex, radioDataChunkIndex, npt)
    }

    /**
     * The default npt of Long.MAX_VALUE lets every packet in the given chunks pass the timestamp
     * filters.
     */
    fun onNeedFetchHistory(userDataChunkIndex: Int, radioDataChunkIndex: Int, npt: Long = Long.MAX_VALUE) {
        Logger.tag(TAG)
        Logger.log("onNeedFetchHistory: npt=$npt")

        // The old timer is cancelled first, so a timer from an earlier request can never cancel
        // this new fetch.
        timeoutJob?.cancel()
        // 启动超时
        timeoutJob = launch {
            delay(FETCH_HISTORY_TIMEOUT_MILLS)
            // The view hears of a failure only if the fetch is still running after ten seconds.
            if (fetchHistoryMsgJob?.isActive == true) {
                Logger.tag(TAG)
                Logger.log("onNeedFetchHistory: timeout npt=$npt")
                fetchHistoryMsgJob?.cancel(CancellationException("timeout"))
                v?.onFetchHistoryFailed()   // 重置调用端
            }
        }

        // 获取数据
        fetchHistoryMsgJob?.cancel()
        // Starting a new request cancels the previous fetch, so only the latest npt can report to
        // the view.
        fetchHistoryMsgJob = launch {
            val chunkIndexes = arrayMapOf(
                    RADIO_DATA to radioDataChunkIndex,
                    ReplayDataType.USER_DATA to userDataChunkIndex)

            // 1 从chunk获取消息
            val resultList = getChunkMsgBeforeNpt(chunkIndexes, npt)
            // The timer is cancelled as soon as data returns, before the result is checked.
            timeoutJob?.cancel()

            // 2 无数据 或 无法解析
            if (resultList == null) {
                v?.onFetchHistoryFailed()    // 重置调用端
                return@launch
            } else if (resultList.isEmpty()) {
                // Both keys were put into the map just above, so neither lookup is null here.
                v?.onFetchHistoryEmpty(chunkIndexes[ReplayDataType.USER_DATA]!!,
                      chunkIndexes[RADIO_DATA]!!, npt)
                return@launch
            }

            // 3 添加到表现层
            val userDataChunkCurIndex = chunkIndexes[ReplayDataType.USER_DATA] ?: 0
            val radioDataChunkCurIndex = chunkIndexes[RADIO_DATA] ?: 0
            v?.onFetchHistorySuccess(userDataChunkCurIndex, radioDataChunkCurIndex, npt, resultList)
        }
    }

    override fun getViewClass(): Class<ReplayChatView> {
        return ReplayChatView::class.java
    }

    companion object {
        /**
         * Ten seconds, in milliseconds.
         */
        private const val FETCH_HISTORY_TIMEOUT_MILLS = 1000L * 10 // 获取历史消息的超时

        private const val TAG = "ReplayChatPresenter"
    }
}
