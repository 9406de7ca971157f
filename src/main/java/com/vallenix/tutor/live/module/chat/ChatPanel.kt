/*
 * Drives a live chat list. It inflates the chat area into the wrapper view, builds its binding,
 * and connects a RecyclerView to an adapter that mixes a cursor with in-memory history and live
 * lists. Callers steer it through onEvent with integer flags: cursor flags replace or swap the
 * adapter data, and flag 0 appends one message or parks it in a map when the current filter hides
 * it. fetchMessages batches items into the cache bucket and restarts loader 24, then sets
 * isPending. While isPending is true, arriving messages go to the live list instead of history,
 * until replaceAdapterCursor or flag 2 or 6 clears it. onDestroy and clearCache release the cursor
 * and cache state.
 */
package com.vallenix.tutor.live.module.chat

import android.database.Cursor
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.graphics.drawable.DrawableCompat
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.dinuscxj.refresh.tutor.RecyclerRefreshLayout
import com.vallenix.tutor.live.ColorRes
import com.vallenix.tutor.live.LayoutRes
import com.vallenix.tutor.live.StringResourceIds
import com.vallenix.tutor.live.ViewIds
import com.vallenix.tutor.live.databinding.LiveChatBinding
import com.vallenix.tutor.live.engine.userdata.IUserData
import com.vallenix.tutor.live.engine.wrappers.lecture.chat.SendMessage
import com.vallenix.tutor.live.frog.LiveFrogLogger
import com.vallenix.tutor.live.module.chat.cache.CacheClearTask
import com.vallenix.tutor.live.module.chat.cache.ChatCacheManager
import com.vallenix.tutor.live.module.chat.cache.CursorLoadTask
import com.vallenix.tutor.live.module.chat.cache.MessageCacheLoader
import com.vallenix.tutor.live.module.chat.data.ChatItem
import com.vallenix.tutor.live.module.chat.data.ChatMsgFilterType
import com.vallenix.tutor.live.module.chat.list.ChatMessageAdapter
import com.elmedor.android.common.util.ResourceUtils
import com.elmedor.android.common.util.ToastUtils

