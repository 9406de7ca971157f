package com.elmedor.pigeon.module.mycourse.ptmbook

import android.app.Dialog
import android.view.View
import com.bramenia.tutor.module.mycourse.databinding.TutorPtmRuleDialogBinding

// Binds the rule dialog; tapping the content or the close button dismisses it.
class RuleDialogBinder : Function2<View, Dialog, Unit> {

    override fun invoke(contentView: View, dialog: Dialog) {
        val binding = TutorPtmRuleDialogBinding.bind(contentView)
        binding.root.setOnClickListener { dialog.dismiss() }
        binding.closeBtn.setOnClickListener { dialog.dismiss() }
    }

    companion object {
        /**
         * The binder keeps no state, so this one instance serves every rule dialog.
         */
        val instance = RuleDialogBinder()
    }
}
