/*
 * A typed step for the nickname; only its title and hint differ from UserInfoInputView, which
 * handles submit and errors.
 */
package com.elmedor.pigeon.usercollect.ui.input

import android.content.Context
import com.elmedor.pigeon.module.usercollect.StringResources

class NicknameInputView(context: Context) : UserInfoInputView(context) {
    override val titleRes: Int = StringResources.user_info_collect_nickname_title
    override val hintRes: Int = StringResources.user_info_collect_nickname_hint
}
