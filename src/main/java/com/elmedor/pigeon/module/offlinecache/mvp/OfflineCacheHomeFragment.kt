/*
 * Builds the offline-cache home page. onCreateView creates the selection manager. onViewCreated
 * finds the views, inserts the downloading row after the filter view, hands the adapter, delete
 * button and title to the selection manager, and only then attaches the presenter and loads. The
 * presenter answers through the view callbacks: showFilter installs a filter whose changes
 * refresh, showGradeFilter shows one load's result, and showEmptyState clears the page. The
 * selection manager owns manage mode: entering it hides the downloading row, and its delete
 * request removes the chosen caches on the AsyncTask thread pool before leaving manage mode and
 * refreshing.
 */
package com.elmedor.pigeon.module.offlinecache.mvp

import android.app.Dialog
import android.content.Intent
import android.os.AsyncTask
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bramenia.tutor.module.offlinecache.LayoutIds
import com.bramenia.tutor.module.offlinecache.OfflineCacheViewIds
import com.bramenia.tutor.module.offlinecache.StringIds
import com.bramenia.tutor.module.offlinecache.databinding.DownloadingItemBinding
import com.elmedor.android.common.util.ToastUtils
import com.elmedor.pigeon.infra.filter.FiltersView
import com.elmedor.pigeon.infra.filter.model.MultiLevelFilter
import com.elmedor.pigeon.infra.fragment.BaseFragment
import com.elmedor.pigeon.infra.legacy.helper.ValueCallback2
import com.elmedor.pigeon.infra.navigation.TitleNavigation
import com.elmedor.pigeon.module.offlinecache.adapter.OfflineCacheItemListener
import com.elmedor.pigeon.module.offlinecache.adapter.OfflineCacheProductAdapter
import com.elmedor.pigeon.module.offlinecache.helper.CacheSpaceHelper
import com.elmedor.pigeon.module.offlinecache.helper.OfflineCacheReplayHelper
import com.elmedor.pigeon.module.offlinecache.helper.UpgradeUtils
import com.elmedor.pigeon.module.offlinecache.ui.DeleteClickListener
import com.elmedor.pigeon.module.offlinecache.ui.ManageToggleCallback
import com.elmedor.pigeon.module.offlinecache.ui.OfflineCacheGrouper
import com.elmedor.pigeon.module.offlinecache.ui.OfflineCacheGrouper.DownloadItem
import com.elmedor.pigeon.module.offlinecache.ui.OfflineCacheSelectionManager
import com.elmedor.pigeon.module.offlinecache.ui.OfflineCacheTextHelper
import com.elmedor.pigeon.module.offlinecache.ui.CacheRemovalTask

/**
 * 离线缓存首页: the downloading row (opens the downloading list), the course-type filter and the
 * downloaded products, each lesson with its episodes or a single episode, from [OfflineCachePresenter2].
 */
class OfflineCacheHomeFragment : BaseFragment(), OfflineCacheHomeView {

    /**
     * Created with the fragment, attached at the end of onViewCreated and detached in
     * onDestroyView.
     */
    val homePresenter = OfflineCachePresenter2()
    /**
     * Set in onViewCreated; a callback that reads it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var adapter: OfflineCacheProductAdapter
    /**
     * Set in onCreateView, before any views exist.
     */
    lateinit var selectionController: OfflineCacheSelectionManager
    lateinit var titleNavigation: TitleNavigation
    lateinit var recyclerView: RecyclerView
    lateinit var emptyView: View
    lateinit var loadingView: View
    /**
     * Built by hand from the inserted row's views in onViewCreated.
     */
    lateinit var downloadingBinding: DownloadingItemBinding
    /**
     * Kept so dismissLoadingDialog can close the dialog that showLoadingDialog opened last.
     */
    private var upgradingDialog: Dialog? = null
    /**
     * Set by showGradeFilter and cleared by showEmptyState. The manage-mode listener reads it to
     * decide whether the row comes back.
     */
    private var hasUncompleted = false

    override fun getLayoutId() = LayoutIds.tutor_offline_cache_list_fragment

