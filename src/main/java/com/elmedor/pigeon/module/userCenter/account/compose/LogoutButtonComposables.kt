package com.elmedor.pigeon.module.userCenter.account.compose

import androidx.compose.foundation.layout.e1
import androidx.compose.material.r3
import androidx.compose.runtime.Composer
import androidx.compose.ui.res.b
import androidx.compose.ui.res.f
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.x
import com.elmedor.pigeon.R
import com.elmedor.pigeon.infra.compose.ComposeTextUnits

/**
 * The content lambda is built once and stored in this field, so every caller shares the same
 * instance.
 */
object LogoutButtonComposables {
    @JvmField
    var logoutButtonContent: Function3<e1, Composer, Int, Unit> =
        androidx.compose.runtime.internal.c.b(1623859026, false, LogoutButtonContent) as Function3<e1, Composer, Int, Unit>

    object LogoutButtonContent : Function3<e1, Composer, Int, Unit> {
        override fun invoke(scope: e1, composer: Composer, changed: Int) {
            // The text is drawn unless `changed` masked by 0x51 equals 16 and `composer.j()`
            // returns true. In that case only `composer.I()` runs.
            if ((changed and 0x51) != 16 || !composer.j()) {
                r3.b(
                    f.a(R.string.tutor_logout, composer, 0),
                    null,
                    b.a(R.color.tutor_selector_button_text_weak, composer, 0),
                    ComposeTextUnits.textSize(15, composer, 6),
                    null,
                    x.h,
                    FontFamily.b_3,
                    0L,
                    null,
                    androidx.compose.ui.text.style.g(3),
                    0L,
                    0,
                    false,
                    0,
                    0,
                    null,
                    null,
                    composer,
                    196608,
                    0,
                    130450
                )
            } else {
                composer.I()
            }
        }
    }
}
