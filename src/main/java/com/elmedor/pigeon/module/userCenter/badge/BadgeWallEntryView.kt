/*
 * A FrameLayout that shows a horizontally scrolling badge wall. It switches between three states:
 * hidden, an empty hint, or a RecyclerView that is inflated from a ViewStub on the first non-empty
 * bind. bindBadges resets the selection and scroll position only when the item list really
 * changed. It then refills the adapter and renders every year label into a bitmap cached on the
 * decoration. Tapping a weekly legendary or explorer badge opens its dialog and logs a display
 * event. Both dialogs receive playAudio, which plays a raw sound through one MediaPlayer that is
 * reused until the view detaches.
 */
package com.elmedor.pigeon.module.userCenter.badge

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.media.MediaPlayer
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewStub
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.doOnPreDraw
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.LinearSnapHelper
import androidx.viewbinding.ViewBindings
import com.elmedor.pigeon.R
import com.elmedor.pigeon.databinding.BadgeWallBinding
import com.elmedor.pigeon.databinding.BadgeWallEntryBinding
import com.elmedor.pigeon.infra.frog.FrogTracker
import com.elmedor.pigeon.module.userCenter.badge.list.BadgeAdapter
import com.elmedor.pigeon.module.userCenter.badge.list.BadgeDecoration
import com.elmedor.pigeon.module.userCenter.badge.list.BadgeWallLayoutManager
import com.elmedor.pigeon.module.userCenter.dialog.ExplorerBadgeDialog
import com.elmedor.pigeon.module.userCenter.dialog.WeeklyLegendaryBadgeDialog
import com.elmedor.pigeon.module.userCenter.model.BCExplorerBadgeItem
import com.elmedor.pigeon.module.userCenter.model.BadgeWallData
import com.elmedor.pigeon.module.userCenter.model.WeeklyLegendaryBadgeItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import me.everything.android.ui.overscroll.HorizontalOverScrollBounceEffectDecorator
import me.everything.android.ui.overscroll.adapters.RecyclerViewOverScrollDecorAdapter

