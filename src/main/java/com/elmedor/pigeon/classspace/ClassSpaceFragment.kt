/*
 * Shows a class's feed in a RecyclerView. A presenter, built lazily from the fragment arguments,
 * loads pages through its list loader, and each page comes back through a success listener that
 * replaces or extends the adapter's items. The adapter maps each feed item class to a row factory;
 * rows call back into this fragment, which changes the item in place and redraws only its row with
 * a payload byte. The presenter is attached in onViewCreated and detached in onDestroyView, so it
 * holds this screen only while the fragment's view exists. Several ClassSpaceView calls are handed
 * to the presenter, the rest to the refresh layout, the list or toasts.
 */
package com.elmedor.pigeon.classspace

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dinuscxj.refresh.tutor.RecyclerRefreshLayout
import com.elmedor.android.common.util.ToastUtils
import com.elmedor.pigeon.R
import com.elmedor.pigeon.classspace.model.BadgeFeedItem
import com.elmedor.pigeon.classspace.model.ConvertedFeedItem
import com.elmedor.pigeon.classspace.model.DailyMessageFeedItem
import com.elmedor.pigeon.classspace.model.EpisodeDetailFeedItem
import com.elmedor.pigeon.classspace.model.FeedItem
import com.elmedor.pigeon.classspace.model.ImageFeedItem
import com.elmedor.pigeon.classspace.model.MentorInfoFeedItem
import com.elmedor.pigeon.classspace.model.TeacherMessageFeedItem
import com.elmedor.pigeon.classspace.model.TeacherMessageImageFeedItem
import com.elmedor.pigeon.classspace.model.TeacherInfoFeedItem
import com.elmedor.pigeon.classspace.model.UnknownFeedItem
import com.elmedor.pigeon.classspace.model.UserInfoFeedItem
import com.elmedor.pigeon.classspace.model.UserInfoWithActionFeedItem
import com.elmedor.pigeon.classspace.model.VerticaRankingsFeedItem
import com.elmedor.pigeon.classspace.model.VideoMessageFeedItem
import com.elmedor.pigeon.classspace.modules.ClassSpaceModule
import com.elmedor.pigeon.infra.fragment.BaseFragment
import com.elmedor.pigeon.infra.mvp.list.ListPresenterHelper
import com.elmedor.pigeon.infra.mvp.list.MvpListBinder
import com.elmedor.pigeon.infra.navigation.TitleNavigation
import com.elmedor.pigeon.infra.widget.list.RecyclerAdapter
import com.elmedor.pigeon.infra.widget.list.loader.ListAdapterLoader
import com.elmedor.pigeon.infra.widget.list.view.ListStateView
import com.elmedor.pigeon.infra.widget.list.view.LoadMoreFooterView
import com.elmedor.pigeon.model.common.classspace.EmojiType
import com.elmedor.pigeon.module.imageviewer.base.support.ImageViewerSupport
import com.elmedor.pigeon.module.classspace.AppStringIds
import com.elmedor.pigeon.usercollect.CollectCallbackTwo
import com.elmedor.pigeon.usercollect.UserCollectController
import com.elmedor.pigeon.usercollect.UserInfoCollectDialog
import com.elmedor.pigeon.usercollect.model.UserInfoCollectFrom
import com.elmedor.pigeon.usercollect.model.UserInfoItem

/**
 * A class's space ("pigeon/class/space"): the class's feed, newest first, page by page; a user
 * reacts to a feed with an emoji. The arguments are the route's teamId, classSpaceType, batchId
 * and targetFeedId.
 */
class ClassSpaceFragment : BaseFragment(), ClassSpaceView {

    /**
     * Lazy, so the arguments are read on first use, in onViewCreated or later; a missing bundle
     * gives teamId 0, an empty type, batchId 0 and targetFeedId 0.
     */
    val presenter: ClassSpacePresenter by lazy {
        val args = arguments
        ClassSpacePresenter(
            args?.getInt("teamId") ?: 0,
            args?.getString("classSpaceType") ?: "",
            args?.getLong("batchId") ?: 0L,
            args?.getInt("targetFeedId") ?: 0
        )
    }

