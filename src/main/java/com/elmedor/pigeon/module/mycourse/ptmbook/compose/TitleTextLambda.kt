/*
 * Draws a centred white title of the captured text at font size 17, skipping when its flags say
 * nothing changed.
 */
package com.elmedor.pigeon.module.mycourse.ptmbook.compose

import androidx.compose.foundation.layout.e1
import androidx.compose.material.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.font.x
import androidx.compose.ui.text.style.TextAlign
import com.bramenia.tutor.module.mycourse.R
import com.elmedor.pigeon.infra.compose.ComposeUnits

class TitleTextLambda(val text: String) : Function3<e1, Composer, Int, Unit> {
    override fun invoke(scope: e1, composer: Composer, changed: Int) {
        // The scope argument is unused; bits 81 decide skipping, which happens only at 16 while
        // the composer skips.
        if ((changed and 81) != 16 || !composer.skipping) {
            val color = colorResource(R.color.tutor_color_std_white, composer, 0)
            val fontSize = ComposeUnits.fontSize(17, composer, 6)
            // Text gets the captured text, colour, size and centre alignment.
            Text(
                text, null, color, fontSize, null, x.i, null, 0L, null, TextAlign.Center, 0L, 0, false,
                0, 0, null, null, composer, 196608, 0, 130514
            )
        } else {
            composer.skipToGroupEnd()
        }
    }
}
