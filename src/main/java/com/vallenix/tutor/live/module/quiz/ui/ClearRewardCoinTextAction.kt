/*
 * Runs as a no-argument callback that empties the coin text view and swaps its background to the
 * coin-got drawable.
 */
package com.vallenix.tutor.live.module.quiz.ui

import android.widget.TextView
import com.vallenix.tutor.live.DrawableResources
import com.elmedor.android.common.util.ResourceUtils

class ClearRewardCoinTextAction(private val coinText: TextView) : () -> Unit {
    override operator fun invoke() {
        coinText.text = null
        coinText.background = ResourceUtils.getDrawable(DrawableResources.live_quiz_result_anim_coin_got)
    }
}
