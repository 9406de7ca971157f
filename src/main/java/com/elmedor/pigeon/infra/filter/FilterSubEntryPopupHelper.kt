/*
 * Builds a filter panel as two translucent dialogs: one holds a mask view that catches taps, the
 * other holds the inflated panel, whose option rows sit in optionContainer. The constructor
 * inflates and binds the layout and creates both dialogs, so the lateinit view fields are set once
 * construction ends. A row change or a reset updates the filter's enabled children and then
 * refreshes every row. hideAnimated slides the content up while fading the backdrop, and dismisses
 * both dialogs when the slide ends. The backdrop colour follows an Int animation value through
 * updateMaskAlpha.
 */
package com.elmedor.pigeon.infra.filter

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.app.Dialog
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.ScrollView
import androidx.viewbinding.ViewBindings
import com.vallenix.tutor.live.module.liveBoat.ui.MaskAlphaListener
import com.bramenia.tutor.infra.filter.R
import com.bramenia.tutor.infra.filter.databinding.FilterPanelBinding
import com.elmedor.android.common.text.FakeBoldTextView
import com.elmedor.android.common.widget.pressable.PressableTextView
import com.elmedor.pigeon.infra.filter.model.FilterEntry
import com.elmedor.pigeon.infra.filter.model.MultiLevelFilter

