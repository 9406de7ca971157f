package com.elmedor.pigeon.classspace

import android.util.SparseArray
import com.elmedor.android.mediator.Mediator
import com.elmedor.common.network.model.TutorApiException
import com.elmedor.pigeon.classspace.model.FeedItem
import com.elmedor.pigeon.classspace.model.FeedType
import com.elmedor.pigeon.classspace.modules.ClassSpaceModule
import com.elmedor.pigeon.classspace.modules.ClassSpaceModuleType
import com.elmedor.pigeon.classspace.modules.ModuleAnnotation
import com.elmedor.pigeon.classspace.modules.ModuleHost
import com.elmedor.pigeon.classspace.modules.ModulePresenter
import com.elmedor.pigeon.classspace.repo.ClassSpaceRepo
import com.elmedor.pigeon.infra.api.helper.ApiErrorHelper
import com.elmedor.pigeon.infra.image.toOssUrlOrDefault
import com.elmedor.pigeon.infra.storage.pref.PrefStore
import com.elmedor.pigeon.infra.widget.list.loader.ListAdapterLoader
import com.elmedor.pigeon.usercollect.model.UserInfoItem
import com.elmedor.pigeon.usercollect.model.UserInfoType
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Presenter for a class's feed screen: it drives the list loader, one module presenter per module
 * type, a pending single-feed refresh and a bounded search for the first feed item that mentions
 * the user.
 */
