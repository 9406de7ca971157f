/*
 * Shows the quiz index panel with the question number and a coin count that can bounce, sized in
 * proportion to the keynote view's height. The binding is built lazily on the first
 * requireBinding, inflating a view stub or reusing an already inflated container, and stores
 * itself in binding. setPanelVisible reads binding directly, so it has no effect until then;
 * onKeynoteRenderComplete calls the other view methods first, which creates it. A
 * HeightSyncLayoutListener is registered with the keynote view at construction.
 */
package com.vallenix.tutor.live.module.quizindex

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.util.TypedValue
import android.view.View
import android.view.ViewStub
import android.view.animation.LinearInterpolator
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import com.vallenix.tutor.live.StringResourceIds
import com.vallenix.tutor.live.ViewIds
import com.vallenix.tutor.live.databinding.QuestionIndexBinding
import com.elmedor.android.common.util.ResourceUtils

class QuizIndexViewImpl(rootView: View, keynoteView: View) : QuizIndexView {
    val bindingLazy: Lazy<QuestionIndexBinding> = lazy {
        // Inflate the stub on first use, or fall back to an already inflated container
        val viewStub = rootView.findViewById<ViewStub>(ViewIds.quizExtraInfoViewStub)
        // After the stub inflates once it is no longer in the hierarchy, so later lookups fall
        // back to the container id.
        val container = viewStub?.inflate()
                ?: rootView.findViewById<View>(ViewIds.quizExtraInfoContainer)
        // Tracks the id currently looked up, so the exception names the first child that was not
        // found.
        var missingId = ViewIds.bgView
        val bgView = ViewBindings.findChildViewById<ImageView>(container, missingId)
        if (bgView != null) {
            missingId = ViewIds.coinCountBgView
            val coinCountBgView = ViewBindings.findChildViewById<ImageView>(container, missingId)
            if (coinCountBgView != null) {
                missingId = ViewIds.coinCountView
                val coinCountView = ViewBindings.findChildViewById<TextView>(container, missingId)
                if (coinCountView != null) {
                    missingId = ViewIds.indexView
                    val indexView = ViewBindings.findChildViewById<TextView>(container, missingId)
                    if (indexView != null) {
                        missingId = ViewIds.questionView
                        val questionView = ViewBindings.findChildViewById<ImageView>(container, missingId)
                        if (questionView != null) {
                            // The container must be a ConstraintLayout for this cast.
                            return@lazy QuestionIndexBinding(
                                    container as ConstraintLayout,
                                    bgView,
                                    coinCountBgView,
                                    coinCountView,
                                    indexView,
                                    questionView)
                                    .also {
                                        binding = it
                                        // Scales only when the keynote view has been laid out,
                                        // since its height is not meaningful before that.
                                        if (keynoteView.isLaidOut) {
                                            applyScale(it, keynoteView.height)
                                        }
                                    }
                        }
                    }
                }
            }
        }
        // Because the initializer throws, Kotlin's lazy keeps no value and retries on the next
        // access.
        throw NullPointerException("Missing required view with ID: " + container.resources.getResourceName(missingId))
    }

    /**
     * Null until bindingLazy is first evaluated.
     */
    var binding: QuestionIndexBinding? = null
    /**
     * Kept so that a new bounce cancels one still running.
     */
    var animatorSet: AnimatorSet? = null

    init {
        keynoteView.addOnLayoutChangeListener(HeightSyncLayoutListener(this, keynoteView))
    }

    override fun setPanelVisible(visible: Boolean) {
        binding?.rootView?.visibility = if (visible) View.VISIBLE else View.GONE
    }

    override fun setCurrentIndex(index: Int) {
        requireBinding().indexView.text = ResourceUtils.getString(StringResourceIds.live_quiz_index_format, index)
    }

    override fun updateQuizStatus(count: Int, withAnim: Boolean) {
        // A count of 0 or less hides both coin views.
        requireBinding().coinCountView.visibility = if (count > 0) View.VISIBLE else View.GONE
        requireBinding().coinCountBgView.visibility = if (count > 0) View.VISIBLE else View.GONE
        requireBinding().coinCountView.text = "$count"
        if (requireBinding().coinCountBgView.visibility == View.VISIBLE && withAnim) {
            animatorSet?.cancel()
            animatorSet = AnimatorSet().apply {
                // Both views move 0, -10, 0, 10, 0 px together: with linear timing over 300 ms,
                // each 10 px step takes 75 ms, starting after 1500 ms.
                playTogether(
                        ObjectAnimator.ofFloat(requireBinding().coinCountBgView, "translationY", 0f, -10f, 0f, 10f, 0f),
                        ObjectAnimator.ofFloat(requireBinding().coinCountView, "translationY", 0f, -10f, 0f, 10f, 0f)
                )
                startDelay = 1500
                duration = 300
                interpolator = LinearInterpolator()
                start()
            }
        }
    }

    /**
     * The first call inflates and binds the panel and throws if a required child is missing.
     */
    fun requireBinding(): QuestionIndexBinding {
        return bindingLazy.value
    }

    // Text sizes and view heights are proportional to the keynote view height
    fun applyScale(binding: QuestionIndexBinding, height: Int) {
        // For a height of 720 px: index text is 28 px, coin text 20 px, background 60 px, question
        // view 30 px and coin background 36 px, with heights truncated by toInt.
        binding.apply {
            indexView.setTextSize(TypedValue.COMPLEX_UNIT_PX, 0.03888889f * height)
            coinCountView.setTextSize(TypedValue.COMPLEX_UNIT_PX, 0.027777778f * height)
            // Assigning layoutParams back, rather than only changing them, makes the view request
            // a new layout.
            bgView.layoutParams = bgView.layoutParams.apply {
                this.height = (0.083333336f * height).toInt()
            }
            questionView.layoutParams = questionView.layoutParams.apply {
                this.height = (0.041666668f * height).toInt()
            }
            coinCountBgView.layoutParams = coinCountBgView.layoutParams.apply {
                this.height = (height * 0.05f).toInt()
            }
        }
    }
}