class BadgeWallEntryView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * The layout is inflated with this view as parent, so its children attach directly; if a
     * required ID is missing, construction fails at once instead of at first bind.
     */
    private val entryBinding: BadgeWallEntryBinding = run {
        LayoutInflater.from(context).inflate(R.layout.tutor_badge_wall_entry, this)
        val badgeListContainerStub = ViewBindings.findChildViewById<ViewStub>(this, R.id.badgeListContainerStub)
            ?: throw NullPointerException(
                "Missing required view with ID: " + resources.getResourceName(R.id.badgeListContainerStub)
            )
        val emptyHintView = ViewBindings.findChildViewById<TextView>(this, R.id.emptyHintView)
            ?: throw NullPointerException(
                "Missing required view with ID: " + resources.getResourceName(R.id.emptyHintView)
            )
        BadgeWallEntryBinding(this, badgeListContainerStub, emptyHintView)
    }
    /**
     * Stays null until the first bind with items inflates the stub, then is kept so the stub is
     * inflated only once.
     */
    private var badgeListBinding: BadgeWallBinding? = null
    /**
     * Created on first playback and released in onDetachedFromWindow.
     */
    private var mediaPlayer: MediaPlayer? = null

    val snapHelper by lazy {
        object : LinearSnapHelper() {
            override fun calculateScrollDistance(velocityX: Int, velocityY: Int): IntArray {
                // 水平方向的惯性滚动距离缩小为四分之一
                val distance = super.calculateScrollDistance(velocityX, velocityY)
                // Shifting right by 2 divides by four and keeps the sign, e.g. 1000 gives 250 and
                // -1000 gives -250; the vertical distance passes through unchanged.
                return intArrayOf(distance[0] shr 2, distance[1])
            }
        }
    }

    private val badgeAdapter: BadgeAdapter by lazy {
        // Clicks on any other item type do nothing.
        BadgeAdapter { item ->
            if (item is WeeklyLegendaryBadgeItem) {
                val dialog = WeeklyLegendaryBadgeDialog(context, ::playAudio)
                dialog.badgeItem = item
                dialog.show()
                val tracker = FrogTracker.create()
                tracker.extra("contentType", item.type)
                tracker.extra("status", item.frogStatus)
                tracker.log("/event/Me/BadgeWallPopup/Display")
            } else if (item is BCExplorerBadgeItem) {
                val dialog = ExplorerBadgeDialog(context, ::playAudio)
                dialog.badgeItem = item
                dialog.show()
                val tracker = FrogTracker.create()
                tracker.extra("contentType", item.type)
                tracker.extra("status", item.frogStatus)
                tracker.log("/event/Me/BadgeWallPopup/Display")
            }
        }
    }

    private val decoration: BadgeDecoration by lazy { BadgeDecoration() }

    /**
     * Runs only from the block that creates badgeListBinding, so the snap helper and decoration
     * are attached to a list at most once.
     */
    private fun setup(view: RecyclerView) {
        view.layoutManager = BadgeWallLayoutManager(view.context)
        view.adapter = badgeAdapter
        view.addItemDecoration(decoration)
        HorizontalOverScrollBounceEffectDecorator(
            RecyclerViewOverScrollDecorAdapter(view),
            2f, 1f, -5f
        )
        snapHelper.attachToRecyclerView(view)
    }

    /**
     * Returns true only when the list is shown with at least one item; null data hides the whole
     * view and an empty list shows the hint.
     */
    fun bindBadges(data: BadgeWallData?): Boolean {
        if (null == data) {
            visibility = GONE
            return false
        }
        visibility = VISIBLE
        val items = data.items
        if (items.isEmpty()) {
            entryBinding.emptyHintView.visibility = VISIBLE
            // If the list was never inflated, there is nothing to hide here.
            badgeListBinding?.root?.visibility = GONE
            return false
        }

        FrogTracker.create().log("/event/Me/BadgeWall/Display")

        entryBinding.emptyHintView.visibility = GONE
        val binding = badgeListBinding ?: run {
            val root = entryBinding.badgeListContainerStub.inflate()
            val badgeListView = ViewBindings.findChildViewById<RecyclerView>(root, R.id.badgeListView)
                ?: throw NullPointerException(
                    "Missing required view with ID: " + root.resources.getResourceName(R.id.badgeListView)
                )
            val trackBgView = ViewBindings.findChildViewById<View>(root, R.id.trackBgView)
                ?: throw NullPointerException(
                    "Missing required view with ID: " + root.resources.getResourceName(R.id.trackBgView)
                )
            BadgeWallBinding(root as FrameLayout, badgeListView, trackBgView).also {
                setup(badgeListView)
            }
        }
        badgeListBinding = binding
        binding.root.visibility = VISIBLE

        val currentIndex = data.selectedIndex
        // Items are compared pairwise with equals. Rebinding the same five items in the same order
        // gives false, so the current selection and scroll offset are kept.
        val needUpdate = if (badgeAdapter.items.size != items.size) {
            true
        } else items.indices.any { badgeAdapter.items.getOrNull(it) != items.getOrNull(it) }

        if (needUpdate) {
            // 索引为负时保留之前的选中位置
            badgeAdapter.selectedPosition = if (currentIndex < 0) {
                badgeAdapter.selectedPosition
            } else {
                currentIndex
            }
        }

        if (needUpdate) {
            binding.badgeListView.run {
                // Jumps straight to the target. The pre-draw pass then nudges it by the snap
                // distance so it sits where a fling would settle, and it does nothing if the
                // target view was not laid out.
                layoutManager?.scrollToPosition(currentIndex)
                doOnPreDraw {
                    // 绘制前将目标项对齐到吸附位置
                    val manager = layoutManager ?: return@doOnPreDraw
                    val target = manager.findViewByPosition(currentIndex) ?: return@doOnPreDraw
                    val distance = snapHelper.calculateDistanceToFinalSnap(manager, target) ?: return@doOnPreDraw
                    scrollBy(distance[0], distance[1])
                }
            }
        }

        // The adapter's lists are edited in place, and one notifyDataSetChanged covers both the
        // items and the tags.
        badgeAdapter.items.clear()
        badgeAdapter.items.addAll(items)
        badgeAdapter.tags.clear()
        // Tags keep item order and can hold the same label more than once if several items carry
        // it.
        items.forEach { item ->
            val label = item.differentYearWithBefore
            if (label.isNotBlank()) {
                badgeAdapter.tags.add(label)
            }
        }
        badgeAdapter.notifyDataSetChanged()

        val recyclerView = badgeListBinding?.badgeListView
        if (recyclerView != null) {
            val labels = badgeAdapter.tags
            if (labels.isEmpty()) {
                // With no year labels, every cached divider bitmap is dropped.
                decoration.bitmapCache.clear()
            } else {
                // Labels that are no longer used get null values instead of being removed, so a
                // later bind with that label sees null and renders it again.
                decoration.bitmapCache.keys.forEach { key ->
                    if (key !in labels) {
                        decoration.bitmapCache[key] = null
                    }
                }
                labels.forEach { label ->
                    val cache = decoration.bitmapCache.let { cache ->
                        cache.getOrDefault(label, null)
                    }
                    // The label already has a bitmap, or an earlier duplicate in this loop
                    // rendered it.
                    if (null != cache) {
                        return@forEach
                    }
                    val itemView = LayoutInflater.from(recyclerView.context)
                        .inflate(R.layout.tutor_badge_year_divider, recyclerView, false)
                    val dotView = ViewBindings.findChildViewById<ImageView>(itemView, R.id.dotView)
                        ?: throw NullPointerException(
                            "Missing required view with ID: " + itemView.resources.getResourceName(R.id.dotView)
                        )
                    val dividerView = itemView as LinearLayout
                    val yearDescView = ViewBindings.findChildViewById<TextView>(itemView, R.id.yearDescView)
                        ?: throw NullPointerException(
                            "Missing required view with ID: " + itemView.resources.getResourceName(R.id.yearDescView)
                        )
                    yearDescView.text = label
                    // The cached image always shows the dot in its non-activated state.
                    dotView.isActivated = false
                    // 将年份分隔视图绘制为位图供装饰使用
                    dividerView.measure(0, 0)
                    dividerView.layout(0, 0, dividerView.measuredWidth, dividerView.measuredHeight)
                    val bitmap = Bitmap.createBitmap(
                        dividerView.measuredWidth,
                        dividerView.measuredHeight,
                        Bitmap.Config.ARGB_8888
                    )
                    dividerView.draw(Canvas(bitmap))
                    // The decoration reads this map by label when it draws the year dividers.
                    decoration.bitmapCache[label] = bitmap
                }
            }
        }
        return true
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // A later playAudio call creates a new player.
        mediaPlayer?.release()
        mediaPlayer = null
    }

    /**
     * Returns null when no lifecycle owner is found in the view tree; otherwise playback runs on
     * the IO dispatcher, bound to that owner's lifecycle.
     */
    private fun playAudio(): Job? {
        return this@BadgeWallEntryView
            .findViewTreeLifecycleOwner()?.lifecycleScope?.launch(Dispatchers.IO) {
                try {
                    val player = mediaPlayer ?: MediaPlayer().also { mediaPlayer = it }
                    // Resetting returns a reused player to the idle state, so setDataSource can be
                    // called on it again.
                    player.reset()

                    val afd = context.resources.openRawResourceFd(R.raw.tutor_badge_detail)
                    player.setDataSource(afd.fileDescriptor, afd.startOffset, afd.length)
                    // The player no longer needs this descriptor once setDataSource returns.
                    afd.close()

                    // prepare blocks until the media is ready, which is why this runs off the main
                    // thread; any exception here is swallowed and playback silently does not
                    // happen.
                    player.prepare()
                    player.start()
                } catch (e: Exception) {
                }
            }
    }
}
