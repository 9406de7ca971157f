/*
 * Shows a filter bar with one clickable item view per entry of a MultiLevelFilter, and drops down
 * an option popup for an entry when its item is clicked. Assigning `filter` rebuilds the item
 * views and routes their clicks through one ClickGroup to `itemClickHandler`, which fills
 * FilterSubEntryPopupHelper's option container for the clicked entry and then places and animates
 * the popup and mask dialogs. The entry is snapshotted through JSON before editing; dismissing the
 * popup copies that snapshot back, and confirming first copies the edited state into the snapshot.
 * `refreshItemViews` must run after any entry or selection change to redraw labels, widths and
 * arrow tints.
 */
package com.elmedor.pigeon.infra.filter

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.graphics.drawable.DrawableCompat
import androidx.viewbinding.ViewBindings
import com.elmedor.android.common.util.AppContext
import com.bramenia.tutor.infra.filter.R
import com.elmedor.android.common.extension.inflate
import com.elmedor.android.common.extension.setMargins
import com.elmedor.android.common.helper.JsonHelper
import com.elmedor.android.common.util.ResourceUtils
import com.elmedor.android.common.util.ScreenUtils
import com.elmedor.android.common.util.WindowUtils
import com.elmedor.pigeon.infra.filter.model.FilterEntry
import com.elmedor.pigeon.infra.filter.model.MultiLevelFilter
import com.elmedor.pigeon.infra.widget.business.ClickGroup
import com.elmedor.pigeon.infra.widget.business.DefaultClickGroup

class FiltersView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : LinearLayout(context, attrs, defStyle) {
    interface FrogCallBack {
        fun onEntryChosen(entry: FilterEntry)
        fun onEntryCleared(entry: FilterEntry)
    }

    interface PopupListener {
        fun onPopupShown()
        fun onPopupDismissed()
    }

    /**
     * A clickable view consumes the touches that land on it, so taps between items stop at the
     * bar.
     */
    init {
        isClickable = true
    }

    /**
     * Rebuilds every child on each assignment; a null filter or one without entries hides the bar
     * and leaves `filterViews` empty.
     */
    var filter: MultiLevelFilter? = null
        set(value) {
            field = value
            removeAllViews()
            filterViews.clear()

            val itemSize = value?.allEntries?.size ?: 0
            if (itemSize == 0) {
                visibility = GONE
                return
            }

            visibility = VISIBLE
            filterViews.clear()
            for (index in 0 until itemSize) {
                val itemView: View = this.inflate(R.layout.tutor_view_filter_item)
                // Every item but the first gets an 11dp margin, e.g. 22px at density 2.
                if (index > 0) {
                    itemView.setMargins((11 * AppContext.context.resources.displayMetrics.density).toInt())
                }
                addView(itemView)
                filterViews.add(itemView)
            }
            // Labels and widths are set before click wiring, so the bar is drawn correctly even if
            // it is never clicked.
            refreshItemViews()

            // Route the clicks of all item views through one group
            val group: ClickGroup = DefaultClickGroup()
            for (itemView in filterViews.toTypedArray()) {
                group.views.add(itemView)
                itemView.setOnClickListener(group)
            }
            // The group reports the position of the clicked view in `group.views`, which matches
            // the entry index because views were added in entry order.
            group.onItemClickListener = itemClickHandler
        }