open class ChatPanel(
    var activity: FragmentActivity,
    view: View,
    var presenter: BaseChatPresenter<*>,
    val frogRecorder: LiveFrogLogger
) : ChatLifecycle {
    /**
     * Declared above binding because property initializers run in order, and the binding block
     * below reads layoutManager and adapter.
     */
    val layoutManager: LinearLayoutManager by lazy {
        LinearLayoutManager(activity).apply { orientation = LinearLayoutManager.VERTICAL }
    }
    val adapter: ChatMessageAdapter by lazy { ChatMessageAdapter(presenter.episodeId, ChatListCallbacks(this)) }
    /**
     * Lazy, so the loader that receives this panel is only built on first use.
     */
    val messageCache: MessageCacheLoader by lazy { MessageCacheLoader(activity, this) }

    val chatWrapper: ViewGroup = view.findViewById(ViewIds.live_chat_wrapper)
    /**
     * Inflates with attachToRoot false and adds the view by hand, then checks each required child
     * so a layout mismatch fails here with the resource name.
     */
    val binding: LiveChatBinding = run {
        val parent = chatWrapper
        val inflatedView = LayoutInflater.from(view.context).inflate(LayoutRes.live_view_chat_area, parent, false)
        parent.addView(inflatedView)
        // Looks up a required child view, failing with the resource name of the missing one
        fun <T : View> requireView(id: Int): T =
            ViewBindings.findChildViewById<T>(inflatedView, id)
                ?: throw NullPointerException("Missing required view with ID: " + inflatedView.resources.getResourceName(id))
        val appReviewMaskView = requireView<View>(ViewIds.appReviewMaskView)
        val banView = requireView<TextView>(ViewIds.banView)
        val chatHintView = requireView<TextView>(ViewIds.chatHintView)
        val chatListView = requireView<RecyclerView>(ViewIds.chatListView)
        val bottomButtonContainer = requireView<ConstraintLayout>(ViewIds.live_bottom_button_container)
        val rootLayout = inflatedView as RelativeLayout
        val msgFilterView = requireView<ImageView>(ViewIds.msgFilterView)
        val newMsgView = requireView<TextView>(ViewIds.newMsgView)
        val quickPhrasesEntryView = requireView<ImageView>(ViewIds.quickPhrasesEntryView)
        val swipeRefreshLayout = requireView<RecyclerRefreshLayout>(ViewIds.swipeRefreshLayout)
        val bind = LiveChatBinding(
            rootLayout, appReviewMaskView, banView, chatHintView, chatListView, bottomButtonContainer,
            rootLayout, msgFilterView, newMsgView, quickPhrasesEntryView, swipeRefreshLayout
        )
        // Click type 0 runs scrollToBottom on this panel.
        bind.newMsgView.setOnClickListener(ChatClickListener(this, 0))
        bind.msgFilterView.setOnClickListener(ChatFilterClickListener(this))
        bind.chatListView.layoutManager = layoutManager
        bind.chatListView.addOnScrollListener(ChatScrollListener(this))
        bind.chatListView.addOnItemTouchListener(ChatTouchListener())
        bind.chatListView.addOnLayoutChangeListener(ChatLayoutListener(this))
        val recyclerView = bind.chatListView
        // With no item animator, insert notifications appear at once.
        recyclerView.itemAnimator = null
        recyclerView.adapter = adapter
        val recyclerRefreshLayout = bind.swipeRefreshLayout
        // Pull-to-refresh stays disabled.
        recyclerRefreshLayout.isEnabled = false
        bind
    }

    var isHidden = false
    /**
     * Set by the cursor paths: replaceAdapterCursor sets it true only when the item count changed,
     * flag -1 and 2 always set it, and flag 6 sets it only at 300 or more items.
     */
    var isAdapterUpdated = true
    /**
     * Index into filterTypes; flag 6 advances it and flag 0 filters with it.
     */
    var filterIndex = 0
    var newMsgCount = 0
    var isPending = false
    /**
     * Decides whether a visible incoming message scrolls the list or shows newMsgView.
     */
    var isAtBottom = true
    val filterTypes = arrayOf(ChatMsgFilterType.DEFAULT, ChatMsgFilterType.FOR_ME)

    /**
     * Rebuilds the full ordered history by inserting filtered-out messages back at the positions
     * recorded when they arrived. Example: history [A, B], hidden X arrives and gets key 2, then C
     * arrives, giving [A, B, C]; adding at index 2 yields [A, B, X, C]. Each result is wrapped
     * with filterId.
     */
    val messages: Collection<ChatItem<IUserData>>
        get() {
            val adapter = adapter
            val list = ArrayList<IUserData>()
            list.addAll(adapter.historyList)
            val historyArray = adapter.historyMap
            val historySize = historyArray.size()
            for (i in 0 until historySize) {
                // Entries are read in index order, and each key was the total count when that
                // message arrived, so earlier inserts keep later keys valid.
                list.add(historyArray.keyAt(i), historyArray.valueAt(i))
            }
            val arrayList = ArrayList<ChatItem<IUserData>>(list.size)
            for (message in list) {
                arrayList.add(ChatItem(filterId, message))
            }
            return arrayList
        }

    /**
     * Open so subclasses can tag the items built by messages with their own id; the default is 0.
     */
    open val filterId: Long
        get() = 0L

    /**
     * When the cache bucket is active, messages must be non-null, because the !! throws on null.
     * When the bucket is inactive, the passed messages are ignored and only the loader restarts.
     */
    fun fetchMessages(start: Int, end: Int, filterType: ChatMsgFilterType, messages: Collection<ChatItem<IUserData>>?) {
        val bucket = messageCache.bucket()
        if (bucket.isActive() && messages!!.isNotEmpty()) {
            var items = bucket.items
            if (items == null) {
                items = ArrayList<ChatItem<IUserData>>(240)
            }
            items.addAll(messages)
            // Batches reach the database in chunks. Example: 200 buffered plus 50 new gives 250,
            // which is at least 240, so all 250 are posted and the buffer resets to null.
            if (items.size >= 240) {
                val finalItems = items
                // The insert runs on the bucket's handler. finalItems pins the list because
                // bucket.items is cleared on the next line.
                bucket.handler().post { ChatCacheManager.insertAll(finalItems) }
                bucket.items = null
            } else {
                bucket.items = items
            }
        }
        val cacheLoader = messageCache
        val task = CursorLoadTask(cacheLoader, start, end, filterType)
        // Loader id 24 is the same id that onDestroy tears down. Restarting it replaces any load
        // still in flight for the new range and filter.
        cacheLoader.loaderManager.value.restartLoader(24, null, task)
        isPending = true
    }

    /**
     * Open hook that flag 5 goes through; by default it just replaces the adapter cursor.
     */
    open fun swapCursor(cursor: Cursor?) {
        replaceAdapterCursor(cursor)
    }

    fun replaceAdapterCursor(cursor: Cursor?) {
        val originalCount = adapter.itemCount
        adapter.cursor = cursor
        adapter.swapBuffers()
        // Example: 50 items before and 50 after gives false.
        isAdapterUpdated = originalCount != adapter.itemCount
        isPending = false
    }

    /**
     * Shows or hides appReviewMaskView.
     */
    override fun setBottomVisible(visible: Boolean) {
        binding.appReviewMaskView.visibility =
                if (visible) View.VISIBLE else View.GONE
    }

    /**
     * Jumps to the last item without animation, hides the new-message badge and resets the unread
     * counter.
     */
    fun scrollToBottom() {
        binding.chatListView.scrollToPosition(layoutManager.itemCount - 1)
        binding.newMsgView.visibility = View.GONE
        isAtBottom = true
        newMsgCount = 0
    }

    /**
     * A null content becomes an empty string.
     */
    open fun toDisplayText(chatMessage: SendMessage): CharSequence {
        val content = chatMessage.content
        return if (content != null) content else ""
    }

    override fun onEvent(flag: Int, data: Any?) {
        when (flag) {
            // Full reload: replaces the list and jumps to the latest message
            -1 -> {
                // isPending is left unchanged here, unlike flags 2 and 6.
                val cursor = data as? Cursor
                adapter.cursor = cursor
                adapter.clear()
                isAdapterUpdated = true
                scrollToBottom()
            }
            // A single incoming message
            0 -> {
                val chatMessage = data as? IUserData
                if (chatMessage != null) {
                    // The message is hidden when it fails the filter selected by filterIndex.
                    val isHiddenMessage = !ChatMsgFilterType.checkMsgFilterType(chatMessage, filterTypes[filterIndex])
                    val adapter = adapter
                    val isPending = isPending
                    if (isHiddenMessage) {
                        // A hidden message is parked in a map keyed by the count of items before
                        // it: live ones while a load is pending, otherwise history. messages can
                        // then restore its place.
                        if (isPending) {
                            val liveMsgArray = adapter.liveMap
                            val liveMsgList = adapter.liveList
                            liveMsgArray.put(liveMsgList.size + liveMsgArray.size(), chatMessage)
                        } else {
                            val historyArray = adapter.historyMap
                            val historyList = adapter.historyList
                            historyArray.put(historyList.size + historyArray.size(), chatMessage)
                        }
                    } else {
                        // The count is read before the add, so it is the index of the new last
                        // row.
                        val itemCount = adapter.itemCount
                        if (isPending) {
                            adapter.liveList.add(chatMessage)
                        } else {
                            adapter.historyList.add(chatMessage)
                        }
                        adapter.notifyItemInserted(itemCount)
                        // Reports the pending state and history size to the adapter's listener.
                        adapter.listener.onLoadingStateChanged(isPending, adapter.historyList.size)
                    }
                    // Only visible messages move the list or reveal the badge.
                    if (isHiddenMessage.not()) {
                        if (isAtBottom) {
                            scrollToBottom()
                        } else {
                            binding.newMsgView.visibility = View.VISIBLE
                        }
                    }
                }
            }
            // Takes the new cursor like replaceAdapterCursor, but always marks the adapter
            // updated.
            2 -> {
                val cursor = data as? Cursor
                adapter.cursor = cursor
                adapter.swapBuffers()
                isAdapterUpdated = true
                isPending = false
            }
            3 -> replaceAdapterCursor(data as? Cursor)
            4 -> scrollToBottom()
            5 -> swapCursor(data as? Cursor)
            // Reload after switching to the next message filter
            6 -> {
                val cursor = data as? Cursor
                adapter.cursor = cursor
                adapter.clear()
                // Marks the adapter updated only when the reloaded list holds at least 300 items.
                isAdapterUpdated = adapter.itemCount >= 300
                isPending = false
                scrollToBottom()
                // With two filter types the index alternates between 0 and 1. The tint and toast
                // below reflect the index after the step.
                filterIndex = (filterIndex + 1) % filterTypes.size
                when (filterTypes[filterIndex]) {
                    ChatMsgFilterType.DEFAULT -> {
                        binding.msgFilterView.drawable?.let {
                            DrawableCompat.setTint(it, ResourceUtils.getColor(ColorRes.tutor_color_std_C004))
                        }
                        ToastUtils.show(StringResourceIds.live_all_messages)
                    }
                    ChatMsgFilterType.FOR_ME -> {
                        binding.msgFilterView.drawable?.let {
                            DrawableCompat.setTint(it, ResourceUtils.getColor(ColorRes.tutor_color_app_green))
                        }
                        ToastUtils.show(StringResourceIds.live_teacher_and_mentor_message_only)
                        // Only switching to FOR_ME is logged, with the episode id.
                        frogRecorder.extra("episodeId", presenter.episodeId).log("chatMsgOnlyTeacher")
                    }
                    else -> {
                    }
                }
                // The badge is hidden again, since scrollToBottom above already cleared the unread
                // state.
                binding.newMsgView.visibility = View.GONE
            }
        }
    }

    override fun onDestroy() {
        val adapter = adapter
        if (adapter.cursor != null) {
            // Removal is notified before the cursor closes, so the list stops showing rows backed
            // by it.
            adapter.notifyItemRangeRemoved(0, adapter.itemCount)
            adapter.cursor?.close()
            adapter.cursor = null
        }
        val cacheLoader = messageCache
        // Marks the loader destroyed before the cache is cleared and loader 24 is torn down.
        cacheLoader.isDestroyed = true
        val bucket = cacheLoader.bucket()
        if (bucket.isActive()) {
            // Buffered items are dropped, and clearing is handed to the bucket's handler.
            bucket.handler().post(CacheClearTask(bucket, 0))
            bucket.items = null
        }
        cacheLoader.loaderManager.value.destroyLoader(24)
    }

    override fun clearCache() {
        val cacheLoader = messageCache
        val bucket = cacheLoader.bucket()
        if (bucket.isActive()) {
            // Deletes every cached message on the handler and drops the pending batch.
            // messageStore is reset whether or not the bucket is active.
            bucket.handler().post { ChatCacheManager.deleteAll() }
            bucket.items = null
        }
        cacheLoader.messageStore.reset()
    }
}