    override fun getPageName() = "offlineReplayList"

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The listener touches downloadingBinding, which exists only after onViewCreated, so
        // manage mode must not change before then.
        selectionController = OfflineCacheSelectionManager(object : OfflineCacheSelectionManager.SelectionListener {
            override fun onManageModeChanged(manageMode: Boolean) {
                // The row is visible only when manage mode is off and the last result had
                // unfinished downloads; manage mode on, or no unfinished downloads, means GONE.
                downloadingBinding.root.visibility = if (manageMode || !hasUncompleted) View.GONE else View.VISIBLE
            }

            override fun onDeleteRequested(items: MutableList<DownloadItem?>) {
                deleteItems(items)
            }
        })
        return inflater.inflate(getLayoutId(), container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        emptyView = view.findViewById(OfflineCacheViewIds.offline_cache_empty_view)
        loadingView = view.findViewById(OfflineCacheViewIds.loadingContainer)
        titleNavigation = view.findViewById(OfflineCacheViewIds.titleBar)
        titleNavigation.setTitle(StringIds.tutor_offline_replay)
        titleNavigation.setOnLeftClickListener {
            // The left button does two jobs: while its text shows, it toggles select-all;
            // otherwise it acts as back.
            if (titleNavigation.leftTextShowing) selectionController.toggleSelectAll() else onBackPressed()
        }
        titleNavigation.setOnRightClickListener(ManageToggleCallback(selectionController))

        // the downloading row sits above the list and opens the downloading list
        val row = LayoutInflater.from(context).inflate(LayoutIds.tutor_offline_cache_downloading_item, view as ViewGroup, false) as LinearLayout
        // The row goes into the root right after the filter view, so the root must be a ViewGroup,
        // as the cast requires.
        view.addView(row, view.indexOfChild(view.findViewById(OfflineCacheViewIds.filter_view)) + 1)
        downloadingBinding = DownloadingItemBinding(row, row.findViewById(OfflineCacheViewIds.downloading_container),
            row.findViewById(OfflineCacheViewIds.downloading_episode_count), row.findViewById(OfflineCacheViewIds.downloading_episode_title),
            row.findViewById<ProgressBar>(OfflineCacheViewIds.downloading_progress_bar), row.findViewById(OfflineCacheViewIds.downloading_state))
        row.setOnClickListener(OpenDownloadingClickListener(this))

        // The text helper is given downloadingBinding, so the adapter must be built after the
        // binding.
        @Suppress("UNCHECKED_CAST")
        adapter = OfflineCacheProductAdapter(requireContext(), OfflineCacheTextHelper(requireContext(), downloadingBinding),
            HomeItemListener(this) as OfflineCacheItemListener<DownloadItem>)
        recyclerView = view.findViewById(OfflineCacheViewIds.offline_cache_list)
        recyclerView.layoutManager = LinearLayoutManager(context)
        recyclerView.adapter = adapter
        val deleteView: TextView = view.findViewById(OfflineCacheViewIds.offline_cache_delete)
        // The adapter, delete button and title are given to the selection manager before
        // updateManageButton, which uses them.
        selectionController.adapter = adapter
        selectionController.deleteButton = deleteView
        selectionController.titleNavigation = titleNavigation
        selectionController.updateManageButton()
        deleteView.setOnClickListener(DeleteClickListener(selectionController))

        // The presenter is attached before load so its callbacks find this view.
        homePresenter.attachView(this)
        homePresenter.load()
    }

