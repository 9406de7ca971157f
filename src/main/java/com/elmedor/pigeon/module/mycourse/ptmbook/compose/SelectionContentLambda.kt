/*
 * Replays BookButton with the captured selection state and listener when invoked, ignoring the
 * incoming changed value.
 */
package com.elmedor.pigeon.module.mycourse.ptmbook.compose

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import com.elmedor.pigeon.module.mycourse.ptmbook.PtmBookListener

class SelectionContentLambda(val isSelected: Boolean, val presenter: PtmBookListener, val changedFlags: Int) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        // Or 1 adds the force bit, so BookButton recomposes.
        PtmBookListContent.BookButton(
            isSelected,
            presenter,
            composer,
            updateChangedFlags(changedFlags or 1)
        )
    }
}
