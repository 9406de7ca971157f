/*
 * Builds a row of text tabs from a string array attribute, with a sliding indicator under them.
 * The constructor inflates the layout, binds the tab container and indicator image by ID and reads
 * the titles. Each time the view is attached to a window, it rebuilds the tab views and sizes the
 * indicator to one tab's width. If the container has no size yet, this waits until layout. Clicks
 * are only reported to tabDelegate; selection and indicator position change through selectTab and
 * moveIndicator.
 */
package com.elmedor.pigeon.infra.widget.tab

import android.animation.ObjectAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewbinding.ViewBindings
import com.bramenia.tutor.infra.widget.R
import com.bramenia.tutor.infra.widget.databinding.SwitchableViewBinding
import com.elmedor.android.common.extension.inflate
import com.elmedor.android.common.util.ResourceUtils

class TutorCustomTabLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val binding: SwitchableViewBinding
    private var tabCount = 0
    private var selectedIndex = 0
    private var tabTitles: Array<String>? = null
    var tabDelegate: TabLayoutDelegate? = null

    init {
        binding = LayoutInflater.from(context).inflate(R.layout.tutor_custom_tab, this, false).run {
            addView(this)
            // Records which ID is being looked up, so the exception names the first view that is
            // missing.
            var missingId = R.id.tabContainer
            val tabContainer = ViewBindings.findChildViewById<LinearLayout>(this, missingId)
            val tabSelectedBg = if (tabContainer != null) {
                missingId = R.id.tabSelectedBg
                ViewBindings.findChildViewById<ImageView>(this, missingId)
            } else null
            if (tabContainer == null || tabSelectedBg == null) {
                throw NullPointerException(
                    "Missing required view with ID: ".plus(resources.getResourceName(missingId))
                )
            }
            SwitchableViewBinding(this as FrameLayout, tabContainer, tabSelectedBg, 0)
        }
        // -1 leaves no tab selected until selectTab is called.
        selectedIndex = -1
        attrs?.run {
            context.obtainStyledAttributes(this, R.styleable.TutorCustomTabLayout).run {
                try {
                    val entries =
                        getResourceId(R.styleable.TutorCustomTabLayout_tutor_tab_array, 0)
                    // A resource ID of 0 means the attribute is absent, so tabTitles stays null
                    // and no tabs are built on attach.
                    if (entries != 0) {
                        tabTitles = ResourceUtils.getStringArray(entries)
                    }
                } finally {
                    recycle()
                }
            }
        }
    }

    class TabClickListener(
        val host: TutorCustomTabLayout,
        val index: Int,
    ) : View.OnClickListener {

        override fun onClick(v: View?) {
            // Only reports the click; the tab's selected state changes only if the delegate calls
            // selectTab or moveIndicator.
            host.tabDelegate?.onTabClick(index, host)
        }

    }

    class IndicatorWidthUpdater(
        val binding: SwitchableViewBinding,
        val host: TutorCustomTabLayout
    ) : View.OnLayoutChangeListener {
        override fun onLayoutChange(
            v: View?,
            left: Int,
            top: Int,
            right: Int,
            bottom: Int,
            oldLeft: Int,
            oldTop: Int,
            oldRight: Int,
            oldBottom: Int
        ) {
            // Waits for the first layout pass that changes the right edge, then removes itself so
            // later resizes leave the indicator alone; with right 900 and 3 tabs the indicator
            // becomes 300 wide.
            if (right != oldRight) {
                binding.badge.removeOnLayoutChangeListener(this)
                binding.image.layoutParams =
                    binding.image.layoutParams.apply{
                        if (host.tabCount > 0) {
                            width = right / host.tabCount
                        }
                    }
            }
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        tabTitles?.run {
            val binding = binding
            // Every attach rebuilds all tab views from tabTitles and clears the selection, so a
            // selection made before detaching is not restored.
            selectedIndex = -1
            tabCount = size
            binding.badge.run {
                // If the container already has a valid size, the indicator width is set now;
                // otherwise IndicatorWidthUpdater sets it after layout.
                if (isLaidOut && !isLayoutRequested) {
                    val width = width
                    binding.image.run {
                        val lp = layoutParams
                        if (tabCount > 0) {
                            lp.width = width / tabCount
                        }
                        layoutParams = lp
                    }
                } else {
                    addOnLayoutChangeListener(
                        IndicatorWidthUpdater(
                            binding,
                            this@TutorCustomTabLayout
                        )
                    )
                }
                removeAllViews()
                forEachIndexed { index, s ->
                    (this.inflate(R.layout.tutor_custom_tab_item, false) as TextView)
                        .apply {
                            text = s
                            isSelected = (index == selectedIndex)
                            setOnClickListener(TabClickListener(this@TutorCustomTabLayout, index))
                        }.also {
                            addView(it)
                        }
                }
            }
        }
    }

    companion object {
        fun moveIndicator(box: TutorCustomTabLayout, newIndex: Int, smooth: Boolean) {
            box.binding?.run {

                var indicatorMove = 0f
                if (box.tabCount > 0) {
                    // Integer division happens before the float conversion, so with a 1000-pixel
                    // container, 3 tabs and index 2 the offset is 666.
                    indicatorMove = (badge.width * newIndex / box.tabCount).toFloat()
                }

                if (!smooth) {
                    image.translationX = indicatorMove

                    box.selectTab(newIndex)
                } else {
                    // The tab selection is applied at once, while the indicator animates over 200
                    // ms from its current translation to the target.
                    box.selectTab(newIndex)
                    val animator = ObjectAnimator.ofFloat(image, "translationX", indicatorMove)
                    animator.duration = 200
                    animator.start()
                }
            }
        }


    }

    fun selectTab(index: Int) {
        val vg = binding.badge
        val childCount = vg.childCount
        // Marks only the child at index as selected; an index outside the children clears every
        // tab.
        for (i in 0..childCount) {
            val tab = vg.getChildAt(i) as? TextView
            tab?.isSelected = i == index
        }
        this.selectedIndex = index
    }
}
