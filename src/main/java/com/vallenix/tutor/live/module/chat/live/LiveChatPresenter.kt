/*
 * Runs the chat side of an interactive class: engine user data and radio messages come in, and the
 * presenter turns them into cached chat entries, ban state and input refreshes. onUserData and
 * onRadioMessage set fields such as styleConfig, broadcastMessage and currentUserChatStyles, and
 * sendMessage later reads them when it builds each outgoing SendMessage. attach registers the
 * presenter on the default EventBus and starts the quick-phrase fetch, and detach unregisters it,
 * so the @Subscribe handlers run only between those calls. init sets uuid, the request id used to
 * spot the user's own echoed messages; until init runs it is 0.
 */
package com.vallenix.tutor.live.module.chat.live

import android.content.Intent
import android.os.Message
import com.vallenix.tutor.live.LiveAndroid
import com.vallenix.tutor.live.LiveArrayRes
import com.vallenix.tutor.live.StringResourceIds
import com.vallenix.tutor.live.engine.LiveEngineCallback
import com.vallenix.tutor.live.engine.LiveEngineController
import com.vallenix.tutor.live.engine.radio.RadioMessage
import com.vallenix.tutor.live.engine.userdata.IUserData
import com.vallenix.tutor.live.engine.widget.WidgetState
import com.vallenix.tutor.live.engine.widget.config.ChatConfig
import com.vallenix.tutor.live.engine.widget.config.GlobalWidgetConfig
import com.vallenix.tutor.live.engine.widget.state.QuizStateWidgetData
import com.vallenix.tutor.live.engine.wrappers.common.SystemMessage
import com.vallenix.tutor.live.engine.wrappers.lecture.RoomConfig
import com.vallenix.tutor.live.engine.wrappers.lecture.RoomInfo
import com.vallenix.tutor.live.engine.wrappers.lecture.StudentEnterResult
import com.vallenix.tutor.live.engine.wrappers.lecture.StudentRoomConfig
import com.vallenix.tutor.live.engine.wrappers.lecture.base.UserEntry
import com.vallenix.tutor.live.engine.wrappers.lecture.chat.AllBan
import com.vallenix.tutor.live.engine.wrappers.lecture.chat.Ban
import com.vallenix.tutor.live.engine.wrappers.lecture.chat.SendMessage
import com.vallenix.tutor.live.engine.wrappers.lecture.chat.StyleConfig
import com.vallenix.tutor.live.engine.wrappers.lecture.chat.Unban
import com.vallenix.tutor.live.engine.wrappers.lecture.chat.UserEnrolledSystemMessage
import com.vallenix.tutor.live.engine.wrappers.lecture.chat.UserStyleUpdatedMessage
import com.vallenix.tutor.live.engine.wrappers.lecture.keynote.KeynoteInfo
import com.vallenix.tutor.live.engine.wrappers.lecture.roomstate.EndClass
import com.vallenix.tutor.live.engine.wrappers.lecture.roomstate.TeamInfo
import com.vallenix.tutor.live.engine.wrappers.lecture.roomstate.UpdateStage
import com.vallenix.tutor.live.module.backdoor.SourceRetentionAnnotation
import com.vallenix.tutor.live.module.backdoor.SourceRetentionMarker
import com.vallenix.tutor.live.module.chat.BaseChatPresenter
import com.vallenix.tutor.live.module.chat.api.ChatApi
import com.vallenix.tutor.live.module.chat.data.QuickPhrases
import com.vallenix.tutor.live.module.chat.list.ChatColorPalette
import com.vallenix.tutor.live.module.chat.live.input.ChatInputActivity
import com.vallenix.tutor.live.module.chat.live.input.ChatInputEvent
import com.vallenix.tutor.live.module.cornerstone.CornerstoneListener
import com.vallenix.tutor.live.module.cornerstone.RadioMessageHandler
import com.vallenix.tutor.live.module.eventbus.HideQuickPhrasesPopupEvent
import com.vallenix.tutor.live.module.eventbus.SyncUserChatStylesEvent
import com.elmedor.android.common.configuration.Config
import com.elmedor.android.common.util.ResourceUtils
import com.elmedor.common.log.Logger2
import com.elmedor.common.network.model.TutorApiException
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import java.io.IOException
import java.util.UUID

/**
 * 互动课聊天Presenter。
 */
class LiveChatPresenter : BaseChatPresenter<ChatView>(), CornerstoneListener, RadioMessageHandler {

    companion object {
        private const val TAG = "LiveChatPresenter"
    }

