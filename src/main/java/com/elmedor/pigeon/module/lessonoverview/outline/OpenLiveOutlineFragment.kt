/*
 * Lists the outline items of an open-live lesson and carries out the navigation its presenter asks
 * for. The presenter is built from the Lesson in the arguments. The presenter hands over a
 * ListAdapterLoader, and each successful result replaces the adapter's items. ListPresenterHelper
 * wraps the same RecyclerView and adapter with a list-state view and a load-more footer. The open
 * methods route to the live room, replay, teacher page, lesson home or login. The show methods
 * report errors and success through toasts.
 */
package com.elmedor.pigeon.module.lessonoverview.outline

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.bramenia.tutor.module.lessonoverview.R
import com.bramenia.tutor.module.lessonoverview.databinding.TutorFragmentOpenLiveOutlineBinding
import com.elmedor.android.common.extension.LazyBinding
import com.elmedor.android.common.util.ToastUtils
import com.elmedor.android.mediator.Mediator
import com.elmedor.android.mediator.live.LiveUriBuilder
import com.elmedor.android.mediator.lessonhome.LessonHomeRouter
import com.elmedor.android.mediator.teacher.TeacherUris
import com.elmedor.pigeon.infra.api.helper.ApiErrorHelper
import com.elmedor.pigeon.infra.mvp.fragment.BaseMVPFragment
import com.elmedor.pigeon.infra.mvp.list.ListPresenterHelper
import com.elmedor.pigeon.infra.router.UriRouterRegistry
import com.elmedor.pigeon.infra.widget.list.ItemTypeRegistry
import com.elmedor.pigeon.infra.widget.list.RecyclerAdapter
import com.elmedor.pigeon.infra.widget.list.loader.ListAdapterLoader
import com.elmedor.pigeon.infra.widget.list.view.ListStateView
import com.elmedor.pigeon.infra.widget.list.view.LoadMoreFooterView
import com.elmedor.pigeon.model.common.lesson.Lesson
import com.elmedor.pigeon.module.lessonoverview.outline.data.OpenLiveOutlineItem

class OpenLiveOutlineFragment : BaseMVPFragment<OpenLiveOutlineView, OpenLiveOutlinePresenter>(),
    OpenLiveOutlineView {
    companion object {
        const val argLessonKey = "OpenLiveOutlineFragment.arg_lesson"
    }


    override fun getLayoutId(): Int = R.layout.tutor_fragment_open_live_outline
    /**
     * Returns the fixed string held in outlineType. Property initialisers run at construction, so
     * the value is set before any call.
     */
    override fun getOutlineType() = outlineType

    private val outlineType = "osOutline"
    private val outlinePresenter: OpenLiveOutlinePresenter by lazy {
        // The Lesson argument is required. If it is missing or not a Lesson, the cast throws the
        // first time the presenter is needed.
        OutlineListPresenter(arguments?.getSerializable(argLessonKey) as Lesson)
    }

    override fun createPresenter(): OpenLiveOutlinePresenter = outlinePresenter

    private val _binding by LazyBinding { fragment: Fragment ->
        TutorFragmentOpenLiveOutlineBinding.bind(fragment.requireView())
    }

    override fun getListPresenter() = listPresenterHelper

    /**
     * This is lazy and reads _binding, so it must first be accessed only after the view exists.
     */
    private val listPresenterHelper by lazy {
        ListPresenterHelper(
            null,
            _binding.recyclerView,
            adapter,
            ListStateView(_binding.recyclerView.context),
            LoadMoreFooterView(_binding.recyclerView.context)
        )
    }

    /**
     * Each OpenLiveOutlineItem is drawn by OpenLiveOutlineItemBinder, which receives this
     * fragment. The list helper and initView share this one adapter instance.
     */
    private val adapter by lazy {
        RecyclerAdapter().also { adapter ->
            adapter.typeRegistry.register(
                OpenLiveOutlineItem::class.java,
                OpenLiveOutlineItemBinder(this)
            )
        }
    }

    private val helper by lazy {
        OpenLiveOutlineHelper(this)
    }

    // Replace the adapter's items with every list the loader delivers
    override fun bindLoader(loader: ListAdapterLoader<out OpenLiveOutlineItem>) {
        // Only the list argument is used. The items are cleared and refilled in full, and
        // notifyDataSetChanged redraws every row rather than animating changes.
        loader.successListeners.add { list, _, _, _ ->
            adapter.items.clear()
            adapter.items.addAll(list)
            adapter.notifyDataSetChanged()
        }
    }

    override fun initView(view: View, savedInstanceState: Bundle?) {
        _binding.recyclerView.layoutManager = LinearLayoutManager(context)
        // The layout manager is set here because the binding-backed views exist only once initView
        // runs.
        _binding.recyclerView.adapter = adapter
    }

    override fun openLiveRoom(liveId: Int, lessonId: Int) {
        UriRouterRegistry.route(this, LiveUriBuilder.buildEnterLiveUri(lessonId, liveId, 0, null, null, false, 60), null)
    }

    override fun openReplay(liveId: Int, lessonId: Int) {
        // Replay uses the same URI builder as openLiveRoom and differs only in the boolean and the
        // final number passed to it.
        UriRouterRegistry.route(this, LiveUriBuilder.buildEnterLiveUri(lessonId, liveId, 0, null, null, true, 28), null)
    }

    override fun openTeacherPage(teacherId: Int) {
        UriRouterRegistry.route(this, TeacherUris.buildDetailUri(teacherId), null)
    }

    override fun openLessonHome(lessonId: Int) {
        UriRouterRegistry.route(this, LessonHomeRouter.lessonHomeUri(lessonId, null, 2), null)
    }

    override fun openLogin() {
        // requireContext throws if the fragment is not attached when the presenter asks for login.
        Mediator.userService().login(requireContext(), null)
    }

    override fun showApiError() {
        ApiErrorHelper.showDefaultError()
    }

    override fun showReplayErrorTip() {
        ToastUtils.show(R.string.tutor_outline_enter_replay_error_tip)
    }

    override fun showEnrollSuccessToast() {
        ToastUtils.show(R.string.tutor_enroll_success)
    }

    /**
     * Page visibility changes take no action here, and onPageHide below is also empty.
     */
    override fun onPageShow() {
    }

    override fun onPageHide() {
    }

}
