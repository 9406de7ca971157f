/*
 * Replays DetailHeader with the captured label, ignoring the incoming changed value.
 */
package com.elmedor.pigeon.module.mycourse.ptmbook.compose

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags

class LabelLambda(val label: String, val changedFlags: Int) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        // Or 1 sets the force bit, so the header recomposes rather than skips.
        PtmBookListContent.DetailHeader(
            label,
            composer,
            updateChangedFlags(changedFlags or 1)
        )
    }
}
