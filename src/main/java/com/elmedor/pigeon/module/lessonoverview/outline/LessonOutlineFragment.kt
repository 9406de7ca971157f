/*
 * Hosts the lesson outline page and picks how to show it. A presenter built from the lesson id
 * argument loads the lesson. While it loads, it calls showLoading, hideLoading and showError,
 * which drive one LoadingStateView over the loadStateView container. It then calls
 * showLessonOutline, which puts one child fragment into fragmentContainerView according to the
 * course type. A "login" broadcast makes the presenter refresh.
 */
package com.elmedor.pigeon.module.lessonoverview.outline

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import com.bramenia.tutor.module.lessonoverview.R
import com.bramenia.tutor.module.lessonoverview.databinding.TutorFragmentLessonOutlineBinding
import com.elmedor.android.common.extension.LazyBinding
import com.elmedor.android.mediator.Mediator
import com.elmedor.pigeon.infra.mvp.fragment.BaseMVPFragment
import com.elmedor.pigeon.infra.mvp.view.LoadingStateView
import com.elmedor.pigeon.model.common.lesson.CourseType
import com.elmedor.pigeon.model.common.lesson.Lesson

/**
 * 课程大纲页
 */
class LessonOutlineFragment : BaseMVPFragment<LessonDetailView, LessonOutlinePresenter>(), LessonDetailView {
    companion object {
        const val argLessonIdKey = "LessonOutlineFragment.arg_lesson_id"
    }

    private val lessonPresenter: LessonOutlinePresenter by lazy {
        // A missing or non-Int id argument becomes 0 rather than failing.
        LessonDetailPresenter(arguments?.get(argLessonIdKey) as? Int ?: 0)
    }

    override fun getLayoutId() = R.layout.tutor_fragment_lesson_outline

    override fun getBroadcastActions() = arrayOf("login")

    // Reload the outline once the user has logged in
    override fun onBroadcastReceived(context: Context, intent: Intent) {
        if (intent.action == "login") {
            // The login helper is attached to this fragment before the presenter reloads.
            Mediator.loginHelper().attachFragment(this, null)
            presenter.refresh()
        }
    }

    override fun createPresenter() = lessonPresenter

    private val _binding by LazyBinding { fragment: Fragment ->
        TutorFragmentLessonOutlineBinding.bind(fragment.requireView())
    }

    /**
     * Pairs the cached LoadingStateView with the container it was built on. A different container,
     * for example after the view is recreated, then gets a new LoadingStateView instead of one
     * tied to a discarded view.
     */
    private var loadingStateViewHolder: Pair<Any, LoadingStateView>? = null

    private val loadingStateView: LoadingStateView
        get() {
            val container = _binding.loadStateView
            // The identity check (===) matches only the exact container instance, not an equal
            // one.
            loadingStateViewHolder?.let { if (it.first === container) return it.second }
            return LoadingStateView(container, {}, R.layout.tutor_view_open_live_outline_item_skeleton)
                .also { loadingStateViewHolder = container to it }
        }

    override fun showLoading() = loadingStateView.showLoading()

    /**
     * The base class runs its own hide step first, and then the container switches to its content
     * state.
     */
    override fun hideLoading() {
        super.hideLoading()
        loadingStateView.showContent()
    }

    override fun showError(retry: () -> Unit) = loadingStateView.showError(retry)

    override fun initView(view: View, savedInstanceState: Bundle?) {
        _binding.titleBar.setTitle(R.string.tutor_lesson_outline_title)
    }

    override fun showLessonOutline(lesson: Lesson) {
        // Open-live lessons pass the whole Lesson, because OpenLiveOutlineFragment builds its
        // presenter from it under argLessonKey.
        if (lesson.courseType == CourseType.OPEN_LIVE) {
            val tag = "open_live_lesson_outline"
            val fragment = childFragmentManager.findFragmentByTag(tag)
                ?: OpenLiveOutlineFragment()
            val bundle = Bundle()
            bundle.putSerializable(OpenLiveOutlineFragment.argLessonKey, lesson)
            fragment.arguments = bundle
            childFragmentManager.beginTransaction().apply {
                // replace removes whatever is currently in fragmentContainerView, so only one
                // outline child is shown at a time. commit runs the transaction asynchronously.
                replace(R.id.fragmentContainerView, fragment, null)
                commit()
            }
        } else {
            // All other course types pass only lesson.outline, which CommonOutlineFragment reads
            // back under outlineArgKey.
            val tag = "common_lesson_outline"
            val fragment = childFragmentManager.findFragmentByTag(tag)
                ?: CommonOutlineFragment()
            val outline = lesson.outline
            val bundle = Bundle()
            bundle.putSerializable(CommonOutlineFragment.outlineArgKey, outline)
            fragment.arguments = bundle
            childFragmentManager.beginTransaction().apply {
                replace(R.id.fragmentContainerView, fragment, null)
                commit()
            }
        }
    }

}
