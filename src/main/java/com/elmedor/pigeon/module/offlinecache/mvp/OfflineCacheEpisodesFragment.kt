/*
 * Abstract fragment that lists offline cached items and lets the user select and delete them.
 * onCreateView builds the selection manager (controller) and the binding, and onViewCreated then
 * wires the title bar, list and adapter before attaching the presenter. The presenter's callbacks
 * (showCacheSummary, showEmpty, showLoading, updateTotalSize) switch between the list, empty and
 * loading views. Each summary schedules another background load one second later. Deletion runs
 * CacheRemovalTask on a thread pool, then prunes the adapter and either shows the empty state or
 * hands control back to the controller. Subclasses supply the presenter and what a normal item
 * click does.
 */
package com.elmedor.pigeon.module.offlinecache.mvp

import android.content.Intent
import android.os.AsyncTask
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bramenia.tutor.module.offlinecache.ColorIds
import com.bramenia.tutor.module.offlinecache.LayoutIds
import com.bramenia.tutor.module.offlinecache.OfflineCacheDrawableIds
import com.bramenia.tutor.module.offlinecache.OfflineCacheViewIds
import com.bramenia.tutor.module.offlinecache.StringIds
import com.bramenia.tutor.module.offlinecache.databinding.OfflineCacheListFragmentBinding
import com.elmedor.android.common.extension.doOnBottomInset
import com.elmedor.android.common.util.WindowUtils
import com.elmedor.android.mediator.Mediator
import com.elmedor.android.mediator.live.LiveService
import com.elmedor.pigeon.infra.fragment.BaseFragment
import com.elmedor.pigeon.infra.legacy.helper.ValueCallback2
import com.elmedor.pigeon.infra.navigation.TitleNavigation
import com.elmedor.pigeon.infra.widget.list.ItemTypeRegistry
import com.elmedor.pigeon.infra.widget.list.ViewHolderFactory
import com.elmedor.pigeon.module.offlinecache.adapter.OfflineCacheItemListener
import com.elmedor.pigeon.module.offlinecache.adapter.OfflineCacheSimpleAdapter
import com.elmedor.pigeon.module.offlinecache.helper.CacheSpaceHelper
import com.elmedor.pigeon.module.offlinecache.helper.DeleteDialog
import com.elmedor.pigeon.module.offlinecache.ui.CacheRemovalTask
import com.elmedor.pigeon.module.offlinecache.ui.DeleteClickListener
import com.elmedor.pigeon.module.offlinecache.ui.ManageToggleCallback
import com.elmedor.pigeon.module.offlinecache.ui.OfflineCacheGrouper.DownloadItem
import com.elmedor.pigeon.module.offlinecache.ui.OfflineCacheGrouper.ItemListSummary
import com.elmedor.pigeon.module.offlinecache.ui.OfflineCacheGrouper.SingleCacheItem
import com.elmedor.pigeon.module.offlinecache.ui.OfflineCacheSelectionManager

/**
 * 离线缓存节目列表
 */
