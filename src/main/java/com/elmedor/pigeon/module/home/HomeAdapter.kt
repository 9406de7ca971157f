/*
 * Each list item class gets its own view holder factory in the adapter's type registry, and
 * RecyclerAdapter picks the holder by the class of the item. Lesson items get a card that
 * LessonViewHolder fills from the item. ODA introduction items get a fixed layout with nothing
 * bound. The adapter remembers the header it last added so that the next one can replace it.
 */
package com.elmedor.pigeon.module.home

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.elmedor.android.common.extension.inflate
import com.elmedor.pigeon.infra.widget.list.ItemTypeRegistry
import com.elmedor.pigeon.infra.widget.list.ListViewHolder
import com.elmedor.pigeon.infra.widget.list.RecyclerAdapter
import com.elmedor.pigeon.infra.widget.list.ViewHolderFactory
import com.elmedor.pigeon.module.home.model.BaseHomeLesson
import com.elmedor.pigeon.module.home.model.OdaIntroductionHomeItem
import com.elmedor.pigeon.module.lesson.base.model.BaseListItem

/**
 * The home list: the header (banner, class space entry, live zone) on top, then a card for each
 * lesson under its box title. Tapping a card calls [onItemClick].
 */
class HomeAdapter(var onItemClick: ((BaseListItem) -> Unit)? = null) : RecyclerAdapter(ItemTypeRegistry()) {
    /**
     * The header last passed to addHeaderView; null until the first one is added.
     */
    private var headerView: View? = null

    init {
        // BaseHomeLesson items inflate the lesson card layout, and LessonViewHolder fills it.
        typeRegistry.register(BaseHomeLesson::class.java, object : ViewHolderFactory<BaseHomeLesson> {
            override fun createViewHolder(parent: ViewGroup): ListViewHolder<BaseHomeLesson> =
                LessonViewHolder(parent.inflate(R.layout.tutor_view_home_lesson_item, false))
        })
        typeRegistry.register(OdaIntroductionHomeItem::class.java, object : ViewHolderFactory<OdaIntroductionHomeItem> {
            override fun createViewHolder(parent: ViewGroup): ListViewHolder<OdaIntroductionHomeItem> =
                object : ListViewHolder<OdaIntroductionHomeItem>(parent.inflate(R.layout.tutor_view_home_oda_introduction_item, false)) {
                    // The introduction layout shows only fixed content, so bind has nothing to set
                    // for it.
                    override fun bind(data: OdaIntroductionHomeItem, position: Int) {}
                }
        })
    }

    /** One header at a time: a new header view replaces the one before. */
    override fun addHeaderView(view: View) {
        // Removing the old header before the new one goes in leaves the adapter with a single
        // header.
        headerView?.let { removeHeaderView(it) }
        headerView = view
        super.addHeaderView(view)
    }

    private inner class LessonViewHolder(view: View) : ListViewHolder<BaseHomeLesson>(view) {
        private val boxTitleView: TextView = view.findViewById(R.id.boxTitleView)
        private val titleView: TextView = view.findViewById(R.id.titleView)
        private val subtitleView: TextView = view.findViewById(R.id.subtitleView)

        override fun bind(data: BaseHomeLesson, position: Int) {
            // The box title shows only when the item asks for it and its box has a title. For
            // example, showBoxTitle true with a null box hides the view, and its text is then set
            // to null.
            boxTitleView.visibility = if (data.showBoxTitle && data.box?.title != null) View.VISIBLE else View.GONE
            boxTitleView.text = data.box?.title
            titleView.text = data.lessonListItem.name
            subtitleView.text = data.lessonListItem.getCourseType().desc
            // The listener is read at tap time, so an onItemClick set after binding still takes
            // effect. While onItemClick is null, a tap does nothing.
            itemView.setOnClickListener { onItemClick?.invoke(data.lessonListItem) }
        }
    }
}
