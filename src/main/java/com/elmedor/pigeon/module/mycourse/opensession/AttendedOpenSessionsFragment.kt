/*
 * Shows the attended open sessions as a paged list and carries out the navigation the presenter
 * asks for. The view binding, adapter, list helper and presenter are all created lazily, and
 * initView reads listHelper so the list, its state view and its load-more footer are wired as soon
 * as the view exists. Loaded pages reach the adapter through the success listener added in
 * bindLoader. Clicks handled by the presenter come back as calls to loadSessions, updateRange,
 * reload or retry, which open a web page, enter a live room or show a toast.
 */
package com.elmedor.pigeon.module.mycourse.opensession

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.bramenia.tutor.module.mycourse.R
import com.bramenia.tutor.module.mycourse.databinding.TutorFragmentAttendedOpenSessionsBinding
import com.elmedor.android.common.extension.LazyBinding
import com.elmedor.android.common.util.ResourceUtils
import com.elmedor.android.common.util.ToastUtils
import com.elmedor.android.common.util.WindowUtils
import com.elmedor.android.mediator.Mediator
import com.elmedor.android.mediator.live.LiveService
import com.elmedor.android.mediator.live.LiveUriBuilder
import com.elmedor.android.mediator.webview.WebViewUris
import com.elmedor.pigeon.infra.mvp.fragment.BaseMVPFragment
import com.elmedor.pigeon.infra.mvp.list.ListPresenterHelper
import com.elmedor.pigeon.infra.router.UriRouterRegistry
import com.elmedor.pigeon.infra.widget.list.RecyclerAdapter
import com.elmedor.pigeon.infra.widget.list.loader.ListAdapterLoader
import com.elmedor.pigeon.infra.widget.list.view.ListStateView
import com.elmedor.pigeon.infra.widget.list.view.LoadMoreFooterView
import com.elmedor.pigeon.module.mycourse.opensession.model.AttendedOpenSession

class AttendedOpenSessionsFragment :
    BaseMVPFragment<AttendedOpenSessionPresenter, AttendedOpenSessionListView>(),
    AttendedOpenSessionPresenter {

    /**
     * Binds to requireView(), so it must not be read before the view exists, as in initView or
     * later.
     */
    private val _binding by LazyBinding { fragment: Fragment ->
        TutorFragmentAttendedOpenSessionsBinding.bind(fragment.requireView())
    }

    override fun getLayoutId(): Int = R.layout.tutor_fragment_attended_open_sessions

    override fun initView(view: View, savedInstanceState: Bundle?) {
        _binding.titleNavigation.setPadding(0, WindowUtils.getStatusBarHeight(), 0, 0)
        _binding.recyclerView.layoutManager = LinearLayoutManager(context)
        // Reading the lazy property by itself forces the list helper to be built here, attaching
        // the adapter, state view and footer to the recycler view.
        listHelper
    }

    /**
     * Single instance: createPresenter returns it every time, so the refresh callback below and
     * the base class use one presenter and one loader.
     */
    private val sessionsPresenter: AttendedOpenSessionListView by lazy {
        AttendedOpenSessionsPresenter()
    }
    private val adapter: RecyclerAdapter by lazy {
        RecyclerAdapter().also {
            it.typeRegistry.register(
                AttendedOpenSession::class.java,
                AttendedOpenSessionAdapterFactory(this)
            )
        }
    }
    private val listHelper: ListPresenterHelper by lazy {
        val stateView = ListStateView(_binding.recyclerView.context)
        stateView.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        stateView.skeletonLayoutId = R.layout.tutor_view_attended_open_session_item_skeleton
        ListPresenterHelper(
            null,
            _binding.recyclerView,
            adapter,
            stateView,
            LoadMoreFooterView(_binding.recyclerView.context),
            emptyIconRes = R.drawable.tutor_icon_no_available_lesson,
            emptyText = ResourceUtils.getString(
                R.string.tutor_no_attended_open_session
            )
        ) {
            createPresenter().refresh()
        }
    }

    override val listView: ListPresenterHelper get() = listHelper

    override fun createPresenter(): AttendedOpenSessionListView = sessionsPresenter

    override fun bindLoader(loader: ListAdapterLoader<AttendedOpenSession>) {
        loader.successListeners.add { list, isLoadMore, _, _ ->
            if (!isLoadMore) {
                // A fresh load replaces the list, while a load-more appends to it; for example, a
                // first page of 10 followed by a next page of 10 leaves 20 items.
                adapter.items.clear()
            }
            adapter.items.addAll(list)
            adapter.notifyDataSetChanged()
        }
    }

    override fun loadSessions(url: String, episodeId: Int) {
        val bundle =
            Mediator.webViewSpec().createArguments(url, false)
        // Reached only when the report URL is not blank; the episode id rides along with the web
        // view arguments.
        bundle.putInt("episode_id", episodeId)
        UriRouterRegistry.route(
            this,
            WebViewUris.BASE_URI,
            bundle
        )
    }

    override fun updateRange(gradeId: Int, episodeId: Int) {
        // Reached only for a session whose replay is ready; routes to the live-entry URI built
        // from the episode and grade ids, with no extra bundle.
        UriRouterRegistry.route(
            this,
            LiveUriBuilder.buildEnterLiveUri(0, episodeId, gradeId, null, null, true, 24),
            null
        )
    }

    override fun reload() {
        ToastUtils.show(R.string.tutor_session_no_report)
    }

    override fun retry() {
        ToastUtils.show(R.string.tutor_session_replay_not_ready)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // request code 211 is handed to the live module's navigator
        if (requestCode != 211) {
            return super.onActivityResult(requestCode, resultCode, data)
        }
        // Only request code 211 is handled here; the result data goes to a newly created live
        // fragment's startLive, and nothing happens if none is created.
        Mediator.get(LiveService::class.java).createLiveFragment(this, 0)?.startLive(data, false)
    }

    override fun onResume() {
        super.onResume()
        // Reapplied on every resume; a color int of 0 is fully transparent.
        WindowUtils.setStatusBarColor(requireActivity().window, 0)
    }
}
