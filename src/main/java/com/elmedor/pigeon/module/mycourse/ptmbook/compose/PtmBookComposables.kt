package com.elmedor.pigeon.module.mycourse.ptmbook.compose

import androidx.compose.foundation.layout.e1
import androidx.compose.material.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.res.stringResource
import com.bramenia.tutor.module.mycourse.R
import com.elmedor.pigeon.infra.compose.ComposeUnits
import com.elmedor.pigeon.module.mycourse.ptmbook.data.PtmBookedInfo

/**
 * Fixed composable bodies for the booking screens. None of them captures any state, so each
 * instance can be shared.
 */
object PtmBookComposables {
    val addCalendarButton = composableLambdaInstance(
        2051224273,
        false
        ) { _: e1, composer: Composer, changed: Int ->
            if ((changed and 81) != 16 || !composer.skipping) {
                // Button label at font size 12 from ComposeUnits.
                Text(
                    stringResource(R.string.tutor_ptm_book_add_calendar_btn, composer, 0), null, 0L,
                    ComposeUnits.fontSize(12, composer, 6), null, null, null, 0L, null, null, 0L,
                    0, false, 0, 0, null, null, composer, 0, 0, 131062
                )
            } else {
                // Keeps the previous output when the composer is skipping and the changed bits
                // report no change.
                composer.skipToGroupEnd()
            }
        }

    val shareButton = composableLambdaInstance(
        858883834,
        false
        ) { _: e1, composer: Composer, changed: Int ->
            if ((changed and 81) != 16 || !composer.skipping) {
                Text(
                    stringResource(R.string.tutor_ptm_book_share_btn, composer, 0), null, 0L,
                    ComposeUnits.fontSize(12, composer, 6), null, null, null, 0L, null, null, 0L,
                    0, false, 0, 0, null, null, composer, 0, 0, 131062
                )
            } else {
                composer.skipToGroupEnd()
            }
        }

    /**
     * Preview only. It renders the success view with fixed sample values and a test presenter, so
     * no real booking is needed.
     */
    val bookedInfoPreview = composableLambdaInstance(700924629, false) { composer: Composer, changed: Int ->
        if ((changed and 11) != 2 || !composer.skipping) {
            // Sample booking shown in the preview
            PtmBookSuccessComposables.renderSuccess(
                PtmBookedInfo(
                    1664370936380L,
                    1664372736380L,
                    10L,
                    20L,
                    needShare = true
                ),
                PtmBookTestPresenter(),
                composer,
                0
            )
        } else {
            composer.skipToGroupEnd()
        }
    }
}
