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
    private var headerView: View? = null

    init {
        typeRegistry.register(BaseHomeLesson::class.java, object : ViewHolderFactory<BaseHomeLesson> {
            override fun createViewHolder(parent: ViewGroup): ListViewHolder<BaseHomeLesson> =
                LessonViewHolder(parent.inflate(R.layout.tutor_view_home_lesson_item, false))
        })
        typeRegistry.register(OdaIntroductionHomeItem::class.java, object : ViewHolderFactory<OdaIntroductionHomeItem> {
            override fun createViewHolder(parent: ViewGroup): ListViewHolder<OdaIntroductionHomeItem> =
                object : ListViewHolder<OdaIntroductionHomeItem>(parent.inflate(R.layout.tutor_view_home_oda_introduction_item, false)) {
                    override fun bind(data: OdaIntroductionHomeItem, position: Int) {}
                }
        })
    }

    override fun addHeaderView(view: View) {
        headerView = view
        notifyDataSetChanged()
    }

    private val headerCount get() = if (headerView == null) 0 else 1

    override fun getItemCount(): Int = items.size + headerCount

    override fun getItemViewType(position: Int): Int =
        if (position < headerCount) HEADER_TYPE else super.getItemViewType(position - headerCount)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ListViewHolder<Any> {
        if (viewType == HEADER_TYPE) {
            val header = headerView!!
            (header.parent as? ViewGroup)?.removeView(header)
            return object : ListViewHolder<Any>(header) {
                override fun bind(data: Any, position: Int) {}
            }
        }
        return super.onCreateViewHolder(parent, viewType)
    }

    override fun onBindViewHolder(holder: ListViewHolder<Any>, position: Int) {
        if (position >= headerCount) super.onBindViewHolder(holder, position - headerCount)
    }

    override fun onBindViewHolder(holder: ListViewHolder<Any>, position: Int, payloads: MutableList<Any>) {
        if (position >= headerCount) super.onBindViewHolder(holder, position - headerCount, payloads)
    }

    private inner class LessonViewHolder(view: View) : ListViewHolder<BaseHomeLesson>(view) {
        private val boxTitleView: TextView = view.findViewById(R.id.boxTitleView)
        private val titleView: TextView = view.findViewById(R.id.titleView)
        private val subtitleView: TextView = view.findViewById(R.id.subtitleView)

        override fun bind(data: BaseHomeLesson, position: Int) {
            boxTitleView.visibility = if (data.showBoxTitle && data.box?.title != null) View.VISIBLE else View.GONE
            boxTitleView.text = data.box?.title
            titleView.text = data.lessonListItem.name
            subtitleView.text = data.lessonListItem.getCourseType().desc
            itemView.setOnClickListener { onItemClick?.invoke(data.lessonListItem) }
        }
    }

    companion object {
        private const val HEADER_TYPE = Int.MAX_VALUE
    }
}
