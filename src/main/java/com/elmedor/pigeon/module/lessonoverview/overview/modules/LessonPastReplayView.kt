/*
 * Horizontal, pressable entrance row for a lesson's past replay, 48 dp tall with a shared margin.
 * bind logs a display event and installs a click listener. The listener logs a click and, when the
 * state has a replay, forwards the lesson id and replay to the delegate. A clicked flag blocks
 * repeat forwarding until a lifecycle observer, registered while the view is attached, resets it
 * on ON_RESUME. setThemeColor tints the entrance icon.
 */
package com.elmedor.pigeon.module.lessonoverview.overview.modules

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.widget.ImageViewCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.findViewTreeLifecycleOwner
import com.elmedor.android.common.util.AppContext
import com.bramenia.tutor.module.lessonoverview.R
import com.bramenia.tutor.module.lessonoverview.databinding.TutorViewPastReplayBinding
import com.elmedor.android.common.extension.setMargins
import com.elmedor.android.common.util.ResourceUtils
import com.elmedor.android.common.widget.pressable.PressableLinearLayout
import com.elmedor.pigeon.module.lessonoverview.overview.model.FrogParams

/**
 * 历史课片单入口
 */
class LessonPastReplayView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : PressableLinearLayout(context, attrs, defStyleAttr), OverviewPageView<PastReplayData, PastReplayDelegate> {
    /**
     * Falls back to 0 when no params have been bound, that is, when frogParams is null.
     */
    private val lessonId: Int
        get() = frogParams?.lessonId ?: 0
    private var frogParams: FrogParams? = null

    override fun getFrogParams(): FrogParams? = frogParams

    override fun setFrogParams(frogParams: FrogParams?) {
        this.frogParams = frogParams
    }

    /**
     * Set by the first forwarded click; later clicks are still logged but do not reach the
     * delegate until the next ON_RESUME.
     */
    private var clicked: Boolean = false

    // Allows the entrance to be clicked again after returning to the page
    private val lifecycleObserver by lazy {
        // lazy keeps a single observer instance, so the same object that was added on attach is
        // the one removed on detach.
        object : LifecycleObserver {
            @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
            fun onResume() {
                clicked = false
            }
        }
    }
    private val binding: TutorViewPastReplayBinding

    init {
        // Inflates the layout directly into this view, so its children become children of this
        // row.
        binding = TutorViewPastReplayBinding.inflate(LayoutInflater.from(context), this)
        orientation = HORIZONTAL
        setBackgroundResource(R.drawable.tutor_past_replay_entrance_bg)
        gravity = Gravity.CENTER_VERTICAL
        layoutParams = ViewGroup.MarginLayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            (48 * AppContext.getApplicationContext().resources.displayMetrics.density).toInt()
        )
        setMargins(
            horizontalMargin,
            horizontalMargin,
            horizontalMargin
        )
    }

    override fun bind(params: FrogParams, state: PastReplayData, delegate: PastReplayDelegate) {
        frogParams = params
        // The display event is logged on every bind, not only the first one.
        OverviewPageView.FrogHelper.log(this, "/event/LessonDetail/FreeDemoDisplay")
        setOnClickListener {
            OverviewPageView.FrogHelper.log(this, "/click/LessonDetail/FreeDemoClick")
            // When pastReplay is null, the click is logged but nothing is forwarded and clicked
            // stays false.
            state.pastReplay?.also { replay ->
                if (clicked.not()) {
                    clicked = true
                    delegate.onPastReplayClick(lessonId, replay)
                }
            }
        }
    }

    override fun setThemeColor(tintColor: Int) {
        ImageViewCompat.setImageTintList(binding.pastReplayEntranceIcon, ColorStateList.valueOf(tintColor))
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // If no lifecycle owner is found in the view tree, no observer is added, so clicked is
        // never reset after the first forwarded click.
        findViewTreeLifecycleOwner()?.lifecycle?.addObserver(lifecycleObserver)
    }

    override fun onDetachedFromWindow() {
        findViewTreeLifecycleOwner()?.lifecycle?.removeObserver(lifecycleObserver)
        super.onDetachedFromWindow()
    }

    companion object {
        /**
         * Read once, when the companion is first initialised, and shared by every instance.
         */
        private val horizontalMargin = ResourceUtils.getDimensionPixelSize(
            R.dimen.tutor_common_horizontal_margin_new
        )
    }
}