    /**
     * Each feed item class gets its own holder factory; the factories are given this fragment so
     * their rows can call its ClassSpaceView methods, except UnknownFeedItem's, which takes no
     * callbacks.
     */
    private val adapter = RecyclerAdapter().also {
        it.typeRegistry.register(DailyMessageFeedItem::class.java, DailyMessageHolderFactory(this))
        it.typeRegistry.register(UnknownFeedItem::class.java, UnknownFeedItemFactory())
        it.typeRegistry.register(TeacherMessageFeedItem::class.java, TeacherMessageHolderFactory(this))
        it.typeRegistry.register(MentorInfoFeedItem::class.java, MentorInfoHolderFactory(this))
        it.typeRegistry.register(EpisodeDetailFeedItem::class.java, EpisodeDetailHolderFactory(this))
        it.typeRegistry.register(UserInfoFeedItem::class.java, UserInfoHolderFactory(this))
        it.typeRegistry.register(UserInfoWithActionFeedItem::class.java, UserInfoWithActionHolderFactory(this))
        it.typeRegistry.register(TeacherInfoFeedItem::class.java, TeacherInfoHolderFactory(this))
        it.typeRegistry.register(VideoMessageFeedItem::class.java, VideoMessageFeedItemFactory(this))
        it.typeRegistry.register(BadgeFeedItem::class.java, BadgeFeedItemFactory(this))
        it.typeRegistry.register(ConvertedFeedItem::class.java, ConvertedFeedItemFactory(this))
        it.typeRegistry.register(ImageFeedItem::class.java, ImageFeedItemFactory(this))
        it.typeRegistry.register(TeacherMessageImageFeedItem::class.java, TeacherMessageImageHolderFactory(this))
        it.typeRegistry.register(VerticaRankingsFeedItem::class.java, VerticalRankingsFeedItemFactory(this))
    }

    /**
     * Assigned only in onViewCreated; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    override lateinit var listView: ListPresenterHelper

    private lateinit var recyclerView: RecyclerView
    private lateinit var refreshLayout: RecyclerRefreshLayout
    private lateinit var noticeView: TextView

    /** The rows' callbacks: this screen answers them all. */
    val itemDelegate: ClassSpaceView get() = this

    /**
     * Read from the presenter, so the first read builds the presenter from the arguments.
     */
    override val loader: ListAdapterLoader<FeedItem> get() = presenter.listLoader