    private val itemClickHandler = ClickGroup.OnItemClickListener { view, index ->
        val filter = filter ?: return@OnItemClickListener

        // Relies on `filterViews` and `allEntries` staying in the same order.
        val entry = filter.allEntries[index]
        val entryChosenCallBack = frogCallBack
        entryChosenCallBack?.onEntryChosen(entry)

        // A click on an item that is not selected while the popup is open only closes the popup.
        if (!view.isSelected && popupHelper.popupDialog.isShowing) {
            popupHelper.hideAnimated()
            return@OnItemClickListener
        }

        val onPopupDismiss = {
            view.isSelected = false
            refreshItemViews()
            popupListener?.onPopupDismissed()
        }

        // Snapshot of the entry's options, taken through JSON
        val entryCopy = JsonHelper.fromJson(JsonHelper.toJson(entry), FilterEntry::class.java)
        // Set on every click because the same dialog is reused: leaving without confirming puts
        // the snapshot's option state back into the entry.
        popupHelper.popupDialog.setOnDismissListener {
            entry.copyOptionsState(entryCopy)
            onPopupDismiss()
        }
        // Copying the edited state into the snapshot makes the later dismiss restore a no-op for
        // confirmed changes; listeners are told only when `copyOptionsState` returns true.
        val onConfirm = {
            popupHelper.hideAnimated()
            if (entryCopy.copyOptionsState(entry)) {
                entrySelectedCallback(entry)
            }
        }

        // Clears option views left from the previously opened entry.
        popupHelper.optionContainer.removeAllViews()
        // A leaf entry gets one option view that receives `onConfirm` directly, so no
        // confirm/reset bar is needed and the scroll view needs no bottom margin.
        if (entry.isLeafEntry()) {
            popupHelper.optionContainer.addView(
                popupHelper.createSubEntryView(filter, entry, false, onConfirm, entryChosenCallBack)
            )
            (popupHelper.binding.scrollView.layoutParams as LinearLayout.LayoutParams).bottomMargin = 0
            popupHelper.bottomBar.visibility = GONE
        } else {
            entry.subEntries?.forEach { subEntry ->
                popupHelper.optionContainer.addView(
                    popupHelper.createSubEntryView(filter, subEntry, true, null, entryChosenCallBack)
                )
            }
            (popupHelper.binding.scrollView.layoutParams as LinearLayout.LayoutParams).bottomMargin =
                (42 * AppContext.context.resources.displayMetrics.density).toInt()
            // For non-leaf entries the scroll view keeps a 42dp bottom margin (126px at density 3)
            // so the bar does not cover the last options.
            popupHelper.bottomBar.visibility = VISIBLE
            popupHelper.binding.confirmButton.setOnClickListener { onConfirm() }
            // Click listeners are rebound on each open so they capture the current entry and
            // filter.
            popupHelper.binding.resetButton.setOnClickListener { popupHelper.resetOptions(entry, filter) }
        }

        // With `autoPop` off the entry callback still fires and the options are built, but no
        // popup is shown.
        if (autoPop) {
            val position = IntArray(2)
            getLocationInWindow(position)
            // Bottom edge of the bar in window coordinates, e.g. window y 200 plus height 88 gives
            // 288.
            val top = position[1] + this.height
            // While a show or hide animation runs no new show starts, yet `onPopupShown` and the
            // refresh below still run.
            if (!popupHelper.isAnimating) {
                run showPopup@{
                    if (!popupHelper.offsetByAnchor) {
                        // Place the popup right below the filter bar
                        val window = popupHelper.popupDialog.window ?: return@showPopup
                        val attributes = window.attributes
                        // FLAG_NOT_TOUCH_MODAL lets touches outside this window go to the windows
                        // behind it.
                        attributes.flags = attributes.flags or WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL
                        attributes.type = WindowManager.LayoutParams.TYPE_APPLICATION_PANEL
                        attributes.gravity = Gravity.TOP or Gravity.CLIP_VERTICAL
                        attributes.y = top
                        window.attributes = attributes
                        window.setBackgroundDrawableResource(android.R.color.transparent)

                        // The mask covers the area above the filter bar
                        val maskWindow = popupHelper.maskDialog.window ?: return@showPopup
                        val maskAttributes = maskWindow.attributes
                        maskAttributes.flags = maskAttributes.flags or WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL
                        maskAttributes.type = WindowManager.LayoutParams.TYPE_APPLICATION_PANEL
                        maskAttributes.gravity = Gravity.TOP or Gravity.CLIP_VERTICAL
                        // Stops the mask above the anchor, e.g. top 288 with an 88px anchor gives
                        // a 200px mask.
                        maskAttributes.height = top - popupHelper.anchorView.height
                        maskWindow.attributes = maskAttributes
                        maskWindow.setBackgroundDrawableResource(android.R.color.transparent)
                    } else {
                        val rootLayout = popupHelper.binding.rootView
                        // Padding is only reset when it changed, avoiding an extra layout pass.
                        if (rootLayout.paddingTop != top) {
                            rootLayout.setPadding(
                                rootLayout.paddingLeft,
                                top,
                                rootLayout.paddingRight,
                                rootLayout.paddingBottom
                            )
                        }
                    }
                    // Both windows are set up before show so the first frame already uses these
                    // settings.
                    WindowUtils.setupWindow(popupHelper.popupDialog.window)
                    WindowUtils.setupWindow(popupHelper.maskDialog.window)
                    popupHelper.popupDialog.show()
                    popupHelper.maskDialog.show()

                    // Slides the content down from one full content height above its place while
                    // the mask animator runs alongside it.
                    val translateAnimator = ObjectAnimator.ofFloat(
                        popupHelper.contentView,
                        "translationY",
                        -popupHelper.contentHeight.toFloat(),
                        0f
                    )
                    val maskAnimator = ValueAnimator.ofInt(0, 102)
                    maskAnimator.addUpdateListener { popupHelper.updateMaskAlpha(it) }
                    translateAnimator.addListener(ShowAnimatorListener(popupHelper))
                    val animatorSet = AnimatorSet()
                    animatorSet.play(translateAnimator).with(maskAnimator)
                    animatorSet.start()
                }
            }
            popupListener?.onPopupShown()
            this.refreshItemViews()
        }
    }

