/*
 * Binds offline-cache download entries into list rows. The adapter keeps an untyped item list and
 * registers one view-holder factory for DownloadItem, and each holder fills a product row from its
 * item. Binding looks up every child view by ID and builds the generated bindings by hand. It then
 * sets the title, subtitle, course type, teacher views and status text, with content chosen by
 * whether the item is a LessonCacheItem or a SingleCacheItem. The selection listener decides
 * whether check icons show, and each row's click and long-click go to ItemClickListener and
 * ItemLongClickListener with this adapter and the item.
 */
package com.elmedor.pigeon.module.offlinecache.adapter

import android.content.Context
import android.text.Spanned
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewbinding.ViewBindings
import com.vallenix.tutor.live.module.chat.list.ChatSpanHelper
import com.bramenia.tutor.module.offlinecache.ColorIds
import com.bramenia.tutor.module.offlinecache.LayoutIds
import com.bramenia.tutor.module.offlinecache.OfflineCacheDrawableIds
import com.bramenia.tutor.module.offlinecache.OfflineCacheStringIds
import com.bramenia.tutor.module.offlinecache.OfflineCacheViewIds
import com.bramenia.tutor.module.offlinecache.databinding.ProductItemBinding
import com.bramenia.tutor.module.offlinecache.databinding.TutorStatusItemBinding
import com.elmedor.android.common.text.span.CenteredImageSpan
import com.elmedor.android.common.text.util.SpannableBuilder
import com.elmedor.android.common.util.AppContext
import com.elmedor.android.common.util.CollectionUtils
import com.elmedor.android.common.util.ResourceUtils
import com.elmedor.android.common.util.TimeUtils
import com.elmedor.android.mediator.Mediator
import com.elmedor.android.mediator.live.LiveService
import com.elmedor.pigeon.infra.widget.list.AdapterHolder
import com.elmedor.pigeon.infra.widget.list.ItemTypeRegistry
import com.elmedor.pigeon.infra.widget.list.ListViewHolder
import com.elmedor.pigeon.infra.widget.list.ViewHolderFactory
import com.elmedor.pigeon.model.common.DisplayLabel
import com.elmedor.pigeon.model.common.lesson.CourseType
import com.elmedor.pigeon.module.lesson.base.TeacherItemRenderer
import com.elmedor.pigeon.module.offlinecache.ui.OfflineCacheGrouper.DownloadItem
import com.elmedor.pigeon.module.offlinecache.ui.OfflineCacheGrouper.LessonCacheItem
import com.elmedor.pigeon.module.offlinecache.ui.OfflineCacheGrouper.SingleCacheItem
import com.elmedor.pigeon.module.offlinecache.ui.OfflineCacheTextHelper

/**
 * The context is used to inflate rows, the text helper's context is used while binding, and the
 * selection listener is read on every bind for selection mode.
 */
