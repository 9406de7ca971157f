/*
 * Maps each praise kind to a background drawable, a foreground drawable and a text color. The
 * colors are resolved through ResourceUtils when the enum class initialises. UNKNOWN keeps 0 for
 * all three values.
 */
package com.vallenix.tutor.live.module.praise

import com.vallenix.tutor.live.ColorRes
import com.vallenix.tutor.live.DrawableResources
import com.elmedor.android.common.util.ResourceUtils

enum class PraiseViewType(
    val backgroundResId: Int = 0,
    val foregroundResId: Int = 0,
    val textColor: Int = 0) {

    FASTEST(DrawableResources.live_praise_fastest_background, DrawableResources.live_praise_fastest_foreground,
        ResourceUtils.getColor(ColorRes.live_rank_list_fastest)),
    CORRECT(DrawableResources.live_praise_correct_background, DrawableResources.live_praise_correct_foreground,
        ResourceUtils.getColor(ColorRes.live_rank_list_correct)),
    UNKNOWN
}
