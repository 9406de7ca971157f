package com.elmedor.pigeon.module.lessonhome.download

import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.elmedor.pigeon.R
import com.elmedor.pigeon.infra.fragment.BaseFragment
import com.elmedor.pigeon.infra.mvp.list.ListPresenterHelper
import com.elmedor.pigeon.infra.navigation.TitleNavigation
import com.elmedor.pigeon.infra.widget.list.RecyclerAdapter
import com.elmedor.pigeon.infra.widget.list.loader.ListAdapterLoader
import com.elmedor.pigeon.infra.widget.list.view.ListStateView
import com.elmedor.pigeon.infra.widget.list.view.LoadMoreFooterView
import com.elmedor.pigeon.model.common.episode.Episode
import com.elmedor.pigeon.module.lessonhome.download.data.DownloadLessonInfo
import com.elmedor.pigeon.module.lessonhome.download.data.OutlineScheduleItem
import permissions.dispatcher.PermissionUtils

/**
 * The lesson's finished agendas by day, each with its replay to pick for download
 * ([LessonHomeNavigator.startDownload] opens it with the lesson in [KEY_LESSON_DETAIL]). Download
 * (below Android Q after the storage permission) hands the picked episodes back to the lesson home
 * as the page's result.
 */
class AgendaDownloadFragment : BaseFragment(), AgendaDownloadListView {

    val scope: AgendaDownloadPresenter by lazy {
        @Suppress("DEPRECATION")
        AgendaDownloadPresenter(requireArguments().getSerializable(KEY_LESSON_DETAIL) as DownloadLessonInfo)
    }

    override val loader: ListAdapterLoader<OutlineScheduleItem>
        get() = scope.listLoader

    private val adapter = RecyclerAdapter().also {
        it.typeRegistry.register(OutlineScheduleItem::class.java, OutlineScheduleViewHolderFactory(this))
    }

    private lateinit var downloadButton: View

    override fun getLayoutId(): Int = R.layout.tutor_fragment_agenda_download

    override fun getPageName(): String = "agendaDownload"

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<TitleNavigation>(R.id.navigation).apply {
            setTitle(R.string.tutor_download_replay)
            setOnLeftClickListener { finish() }
        }
        downloadButton = view.findViewById<View>(R.id.downloadBtn).apply {
            setOnClickListener { scope.startDownload() }
        }
        val recyclerView = view.findViewById<RecyclerView>(R.id.recyclerView)
        val listView = ListPresenterHelper(
            null, recyclerView, adapter, ListStateView(recyclerView.context), LoadMoreFooterView(recyclerView.context)
        ) { scope.showEmptyState() }
        scope.attach(this)
        scope.setView(this)
        // Each page answers with the agendas of every page so far, grouped by day again.
        loader.successListeners.add { page, _, _, _ ->
            adapter.items.clear()
            adapter.items.addAll(page)
            adapter.notifyDataSetChanged()
        }
        listView.setListLoader(loader)
        scope.showEmptyState()
    }

    override fun onDestroyView() {
        scope.detach(this)
        super.onDestroyView()
    }

    override fun setDownloadEnabled(enabled: Boolean) {
        downloadButton.isEnabled = enabled
        // A tap changed a row's pick: the rows show their picks again.
        adapter.notifyDataSetChanged()
    }

    /**
     * The picked replays' sizes are known: the download goes on where the offline cache can write
     * (Android Q or later, or the storage permission held, as OfflineCacheController checks), else
     * it asks for the storage permission first.
     */
    override fun showDownloadProgress(totalBytes: Long, downloadedBytes: Long, paused: Boolean, progressChanged: Boolean) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q || PermissionUtils.hasSelfPermissions(requireContext(), *StoragePermissions.storagePermissions)) {
            scope.updateDownloadStatus(false, System.currentTimeMillis())
        } else {
            StoragePermissionRequest(this).proceed()
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == 0 && grantResults.isNotEmpty() && grantResults.all { it == PackageManager.PERMISSION_GRANTED }) {
            scope.updateDownloadStatus(false, System.currentTimeMillis())
        }
    }

    override fun showEpisodes(episodes: List<Episode>, totalBytes: Long) {
        activity?.setResult(Activity.RESULT_OK, Intent().putExtra(KEY_EPISODES, ArrayList(episodes)))
        finish()
    }

    companion object {
        const val KEY_LESSON_DETAIL = "AgendaDownloadFragment.KEY_LESSON_DETAIL"
        const val KEY_EPISODES = "AgendaDownloadFragment.KEY_EPISODES"
    }
}