class OfflineCacheProductAdapter(
    val context: Context,
    val dataHelper: OfflineCacheTextHelper,
    val selection: OfflineCacheItemListener<DownloadItem>,
) : AdapterHolder<ListViewHolder<*>>(ItemTypeRegistry()),
    OfflineCacheAdapter<Any> {

    /**
     * Views the inherited registry as an ItemTypeRegistry; init below is the first access, so a
     * registry of another type fails at construction with ClassCastException.
     */
    val adapter: ItemTypeRegistry by lazy { registry as ItemTypeRegistry }

    init {
        // Only DownloadItem gets a factory, so rows exist just for that class; the row is inflated
        // with attachToRoot false so the list attaches it itself.
        adapter.register(DownloadItem::class.java, object : ViewHolderFactory<DownloadItem> {
            override fun createViewHolder(parent: ViewGroup): ListViewHolder<DownloadItem> {
                val view =
                    LayoutInflater.from(context).inflate(LayoutIds.tutor_offline_cache_adapter_product, parent, false)
                return OfflineCacheProductViewHolder(view)
            }
        })
    }

    /**
     * Counts every stored entry, including any that are not DownloadItem.
     */
    override fun count(): Int = listAdapter.items.size

    /**
     * Replaces the whole list and refreshes all rows; null counts as an empty list, so
     * setItems(null) makes isEmpty() true.
     */
    override fun setItems(items: List<Any>?) {
        listAdapter.items.clear()
        if (items != null) {
            listAdapter.items.addAll(items)
        }
        notifyDataSetChanged()
    }

    /**
     * Indexes the list directly, so position must lie in 0 until count(); an entry of another type
     * yields null rather than an error.
     */
    override fun getItem(position: Int): DownloadItem? =
        listAdapter.items[position] as? DownloadItem

    override fun isEmpty(): Boolean = count() == 0

    /**
     * The bindings are rebuilt on every bind rather than cached, so each bind repeats all child
     * lookups.
     */
    private inner class OfflineCacheProductViewHolder(itemView: View) :
        ListViewHolder<DownloadItem>(itemView) {
        override fun bind(item: DownloadItem, position: Int) {
            // Title text is built with the helper's context, not the adapter's constructor
            // context.
            val context = dataHelper.context
            // Read once per bind, so entering or leaving selection mode only shows on rows after
            // they are bound again.
            val inSelectionMode = selection.isSelectionMode

            // bind the item views, failing on any missing child
            val checkView = ViewBindings.findChildViewById<ImageView>(itemView, OfflineCacheViewIds.checkView)
                ?: throw missingViewError(itemView, OfflineCacheViewIds.checkView)
            // Children of the product row are searched under productLayout, not the item root; a
            // missing view throws with its resource name.
            val productLayout = ViewBindings.findChildViewById<View>(itemView, OfflineCacheViewIds.productLayout)
                ?: throw missingViewError(itemView, OfflineCacheViewIds.productLayout)
            val courseTypeView =
                ViewBindings.findChildViewById<TextView>(productLayout, OfflineCacheViewIds.courseTypeView)
                    ?: throw missingViewError(productLayout, OfflineCacheViewIds.courseTypeView)
            val subtitleView =
                ViewBindings.findChildViewById<TextView>(productLayout, OfflineCacheViewIds.subtitleView)
                    ?: throw missingViewError(productLayout, OfflineCacheViewIds.subtitleView)
            val titleView =
                ViewBindings.findChildViewById<TextView>(productLayout, OfflineCacheViewIds.titleView)
                    ?: throw missingViewError(productLayout, OfflineCacheViewIds.titleView)
            val episodeCountView =
                ViewBindings.findChildViewById<TextView>(productLayout, OfflineCacheViewIds.tutor_episode_count)
                    ?: throw missingViewError(productLayout, OfflineCacheViewIds.tutor_episode_count)
            val statusDivider =
                ViewBindings.findChildViewById<View>(productLayout, OfflineCacheViewIds.tutor_status_divider)
                    ?: throw missingViewError(productLayout, OfflineCacheViewIds.tutor_status_divider)
            val statusLayout =
                ViewBindings.findChildViewById<LinearLayout>(productLayout, OfflineCacheViewIds.tutor_status_layout)
                    ?: throw missingViewError(productLayout, OfflineCacheViewIds.tutor_status_layout)
            val statusTextView =
                ViewBindings.findChildViewById<TextView>(productLayout, OfflineCacheViewIds.tutor_status_text)
                    ?: throw missingViewError(productLayout, OfflineCacheViewIds.tutor_status_text)
            val teachersContainer = ViewBindings.findChildViewById<LinearLayout>(
                productLayout,
                OfflineCacheViewIds.tutor_teachers_container
            ) ?: throw missingViewError(productLayout, OfflineCacheViewIds.tutor_teachers_container)
            val titlesContainer = ViewBindings.findChildViewById<LinearLayout>(
                productLayout,
                OfflineCacheViewIds.tutor_titles_container
            ) ?: throw missingViewError(productLayout, OfflineCacheViewIds.tutor_titles_container)
            // This cast and the one on root require the inflated layout to use LinearLayout at
            // both levels, otherwise binding throws ClassCastException.
            val productLayoutBinding = TutorStatusItemBinding(
                productLayout as LinearLayout,
                courseTypeView,
                subtitleView,
                titleView,
                episodeCountView,
                statusDivider,
                statusLayout,
                statusTextView,
                teachersContainer,
                titlesContainer,
            )
            val root = itemView as LinearLayout
            val productItemBinding = ProductItemBinding(root, checkView, productLayoutBinding)

            // The first row gets 10dp above and below, later rows only 10dp below, so the top edge
            // and every gap between rows is 10dp.
            if (position == 0) {
                root.setPadding(0, AppContext.dp2px(10f), 0, AppContext.dp2px(10f))
            } else {
                root.setPadding(0, 0, 0, AppContext.dp2px(10f))
            }
            // -1f marks no progress; it stays so for LessonCacheItem and is only read in the
            // SingleCacheItem title and status branches.
            var progress = -1f
            if (item is SingleCacheItem) {
                // Replay progress is looked up by episode ID through the LiveService obtained from
                // Mediator.
                progress = Mediator.get(LiveService::class.java).getReplayProgress(item.episodeId())
            } else if (item is LessonCacheItem) {
                val lessonProduct = item.lessonProduct
                // A missing lesson product falls back to CourseType.UNKNOWN, which hides the
                // label; any other type shows its description.
                val courseType = if (lessonProduct == null) CourseType.UNKNOWN else lessonProduct.courseType
                courseTypeView.text = courseType.desc
                courseTypeView.visibility =
                    if (courseType != CourseType.UNKNOWN) View.VISIBLE else View.GONE
            }

            // selection mode
            checkView.visibility = if (inSelectionMode) View.VISIBLE else View.GONE
            // The icon follows item.selected even while the check view is hidden outside selection
            // mode.
            checkView.setImageResource(
                if (item.selected) OfflineCacheDrawableIds.tutor_icon_radio_checked
                else OfflineCacheDrawableIds.tutor_icon_radio_unchecked
            )

            // title
            val title: CharSequence = when (item) {
                is LessonCacheItem -> createLessonTitle(item)
                is SingleCacheItem -> OfflineCacheTextHelper.buildTitleText(context, item, progress, true)
                else -> ""
            }
            titleView.text = title
            // subtitle
            val subtitle: CharSequence = when (item) {
                is LessonCacheItem -> createLessonSubtitle(item)
                is SingleCacheItem -> createEpisodeSubtitle(item)
                else -> ""
            }
            subtitleView.text = subtitle
            // teachers
            val teachers = item.teachers()
            // Null or empty teacher lists hide the container; otherwise it is cleared first so
            // views left from an earlier bind of this recycled row are dropped.
            if (CollectionUtils.isEmpty(teachers)) {
                teachersContainer.visibility = View.GONE
            } else {
                teachersContainer.visibility = View.VISIBLE
                teachersContainer.removeAllViews()
                val titleColor: Int = ResourceUtils.getColor(ColorIds.tutor_color_std_C003)
                // At most two teachers are shown: the first non-mentor, then the first mentor.
                // Example: [mentor A, lecturer B, mentor C] renders B then A.
                teachers?.firstOrNull { !it.mentorTeacher }?.let {
                    TeacherItemRenderer.addTeacherView(
                        teachersContainer,
                        it,
                        true,
                        titleColor,
                        2,
                        null,
                    )
                }
                teachers?.firstOrNull { it.mentorTeacher }?.let {
                    TeacherItemRenderer.addTeacherView(
                        teachersContainer,
                        it,
                        true,
                        titleColor,
                        2,
                        null,
                    )
                }
            }
            // status
            productItemBinding.productLayout.tutorStatusText.text = when (item) {
                is LessonCacheItem -> getLessonItemStatusText(item)
                is SingleCacheItem -> String.format(
                    "%s  %s",
                    Mediator.get(LiveService::class.java).formatDuration(progress),
                    com.elmedor.pigeon.module.offlinecache.helper.CacheSpaceHelper.formatSize(item.totalSize(), 1)
                )

                else -> ""
            }
            // setOnClickListener and setOnLongClickListener replace the listeners from the row's
            // previous item on each bind, and both carry this adapter and the bound item.
            itemView.setOnClickListener(ItemClickListener(this@OfflineCacheProductAdapter, item))
            itemView.setOnLongClickListener(
                ItemLongClickListener(this@OfflineCacheProductAdapter, item)
            )
        }

        /**
         * getResourceName needs the ID to exist in root's resources; an unknown ID throws
         * Resources.NotFoundException instead of this error.
         */
        private fun missingViewError(root: View, id: Int): NullPointerException =
            NullPointerException("Missing required view with ID: " + root.resources.getResourceName(id))

        /**
         * cacheCount picks the plural form and fills the first format argument, and the formatted
         * total size fills the second.
         */
        private fun getLessonItemStatusText(item: LessonCacheItem): String {
            return ResourceUtils.getQuantityString(
                OfflineCacheStringIds.tutor_downloaded_x_lessons,
                item.cacheCount(),
                item.cacheCount(),
                com.elmedor.pigeon.module.offlinecache.helper.CacheSpaceHelper.formatSize(item.totalSize(), 1),
            )
        }

        /**
         * Seeds the text with one space, puts the clock icon span over the builder's start..end
         * range when that range is non-empty, then adds spacing and the formatted start-to-end
         * time range.
         */
        private fun createLessonSubtitle(item: LessonCacheItem): CharSequence {
            val builder = ChatSpanHelper.buildSpannable(" ")
            val clockSpan = CenteredImageSpan(AppContext.getApplicationContext(), OfflineCacheDrawableIds.tutor_icon_offline_cache_clock)
            val start = builder.start
            val end = builder.end
            if (start < end) {
                builder.spannable.setSpan(clockSpan, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
            builder.appendSpace(8, false)
            builder.append(TimeUtils.formatTimeRange(item.startTime(), item.endTime()))
            return builder.spannable
        }

        /**
         * Same icon-and-spacing layout as the lesson subtitle, but followed by the size text from
         * OfflineCacheTextHelper.
         */
        private fun createEpisodeSubtitle(item: SingleCacheItem): CharSequence {
            val builder = ChatSpanHelper.buildSpannable(" ")
            val clockSpan = CenteredImageSpan(AppContext.getApplicationContext(), OfflineCacheDrawableIds.tutor_icon_offline_cache_clock)
            val start = builder.start
            val end = builder.end
            if (start < end) {
                builder.spannable.setSpan(clockSpan, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
            builder.appendSpace(8, false)
            builder.append(OfflineCacheTextHelper.formatSize(item))
            return builder.spannable
        }

        /**
         * Display labels, when present, come before the product name, formatted by
         * DisplayLabel.formatLabels with the arguments shown; without labels the title is just the
         * name.
         */
        private fun createLessonTitle(item: LessonCacheItem): CharSequence {
            val builder = SpannableBuilder()
            if (item.lessonProduct.displayLabels != null) {
                builder.append(
                    DisplayLabel.formatLabels(item.lessonProduct.displayLabels, 15, 3, 0)
                )
            }
            builder.append(item.lessonProduct.name)
            return builder.spannable
        }
    }
}
