package com.elmedor.pigeon.module.teacher.comments

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bramenia.tutor.module.teacher.R
import com.bramenia.tutor.module.teacher.databinding.PigeonTeacherCommentListBinding
import com.elmedor.android.common.extension.LazyBinding
import com.elmedor.android.common.extension.roughTestEq
import com.elmedor.android.common.util.ResourceUtils
import com.elmedor.android.mediator.Mediator
import com.elmedor.common.network.model.TutorApiException
import com.elmedor.pigeon.infra.frog.FrogTracker
import com.elmedor.pigeon.infra.mvp.fragment.BaseMVPFragment
import com.elmedor.pigeon.infra.mvp.list.ListPresenterHelper
import com.elmedor.pigeon.infra.widget.list.RecyclerAdapter
import com.elmedor.pigeon.infra.widget.list.loader.ListAdapterLoader
import com.elmedor.pigeon.infra.widget.list.view.ListStateView
import com.elmedor.pigeon.infra.widget.list.view.LoadMoreFooterView
import com.elmedor.pigeon.module.lesson.feedback.R as FeedbackR
import com.elmedor.pigeon.module.lesson.feedback.comments.CommentsAdapter
import com.elmedor.pigeon.module.lesson.feedback.comments.ui.CommentItemView
import com.elmedor.pigeon.module.lesson.feedback.comments.ui.CommentListHeaderView
import com.elmedor.pigeon.module.lesson.feedback.model.CommentItem
import com.elmedor.pigeon.module.lesson.feedback.model.CommentTagStat
import com.elmedor.pigeon.module.lesson.feedback.model.CommentTagsStat

class TeacherCommentListFragment :
    BaseMVPFragment<CommentTagsListView, CommentListView>(),
    CommentTagsListView {
    companion object

    fun logEvent(eid: String) {
        val tracker = FrogTracker.create()
        val gradeId = Mediator.userService().gradeValue
        tracker.extra("gradeId", gradeId)
        tracker.log(eid)
    }


    /**
     * Binds through requireView(), so it is valid only once the fragment's view exists.
     */
    private val _binding by LazyBinding { fragment: Fragment ->
        PigeonTeacherCommentListBinding.bind(fragment.requireView())
    }

    val adapter: CommentsAdapter by lazy {
        CommentsAdapter().apply {
            typeRegistry.register(
                CommentItem::class.java,
                CommentViewHolderFactory(this@TeacherCommentListFragment)
            )
        }
    }

    /**
     * 需要TeacherID
     */
    var teacherId: Int = 0

    /**
     * teacherId is read when the presenter is first made, on attach, after onCreate has read the
     * argument.
     */
    override fun createPresenter(): CommentListView = TeacherCommentsPresenter(teacherId)

    override fun getLayoutId(): Int {
        return R.layout.pigeon_teacher_comment_list
    }

    override fun bindLoader(loader: ListAdapterLoader<CommentItem>) {
        // A first-page load replaces the items and a load-more appends them. Each load then
        // refreshes the whole list and logs a rating event.
        loader.successListeners.add { data, loadMore, hasMore, firstPageData ->
            val commentItems: List<CommentItem> = data
            if (!loadMore) {
                adapter.items.clear()
            }
            adapter.items.addAll(commentItems)
            adapter.notifyDataSetChanged()
            logEvent("/event/LessonDetail/TeacherDetail/Ratings/Rating")
        }
    }

    /**
     * Uses requireContext() and the view binding, so it must not be touched before the view is
     * created.
     */
    override val listView: ListPresenterHelper by lazy {
        val stateView = ListStateView(requireContext())
        ListPresenterHelper(
            null,
            _binding.secondaryList,
            adapter,
            stateView,
            LoadMoreFooterView(requireContext()),
            emptyIconRes = R.drawable.tutor_icon_no_comments,
            emptyText = ResourceUtils.getString(R.string.tutor_comments_list_Empty),
            reload = ReloadAction(this)
        ).apply {
            // Stretches the status view to full height, but only when it already has layout
            // params.
            if (stateView.layoutParams != null) {
                stateView.layoutParams?.height = ViewGroup.LayoutParams.MATCH_PARENT
            }
        }
    }

    val callbacks: CommentLikeDelegate by lazy { CommentLikeDelegate(this) }

    override fun initView(view: View, savedInstanceState: Bundle?) {
        _binding.secondaryList.layoutManager = LinearLayoutManager(context)
        _binding.secondaryList.adapter = adapter
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The "teacher_id" argument overrides the default. An id of zero or below finishes the
        // host activity.
        teacherId = arguments?.getInt("teacher_id", teacherId) ?: teacherId
        if (teacherId <= 0) {
            activity?.finish()
        }
    }

    private val headerView: CommentListHeaderView by lazy {
        CommentListHeaderView(requireContext()).apply {
            layoutParams = RecyclerView.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
        }
    }

    /**
     * The ratings view event is logged only when the menu becomes visible, not when it is hidden.
     */
    override fun setMenuVisibility(menuVisible: Boolean) {
        super.setMenuVisibility(menuVisible)
        if (!menuVisible) {
            return
        }
        FrogTracker.create().log("/event/LessonDetail/TeacherDetail/Ratings")
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when (requestCode) {
            // After request 101, the fragment reloads only if the user is now logged in. Other
            // request codes go to super.
            101 -> {
                if (Mediator.userService().isLoggedIn()) {
                    Mediator.loginHelper().attachFragment(this, null)
                    presenter.refresh()
                }
            }

            else -> {
                super.onActivityResult(requestCode, resultCode, data)
            }
        }
    }


    override fun showTagStats(commentTagsStat: CommentTagsStat, curTagStat: CommentTagStat) {
        val stat = commentTagsStat
        logEvent("/event/LessonDetail/TeacherDetail/Ratings/Tag")
        // A good rate roughly equal to 0 shows empty text. Otherwise it is scaled by 100 before
        // formatting, e.g. 0.93 becomes 93.0.
        val goodRate = if (stat.goodRate.roughTestEq(0.0)) {
            ""
        } else {
            ResourceUtils.formatString(R.string.pigeon_comments_liked_ratio_format, stat.goodRate * 100)
        }
        headerView.binding.avgStar.text = goodRate
        headerView.binding.avgStar.setCompoundDrawablesWithIntrinsicBounds(
            FeedbackR.drawable.tutor_teacher_good_rate_icon,
            0,
            0,
            0
        )
        val summary = stat.stat
        // Tags are set only when a summary stat is present.
        if (summary != null) {
            headerView.updateHeader(summary.commentCount, stat.tagStats, curTagStat, {
                // Negative tag ids skip the click log but are still passed to selectTag.
                if (it.id >= 0) {
                    logEvent("/click/LessonDetail/TeacherDetail/Ratings/Tag")

                }
                presenter.selectTag(it)
            }) { isExpect ->
                if (isExpect) {
                    logEvent("/click/LessonDetail/TeacherDetail/Ratings/ViewMoreTag")

                }
            }
        }
        // Adds the header only once. Position 0 is refreshed on every call, including the first.
        if (!adapter.hasHeaderView(headerView)) {
            adapter.addHeaderView(headerView)
        }
        adapter.notifyItemChanged(0)
    }

}
