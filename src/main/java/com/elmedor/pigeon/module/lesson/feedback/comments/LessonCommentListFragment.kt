package com.elmedor.pigeon.module.lesson.feedback.comments

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.elmedor.android.common.extension.LazyBinding
import com.elmedor.android.common.util.ResourceUtils
import com.elmedor.android.mediator.Mediator
import com.elmedor.pigeon.infra.frog.FrogTracker
import com.elmedor.pigeon.infra.mvp.fragment.BaseMVPFragment
import com.elmedor.pigeon.infra.mvp.list.ListPresenterHelper
import com.elmedor.pigeon.infra.widget.list.RecyclerAdapter
import com.elmedor.pigeon.infra.widget.list.loader.ListAdapterLoader
import com.elmedor.pigeon.infra.widget.list.view.ListStateView
import com.elmedor.pigeon.infra.widget.list.view.LoadMoreFooterView
import com.elmedor.pigeon.module.lesson.feedback.FeedbackDrawableIds
import com.elmedor.pigeon.module.lesson.feedback.FeedbackLayouts
import com.elmedor.pigeon.module.lesson.feedback.StringResourceIds
import com.elmedor.pigeon.module.lesson.feedback.comments.ui.CommentItemView
import com.elmedor.pigeon.module.lesson.feedback.comments.ui.CommentListHeaderView
import com.elmedor.pigeon.module.lesson.feedback.databinding.TutorFragmentCommentsListBinding
import com.elmedor.pigeon.module.lesson.feedback.model.CommentItem
import com.elmedor.pigeon.module.lesson.feedback.model.CommentTagStat
import com.elmedor.pigeon.module.lesson.feedback.model.CommentTagsStat

class LessonCommentListFragment : BaseMVPFragment<CommentListPresenter, CommentListView>(),
    CommentListPresenter {

    private val _binding: TutorFragmentCommentsListBinding by LazyBinding { fragment: Fragment ->
        TutorFragmentCommentsListBinding.bind(fragment.requireView())
    }
    val adapter: CommentsAdapter by lazy {
        CommentsAdapter().apply {
            typeRegistry.register(
                CommentItem::class.java,
                CommentItemViewFactory(this@LessonCommentListFragment)
            )
        }
    }
    private val headerView by lazy {
        CommentListHeaderView(requireContext())
            .also {
                it.layoutParams = RecyclerView.LayoutParams(
                    RecyclerView.LayoutParams.MATCH_PARENT,
                    RecyclerView.LayoutParams.WRAP_CONTENT
                )
            }
    }
    override val listView: ListPresenterHelper by lazy {
        ListPresenterHelper(
            _binding.refreshLayout,
            _binding.recyclerView,
            adapter,
            ListStateView(requireContext()),
            LoadMoreFooterView(requireContext()),
            emptyIconRes = FeedbackDrawableIds.tutor_icon_no_comments,
            emptyText = ResourceUtils.getString(StringResourceIds.tutor_comments_list_Empty),
            reload = { presenter.loader.refresh() }
        ).also {
            // Stretches the state view to full height. If its layout params are null, this step is
            // skipped.
            it.stateView.layoutParams?.height = ViewGroup.LayoutParams.MATCH_PARENT
        }
    }

    override fun getLayoutId(): Int = FeedbackLayouts.tutor_fragment_comments_list

    // Without a positive tag id in the arguments the presenter gets -1
    override fun createPresenter(): CommentListView {
        // A missing or non-Int argument reads as 0 and, like any non-positive id, falls back to
        // -1. lessonId is only set in onCreate, so reading presenter before that would pass 0.
        val tagId = arguments?.get(ARG_COMMENT_TAG_ID) as? Int ?: 0
        return if (tagId > 0) {
            CommentsPresenterImpl(lessonId, tagId)
        } else {
            CommentsPresenterImpl(lessonId, -1)
        }
    }

    private var lessonId: Int = 0
    var finishWithResult: Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        lessonId = arguments?.get(ARG_LESSON_ID) as? Int ?: 0
        // A missing or non-positive lesson id closes the host activity, and the display event is
        // only tracked for a valid lesson.
        if (lessonId <= 0) {
            activity?.finish()
        } else {
            trackEvent("/event/CourseRating/Display")
        }
    }

    fun trackEvent(action: String) {
        FrogTracker.create().apply {
            // courseId carries the lesson id, including on the display event sent from onCreate.
            extra("courseId", lessonId)
            extra("gradeId", Mediator.userService().gradeValue)
        }.log(action)
    }

    fun onRetry() {
        presenter.loader.refresh()
    }

    fun onPullRefresh() {
        presenter.loader.refresh()
    }

    override fun initView(view: View, savedInstanceState: Bundle?) {
        _binding.recyclerView.layoutManager = LinearLayoutManager(context)
        _binding.recyclerView.adapter = adapter
    }

    override fun bindLoader(loader: ListAdapterLoader<CommentItem>) {
        // Items replace the current list when refresh is false and are appended when it is true.
        // notifyDataSetChanged then redraws every row.
        loader.successListeners.add { items, refresh, _, _ ->
            if (!refresh) {
                adapter.items.clear()
            }
            adapter.items.addAll(items)
            adapter.notifyDataSetChanged()
        }
    }

    override fun showTagStats(tags: CommentTagsStat, selection: CommentTagStat) {
        trackEvent("/event/CourseRating/tag")
        // showTagStats can run many times, so the header is added only once.
        if (!adapter.hasHeaderView(headerView)) {
            adapter.addHeaderView(headerView)
        }
        headerView.run {
            // With no stat, the header stays in place but keeps its previous contents.
            tags.stat?.also {
                binding.avgStar.text = it.avgStar
                binding.avgStar.setCompoundDrawablesWithIntrinsicBounds(
                    FeedbackDrawableIds.tutor_comment_entrance_star, 0, 0, 0
                )
                updateHeader(it.commentCount, tags.tagStats, selection, { tagStat ->
                    presenter.showTagStat(tagStat)
                    // -1 is the same id the presenter uses for no tag and sends no click event. -2
                    // gets its own event.
                    when (tagStat.id) {
                        -2 -> trackEvent("/click/CourseRating/Hot")
                        -1 -> {}
                        else -> trackEvent("/click/CourseRating/tag")
                    }
                }, { expand ->
                    if (expand) {
                        trackEvent("/click/CourseRating/ViewMoreTag")
                    }
                })
            }
        }

        // Refreshes position 0, which assumes the header is the first adapter item.
        adapter.notifyItemChanged(0)
    }

    val likeDelegate by lazy {
        CommentLikeDelegate(this)
    }

    override fun finish() {
        // The result code is set only when finishWithResult is true. Otherwise the activity keeps
        // its default result.
        if (finishWithResult) {
            this.activity?.apply {
                setResult(COMMENT_LIST_PAGE_RESULT)
            }
        }
        super.finish()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when(requestCode) {
            101 -> {
                // If the user is logged in once request 101 returns, the login helper is
                // reattached and the presenter reloads the list. Other request codes go to the base class.
                if (Mediator.userService().isLoggedIn) {
                    Mediator.loginHelper().attachFragment(this, null)
                    presenter.onLoginRequired()
                }
            }
            else -> {
                super.onActivityResult(requestCode, resultCode, data)
            }
        }
    }

    companion object {
        private const val ARG_LESSON_ID = "LessonCommentListFragment.ARG_LESSON_ID"
        private const val ARG_COMMENT_TAG_ID = "LessonCommentListFragment.ARG_COMMENT_TAG_ID"
        const val COMMENT_LIST_PAGE_RESULT = 2
    }
}
