/*
 * Shows the user's courses in a list driven by an MVP presenter, which calls showCourses,
 * finishLoading, hideLoading and setRefreshing. setAdapterLoader wires in a paging loader whose
 * success callback replaces or appends items and sends a broadcast saying whether the list is
 * empty. The adapter's footer slot holds either stateView (loading, error or empty) or the
 * load-more footer, and footers are always removed before one is added. A payment-success
 * broadcast scrolls to the top and reloads. stateView is created in initView, so every method that
 * uses it needs initView to have run first.
 */
package com.elmedor.pigeon.module.mycourse.home.courses

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager

import com.bramenia.tutor.module.mycourse.R
import com.bramenia.tutor.module.mycourse.databinding.TutorFragmentMyAllCoursesBinding
import com.elmedor.android.common.extension.LazyBinding
import com.elmedor.android.common.helper.BroadcastHelper
import com.elmedor.android.common.util.ResourceUtils
import com.elmedor.android.mediator.lessonhome.LessonHomeRouter
import com.elmedor.common.network.model.TutorApiException
import com.elmedor.pigeon.infra.api.helper.ApiErrorHelper
import com.elmedor.pigeon.infra.common.LifecycleAware
import com.elmedor.pigeon.infra.mvp.fragment.BaseMVPFragment
import com.elmedor.pigeon.infra.router.UriRouterRegistry
import com.elmedor.pigeon.infra.widget.list.RecyclerAdapter
import com.elmedor.pigeon.infra.widget.list.loader.ListAdapterLoader
import com.elmedor.pigeon.infra.widget.list.view.ListStateView
import com.elmedor.pigeon.infra.widget.list.view.LoadMoreFooterView
import com.elmedor.pigeon.module.mycourse.home.model.AttendedOpenSessionItem
import com.elmedor.pigeon.module.mycourse.home.model.CompletedDividerItem
import com.elmedor.pigeon.module.mycourse.home.model.CourseItem
import com.elmedor.pigeon.module.mycourse.opensession.AttendedOpenSessionsFragment

class MyAllCoursesFragment : BaseMVPFragment<MyCoursesView, MyCoursesPresenter>(), MyCoursesView, LifecycleAware {

    /**
     * This is true only between onResume and onPause, and it gates scrollToTopIfResumed.
     */
    private var resumed = false
    override fun getLayoutId(): Int {
        return R.layout.tutor_fragment_my_all_courses
    }

    /**
     * One instance is reused for the loading, error and empty states.
     */
    private lateinit var stateView: ListStateView

    /**
     * A single lazy instance is handed to the base class through createPresenter.
     */
    private val coursesPresenter: MyCoursesPresenter by lazy { CoursesPresenter() }
    /**
     * Binding uses requireView, so it is valid only once the fragment's view exists.
     */
    private val binding: TutorFragmentMyAllCoursesBinding by LazyBinding { fragment: Fragment ->
        TutorFragmentMyAllCoursesBinding.bind(fragment.requireView())
    }

    /**
     * Each item class is mapped to the factory that draws it; the trailing LoadMoreMarker is drawn
     * by CompletedEntranceViewHolderFactory.
     */
    private val adapter: RecyclerAdapter by lazy {
        RecyclerAdapter().apply {
            typeRegistry.register(CourseItem::class.java, CourseItemViewHolderFactory(this@MyAllCoursesFragment))
            typeRegistry.register(LoadMoreMarker::class.java, CompletedEntranceViewHolderFactory(this@MyAllCoursesFragment))
            typeRegistry.register(CompletedDividerItem::class.java, CompletedDividerViewHolderFactory())
            typeRegistry.register(AttendedOpenSessionItem::class.java, AttendedOpenSessionViewHolderFactory(this@MyAllCoursesFragment))
        }
    }

    private val footer: LoadMoreFooterView by lazy { LoadMoreFooterView(requireContext()) }

    override fun createPresenter(): MyCoursesPresenter {
        return coursesPresenter
    }

    override fun getBroadcastActions(): Array<String> {
        return arrayOf(
            "order.pay.success",
            "home_tab_changed"
        )
    }

    override fun onBroadcastReceived(context: Context, intent: Intent) {
        // Only a payment success acts here: the list scrolls to the top and the presenter reloads.
        when (intent.action) {
            "order.pay.success" -> {
                binding?.recyclerView?.smoothScrollToPosition(0)
                presenter.reloadCourses()
            }
        }
    }

    /**
     * The toast depends only on showToast, so it can appear even when isError is false.
     */
    override fun finishLoading(isError: Boolean, showToast: Boolean, exception: TutorApiException?, retry: (() -> Unit)) {
        binding.refreshLayout.setRefreshing(false)
        if (isError) {
            // 出错没有数据
            binding.refreshLayout.setEnabled(false)
            adapter.removeFooterViews()
            stateView.showError(retry)
            adapter.addFooterView(stateView)
        }

        if (showToast) {
            ApiErrorHelper.showError(exception)
        }
    }

