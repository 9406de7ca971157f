/*
 * Supplies the label of a logout button as a Compose lambda on a RowScope: one centered,
 * medium-weight text showing the logout string in the weak button-text color at dpToSp(15f).
 */
package com.elmedor.pigeon.module.userCenter.account.compose

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import com.elmedor.pigeon.R
import com.elmedor.pigeon.infra.compose.dpToSp

object LogoutButtonComposables {
    /**
     * Being a var exposed as a field, it can be replaced from Kotlin or Java, and any reader after
     * that gets the new content.
     */
    @JvmField
    var logoutButtonContent: @Composable RowScope.() -> Unit = {
        Text(
            text = stringResource(R.string.tutor_logout),
            color = colorResource(R.color.tutor_selector_button_text_weak),
            fontSize = dpToSp(15f),
            fontWeight = FontWeight.Medium,
            fontFamily = FontFamily.Default,
            textAlign = TextAlign.Center,
        )
    }
}