class FilterSubEntryPopupHelper(
    val anchorView : View,
    val offsetByAnchor: Boolean
) {
    lateinit var binding : FilterPanelBinding

    lateinit var contentView : View

    lateinit var optionContainer: ViewGroup

    lateinit var bottomBar: View

    lateinit var maskDialog: Dialog

    lateinit var popupDialog: Dialog

    /**
     * True from the start of the hide slide until its end; hideAnimated will not start another
     * slide while it is set.
     */
    private var isDismissing = false

    /** Set while the show animation runs (see ShowAnimatorListener). */
    var isAnimating = false

    private var pendingDismiss = false

    private lateinit var maskView : View

    init {
        // This is the anchor's bottom edge in its parent's coordinates, and it becomes the top
        // padding of both the panel and the mask. For example, top 100 and height 48 give 148.
        // Without offsetByAnchor, both start at the top.
        val topInset = if (offsetByAnchor) anchorView.top + anchorView.height else 0
        val context = anchorView.context
        val view = LayoutInflater.from(context)
            .inflate(R.layout.tutor_filter_sub_entry_popup, null, false)
        // Bind the popup views, reporting the first one that is missing
        var missingId = R.id.backgroundView
        // missingId is updated before each lookup, so when the block returns null it still holds
        // the ID that failed, and the exception names that view by its resource name.
        binding = run {
            val backgroundView = ViewBindings.findChildViewById<LinearLayout>(view, missingId) ?: return@run null
            missingId = R.id.bottomBar
            val bottomBar = ViewBindings.findChildViewById<LinearLayout>(view, missingId) ?: return@run null
            missingId = R.id.confirmButton
            val confirmButton = ViewBindings.findChildViewById<PressableTextView>(view, missingId) ?: return@run null
            missingId = R.id.content
            val content = ViewBindings.findChildViewById<LinearLayout>(view, missingId) ?: return@run null
            missingId = R.id.filterOptionContainer
            val filterOptionContainer =
                ViewBindings.findChildViewById<LinearLayout>(view, missingId) ?: return@run null
            missingId = R.id.resetButton
            val resetButton = ViewBindings.findChildViewById<FakeBoldTextView>(view, missingId) ?: return@run null
            missingId = R.id.scrollView
            val scrollView = ViewBindings.findChildViewById<ScrollView>(view, missingId) ?: return@run null
            // The inflated root is cast to FrameLayout; any other root type throws
            // ClassCastException here.
            FilterPanelBinding(
                view as FrameLayout,
                backgroundView,
                bottomBar,
                confirmButton,
                content,
                filterOptionContainer,
                resetButton,
                scrollView
            )
        } ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
// ------------------
//   content view
// ------------------
        contentView = binding.content
        optionContainer = binding.filterOptionContainer
        bottomBar = binding.bottomBar
        binding.root.setPadding(0, topInset, 0, 0)
        binding.root.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        // Clicks on the panel root and on the mask view are both handled by a MaskClickListener
        // bound to this helper.
        binding.root.setOnClickListener(MaskClickListener(this))
// ------------------
//  background view
// ------------------
        maskView = View(context).apply {
            setPadding(0, topInset, 0, 0)
            layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            setOnClickListener(MaskClickListener(this@FilterSubEntryPopupHelper))
        }
        popupDialog = Dialog(
            binding.root.context,
            android.R.style.Theme_Translucent_NoTitleBar
        ).apply {
            setCancelable(true)
            // Back can cancel this dialog but touches outside cannot; unlike maskDialog, it gets
            // no cancel listener here.
            setCanceledOnTouchOutside(false)
            setContentView(binding.root)
        }
        maskDialog = Dialog(
            binding.root.context,
            android.R.style.Theme_Translucent_NoTitleBar
        ).apply {
            setCancelable(true)
            // Cancelling the mask dialog, for example with back, is passed to
            // DialogDismissListener with this helper.
            setOnCancelListener(DialogDismissListener(this@FilterSubEntryPopupHelper))
            setCanceledOnTouchOutside(false)
            setContentView(maskView)
        }
    }

    fun updateMaskAlpha(animation: ValueAnimator) {
        // animatedValue must be an Int or the cast throws. It is used as the alpha, from 0 to 255,
        // of a black backdrop.
        binding.backgroundView.setBackgroundColor(Color.argb(animation.animatedValue as Int, 0, 0, 0))
    }

    fun createSubEntryView(
        filter: MultiLevelFilter?,
        entry: FilterEntry,
        selected: Boolean,
        refresh: (() -> Unit)?,
        estimateApplyFrogTracks: FiltersView.FrogCallBack?
    ): View {
        return FilterSubEntryView(binding.root.context).apply {
            // The block runs when the row changes. The filter first updates which children are
            // enabled, then every row redraws, then the caller's refresh and the frog callback
            // run; each of these is skipped when null.
            setup(entry, selected) {
                filter?.updateChildEnabled(entry)
                refreshChildren()
                refresh?.invoke()
                estimateApplyFrogTracks?.onEntryCleared(entry)
            }
        }
    }

    fun hideAnimated(): Boolean {
        // Returns false without animating when the popup is not showing or a hide is already
        // running, so repeated calls start only one slide.
        if (!popupDialog.isShowing || isDismissing) return false
        // Moves the content up by its full height, from its resting place to just above it.
        val translate = ObjectAnimator.ofFloat(
            contentView,
            "translationY",
            0f,
            -contentHeight.toFloat()
        )
        // Fade the mask from 40% black to transparent
        val mask = ValueAnimator.ofInt(102, 0).apply {
            addUpdateListener(MaskAlphaListener(this@FilterSubEntryPopupHelper, 2))
        }
        translate.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationStart(animation: Animator?) {
                isDismissing = true
            }

            override fun onAnimationEnd(animation: Animator?) {
                isDismissing = false
                // Both dialogs are dismissed only after the slide ends, so the animation stays
                // visible until then.
                popupDialog.dismiss()
                maskDialog.dismiss()
            }
        })
        AnimatorSet().apply {
            // The slide and the mask fade start together and run side by side.
            play(translate).with(mask)
        }.start()
        return true
    }

    val contentHeight: Int
        get() {
            var height = contentView.height
            // Before the first layout the height is 0, so the view is measured with no size
            // limits, and its natural height is used instead.
            if (height <= 0) {
                contentView.measure(
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
                )
                height = contentView.measuredHeight
            }
            return height
        }

    /**
     * The panel's reset button: the entry goes back to its default options and the shown options
     * follow.
     */
    fun resetOptions(entry: FilterEntry, filter: MultiLevelFilter?) {
        entry.resetOptions()
        // This is the same update a row change makes, minus the caller's refresh and the frog
        // callback.
        filter?.updateChildEnabled(entry)
        refreshChildren()
    }

    fun refreshChildren() {
        val childCount = optionContainer.childCount
        // Every child is cast to FilterSubEntryView, so the container must hold only such rows or
        // a ClassCastException is thrown.
        for (i in 0 until childCount) {
            (optionContainer.getChildAt(i) as FilterSubEntryView).refreshState()
        }
    }
}