    /**
     * Re-evaluates which child entries are enabled after a confirmed change, then redraws and
     * notifies; the trailing Unit gives the lambda a plain Unit result.
     */
    private val entrySelectedCallback = { entry: FilterEntry ->
        filter?.let { filter ->
            filter.updateChildEnabled(entry)
            refreshItemViews()
            onFilterOptionsChangedListener?.let { it() }
        }
        Unit
    }

    /**
     * Item views in the same order as `filter.allEntries`; rebuilt only by the `filter` setter.
     */
    private val filterViews = mutableListOf<View>()

    /**
     * The popup and its dialogs are created on first use, which may be a call to `dismissPopup`.
     */
    private val popupHelper by lazy { FilterSubEntryPopupHelper(this, false) }

    /**
     * Computed on each read: screen width minus 15dp on both sides, minus 8dp between entries,
     * split evenly. At 1080px and density 3 with three entries: (1080 − 90 − 48) / 3 = 314px; 0
     * when there is no filter.
     */
    private val entryViewMaxWidth: Float
        get() {
            return filter?.let { filter ->
                filter.allEntries?.let { allEntries ->
                    val widthSpace = ScreenUtils.getScreenWidth() - ScreenUtils.dp2px(15f) * 2
                    val entryHorMargin = ScreenUtils.dp2px(8f)
                    (widthSpace - entryHorMargin * (allEntries.size - 1)).toFloat() / allEntries.size.toFloat()
                }
            } ?: 0f
        }

    /**
     * 刷新 entry view 显示状况
     */
    fun refreshItemViews() {
        filter?.allEntries?.withIndex()?.forEach { (index, entry) ->
            val entryText = filter?.buildLabel(entry) ?: ""

            // Entries without a matching item view are skipped rather than failing.
            val itemView = filterViews.getOrNull(index) ?: return@forEach
            // Throws if the item layout lacks the arrow or text view.
            val arrowView = ViewBindings.findChildViewById<ImageView>(itemView, R.id.arrowView)
                ?: throw NullPointerException(
                    "Missing required view with ID: " + itemView.resources.getResourceName(R.id.arrowView)
                )
            val textView = ViewBindings.findChildViewById<TextView>(itemView, R.id.tutor_filter_item_text)
                ?: throw NullPointerException(
                    "Missing required view with ID: " + itemView.resources.getResourceName(R.id.tutor_filter_item_text)
                )

            val maxWidth = entryViewMaxWidth.toInt()
            // 先恢复到最小宽度状态尝试测量
            textView.layoutParams.width = LayoutParams.WRAP_CONTENT
            (textView.layoutParams as LinearLayout.LayoutParams).weight = 0f
            // The text is set only after the width reset, so the measurement below sees the text
            // at its natural width.
            textView.text = entryText

            // Measures at most the screen width; the height spec 0 is UNSPECIFIED, so height does
            // not limit the measurement.
            itemView.measure(
                MeasureSpec.makeMeasureSpec(
                    ScreenUtils.getScreenWidth(),
                    MeasureSpec.AT_MOST
                ), 0
            )
            // 控件超过 maxWidth ，则强制限制宽度为最大宽度
            if (itemView.measuredWidth > maxWidth) {
                // Too-wide items are capped, and the text gets width 0 with weight 1 so it takes
                // only the space left in its LinearLayout parent.
                itemView.layoutParams.width = maxWidth

                textView.layoutParams.width = 0
                (textView.layoutParams as LinearLayout.LayoutParams).weight = 1f
            } else {
                itemView.layoutParams.width = LayoutParams.WRAP_CONTENT
            }

            // An item is highlighted only when highlighting is on and its entry has a valid
            // option.
            itemView.isActivated = shouldHighlight && entry.hasValidOption()
            // Green arrow for highlighted or selected items, grey otherwise; the tint is applied
            // to the existing drawable.
            if (itemView.isActivated || itemView.isSelected) {
                arrowView.drawable?.let { drawable ->
                    DrawableCompat.setTint(drawable, ResourceUtils.getColor(R.color.tutor_color_app_green))
                }
            } else {
                arrowView.drawable?.let { drawable ->
                    DrawableCompat.setTint(drawable, ResourceUtils.getColor(R.color.tutor_color_BBBBBB))
                }
            }
        }
    }

    /**
     * Changes only the item views; the bar itself stays clickable.
     */
    fun setChildrenClickable(clickable: Boolean) {
        filterViews.forEach { it.isClickable = clickable }
    }

    /**
     * Returns whatever `hideAnimated` reports.
     */
    fun dismissPopup(): Boolean = popupHelper.hideAnimated()

    var frogCallBack: FrogCallBack? = null

    var highlightColor: Int = 0

    var onFilterOptionsChangedListener: (() -> Unit)? = null
    var popupListener: PopupListener? = null
    var careNightMode: Boolean = true
    var autoPop: Boolean = true
    var shouldHighlight: Boolean = true

    companion object {
        const val DEFAULT_INDEX: Int = 0
    }
}