abstract class OfflineCacheEpisodesFragment : BaseFragment(), OfflineCacheView,
    ViewHolderFactory<SingleCacheItem?>, OfflineCacheItemListener<SingleCacheItem> {

    companion object {
        /**
         * Passed to LiveService.createLiveFragment when forwarding request 211.
         */
        const val DEFAULT_VALUE = 0
    }

    /**
     * Created only on the first showCacheSummary, so a non-null handler also means a summary has
     * been shown at least once.
     */
    var handler: Handler? = null
    lateinit var adapter: OfflineCacheSimpleAdapter
    lateinit var recyclerView: RecyclerView
    lateinit var emptyView: View
    lateinit var loadingView: View
    lateinit var binding: OfflineCacheListFragmentBinding
    lateinit var spaceContainer: View
    /**
     * Remembers the last showContainer flag from updateTotalSize, so the space bar can be restored
     * when manage mode ends.
     */
    private var lastShowContainer = false
    lateinit var titleNavigation: TitleNavigation
    lateinit var controller: OfflineCacheSelectionManager
    /**
     * Posted one second after each summary and removed in onPause. If a load ends in another
     * showCacheSummary, it repeats every second while the fragment is resumed. It does nothing
     * when there is no presenter.
     */
    val loadDataRunnable = object : Runnable {
        override fun run() {
            if (presenter != null) {
                LoadCacheDataTask(presenter as BaseOfflineCachePresenter)
                    .executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR)
            }
        }
    }
    /**
     * Given to the controller in onCreateView so that mode changes and delete requests come back
     * to this fragment.
     */
    val controllerListener =
        object : OfflineCacheSelectionManager.SelectionListener {

            override fun onManageModeChanged(inEditMode: Boolean) {
                onEditModeChanged(inEditMode)
                // Mirrors updateTotalSize: the space container is hidden while editing and shown
                // again when editing ends if the last size update showed it.
                spaceContainer.visibility = if (inEditMode || !lastShowContainer) View.GONE else View.VISIBLE
            }

            override fun onDeleteRequested(items: MutableList<DownloadItem?>) {
                deleteItems(items)
            }

        }

    /**
     * attachView, detachView and both load paths cast this to BaseOfflineCachePresenter.
     */
    abstract val presenter: OfflineCachePresenter?

    override fun getLayoutId() = LayoutIds.tutor_offline_cache_list_fragment

    /**
     * Needs the controller to exist already, because it hands the adapter and delete button to it.
     * The fragment registers itself as the view-holder factory for SingleCacheItem rows.
     * onListReady runs after the adapter is attached.
     */
    private fun initRecyclerView(layout: View) {
        adapter = OfflineCacheSimpleAdapter()
        (adapter.registry as ItemTypeRegistry).register(SingleCacheItem::class.java, this)
        recyclerView = layout.findViewById(OfflineCacheViewIds.offline_cache_list)
        recyclerView.layoutManager = LinearLayoutManager(context)
        recyclerView.setBackgroundResource(ColorIds.tutor_color_F3F4F5)
        recyclerView.adapter = adapter
        onListReady()
        val deleteView: TextView = layout.findViewById(OfflineCacheViewIds.offline_cache_delete)
        controller.run {
            this.adapter = this@OfflineCacheEpisodesFragment.adapter
            this.deleteButton = deleteView
        }
        deleteView.setOnClickListener(DeleteClickListener(controller))
    }

    /**
     * The completion callback removes the deleted objects from the adapter's own list by equality
     * and redraws everything. An empty list then leads to showEmpty; otherwise the controller's
     * back handling runs.
     */
    fun deleteItems(items: List<DownloadItem?>) {
        showLoading(getString(StringIds.tutor_deleting))
        val cachePresenter = presenter as BaseOfflineCachePresenter
        CacheRemovalTask(items, cachePresenter.dataSource, ActionCallbackWrapper(cachePresenter, ValueCallback2<Any?> {
            if (!adapter.listAdapter.items.isNullOrEmpty()) {
                (adapter.listAdapter.items as? MutableList<Any?>)?.removeAll(items)
                adapter.notifyDataSetChanged()
            }
            if (adapter.isEmpty()) {
                showEmpty()
            } else {
                controller.handleBack()
            }
        })).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR)
    }

    /**
     * Always reports the press as handled. It finishes only when the controller did not consume it
     * (handleBack returned false).
     */
    override fun onBackPressed(): Boolean {
        if (!controller.handleBack()) {
            finish()
        }
        return true
    }

    /**
     * In manage mode a tap flips the item's selected flag, then lets the controller recount the
     * selection. Otherwise the subclass's onCacheItemClick handles it.
     */
    override fun onItemClick(item: SingleCacheItem) {
        val cacheItem = item as SingleCacheItem
        if (controller.manageMode) {
            cacheItem.selected = !cacheItem.selected
            adapter.notifyDataSetChanged()
            controller.refreshSelectionState()
        } else {
            onCacheItemClick(cacheItem)
        }
    }

    /**
     * Passes the new items to the controller, not the adapter directly, and refreshes the manage
     * button. It then queues the delayed reload; repeated calls each post the same runnable again.
     */
    override fun showCacheSummary(data: ItemListSummary) {
        recyclerView.visibility = View.VISIBLE
        emptyView.visibility = View.GONE
        loadingView.visibility = View.GONE
        controller.run {
            setData(data.items)
            updateManageButton()
        }
        if (handler == null) {
            handler = Handler()
        }
        handler?.postDelayed(loadDataRunnable, 1000)
    }

    /**
     * Hides the list while both the empty and loading views are visible.
     */
    override fun showLoading() {
        recyclerView.visibility = View.GONE
        emptyView.visibility = View.VISIBLE
        loadingView.visibility = View.VISIBLE
    }

    override fun hideLoading() {
        super.hideLoading()
    }

    override fun isSelectionMode() = controller.manageMode

    /**
     * Clears the adapter only when it still holds items, to avoid a needless redraw. The text
     * comes from getEmptyText, which is null unless a subclass overrides it. The manage button is
     * refreshed only when the controller does not consume handleBack.
     */
    override fun showEmpty() {
        recyclerView.visibility = View.GONE
        emptyView.visibility = View.VISIBLE
        loadingView.visibility = View.GONE
        adapter.run {
            if (listAdapter.items.isNotEmpty()) {
                listAdapter.items.clear()
                notifyDataSetChanged()
            }
        }
        binding.errorLayout.emptyTextView.text = getEmptyText()
        (binding.errorLayout.emptyImageView as ImageView).setImageResource(OfflineCacheDrawableIds.tutor_icon_no_offline_cache)
        if (!controller.handleBack()) {
            controller.updateManageButton()
        }
    }

    /**
     * Results for request 211 are forwarded to a live fragment via startLive(data, false); other
     * codes go to the superclass.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when (requestCode) {
            211 -> Mediator.get(LiveService::class.java).createLiveFragment(
                this,
                DEFAULT_VALUE
            )?.startLive(data, false)

            else -> super.onActivityResult(requestCode, resultCode, data)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Created here, before onViewCreated, because setupHead, setupBody and controllerListener
        // all rely on it.
        controller = OfflineCacheSelectionManager(controllerListener)
        binding = OfflineCacheListFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        (presenter as BaseOfflineCachePresenter).detachView(this)
        super.onDestroyView()
    }

    override fun onPause() {
        super.onPause()
        // Stops any pending delayed reload while the fragment is not visible.
        handler?.removeCallbacks(loadDataRunnable)
    }

    override fun onResume() {
        super.onResume()
        // Because the handler exists only after a first summary, the first resume starts no load
        // here; later resumes reload at once.
        if (handler != null && presenter != null) {
            LoadCacheDataTask(presenter as BaseOfflineCachePresenter)
                .executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR)
        }
    }

    override fun onStart() {
        super.onStart()
        activity?.apply {
            WindowUtils.applyStatusBarStyle(window)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupHead(view)
        setupBody(view)
        (presenter as BaseOfflineCachePresenter).attachView(this)
        WindowUtils.setStatusBarPaddingViewHeight(binding.statusBarPaddingView)
        binding.bottomGuideView.doOnBottomInset(EpisodeHeightSetter.instance)
    }

    open fun setupBody(layout: View) {
        emptyView = layout.findViewById(OfflineCacheViewIds.offline_cache_empty_view)
        loadingView = layout.findViewById(OfflineCacheViewIds.loadingContainer)
        spaceContainer = layout.findViewById(OfflineCacheViewIds.offline_cache_space_container)
        initRecyclerView(layout)
    }

    /**
     * The left button acts as "select all" while its text is showing and as back otherwise. The
     * controller receives the title bar so it can drive the manage button and left text.
     */
    open fun setupHead(layout: View) {
        titleNavigation = layout.findViewById(OfflineCacheViewIds.titleBar)
        titleNavigation.setLeftText(StringIds.tutor_select_all)
        titleNavigation.setOnLeftClickListener { view ->
            if (titleNavigation.leftTextShowing) {
                controller.toggleSelectAll()
            } else {
                onBackPressed()
            }
        }
        controller.run {
            this.titleNavigation = this@OfflineCacheEpisodesFragment.titleNavigation
            updateManageButton()
        }
        controller.titleNavigation.setOnRightClickListener(ManageToggleCallback(controller))
    }

    /**
     * Returns false in manage mode so the long press is left unhandled. Otherwise it opens a
     * delete confirmation for this single item.
     */
    override fun onItemLongClick(item: SingleCacheItem): Boolean {
        val cacheItem = item as SingleCacheItem
        if (controller.manageMode) {
            return false
        }
        DeleteDialog.showDeleteDialog(requireContext(), EpisodeClickListener(this, cacheItem))
        return true
    }

    /**
     * The bar is refreshed whenever showContainer is true, even if it stays hidden. Example:
     * showContainer=true in manage mode gives GONE, but the size is still drawn, so leaving manage
     * mode shows current figures.
     */
    override fun updateTotalSize(showContainer: Boolean, size: Long) {
        lastShowContainer = showContainer
        if (showContainer && !controller.manageMode) {
            spaceContainer.visibility = View.VISIBLE
        } else {
            spaceContainer.visibility = View.GONE
        }
        if (showContainer) {
            CacheSpaceHelper.updateSpaceBar(spaceContainer, size)
        }
    }

    /**
     * Hook called once the adapter is attached to the RecyclerView.
     */
    open fun onListReady() {}

    open fun getEmptyText(): String? = null

    abstract fun onCacheItemClick(item: SingleCacheItem)

    /**
     * Hook called on every manage-mode change, before the space container visibility is updated.
     */
    open fun onEditModeChanged(inEditMode: Boolean) {}

}
