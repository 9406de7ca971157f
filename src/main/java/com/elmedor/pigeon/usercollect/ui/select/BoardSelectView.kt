/*
 * A select step whose options are the strings of the boards array, listed and submitted by
 * UserInfoSelectView.
 */
package com.elmedor.pigeon.usercollect.ui.select

import android.content.Context
import com.elmedor.pigeon.R
import com.elmedor.pigeon.module.usercollect.StringResources

class BoardSelectView(context: Context) : UserInfoSelectView(context) {
    override val titleRes: Int = StringResources.user_info_collect_board_title
    override val optionsRes: Int = R.array.user_info_collect_boards
}
