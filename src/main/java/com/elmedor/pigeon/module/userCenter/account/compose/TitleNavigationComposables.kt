/*
 * Embeds the app's TitleNavigation view in Compose. TitleNavigationFactory creates the view once
 * through AndroidView, and the caller's onAction is passed on as the update block that configures
 * it.
 */
package com.elmedor.pigeon.module.userCenter.account.compose

import android.content.Context
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView
import com.elmedor.pigeon.infra.navigation.TitleNavigation

object TitleNavigationComposables {
    /**
     * The app's title bar (a [TitleNavigation] view) in a Compose screen; [onAction] sets it up,
     * for example its title, on every recomposition.
     */
    @Composable
    @JvmStatic
    fun TitleNavigationView(
        modifier: Modifier = Modifier,
        onAction: (TitleNavigation) -> Unit = {}
    ) {
        // The factory's declared return type is FrameLayout; the cast holds because invoke always
        // builds a TitleNavigation, and update then receives that type.
        AndroidView(
            factory = { context -> TitleNavigationFactory(context) as TitleNavigation },
            modifier = modifier,
            update = onAction
        )
    }

    object TitleNavigationFactory : Function1<Context, FrameLayout> {
        override fun invoke(context: Context): FrameLayout {
            return TitleNavigation(context).apply {
                // Spans the parent's width and takes only the height its content needs.
                layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            }
        }
    }
}
