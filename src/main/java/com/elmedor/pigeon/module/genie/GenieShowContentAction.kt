/*
 * Replaces the first-enter screen with the content, then notifies the presenter, prepares the
 * selected TTS topic and starts the volume check.
 */
package com.elmedor.pigeon.module.genie

import android.view.View
import com.elmedor.pigeon.infra.storage.pref.PrefStore
import com.elmedor.pigeon.module.genie.databinding.PigeonGenieFragmentBinding

class GenieShowContentAction(private val fragment: GenieFragment) : Function0<Unit> {
    override fun invoke() {
        // The shown flag is saved before the binding check, so it is stored even when the view is
        // gone.
        PrefStore.getInstance().putBoolean("GeniePresenter_shown_first_enter_content", true)
        val binding: PigeonGenieFragmentBinding? = fragment.getBinding()
        if (binding != null) {
            binding.firstEnterView.setVisibility(View.GONE)
            binding.contentViews.setVisibility(View.VISIBLE)
            fragment.presenter.onContentShown()
            // When no topic is selected, nothing is prepared.
            fragment.getTtsController().selectedTopic()?.let { fragment.getTtsController().prepareTopic(it, false) }
            fragment.startVolumeCheck()
        }
    }
}
