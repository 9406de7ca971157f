/*
 * A typed step for the alternate number: its title and hint come from the string resources, and
 * submit and error display come from UserInfoInputView.
 */
package com.elmedor.pigeon.usercollect.ui.input

import android.content.Context
import android.text.InputType
import com.elmedor.pigeon.module.usercollect.StringResources

class AlternateNumberInputView(context: Context) : UserInfoInputView(context) {
    override val titleRes: Int = StringResources.user_info_collect_alternate_number_title
    override val hintRes: Int = StringResources.user_info_collect_alternate_number_hint

    init {
        binding.editText.inputType = InputType.TYPE_CLASS_PHONE
    }
}