    fun deleteItems(items: List<DownloadItem?>) {
        // The one-argument showLoading is BaseFragment's, not the list loading view overridden
        // below.
        showLoading(getString(StringIds.tutor_deleting))
        // super.hideLoading calls BaseFragment's version and skips this class's override, which
        // only hides loadingView. Then manage mode is left and the list is refreshed.
        CacheRemovalTask(items, homePresenter.dataSource, ValueCallback2<Any?> {
            super.hideLoading()
            selectionController.handleBack()
            homePresenter.refresh()
        }).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR)
    }

    override fun onBackPressed(): Boolean {
        // Back leaves manage mode first; the page finishes only when handleBack reports nothing to
        // undo. It always returns true, so the event is always consumed.
        if (!selectionController.handleBack()) {
            finish()
        }
        return true
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Replay is stopped whenever a result arrives for request code 211, whatever the result
        // code.
        if (requestCode == 211) {
            OfflineCacheReplayHelper.stopReplay()
        }
    }

    override fun onDestroyView() {
        homePresenter.detachView(this)
        super.onDestroyView()
    }

    /**
     * onReload and retry both run a full load; reloadDelayed runs only a refresh.
     */
    override fun onReload() = homePresenter.load()

    override fun reloadDelayed() {
        // Refreshes 1000 ms later; if the fragment has no view at call time, nothing is posted.
        view?.postDelayed({ homePresenter.refresh() }, 1000)
    }

    override fun retry() = homePresenter.load()

    /**
     * Hides the empty view but leaves the list's visibility unchanged.
     */
    override fun showLoading() {
        loadingView.visibility = View.VISIBLE
        emptyView.visibility = View.GONE
    }

    override fun hideLoading() {
        loadingView.visibility = View.GONE
    }

    /**
     * An unavailable cache is shown exactly like an empty one.
     */
    override fun showUnavailable() = showEmptyState()

    override fun showEmptyState() {
        loadingView.visibility = View.GONE
        recyclerView.visibility = View.GONE
        // Clearing this keeps the downloading row hidden when manage mode is later left.
        hasUncompleted = false
        downloadingBinding.root.visibility = View.GONE
        emptyView.visibility = View.VISIBLE
        emptyView.findViewById<TextView>(OfflineCacheViewIds.emptyTextView).setText(StringIds.tutor_no_offline_replays)
        // The adapter's items are set to null, and the manage button is updated to match.
        adapter.setItems(null)
        selectionController.updateManageButton()
    }

    override fun showFilter(gradeFilter: MultiLevelFilter) {
        val filterView = requireView().findViewById<FiltersView>(OfflineCacheViewIds.filter_view)
        filterView.filter = gradeFilter
        // Every change of filter options asks the presenter to refresh.
        filterView.onFilterOptionsChangedListener = { homePresenter.refresh() }
        filterView.visibility = View.VISIBLE
    }

    /** Shows a load's result: the downloading row while some download is unfinished, and the products. */
    override fun showGradeFilter(gradeList: OfflineCacheGrouper.GroupingResult) {
        loadingView.visibility = View.GONE
        val uncompleted = gradeList.uncompletedCaches
        hasUncompleted = !uncompleted.isNullOrEmpty()
        // The row is also kept hidden during manage mode, and the manage-mode listener checks the
        // same rule.
        downloadingBinding.root.visibility = if (uncompleted.isNullOrEmpty() || selectionController.manageMode) View.GONE else View.VISIBLE
        if (!uncompleted.isNullOrEmpty()) {
            val first = uncompleted[0]
            // The count covers every unfinished download, but the title and progress come from the
            // first one only.
            downloadingBinding.downloadingEpisodeCount.text = uncompleted.size.toString()
            downloadingBinding.downloadingEpisodeTitle.text = first.episode?.name
            // Multiplying before dividing keeps integer precision: 30 of 120 gives 3000 / 120 =
            // 25. A totalSize of 0 shows 0 and avoids division by zero.
            downloadingBinding.downloadingProgressBar.progress =
                if (first.totalSize > 0) (first.currentSize * 100 / first.totalSize).toInt() else 0
        }
        // The empty view shows only when there are no products and no unfinished downloads; the
        // list itself is always made visible.
        emptyView.visibility = if (gradeList.items.isEmpty() && uncompleted.isNullOrEmpty()) View.VISIBLE else View.GONE
        recyclerView.visibility = View.VISIBLE
        // The products go to the selection manager, which was given the adapter in onViewCreated.
        selectionController.setData(gradeList.items)
        selectionController.updateManageButton()
        // The space bar is redrawn with this result's downloadedSize.
        CacheSpaceHelper.updateSpaceBar(requireView().findViewById(OfflineCacheViewIds.offline_cache_space_container), gradeList.downloadedSize)
    }

    override fun showSubjectFilter(subjectList: OfflineCacheGrouper.GroupingResult) {
        // Only makes the space-bar container visible.
        requireView().findViewById<View>(OfflineCacheViewIds.offline_cache_space_container).visibility = View.VISIBLE
    }

    override fun showUpgradeFailed() {
        // Posted to the UI thread through the activity; with no activity attached, nothing
        // happens. The same holds for the two dialog callbacks below.
        activity?.runOnUiThread { ToastUtils.show(StringIds.tutor_offline_cache_upgrade_failed) }
    }

    override fun showLoadingDialog() {
        activity?.runOnUiThread {
            // Each call replaces the stored reference, so dismissLoadingDialog closes the latest
            // dialog only.
            upgradingDialog = UpgradeUtils.createUpgradingDialog(requireContext()).also { it.show() }
        }
    }

    override fun dismissLoadingDialog() {
        activity?.runOnUiThread { upgradingDialog?.dismiss() }
    }
}
