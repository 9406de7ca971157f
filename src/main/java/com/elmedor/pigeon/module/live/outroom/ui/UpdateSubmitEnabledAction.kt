/*
 * Enables the view bound as hintText only while at least one comment tag is selected.
 */
package com.elmedor.pigeon.module.live.outroom.ui

class UpdateSubmitEnabledAction(val dialog: EpisodeCommentDialog) : () -> Unit {
    override fun invoke() {
        dialog.binding.hintText.isEnabled = dialog.binding.commentTagsView.selectedTags.size > 0
    }
}
