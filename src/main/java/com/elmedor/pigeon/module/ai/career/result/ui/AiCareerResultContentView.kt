package com.elmedor.pigeon.module.ai.career.result.ui

import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.elmedor.pigeon.module.ai.career.R

/**
 * The made career image with the original photo in a corner and the career line; until the
 * user taps it, a mask with a pulsing highlight covers the photo.
 */
class AiCareerResultContentView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {
    val binding: Binding
    var animator: ValueAnimator? = null
    var masked: Boolean? = null

    init {
        LayoutInflater.from(context).inflate(R.layout.pigeon_ai_career_result_content, this, true)
        binding = Binding(
            findViewById(R.id.generatedImage),
            findViewById(R.id.originalImage),
            findViewById(R.id.textView),
            findViewById(R.id.maskView),
            findViewById(R.id.highlightView),
            findViewById(R.id.scaleView)
        )
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        animator?.removeAllListeners()
        animator?.cancel()
    }

    class Binding(
        val generatedImage: ImageView,
        val originalImage: ImageView,
        val textView: TextView,
        val maskView: View,
        val highlightView: View,
        val scaleView: View,
    )
}
