/*
 * Draws a SlotCell for every slot of one BookDate, each inside its own keyed group, unless nothing
 * changed.
 */
package com.elmedor.pigeon.module.mycourse.ptmbook.compose

import androidx.compose.runtime.Composer
import com.elmedor.pigeon.module.mycourse.ptmbook.PtmBookListener
import com.elmedor.pigeon.module.mycourse.ptmbook.data.BookDate

class SlotListLambda(val bookDate: BookDate, val time: Long, val presenter: PtmBookListener, val changedFlags: Int) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        // Skips only when the masked bits equal 2 and the composer is skipping.
        if ((changed and 11) != 2 || !composer.skipping) {
            for (item in bookDate.items) {
                // Keying by item.id lets a slot keep its state when items move in the list.
                composer.startMovableGroup(430916509, item.id)
                PtmBookListContent.SlotCell(
                    item,
                    time,
                    presenter,
                    composer,
                    changedFlags and 112 or (changedFlags shr 3 and 896)
                )
                composer.endMovableGroup()
            }
        } else {
            composer.skipToGroupEnd()
        }
    }
}