    override fun getLayoutId(): Int = R.layout.pigeon_fragment_class_space

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<TitleNavigation>(R.id.titleBar).setTitle(getString(AppStringIds.pigeon_class_space_title))
        noticeView = view.findViewById(R.id.noticeView)
        refreshLayout = view.findViewById(R.id.refreshLayout)
        // A pull to refresh calls the presenter's showEmptyState, as does the list helper's lambda
        // below.
        refreshLayout.setOnRefreshListener { presenter.showEmptyState() }
        recyclerView = view.findViewById(R.id.recyclerView)
        listView = ListPresenterHelper(
            null, recyclerView, adapter, ListStateView(recyclerView.context),
            LoadMoreFooterView(recyclerView.context), 0, getString(AppStringIds.pigeon_class_space_empty_hint)
        ) { presenter.showEmptyState() }
        // Attached, given empty modules and bound to the loader before reload(null) starts the
        // first load.
        presenter.attach(this)
        presenter.showModules(emptyArray())
        MvpListBinder.bind(presenter.listLoader, this)
        presenter.reload(null)
    }

    override fun onDestroyView() {
        // Detached before super tears the view down, so the presenter drops this screen first.
        presenter.detach(this)
        super.onDestroyView()
    }

    override fun bindLoader(loader: ListAdapterLoader<FeedItem>) {
        // A first page (isLoadMore false) of 20 items replaces what is shown; a following page of
        // 20 is added after it, making 40. Either way every row redraws.
        loader.successListeners.add { page, isLoadMore, _, _ ->
            if (!isLoadMore) adapter.items.clear()
            adapter.items.addAll(page)
            adapter.notifyDataSetChanged()
        }
    }

    override fun onEmojiPanelClick(item: FeedItem) {
        // Only opening the panel tells the presenter, with the item's feedId; closing it stays
        // local.
        item.isEmojiPanelVisible = !item.isEmojiPanelVisible
        notifyItem(item, FeedItem.REFRESH_EMOJI_PANEL_VISIBILITY)
        if (item.isEmojiPanelVisible) presenter.onEmojiPanelToggle(item.feedId)
    }

    override fun onEmojiSelected(item: FeedItem, emoji: EmojiType) {
        // The reaction goes out as the emoji's desc, and the item shows the user's own emoji at
        // once, without waiting for an answer; the panel then closes.
        presenter.sendEmojiReaction(item, emoji.desc)
        item.updateSelfEmoji(emoji)
        item.isEmojiPanelVisible = false
        notifyItem(item, FeedItem.REFRESH_EMOJI_PANEL_VISIBILITY)
    }

    private fun notifyItem(item: FeedItem, payload: Byte) {
        // indexOf goes by the item's equals; an item no longer in the list gives -1 and nothing
        // redraws. The payload lets the row redraw only the part it names.
        val index = adapter.items.indexOf(item)
        if (index >= 0) adapter.notifyItemChanged(index, payload)
    }

    override fun clearItems() {
        adapter.items.clear()
        adapter.notifyDataSetChanged()
    }

    /**
     * All three of these show the text as a toast.
     */
    override fun showMessage(message: String) = ToastUtils.show(message)

    override fun showToast(message: String) = ToastUtils.show(message)

    override fun showText(text: String) = ToastUtils.show(text)

    override fun openImage(imageUrl: String?, index: Int) {
        // A null or blank URL opens nothing; otherwise the preview gets a one-image list and the
        // index as given.
        if (imageUrl.isNullOrBlank()) return
        ImageViewerSupport.instance.openPreview(this, ImageViewerSupport.instance.buildPreviewArgs(listOf(imageUrl), false, false, index))
    }

    override fun setItemType(itemType: Byte) {
        // Sends the byte as payload to every row, from 0 up to the current item count.
        adapter.notifyItemRangeChanged(0, adapter.items.size, itemType)
    }

    override fun dismissDialog() {
        hideLoading()
    }

    override fun updateItem(index: Int, itemType: Byte, function: (FeedItem) -> FeedItem) {
        // The item at index is replaced by what the function returns for it, and only that row
        // redraws; an index outside the list throws.
        adapter.items[index] = function(adapter.items[index] as FeedItem)
        adapter.notifyItemChanged(index, itemType)
    }

    /**
     * Gives -1 when no item matches.
     */
    override fun indexOfFirstItem(function: (FeedItem) -> Boolean): Int =
        adapter.items.indexOfFirst { function(it as FeedItem) }

    override fun isItemVisible(index: Int): Boolean {
        // Only a LinearLayoutManager can say; with any other manager, or none, the answer is
        // false. With rows 3 to 8 on screen, index 5 is visible and 9 is not.
        val manager = recyclerView.layoutManager as? LinearLayoutManager ?: return false
        return index in manager.findFirstVisibleItemPosition()..manager.findLastVisibleItemPosition()
    }

    override fun moveToPosition(position: Int) {
        recyclerView.scrollToPosition(position)
    }

    override fun setLoading(isLoading: Boolean) {
        refreshLayout.setRefreshing(isLoading)
    }

    override fun setLoadMoreEnabled(enabled: Boolean) {
        // The footer is shown or removed from layout; with no footer view nothing changes.
        listView.footerView?.visibility = if (enabled) View.VISIBLE else View.GONE
    }

    override fun showNotice(message: String, isNew: Boolean) {
        // The notice stays shown from here on; no call here hides it again.
        noticeView.text = message
        noticeView.visibility = View.VISIBLE
    }

    override fun showUserCollects(userCollects: List<UserInfoItem>) {
        // The callback's own trailing action is empty, so finishing the dialog does nothing more
        // on this screen.
        val callback = CollectCallbackTwo(UserCollectController(this)) {}
        UserInfoCollectDialog(this, callback = callback, source = UserInfoCollectFrom.FROM_CLASS_SPACE).showItems(userCollects)
    }

    override fun showSubtitle(subtitle: String) {
        // Replaces the title bar's title with the subtitle; once the view is gone the lookup is
        // null and nothing happens.
        view?.findViewById<TitleNavigation>(R.id.titleBar)?.setTitle(subtitle)
    }

    override fun showAction(action: String) {
    }

    override fun removeItemAt(index: Int) {
        // Removes and animates just that row; an index outside the list throws.
        adapter.items.removeAt(index)
        adapter.notifyItemRemoved(index)
    }

    /**
     * finishLoading and stopRefreshing both just stop the refresh spinner.
     */
    override fun finishLoading() {
        refreshLayout.setRefreshing(false)
    }

    override fun startRefreshing() {
        refreshLayout.setRefreshing(true)
    }

    override fun stopRefreshing() {
        refreshLayout.setRefreshing(false)
    }

    override fun setRefreshEnabled(enabled: Boolean) {
        // When disabled, the list cannot be pulled to refresh.
        refreshLayout.isEnabled = enabled
    }

    /**
     * These four, like showEmptyState below, pass straight to the presenter's method of the same
     * name.
     */
    override fun showModules(modules: Array<ClassSpaceModule>) = presenter.showModules(modules)

    override fun showTitle(title: String?) = presenter.showTitle(title)

    override fun showLoading() = presenter.showLoading()

    override fun showError() = presenter.showError()

    override fun hideLoading() {
        // Uses BaseFragment's own hideLoading rather than going to the presenter.
        super<BaseFragment>.hideLoading()
    }

    override fun showEmptyState() = presenter.showEmptyState()
}
