/*
 * Shows a horizontally scrolling row of tabs with an underline that slides to the tapped tab, and
 * scrolls so that tab is centered. Views passed to the overridden addView overloads are moved into
 * one inner LinearLayout, so the scroll view keeps that container as its only direct child.
 * setTabs builds MyStudyTabItemView tabs from MyStudyTab data. Once layout has happened, it
 * selects the default tab and places the indicator. selectedIndex is the shared state: clicks
 * animate away from it, updateTabSelectedStates marks views from it, and draw paints the
 * indicatorDrawable bounds that the animator or updateIndicatorBounds last wrote.
 */
package com.elmedor.pigeon.module.mycourse.home.ui

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.HorizontalScrollView
import android.widget.LinearLayout

import androidx.core.graphics.drawable.DrawableCompat
import androidx.core.view.children

import com.elmedor.android.common.util.AppContext
import com.bramenia.tutor.module.mycourse.R
import com.elmedor.android.common.text.util.SpannableBuilder
import com.elmedor.android.common.util.ResourceUtils
import com.elmedor.pigeon.model.common.lesson.CourseType
import com.elmedor.pigeon.module.mycourse.home.model.MyStudyTab
import com.elmedor.pigeon.module.mycourse.home.model.MyStudyTabType

class MyStudyTabLayout @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyle: Int = 0
) : HorizontalScrollView(context, attributeSet, defStyle) {

    /**
     * Holds the tab views. It is attached through super.addView in init, so it bypasses the addTab
     * redirect below.
     */
    private val slidingTabIndicator: LinearLayout by lazy { LinearLayout(context) }

    private var tabListener: OnTabChangedListener? = null

    /**
     * Kept so a new scroll animation can cancel the one still running, leaving one animator to
     * drive scrollTo.
     */
    private var scrollAnimator: ValueAnimator? = null
    /**
     * Kept so a new indicator animation can strip listeners from and cancel the previous one.
     */
    private var indicatorAnimator: ValueAnimator? = null

    /**
     * Index of the tab shown as selected, and the start point of the next indicator animation. It
     * is written by the indicator animator's listeners and by setTabs.
     */
    private var selectedIndex = 0

    /**
     * Only the left and right of its bounds come from tab geometry; draw recomputes top and bottom
     * on every frame.
     */
    private val indicatorDrawable: Drawable = GradientDrawable()
    private val indicatorColor: Int = ResourceUtils.getColor(R.color.tutor_color_std_C001)

    init {
        // Index 0 with MATCH_PARENT height makes the container fill the view vertically and grow
        // horizontally with its tabs.
        super.addView(
            slidingTabIndicator,
            0,
            FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.MATCH_PARENT)
        )
        isHorizontalScrollBarEnabled = false
        slidingTabIndicator.setPadding(TAB_PADDING, 0, TAB_PADDING, 0)
    }

    /**
     * Each addView override ignores index, size and params and appends the child as the last tab.
     */
    override fun addView(child: View) {
        addTab(child)
    }

    override fun addView(child: View, width: Int, height: Int) {
        addTab(child)
    }

    override fun addView(child: View, index: Int) {
        addTab(child)
    }

    override fun addView(child: View, index: Int, params: ViewGroup.LayoutParams?) {
        addTab(child)
    }

    private fun addTab(
        tab: View
    ) {
        // Margins are set after addView because the LinearLayout assigns default layout params
        // there when the tab has none. The safe cast skips params that carry no margins.
        slidingTabIndicator.addView(tab)
        (tab.layoutParams as? ViewGroup.MarginLayoutParams)?.marginStart = TAB_MARGIN
        (tab.layoutParams as? ViewGroup.MarginLayoutParams)?.marginEnd = TAB_MARGIN

        updateTabSelectedStates()
        tab.setOnClickListener {
            // The index is looked up at click time, so it reflects the tab's current position in
            // the container.
            val index = slidingTabIndicator.indexOfChild(tab)
            if (index >= 0) {
                smoothScrollToTab(index)
                animateIndicatorTo(index)
                // A zero-delay ValueAnimator runs its start listener inside start(), so
                // selectedIndex already equals the tapped index when the states are refreshed
                // here.
                updateTabSelectedStates()
            }
            tabListener?.onTabChanged(index)
        }
    }

    private fun setScrollPosition(index: Int) {
        val to = getTabScrollX(index)
        scrollTo(to, 0)
    }

    private fun smoothScrollToTab(index: Int) {
        // Before the view is attached and laid out, tab positions are not usable for animating, so
        // the position is set at once.
        if (windowToken == null || !isLaidOut) {
            setScrollPosition(index)
            return
        }
        val startScrollX = scrollX
        val targetScrollX = getTabScrollX(index)
        if (startScrollX == targetScrollX) return

        scrollAnimator?.cancel()
        ValueAnimator().apply {
            setIntValues(startScrollX, targetScrollX)
            interpolator = androidx.interpolator.view.animation.FastOutSlowInInterpolator()
            duration = 300L
            addUpdateListener {
                scrollTo(it.animatedValue as Int, 0)
            }
            start()
        }.also {
            scrollAnimator = it
        }
    }

    /**
     * Moves each edge linearly from the selected tab's rect toward the target's. For example,
     * start left 0 and right 100 with end left 200 and right 260 gives left 100 and right 180 at
     * fraction 0.5.
     */
    private fun animateIndicatorTo(index: Int) {
        if (index == selectedIndex) return

        // The start is the previous animation's target rect, not the indicator's current
        // mid-flight position.
        val startRect = getTabRect(selectedIndex)
        val endRect = getTabRect(index)

        // Listeners are removed before cancel so that the cancelled animator's end callback cannot
        // write its old target into selectedIndex.
        indicatorAnimator?.removeAllListeners()
        indicatorAnimator?.cancel()

        ValueAnimator.ofFloat(0f, 1f).apply {
            addUpdateListener { animation: ValueAnimator ->
                val fraction = animation.animatedFraction
                // Left
                indicatorDrawable.bounds.left =
                    (startRect.left + (endRect.left - startRect.left) * fraction).toInt()
                // Top
                indicatorDrawable.bounds.top =
                    (startRect.top + (endRect.top - startRect.top) * fraction).toInt()
                // Right
                indicatorDrawable.bounds.right =
                    (startRect.right + (endRect.right - startRect.right) * fraction).toInt()
                // Bottom
                indicatorDrawable.bounds.bottom =
                    (startRect.bottom + (endRect.bottom - startRect.bottom) * fraction).toInt()
                invalidate()
            }
            addListener(object : AnimatorListenerAdapter() {
                // Setting the index on start lets click handling and onLayout see the new
                // selection immediately. Setting it on end covers completion as well.
                override fun onAnimationStart(animation: Animator) {
                    selectedIndex = index
                }
                override fun onAnimationEnd(animation: Animator) {
                    selectedIndex = index
                }
            })
            interpolator = androidx.interpolator.view.animation.FastOutSlowInInterpolator()
            duration = 300L
            start()
        }.also {
            indicatorAnimator = it
        }
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        super.onLayout(changed, l, t, r, b)

        // While an animation runs, this call returns at once because selectedIndex already equals
        // the target, so the running animator keeps control of the bounds.
        if (indicatorAnimator?.isRunning == true) {
            animateIndicatorTo(selectedIndex)
        } else {
            // Without an animation, the indicator snaps to the selected tab's current position,
            // which keeps it aligned after tabs resize.
            updateIndicatorBounds()
        }
    }

    // Draws the tinted indicator along the bottom edge of the view
    override fun draw(canvas: Canvas) {
        indicatorDrawable.bounds.let {
            // The height comes from the current bounds, which getTabRect makes 2 dp, and the
            // indicator is pinned to the bottom edge. With a 48 px view at density 2, top becomes
            // 44 and bottom 48.
            val indicatorHeight = if (it.height() < 0) indicatorDrawable.intrinsicHeight else it.height()
            val indicatorTop = height - indicatorHeight
            val indicatorBottom = height

            // Zero width covers the case before layout and an out-of-range selection, both of
            // which give an empty rect, so nothing is painted.
            if (indicatorDrawable.bounds.width() > 0) {
                indicatorDrawable.setBounds(indicatorDrawable.bounds.left, indicatorTop, indicatorDrawable.bounds.right, indicatorBottom)

                val wrappedDrawable = DrawableCompat.wrap(indicatorDrawable)
                DrawableCompat.setTint(wrappedDrawable, indicatorColor)

                wrappedDrawable.draw(canvas)
            }
        }

        // The indicator is painted before super.draw, so tab content draws over it.
        super.draw(canvas)
    }

    /**
     * Returns the scroll offset that centers the tab: tab center minus half the view width. A tab
     * at left 300 with width 100 in a 400 px view gives 350 - 200 = 150. An out-of-range index
     * gives 0.
     */
    private fun getTabScrollX(index: Int): Int {
        if (index < 0 || index >= slidingTabIndicator.childCount) return 0

        val tab = slidingTabIndicator.getChildAt(index)
        return tab.width / 2 + tab.left - width / 2
    }

    /**
     * Returns the tab's horizontal extent in container coordinates, 2 dp tall truncated to whole
     * pixels. An invalid index returns an empty rect.
     */
    private fun getTabRect(index: Int): RectF {
        if (index < 0 || index >= slidingTabIndicator.childCount) return RectF(0f, 0f, 0f, 0f)

        val tab = slidingTabIndicator.getChildAt(index)

        return RectF(
            tab.left.toFloat(),
            0f,
            tab.right.toFloat(),
            (2 * AppContext.getApplicationContext().resources.displayMetrics.density).toInt().toFloat()
        )
    }

    private fun updateTabSelectedStates() {
        slidingTabIndicator.children.forEachIndexed { index, view ->
            view.isSelected = selectedIndex == index
        }
    }

    /**
     * Snaps the indicator to selectedIndex without animating.
     */
    private fun updateIndicatorBounds() {
        getTabRect(selectedIndex).let {
            indicatorDrawable.bounds = Rect(
                it.left.toInt(),
                it.top.toInt(),
                it.right.toInt(),
                it.bottom.toInt()
            )
        }
    }

    /**
     * Replaces every tab with views built from data. selectedIndex is set without animation, so
     * tab clicks only start animating after this call.
     */
    fun setTabs(
        data: ArrayList<MyStudyTab>,
        defaultSelectedPosition: Int = 0,
        onTabChangedListener: OnTabChangedListener? = null
    ) {
        slidingTabIndicator.removeAllViews()
        data.forEach { tabItem ->
            MyStudyTabItemView(context).also {
                it.apply {
                    agendaInProgress = tabItem.agendaInProgress
                    // The ALL_COURSES tab gets fixed title and content text with no icon.
                    // return@apply skips the per-type setup below, but the tab is still added.
                    if (tabItem.type == MyStudyTabType.ALL_COURSES) {
                        ResourceUtils.getString(R.string.tutor_my_study_all_courses_title).let {
                            binding.titleView.text = it
                            binding.titleShadowView.text = it
                        }
                        binding.iconView.visibility = GONE
                        binding.gradeView.visibility = VISIBLE
                        binding.gradeView.text = SpannableBuilder().also { s ->
                            s.append(ResourceUtils.getString(R.string.tutor_my_study_all_courses_content))
                            s.setTextSize(17, true)
                            s.setBold()
                        }.spannable
                        return@apply
                    }

                    binding.titleView.text = tabItem.title
                    binding.titleShadowView.text = tabItem.title

                    // This local is the negation of tabItem.displayGrade: true shows the
                    // course-type icon and hides the grade, false shows the grade text.
                    val displayGrade = !tabItem.displayGrade
                    binding.gradeView.visibility = if (displayGrade) GONE else VISIBLE
                    binding.iconView.visibility = if (displayGrade) VISIBLE else GONE

                    if (displayGrade) {
                        binding.iconView.apply {
                            setImageResource(
                                when (tabItem.courseType) {
                                    CourseType.OPEN_LIVE -> {
                                        R.drawable.tutor_my_study_tab_os_icon
                                    }
                                    CourseType.MENTOR -> {
                                        R.drawable.tutor_my_study_tab_mentor_icon
                                    }
                                    CourseType.LONG_TERM -> {
                                        R.drawable.tutor_my_study_tab_long_term_icon
                                    }
                                    CourseType.BRIDGE -> {
                                        R.drawable.tutor_my_study_tab_bridge_icon
                                    }
                                    else -> 0
                                }
                            )
                        }
                    } else {
                        binding.gradeView.text = SpannableBuilder().also { s ->
                            s.append(tabItem.gradeId.toString())
                            s.setTextSize(16, true)
                            s.append(ResourceUtils.getString(R.string.tutor_my_study_tab_class))
                            s.setTextSize(10, true)
                        }.spannable
                    }
                }
            }.apply {
                addTab(this)
            }
        }
        // The steps below need real tab positions. They run now if the container is already laid
        // out with no layout pending. Otherwise they run once on the next layout change.
        if (slidingTabIndicator.let { it.isLaidOut && !it.isLayoutRequested }) {
            smoothScrollToTab(defaultSelectedPosition)
            // selectedIndex must be set before updateIndicatorBounds and updateTabSelectedStates,
            // which both read it. An out-of-range position yields an empty rect, so no indicator
            // is drawn.
            selectedIndex = defaultSelectedPosition
            updateIndicatorBounds()
            updateTabSelectedStates()
        } else {
            slidingTabIndicator.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                override fun onLayoutChange(
                    view: View,
                    l: Int,
                    t: Int,
                    r: Int,
                    b: Int,
                    oldL: Int,
                    oldT: Int,
                    oldR: Int,
                    oldB: Int
                ) {
                    // The listener removes itself first so it runs for only one layout pass.
                    view.removeOnLayoutChangeListener(this)
                    smoothScrollToTab(defaultSelectedPosition)
                    selectedIndex = defaultSelectedPosition
                    updateIndicatorBounds()
                    updateTabSelectedStates()
                }
            })
        }

        // Assigned last, so the listener only receives clicks that happen after setTabs returns.
        tabListener = onTabChangedListener
    }

    companion object {
        /**
         * 8 dp converted to pixels once, when the class is loaded, using the application context's
         * density.
         */
        private val TAB_MARGIN = (8f * AppContext.getApplicationContext().resources.displayMetrics.density).toInt()
        private val TAB_PADDING = (8f * AppContext.getApplicationContext().resources.displayMetrics.density).toInt()
    }
}