    /**
     * Optional hook that sendMessage asks first; when it intercepts a text, nothing is sent,
     * cached or reported to the view.
     */
    private var delegate: ChatDelegate? = null

    private var liveEngineCtrl: LiveEngineController? = null

    /**
     * 发送msg_id
     */
    private var uuid: Int = 0

    /**
     * 样式配置
     */
    private var styleConfig: StyleConfig? = null

    /**
     * 是否群聊
     */
    private var broadcastMessage: Boolean = false

    /**
     * 是否显示加入班级讨论组提示消息
     */
    private var isShowChatJoinMsg: Boolean = false

    /**
     * 快捷短语
     */
    internal var quickPhases: List<String> = listOf(*ResourceUtils.getStringArray(LiveArrayRes.live_local_quick_phrases))
        /**
         * Only this class replaces the list: fetchQuickPhrases swaps in a non-empty server list
         * and, in debug builds, appends reflected strings.
         */
        private set

    /**
     * Style types attached to every outgoing message. They start as a single 0, and
     * onSyncUserStylesEvent falls back to that single 0 when it gets an empty list.
     */
    private var currentUserChatStyles: List<Int> = listOf(
        0
    )

    /**
     * Caches a local system message of type -1 from the join text resource; the TeamInfo branch
     * calls this at most once per presenter.
     */
    private fun addJoinChatMsgToCache() {
        val joinMsg: String = ResourceUtils.getString(StringResourceIds.live_join_chat_format)
        val msg = SystemMessage()
        msg.messageType = -1
        msg.message = joinMsg
        addMsgToCache(msg)
    }

    /**
     * Clears both the per-user and the room-wide ban flag before refreshing input, so RoomInfo can
     * apply its own allBan value over a clean state.
     */
    private fun clearChatState() {
        setBanned(false)
        setAllBanned(false)
        updateKeyboardStatus()
    }

    /**
     * 隐藏键盘
     */
    internal fun finishLiveChat() {
        // Posts an event of type 0; onChatInputEvent here acts only on type 1, so other
        // subscribers handle it.
        EventBus.getDefault().post(
            ChatInputEvent(
                0,
                true
            )
        )
    }

    /**
     * Ban and Unban compare against this delegate-supplied id, while sendMessage and
     * onNewSendMessage use user.id.
     */
    private fun getUserId(): Int {
        return LiveAndroid.getDelegate().getUserId()
    }

    /**
     * sendMessage already cached the local copy, so an echo is dropped only when both user id and
     * request id match; the same user's message with another request id is still shown.
     */
    private fun onNewSendMessage(msg: SendMessage) {

        // 自己已经出现发过的消息不需要再出现
        if (msg.userId != user.id || msg.requestId != this.uuid) {
            addMsgToCache(msg)
        }
    }

    private fun onRoomConfig(config: RoomConfig?) {
        if (config == null) {
            return
        }
        this.styleConfig = config.styleConfig
        // attach repeats this step, so a config that arrives before a view is attached is applied
        // again then.
        if (null != this.styleConfig) {
            setChatStyleVersion(this.styleConfig!!.version.toLong())
        }

        // When no global widget config is found, the palette flag and broadcastMessage keep their
        // previous values.
        GlobalWidgetConfig.getGlobalWidgetConfig(config)?.let {
            // Evaluates to false when chatConfig is null or its style is anything other than
            // EVENT.
            ChatColorPalette.usePalette = it.chatConfig?.chatStyle() == ChatConfig.ChatStyle.EVENT

            // Read later by sendMessage and passed into every SendMessage; it defaults to false
            // without a chat config.
            this.broadcastMessage = it.chatConfig?.broadcast ?: false
        }
    }

    private fun onUserEnrolledSystemMessage(msg: UserEnrolledSystemMessage) {
        val content = msg.content
        // Null or blank content is dropped; anything else is cached as a system message of type 1.
        if (null != content && content.isNotBlank()) {
            val comingMessage = SystemMessage()
            comingMessage.messageType = 1
            comingMessage.message = content

            addMsgToCache(comingMessage)
        }
    }

    private fun updateKeyboardStatus() {
        // Does nothing while no view is attached.
        v?.refreshInput()
    }

    override fun detach() {
        super.detach()
        // Matches the register call in attach.
        EventBus.getDefault().unregister(this)
    }

    /**
     * A what of 29 carries text to send. A what of 17 carries an Intent result, forwarded only for
     * request 139, which onChatInputEvent uses when the chat input awaits a result; arg2 is passed
     * on with it. All other values go to the base class.
     */
    override fun handleMessage(msg: Message) {

        when (msg.what) {
            29 -> {
                (msg.obj as? String)?.let {
                    sendMessage(it)
                }
            }
            17 -> {
                if (msg.arg1 == 139) {
                    val intent = msg.obj as? Intent
                    if (intent != null) {
                        v?.onActivityResult(intent, msg.arg2)
                    }
                }
            }
            else -> super.handleMessage(msg)
        }
    }

