/*
 * Holds two row-scoped button labels that render string resources as Text at 12 dp converted to
 * sp.
 */
package com.elmedor.pigeon.module.mycourse.ptmbook.compose

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.bramenia.tutor.module.mycourse.R
import com.elmedor.pigeon.infra.compose.dpToSp

object PtmBookComposables {
    /**
     * Its RowScope receiver means it is called from within a row's content.
     */
    val addCalendarButton: @Composable RowScope.() -> Unit = {
        // Button label at font size 12.
        Text(stringResource(R.string.tutor_ptm_book_add_calendar_btn), fontSize = dpToSp(12.dp))
    }

    /**
     * Sized like addCalendarButton so both labels match.
     */
    val shareButton: @Composable RowScope.() -> Unit = {
        Text(stringResource(R.string.tutor_ptm_book_share_btn), fontSize = dpToSp(12.dp))
    }

}
