/*
 * Fills a lazy list with one item per BookDate, drawing DetailHeader above index 0 and a SlotGroup
 * for each date.
 */
package com.elmedor.pigeon.module.mycourse.ptmbook.compose

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import com.elmedor.pigeon.module.mycourse.ptmbook.PtmBookListener
import com.elmedor.pigeon.module.mycourse.ptmbook.data.BookDate

class LazyListScopeLambda(val slots: List<BookDate>, val label: String, val changedFlags: Int, val time: Long, val presenter: PtmBookListener) : Function1<LazyListScope, Unit> {
    override fun invoke(scope: LazyListScope) {
        // Items are keyed by each date's key, and every item gets a null content type.
        scope.items(
            slots.size,
            { index -> slots[index].key },
            { index ->
                slots[index]
                null
            },
            composableLambdaInstance(-1091073711, true) { lazyItemScope: LazyItemScope, index: Int, composer: Composer, changed: Int ->
                var updated = changed
                // Bits 14 carry the scope's state; when they are unset, 4 means it changed and 2
                // means it did not.
                if ((changed and 14) == 0) {
                    updated = (if (composer.changed(lazyItemScope)) 4 else 2) or changed
                }
                // The index works the same way in bits 112: 32 means changed and 16 means
                // unchanged.
                if ((changed and 112) == 0) {
                    updated = updated or (if (composer.changed(index)) 32 else 16)
                }

                // Recomposes unless the masked bits equal 146, meaning no argument changed and no
                // force bit is set, while the composer is skipping.
                if ((updated and 731) != 146 || !composer.skipping) {
                    val bookDate = slots[index]
                    val itemFlags = updated and 112 or (updated and 14)

                    // The group keeps slot positions stable whether or not the header is emitted.
                    composer.startReplaceableGroup(-100717251)
                    // The header sits only above the first date group
                    if (index == 0) {
                        PtmBookListContent.DetailHeader(
                            label,
                            composer,
                            changedFlags and 14
                        )
                    }
                    composer.endReplaceableGroup()
                    // hasNext is false only for the last date; with 3 dates, index 2 gets false.
                    PtmBookListContent.SlotGroup(
                        bookDate,
                        time,
                        index < slots.size - 1,
                        presenter,
                        composer,
                        itemFlags shr 6 and 14 or (changedFlags shr 3 and 112) or (changedFlags and 7168)
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }
        )
    }
}