    override fun init() {
        super.init()

        // Hashes a random UUID down to an Int, and every message this presenter sends carries it
        // as requestId, so onNewSendMessage can drop that message's echo.
        uuid = UUID.randomUUID().hashCode()
    }

    /**
     * The chat field and the quiz's blank ask for the room's text input (type 1): request 139 with
     * the draft when the chat's input awaits it, else 200 for the quiz.
     */
    @Subscribe
    fun onChatInputEvent(event: ChatInputEvent) {
        val chat = v as? LiveChatInputView ?: return
        if (event.type == 1) {
            ChatInputActivity.start(chat.activity, if (chat.awaitingResult) 139 else 200,
                if (chat.awaitingResult) chat.draftText else null)
        }
    }

    @Subscribe
    fun onHideQuickPhrasesPopupEvent(event: HideQuickPhrasesPopupEvent) {
        v?.hideQuickPhrases()
    }

    /**
     * Radio message types not listed below are ignored.
     */
    override fun onRadioMessage(msg: RadioMessage) {
        when (msg) {
            is UserEnrolledSystemMessage -> {
                onUserEnrolledSystemMessage(msg)
            }

            is SendMessage -> {
                onNewSendMessage(msg)
            }

            is UserStyleUpdatedMessage -> {
                // Assigned as received, even when empty, unlike the fallback in
                // onSyncUserStylesEvent.
                this.currentUserChatStyles = msg.styleTypes
            }
        }
    }

    @Subscribe
    fun onSyncUserStylesEvent(event: SyncUserChatStylesEvent) {
        // An empty list becomes the single default style 0, so outgoing messages always carry at
        // least one style.
        if (event.styles.isEmpty()) {
            this.currentUserChatStyles = listOf(0)
        } else {
            this.currentUserChatStyles = event.styles
        }
    }

    /**
     * Nested parts (userStyleState, roomConfig, pageState) are fed back into this method so each
     * reaches its own branch; any type not listed is ignored.
     */
    override fun onUserData(basic: IUserData) {

        when (basic) {
            is StudentEnterResult -> {

                // 设置Ban状态
                basic.studentState?.isBan?.let {
                    setBanned(it)
                }

                // 设置聊天样式信息
                basic.userStyleState?.let {
                    onUserData(it)
                }
            }

            is RoomConfig -> {
                onRoomConfig(basic)
            }

            is StudentRoomConfig -> {
                basic.roomConfig?.let {
                    onUserData(it)
                }
            }

            is SendMessage -> {
                // 发消息
                onNewSendMessage(basic)
            }

            is SystemMessage -> {
                // 系统消息
                addMsgToCache(basic)
            }

            is RoomInfo -> {
                // Ban state is reset first, then allBan is applied and the page state is replayed.
                // The view then gets false as the second argument, where the live Ban, Unban and
                // AllBan events pass true.
                clearChatState()

                // 设置全体Ban信息
                basic.allBan?.let {
                    setAllBanned(it.isAllBan)
                }

                basic.pageState?.let {
                    onUserData(it)
                }

                updateKeyboardStatus()

                v?.setBannedState(
                    isAllBanned,
                    false
                )
            }

            is TeamInfo -> {

                // The flag keeps the join message to a single entry however many TeamInfo updates
                // arrive.
                if (!isShowChatJoinMsg) {
                    addJoinChatMsgToCache()
                    isShowChatJoinMsg = true
                }
            }

            is EndClass -> {
                // 下课，隐藏键盘
                finishLiveChat()
            }

            is Ban -> {
                // Ignored unless the ban targets the current user. The order is: set the flag,
                // hide input, refresh, close the quick-phrase popup, then update the view.
                if (basic.userId == getUserId()) {
                    setBanned(true)

                    // 隐藏键盘
                    finishLiveChat()

                    updateKeyboardStatus()

                    // 隐藏可能显示的快捷短语
                    EventBus.getDefault().post(HideQuickPhrasesPopupEvent)

                    v?.setBannedState(true, true)
                }
            }

            is Unban -> {
                if (basic.userId == getUserId()) {
                    setBanned(false)

                    updateKeyboardStatus()

                    v?.setBannedState(false, true)
                }
            }

            is AllBan -> {
                // Input is hidden both when a room-wide ban is set and when it is lifted; the
                // quick-phrase popup is closed only while the ban is on.
                setAllBanned(basic.isAllBan)

                // 隐藏键盘
                finishLiveChat()

                updateKeyboardStatus()

                // 隐藏可能显示的快捷短语
                if (isAllBanned) {
                    EventBus.getDefault().post(HideQuickPhrasesPopupEvent)
                }

                v?.setBannedState(isAllBanned, true)
            }

            is KeynoteInfo,
            is UpdateStage -> {
                updateKeyboardStatus()
            }

            is WidgetState<*> -> {
                // Widget data that is not quiz state returns from onUserData here; quick phrases
                // are shown only while the quiz status is QUIZING.
                val widgetData = (basic.getWidgetData()) as? QuizStateWidgetData ?: return
                if (widgetData.quizStatus() == QuizStateWidgetData.QuizStatus.QUIZING) {
                    ((v) as? LiveChatInputView)?.quickPhrases?.show(quickPhases)
                }
            }
        }
    }

