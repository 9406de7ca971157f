package com.elmedor.pigeon.module.userCenter.account.compose

import android.content.Context
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ScopeUpdateScope
import androidx.compose.runtime.m1
import androidx.compose.runtime.s
import androidx.compose.ui.Modifier
import com.elmedor.pigeon.infra.navigation.TitleNavigation

object TitleNavigationComposables {
    // Bit 1 of defaults marks an omitted modifier, bit 2 an omitted update callback.
    @JvmStatic
    fun TitleNavigationView(
        modifier: Modifier?,
        onAction: Function1<in TitleNavigation, Unit>?,
        composer: Composer,
        changed: Int,
        defaults: Int
    ) {
        val group = composer.i(1254898410)
        var currentModifier = modifier
        var currentOnAction = onAction
        val modifierDefault = defaults and 1
        // Modifier flags are 6 when the modifier is omitted. Otherwise, when bits 14 of `changed`
        // are clear, they are 4 or 2 depending on `group.Q(modifier)`.
        var i3 = if (modifierDefault != 0) {
            changed or 6
        } else if ((changed and 14) == 0) {
            (if (group.Q(modifier)) 4 else 2) or changed
        } else {
            changed
        }
        // Callback flags go into bits 112 the same way, but an omitted callback always reads as
        // 16.
        if ((changed and 112) == 0) {
            i3 = i3 or if ((defaults and 2) == 0 && group.B(onAction)) 32 else 16
        }
        if ((i3 and 91) == 18 && group.j()) {
            group.I()
        } else {
            group.C()
            if ((changed and 1) != 0 && !group.K()) {
                group.I()
                if ((defaults and 2) != 0) {
                    i3 = i3 and 112.inv()
                }
            } else {
                if (modifierDefault != 0) {
                    currentModifier = Modifier
                }
                if ((defaults and 2) != 0) {
                    currentOnAction = androidx.compose.ui.viewinterop.c.a_4
                    i3 = i3 and 112.inv()
                }
            }
            group.t()
            val placeholder = s.a_4
            // Shifting by 3 moves both flag groups up one slot, behind the factory's 6. For
            // example, `i3` = 6|32 gives 304, which passes 6|48|256 = 310.
            val i4 = i3 shl 3
            androidx.compose.ui.viewinterop.c.a(
                TitleNavigationFactory,
                currentModifier,
                currentOnAction,
                group,
                6 or (i4 and 112) or (i4 and 896),
                0
            )
        }
        val scope: ScopeUpdateScope? = group.l()
        if (scope != null) {
            // Reruns with the already resolved modifier and callback, and with bit 1 of `changed`
            // set.
            scope.updateScope { composer2: Composer, _ ->
                TitleNavigationView(currentModifier, currentOnAction, composer2, m1.a(changed or 1), defaults)
            }
        }
    }

    object TitleNavigationFactory : Function1<Context, FrameLayout> {
        override fun invoke(context: Context): FrameLayout {
            return TitleNavigation(context).apply {
                // -1 and -2 are `MATCH_PARENT` width and `WRAP_CONTENT` height.
                layoutParams = ViewGroup.LayoutParams(-1, -2)
            }
        }
    }
}
