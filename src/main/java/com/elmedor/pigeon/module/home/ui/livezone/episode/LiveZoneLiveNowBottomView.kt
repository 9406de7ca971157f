/*
 * Holds the live-now bottom bar's views; it adds no behavior of its own.
 */
package com.elmedor.pigeon.module.home.ui.livezone.episode

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.elmedor.pigeon.module.home.databinding.TutorViewHomeLiveZoneLiveNowBottomBinding

/** The live-now card's bottom bar: the live animation and the enter button. */
class LiveZoneLiveNowBottomView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : LinearLayout(context, attrs) {
    /**
     * Inflated into this layout at construction, so the bar's views exist as soon as the view
     * does.
     */
    val binding: TutorViewHomeLiveZoneLiveNowBottomBinding =
        TutorViewHomeLiveZoneLiveNowBottomBinding.inflate(LayoutInflater.from(context), this)
}