    /**
     * 消息发送的逻辑
     * @param msg 消息内容
     */
    @Throws(IOException::class)
    fun sendMessage(msg: String) {

        delegate?.let { delegate ->
            if (delegate.interceptMessage(msg)) {
                return
            }
        }

        val nickname = user.nickname
        // A null or blank nickname is replaced by a default derived from user.id; the later ?: ""
        // covers a null default.
        val userNickName = if (null != nickname && !nickname.isBlank()) {
            nickname
        } else {
            UserEntry.getDefaultNickname(user.id)
        }

        // The message carries uuid as its request id; without a team it gets id 0 and an empty
        // team name.
        val sendMsg =
            SendMessage.build(
                user.id,
                msg,
                uuid,
                userNickName ?: "",
                team?.id ?: 0,
                team?.name ?: "",
                broadcastMessage, currentUserChatStyles
            )

        // Sent only when an engine controller has been set, but it is cached and reported to the
        // view either way.
        liveEngineCtrl?.sendUserData(sendMsg)

        // Cached at once so the sender sees the message without waiting; onNewSendMessage then
        // drops the engine's echo.
        addMsgToCache(sendMsg)

        v?.onEvent(4, null)
    }

    fun setDelegate(delegate: ChatDelegate) {
        this.delegate = delegate
    }

    fun setLiveEngineCtrl(liveEngineCtrl: LiveEngineController?) {
        this.liveEngineCtrl = liveEngineCtrl
    }

    override fun attach(view: ChatView) {
        super.attach(view)

        if (null != this.styleConfig) {
            setChatStyleVersion(this.styleConfig!!.version.toLong())
        }

        // Runs on every attach, launching a new fetch each time.
        fetchQuickPhrases()

        EventBus.getDefault().register(this)
    }

    /**
     * 拉快捷短语（服务端配置）
     */
    private fun fetchQuickPhrases(): Job = launch {
        // Runs as a coroutine from the presenter's launch. A TutorApiException is swallowed and
        // the current list is kept; other exceptions are not caught here.
        val episodeId = roomInterface.roomConfig.episodeId
        try {
            Logger2.e(TAG)
            Logger2.d("fetchQuickPhrases, episodeId = $episodeId")
            val quickPhrases: QuickPhrases =
                ChatApi().fetchQuickPhrases(episodeId)
            Logger2.e(TAG)
            Logger2.d("fetchQuickPhrasesResult")
            // An empty server list leaves the current phrases, local or from an earlier fetch,
            // unchanged.
            if (quickPhrases.quickPhrases.isNotEmpty()) {
                // 更新来自服务端的快速短语
                this@LiveChatPresenter.quickPhases = quickPhrases.quickPhrases
            }
        } catch (ignore: TutorApiException) {
        }

        // 快捷短语增加输入后门
        if (Config.isDebug()) {
            // Debug builds read every declared field of both classes by reflection, keep only
            // String values and append them after the current list. For static fields the argument
            // given to get is ignored.
            val markerPhrases = SourceRetentionMarker::class.java.declaredFields.toList()
                .map { it.get(0) }.filterIsInstance<String>()
            val annotationPhrases = SourceRetentionAnnotation::class.java.declaredFields.toList()
                .map { it.get(0) }.filterIsInstance<String>()
            quickPhases = quickPhases.plus(markerPhrases).plus(annotationPhrases)
        }
    }

    /**
     * Created on first access and bound to this presenter.
     */
    val liveControllerCallback: LiveEngineCallback by lazy {
        ChatControllerCallback(this)
    }

    override fun getViewClass(): Class<ChatView> {
        return ChatView::class.java
    }
}
