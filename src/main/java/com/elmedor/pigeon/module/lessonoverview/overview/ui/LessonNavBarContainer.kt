/*
 * A vertical navigation-bar container holding a title bar, a status-bar padding view, a scroll
 * indicator and a divider under it. setup sizes the padding view and places the indicator, which
 * starts fully transparent. setupCollapseHelper stores the view whose scroll drives collapsing.
 * Each updateScrollState call turns that view's window position into a 0..1 fraction that sets the
 * indicator's alpha, which views show, and the collapse helper's progress. Without a target,
 * updates only move the indicator position.
 */
package com.elmedor.pigeon.module.lessonoverview.overview.ui

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout

import androidx.viewbinding.ViewBindings
import com.bramenia.tutor.module.lessonoverview.LessonOverviewDimens
import com.bramenia.tutor.module.lessonoverview.LessonOverviewIds
import com.bramenia.tutor.module.lessonoverview.LessonOverviewLayouts
import com.bramenia.tutor.module.lessonoverview.databinding.LessonOverviewIndicatorBinding
import com.elmedor.android.common.util.ResourceUtils
import com.elmedor.android.common.util.WindowUtils
import com.elmedor.android.common.util.setStatusBarPaddingViewHeight
import com.elmedor.pigeon.infra.navigation.CollapseHelper
import com.elmedor.pigeon.infra.navigation.TitleNavigation
import com.elmedor.pigeon.module.lessonoverview.overview.modules.SimpleOutlineItem

class LessonNavBarContainer @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {
  /**
   * Built by hand from views looked up in init; its bottomDivider is the statusBarPaddingView.
   */
  private val binding: LessonOverviewIndicatorBinding
  private var collapseHelper: CollapseHelper? = null
  private var collapseTarget: View? = null

  init {
    LayoutInflater.from(context)
      .inflate(LessonOverviewLayouts.tutor_lesson_overview_collapsable_nav_bar_container, this)

    // Each lookup throws with the resource name if the inflated layout lacks that id.
    val scrollIndicator = ViewBindings.findChildViewById<ScrollIndicator>(this, LessonOverviewIds.scrollIndicator)
      ?: throw NullPointerException(
        "Missing required view with ID: " + resources.getResourceName(LessonOverviewIds.scrollIndicator)
      )
    val topDivider = ViewBindings.findChildViewById<View>(this, LessonOverviewIds.scrollIndicatorDivider)
      ?: throw NullPointerException(
        "Missing required view with ID: " + resources.getResourceName(LessonOverviewIds.scrollIndicatorDivider)
      )
    val bottomDivider = ViewBindings.findChildViewById<View>(this, LessonOverviewIds.statusBarPaddingView)
      ?: throw NullPointerException(
        "Missing required view with ID: " + resources.getResourceName(LessonOverviewIds.statusBarPaddingView)
      )
    val titleNavigation = ViewBindings.findChildViewById<TitleNavigation>(this, LessonOverviewIds.transparentBar)
      ?: throw NullPointerException(
        "Missing required view with ID: " + resources.getResourceName(LessonOverviewIds.transparentBar)
      )
    binding = LessonOverviewIndicatorBinding(this, scrollIndicator, topDivider, bottomDivider, titleNavigation)
    orientation = VERTICAL
  }

  fun updateScrollState(scrollPosition: Int, animate: Boolean) {
    // With no target, alpha and visibility stay as they are and only the position is updated.
    if (collapseTarget != null) {
      // Collapse progress of the nav bar, derived from how far the target has scrolled
      val alpha = collapseTarget?.let { target ->
        val location = IntArray(2)
        target.getLocationInWindow(location)
        // Distance the target can travel before it reaches the bottom of the status bar, nav bar
        // and indicator.
        val totalHeight = target.top - getStatusBarPaddingHeight() -
            ResourceUtils.getDimensionPixelSize(LessonOverviewDimens.tutor_navbar_height) -
            ResourceUtils.getDimensionPixelSize(LessonOverviewDimens.tutor_scroll_indicator_height)
        // How far the target has moved up from its layout top, measured in window coordinates.
        val currentHeight = target.top - location[1]
        // A zero total would divide by zero, so it counts as fully collapsed. Example: top 600 and
        // bar heights 60+120+120 give a total of 300. At window y 450 the current value is 150 and
        // the fraction is 0.5. Clamping keeps values below 0 or above 1 in range.
        val fraction = if (totalHeight == 0) 1f else currentHeight.toFloat() / totalHeight.toFloat()
        fraction.coerceIn(0f, 1f)
      } ?: 1f
      collapseHelper?.updateProgress(alpha)
      // The title divider stays hidden only when a collapse helper exists, that is, in dark mode.
      if (collapseHelper != null) binding.titleNavigation.showDivider(false)
      binding.scrollIndicator.alpha = alpha
      // At exactly 0.5 the top divider is still gone; it appears only above that value.
      binding.scrollIndicator.visibility = if (alpha < 0.001f) GONE else VISIBLE
      binding.topDivider.visibility = if (alpha > 0.5f) VISIBLE else GONE
    }
    binding.scrollIndicator.updatePosition(scrollPosition, animate)
  }

  /**
   * Counts the status-bar height only when the padding view is visible, so offsets and collapse
   * distance ignore it otherwise.
   */
  internal fun getStatusBarPaddingHeight(): Int = if (binding.bottomDivider.visibility == VISIBLE) {
    WindowUtils.getStatusBarHeight()
  } else {
    0
  }

  /**
   * A null listener hides the right action; otherwise the action is shown and wired to the
   * listener.
   */
  internal fun setRightClickListener(listener: ((View) -> Unit)? = null) {
    if (listener == null) {
      binding.titleNavigation.setRightVisible(false)
    } else {
      binding.titleNavigation.apply {
        setRightVisible(true)
        setOnRightClickListener(listener)
      }
    }
  }

  internal fun setScrollSigns(
      scrollSigns: List<SimpleOutlineItem>? = null,
      subScrollSigns: List<SimpleOutlineItem>? = null
  ) {
    binding.scrollIndicator.setScrollSigns(scrollSigns, subScrollSigns)
  }

  internal fun setup(locateListener: ScrollIndicatorLocateListener, title: String) {
    // Runs before topOffset is computed, because topOffset reads the padding view's visibility
    // through getStatusBarPaddingHeight.
    binding.bottomDivider.setStatusBarPaddingViewHeight()
    binding.scrollIndicator.apply {
      // The indicator starts invisible, and only updateScrollState with a target raises its alpha.
      alpha = 0f
      // Status bar plus nav bar plus indicator heights, plus 1 px.
      topOffset =
        getStatusBarPaddingHeight() + ResourceUtils.getDimensionPixelSize(LessonOverviewDimens.tutor_navbar_height) + ResourceUtils.getDimensionPixelSize(
            LessonOverviewDimens.tutor_scroll_indicator_height
        ) + 1
      setLocateListener(locateListener)
    }
    binding.titleNavigation.apply {
      setTitle(title)
      setRightVisible(false)
    }
  }

  internal fun setupCollapseHelper(target: View, darkMode: Boolean) {
    this.collapseTarget = target
    // Light mode paints both bars white and shows the title divider with no collapse helper. Dark
    // mode creates the helper, which updateScrollState then drives.
    if (darkMode.not()) {
      binding.bottomDivider.setBackgroundColor(Color.WHITE)
      binding.titleNavigation.setBackgroundColor(Color.WHITE)
      binding.titleNavigation.showDivider(true)
    } else {
      collapseHelper = CollapseHelper(binding.titleNavigation, binding.bottomDivider, 0, 0, false)
    }
  }
}