class ClassSpacePresenter(
        private val classId: Int,
        private val source: String,
        private val batchId: Long,
        private val anchorPosition: Int
): ClassSpaceContract, ModuleHost {

    /**
     * True only when source is exactly "newUser"; reload uses it to decide whether load-more is
     * enabled.
     */
    private val isNewUser = source == "newUser"
    private val isLtSource = source == "lt"
    /**
     * Null until showModules runs, then keyed by module type value; calls made before that, such
     * as loadRecommendations, do nothing.
     */
    private var modulePresenters: SparseArray<ModulePresenter<ClassSpaceModule>>? = null
    /**
     * Zero means no feed is waiting; onFeedTypeSelected sets it and showLoading reads it and
     * clears it.
     */
    private var pendingFeedId: Int = 0
    /**
     * True only while a mention search is running: showError sets it and resetLoading clears it.
     */
    private var loadingMore: Boolean = false
    /**
     * Counts loadMore calls made during one mention search; showError resets it to zero.
     */
    private var retryCount = 0

    override fun attach(b1: ClassSpaceView) {
        super.attach(b1)
        // Both listeners are added on every attach call, and each gets this presenter.
        listLoader.successListeners.add(LoadMoreListener(this))
        listLoader.successListeners.add(RefreshListener(this))
    }

    fun reload(s: String?) {
        // A non-null argument does nothing at all.
        if (s == null) {
            view?.setLoadMoreEnabled(isNewUser)
            // The two coroutines are launched independently, so their work can finish in either
            // order.
            launch { loadFirstPage(repo) }
            launch { loadRecommendations(repo) }
            if (anchorPosition > 0) {
                // Items are matched by comparing feedId with anchorPosition; a missing view or no
                // match gives -1, and then there is no scroll.
                val index = view?.indexOfFirstItem { (it as FeedItem).feedId == anchorPosition } ?: -1
                if (index >= 0) view?.moveToPosition(index)
            }
        }
    }

    /**
     * One page of the feed after lastId (null: the first page), each item tagged with the batch.
     */
    suspend fun loadPage(
        lastId: String?,
        pageSize: Int,
        onSuccess: ((List<FeedItem>, String?, Boolean) -> Unit)?,
        onError: ((TutorApiException) -> Unit)?
    ) {
        try {
            // lastId is the cursor of the previous page and null for the first page.
            val page = repo.loadFeeds(classId, lastId, pageSize, source)
            page.list.forEach { it.batchId = batchId }
            // The page's endCursor goes to the caller, who can pass it back as lastId for the next
            // page.
            onSuccess?.invoke(page.list, page.endCursor, page.hasMore())
        } catch (e: TutorApiException) {
            onError?.invoke(e)
        }
    }

    /**
     * Marks the class's feeds read; with unread mentions, looks for the first one in the list and
     * marks the mentions read.
     */
    private suspend fun loadFirstPage(repo: ClassSpaceRepo) {
        try {
            repo.markFeedsAsRead(classId, source)
            if (repo.getMentionedUnreadCount(classId, source) > 0) {
                // showError starts the mention search before the mentions are marked read.
                showError()
                repo.markMentionedAsRead(classId, source)
            }
        } catch (e: TutorApiException) {
        }
    }

    /**
     * The recommended course loads through its module presenter, once the modules are shown.
     */
    private suspend fun loadRecommendations(repo: ClassSpaceRepo) {
        modulePresenters?.get(ClassSpaceModuleType.BC_RECOMMEND.value)?.onRefresh()
    }

    override fun sendEmojiReaction(item: FeedItem, emoji: String) {
        // Choosing the emoji that is already selected sends nothing and skips the user-info check.
        if (emoji == item.selfEmoji) return

        launch {
            try {
                repo.sendInteraction(item.feedId, emoji, source)
            } catch (e: TutorApiException) {
                ApiErrorHelper.showError(e)
            }
        }

        // This runs at once, without waiting for the request launched above.
        showEditUserInfoDialog()
    }

    override fun showSearchHint(s: String) {
        if (s.isNotBlank()) view?.showToast(s)
    }

    override fun hideHeader() {
        view?.clearItems()
    }

    override fun showLoading() {
        if (pendingFeedId <= 0) return
        launch {
            val newItem: FeedItem
            try {
                // If the fetch fails, the pending id is cleared and the list is left unchanged.
                newItem = repo.loadFeed(pendingFeedId, source)
            } catch (e: TutorApiException) {
                pendingFeedId = 0
                return@launch
            }
            try {
                newItem.batchId = batchId
                val index = view?.indexOfFirstItem { (it as FeedItem).feedId == newItem.feedId } ?: -1
                // The item with the same feedId is replaced by the fetched copy; if no item
                // matches, nothing changes.
                if (index >= 0) view?.updateItem(index, 2) { newItem }
            } catch (e: TutorApiException) {}
            pendingFeedId = 0
        }
    }

    override fun onFeedTypeSelected(feedId: Int, type: FeedType, notice: String?) {
        // Without a non-blank notice, pendingFeedId is not set, so a later showLoading does
        // nothing.
        if (notice == null || notice.isBlank()) return
        view?.showNotice(notice, type == FeedType.BC_YESTERDAY_ENTRY_TEST_ATTENDED)
        pendingFeedId = feedId
    }

    @Suppress("UNCHECKED_CAST")
    override fun showModules(ds: Array<ClassSpaceModule>) {
        // Modules are indexed by their annotation type, and modules without the annotation are
        // dropped. If two modules share a type, the later one wins.
        val modulesMap = SparseArray<ClassSpaceModule>(ds.size)
        ds.forEach { module ->
            val annotation = module.javaClass.getAnnotation(ModuleAnnotation::class.java)
            annotation?.let { modulesMap.put(it.type, module) }
        }

        val presenters = SparseArray<ModulePresenter<ClassSpaceModule>>(ClassSpaceModuleType.values().size)
        ClassSpaceModuleType.values().forEach {
            // Every module type is asked for a presenter, and types that return null get none.
            val mp = it.createPresenter() as ModulePresenter<ClassSpaceModule>?
            if (mp != null) presenters.put(it.value, mp)
        }
        for (i in 0 until presenters.size()) {
            val type = presenters.keyAt(i)
            val mp = presenters.valueAt(i)
            mp.host = this
            mp.classId = classId
            mp.source = source
            mp.batchId = batchId
            // Each presenter gets host, ids and source before attach. modulesMap[type] is null
            // when no module of that type was passed in.
            mp.attach(modulesMap[type])
        }
        // Published only after every presenter is attached.
        modulePresenters = presenters
    }

    fun scrollToMention() {
        // When no search is running, this only stops the refresh indicator.
        if (!loadingMore) {
            view?.stopRefreshing()
            return
        }

        // Looks for the first loaded item that mentions either the user or everyone.
        val index = view?.indexOfFirstItem { (it as FeedItem).let { item -> item.mentionedSelf || item.mentionedAll} } ?: -1
        if (index >= 0) {
            view?.moveToPosition(index)
            resetLoading()
            return
        }

        //最多重试五次
        if (retryCount >= 5) {
            resetLoading()
            return
        }

        //见不到提及自己的消息，继续加载
        if (index < 0) { retryCount++; listLoader.loadMore() }
    }

    override fun showTitle(title: String?) {
        if (title != null && title.toOssUrlOrDefault() != null) {
            view?.showAction(title.toOssUrlOrDefault())
        }

        // The refresh indicator stays on for about 2000 ms, and then pull-to-refresh is enabled
        // and the indicator stops.
        view?.startRefreshing()
        launch {
            delay(2000)
            view?.setRefreshEnabled(true)
            view?.stopRefreshing()
        }
    }

    override fun hideLoading() {
        // Every module presenter created in showModules is refreshed.
        modulePresenters?.let {
            for (i in 0 until it.size()) {
                val mp = it.valueAt(i)
                mp.onRefresh()
            }
        }
        view?.setItemType(3)
    }

    fun resetLoading() {
        // Ends the mention search, so the next scrollToMention call just stops refreshing.
        loadingMore = false
        view?.stopRefreshing()
        view?.dismissDialog()
    }

    override fun showEmptyState() {
        listLoader.refresh()
    }

    override fun onEmojiPanelToggle(i: Int) {
        view?.finishLoading()
        // Only the first item other than feed i whose emoji panel is open gets closed; any further
        // open panels stay open.
        view?.indexOfFirstItem { (it as FeedItem).let { item ->
            item.isEmojiPanelVisible && item.feedId != i
        } }?.takeIf { it >= 0 }?.let { index -> view?.updateItem(index, 1) { (it as FeedItem).let { item-> item.isEmojiPanelVisible = false; item } } }
    }

    override fun onBlockMessage(s: String?) {
        if (!s.isNullOrBlank()) view?.showMessage(s)
    }

    override fun onShowText(s: String) {
        view?.showText(s)
    }

    override fun showError() {
        // Restarts the search with a fresh retry budget, and the current list is checked at once.
        loadingMore = true
        retryCount = 0
        view?.startRefreshing()
        scrollToMention()
    }

    override fun showEditUserInfoDialog() {
        val sp = PrefStore("class_space_pref").preferences
        val hasShownDialog = sp.getBoolean("has_shown_edit_user_info_dialog", false)
        // The dialog is offered at most once, tracked by a flag in the "class_space_pref" store.
        if (hasShownDialog) return

        val userInfoItems = ArrayList<UserInfoItem>()
        // With no current user, it returns before setting the flag.
        val caller = Mediator.userService().user ?: return
        if (caller.isSystemGenNickname) {
            userInfoItems.add(UserInfoItem(UserInfoType.NICKNAME))
        }
        if (caller.avatar.isNullOrBlank()) {
            userInfoItems.add(UserInfoItem(UserInfoType.AVATAR))
        }
        // If nothing is missing, the flag stays unset, so the check runs again on a later call.
        if (userInfoItems.isEmpty()) return

        // The flag is written before the dialog is shown.
        PrefStore("class_space_pref").putBoolean("has_shown_edit_user_info_dialog", true)
        view?.showUserCollects(userInfoItems)
    }

    override fun detach(b1: ClassSpaceView) {
        super.detach(b1)

        modulePresenters?.let {
            (0 until it.size()).forEach {i->
                val mp = it.valueAt(i)
                // Only module presenters that still hold a view are detached.
                mp.view?.let { moduleView -> mp.detach(moduleView) }
            }
        }
    }

    /**
     * Created on first access, which attach triggers through the listener registration.
     */
    override val listLoader: ListAdapterLoader<FeedItem> by lazy { FeedListLoader(this) }

    override var view: ClassSpaceView? = null

    /**
     * Reading this before it is assigned throws UninitializedPropertyAccessException.
     */
    override lateinit var job: Job

    /**
     * Created on first use, and reused by every later call on this presenter.
     */
    private val repo: ClassSpaceRepo by lazy { ClassSpaceRepo() }

}
