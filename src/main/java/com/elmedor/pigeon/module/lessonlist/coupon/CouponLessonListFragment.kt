/*
 * Lists the lessons for a coupon and grade taken from the arguments, one page at a time, through a
 * ListAdapterLoader whose load calls CouponLessonListApi in the fragment's lifecycleScope. A
 * success listener registered at construction fills the RecyclerAdapter. Each row is a full-width
 * LessonListItemView that routes to the lesson's detail page when tapped. onViewCreated wires the
 * loader to a ListPresenterHelper and asks for the first page.
 */
package com.elmedor.pigeon.module.lessonlist.coupon

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import com.elmedor.android.mediator.lessonoverview.LessonOverviewRouter
import com.elmedor.common.network.model.TutorApiException
import com.elmedor.pigeon.R
import com.elmedor.pigeon.infra.fragment.BaseFragment
import com.elmedor.pigeon.infra.model.user.Grade
import com.elmedor.pigeon.infra.mvp.list.ListPresenterHelper
import com.elmedor.pigeon.infra.navigation.TitleNavigation
import com.elmedor.pigeon.infra.router.UriRouterRegistry
import com.elmedor.pigeon.infra.widget.list.ListViewHolder
import com.elmedor.pigeon.infra.widget.list.RecyclerAdapter
import com.elmedor.pigeon.infra.widget.list.ViewHolderFactory
import com.elmedor.pigeon.infra.widget.list.loader.ListAdapterLoader
import com.elmedor.pigeon.infra.widget.list.view.ListStateView
import com.elmedor.pigeon.infra.widget.list.view.LoadMoreFooterView
import com.elmedor.pigeon.module.lesson.base.LessonListItemView
import com.elmedor.pigeon.module.lesson.base.model.LessonListItem
import com.elmedor.pigeon.module.lessonlist.coupon.api.CouponLessonListApi
import kotlinx.coroutines.launch

/**
 * The lessons that a coupon can be used on, for the grade that the arguments carry; a tap opens
 * the lesson's detail page.
 */
class CouponLessonListFragment : BaseFragment() {

    /**
     * A missing bundle or key gives 0.
     */
    private val couponId by lazy { arguments?.getInt(ARG_COUPON_ID) ?: 0 }

    /**
     * Read as a Grade; when it is absent or of another type, 0 is used as the grade id.
     */
    private val gradeId by lazy { (arguments?.getSerializable(ARG_GRADE) as? Grade)?.id ?: 0 }

    private val api = CouponLessonListApi()

    /**
     * Each load starts a coroutine in lifecycleScope, so it is cancelled once the fragment's
     * lifecycle is destroyed.
     */
    private val loader = object : ListAdapterLoader<LessonListItem>() {
        override fun load(
            cursor: String?,
            limit: Int,
            onSuccess: ((List<LessonListItem>, String?, Boolean) -> Unit)?,
            onError: ((TutorApiException) -> Unit)?
        ) {
            lifecycleScope.launch {
                try {
                    // The cursor goes to the API unchanged, along with the limit chosen by the
                    // loader.
                    val page = api.loadCouponLessons(couponId, gradeId, cursor, limit)
                    // Returns the page's lessons, the cursor for the next page and whether more
                    // follow. Only TutorApiException is turned into onError.
                    onSuccess?.invoke(page.list, page.endCursor, page.hasMore())
                } catch (e: TutorApiException) {
                    onError?.invoke(e)
                }
            }
        }
    }

    private val adapter = RecyclerAdapter().also {
        // Each new row is a LessonListItemView that fills the list's width and wraps its content.
        it.typeRegistry.register(LessonListItem::class.java, object : ViewHolderFactory<LessonListItem> {
            override fun createViewHolder(parent: ViewGroup): ListViewHolder<LessonListItem> {
                val view = LessonListItemView(parent.context)
                view.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                return object : ListViewHolder<LessonListItem>(view) {
                    override fun bind(data: LessonListItem, position: Int) {
                        view.setLessonListItem(data)
                        // Set again on every bind, so a recycled view opens the lesson it
                        // currently shows.
                        view.setOnClickListener { openLesson(data) }
                    }
                }
            }
        })
    }

    /**
     * Registered once, when the fragment is constructed, before any view exists. A first page
     * replaces the rows, while a load-more page is appended.
     */
    init {
        loader.successListeners.add { page, isLoadMore, _, _ ->
            if (!isLoadMore) adapter.items.clear()
            adapter.items.addAll(page)
            adapter.notifyDataSetChanged()
        }
    }

    override fun getLayoutId(): Int = R.layout.tutor_fragment_coupon_lesson_list

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<TitleNavigation>(R.id.titleBar).setTitle(R.string.tutor_coupon_lesson_list_title)
        val recyclerView = view.findViewById<RecyclerView>(R.id.recyclerView)
        // The helper's callback restarts the list from the first page.
        val helper = ListPresenterHelper(
            null, recyclerView, adapter, ListStateView(recyclerView.context), LoadMoreFooterView(recyclerView.context)
        ) { loader.refresh() }
        // The loader is attached to the helper before refresh, so the first page's result has a
        // list to show in.
        helper.setListLoader(loader)
        // Runs on each onViewCreated, so a recreated view loads the list again from the start.
        loader.refresh()
    }

    private fun openLesson(lesson: LessonListItem) {
        // Routes with the lesson's id and team id, 0L, the source "coupon" and 4, and no extra
        // arguments.
        UriRouterRegistry.route(
            this,
            LessonOverviewRouter.lessonDetailUri(LessonOverviewRouter.INSTANCE, lesson.id, lesson.teamId, 0L, "coupon", 4),
            null
        )
    }

    companion object {
        const val ARG_COUPON_ID = "CouponLessonListFragment.ARG_COUPON_ID"
        /**
         * Whoever fills the arguments must use exactly this key for the grade.
         */
        private const val ARG_GRADE = "com.vallenix.tutor.constant.grade"
    }
}