    /**
     * Pull-to-refresh is turned off and the footers are replaced with stateView showing its
     * skeleton loading state.
     */
    override fun hideLoading() {
        binding.refreshLayout.setEnabled(false)
        adapter.removeFooterViews()
        stateView.showLoading()
        adapter.addFooterView(stateView)
    }

    override fun initView(root: View, savedInstanceState: Bundle?) {
        binding.recyclerView.layoutManager = LinearLayoutManager(context)
        binding.recyclerView.adapter = adapter
        binding.refreshLayout.setOnRefreshListener(CoursesRefreshListener(this))
        // stateView fills the list area, and its loading state draws the skeleton layout given
        // here.
        stateView = ListStateView(binding.recyclerView.context).apply {
            layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            skeletonLayoutId = R.layout.tutor_skeleton_my_study_course_item
        }
    }

    override fun setAdapterLoader(adapterLoader: ListAdapterLoader<out Any>) {
        // The cast lets the listener lambdas below receive the list as List<Any>.
        @Suppress("UNCHECKED_CAST")
        val listAdapterLoader = adapterLoader as ListAdapterLoader<Any>
        // Clearing first keeps repeated calls from stacking duplicate callbacks on the same
        // loader.
        listAdapterLoader.errorListeners.clear()
        listAdapterLoader.successListeners.clear()
        listAdapterLoader.errorListeners.clear()
        footer.setup(binding.recyclerView, listAdapterLoader)
        // When isInitSection is false the page replaces the items; when it is true the page is
        // appended to them.
        listAdapterLoader.successListeners.add { list, isInitSection, offset, pageSize ->
            binding.refreshLayout.setEnabled(true)
            binding.refreshLayout.setRefreshing(false)
            if (!isInitSection) {
                val isEmpty = list.isEmpty()
                adapter.removeFooterViews()
                // An empty page shows the empty state; otherwise the load-more footer is added and
                // set bound.
                if (isEmpty) {
                    stateView.showEmpty(
                        R.drawable.tutor_icon_no_available_lesson,
                        ResourceUtils.getString(R.string.tutor_my_study_all_courses_empty)
                    )
                    adapter.addFooterView(stateView)
                } else {
                    adapter.addFooterView(footer)
                    footer.setBound(true)
                }
                // 通知课程列表是否为空
                val intent = Intent("my_study_all_courses_changed")
                intent.putExtra("course_empty", isEmpty)
                BroadcastHelper.send(intent)
                // Clearing comes after the footer swap and the broadcast, and before the new page
                // is added.
                adapter.items.clear()
            }
            adapter.items.addAll(list)
            adapter.notifyDataSetChanged()
        }
        // An error only stops the spinner; the footer and items stay as they were.
        listAdapterLoader.errorListeners.add { _, _, _ ->
            binding.refreshLayout.setRefreshing(false)
        }
    }

    override fun setRefreshing(refreshing: Boolean) {
        if (adapter.items.isEmpty()) return
        (adapter.items.last() as? LoadMoreMarker)?.bound = refreshing
        adapter.notifyItemChanged(adapter.items.size - 1)
    }

    fun scrollToTopIfResumed() {
        if (resumed) {
            binding?.recyclerView?.smoothScrollToPosition(0)
        }
    }

    override fun onPause() {
        super.onPause()
        resumed = false
    }

    override fun onResume() {
        super.onResume()
        resumed = true
    }

    override fun showCourses(lessons: List<CourseItem>) {
        binding.refreshLayout.setEnabled(true)
        binding.refreshLayout.setRefreshing(false)
        adapter.removeFooterViews()
        adapter.items.clear()
        // One marker is appended after the courses: 2 courses give 3 items, with the marker at
        // index 2 for setRefreshing to update.
        adapter.items.addAll(lessons + LoadMoreMarker(false))
        adapter.notifyDataSetChanged()
    }

    override fun showEmptyState() {
        // Instead of an empty view inside this list, the user is taken to
        // AttendedOpenSessionsFragment with a transparent status bar.
        startFragment(
            AttendedOpenSessionsFragment::class.java,
            bundleOf(
                "activity_transparent_status_bar" to true
            )
        )
    }

    /**
     * 列表末尾的标记项
     */
    class LoadMoreMarker(var bound: Boolean)

    override fun showCount(count: Int) {
        /**
         * The count is passed into the lesson home URI together with the fixed arguments shown.
         */
        UriRouterRegistry.route(this, LessonHomeRouter.lessonHomeUri(count, "", 2), null)
    }
}
