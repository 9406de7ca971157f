package com.elmedor.pigeon.module.genie

import com.elmedor.pigeon.infra.storage.pref.PrefStore
import com.elmedor.pigeon.module.genie.databinding.PigeonGenieFragmentBinding

class GenieShowContentAction(private val fragment: GenieFragment) : Function0<Unit> {
    override fun invoke() {
        PrefStore.getInstance().putBoolean("GeniePresenter_shown_first_enter_content", true)
        // Without a binding nothing below runs, though the call above already has.
        val binding: PigeonGenieFragmentBinding? = fragment.getBinding()
        if (binding != null) {
            // 8 is View.GONE and 0 is View.VISIBLE, so the intro gives its space to the content.
            binding.firstEnterView.setVisibility(8)
            binding.contentViews.setVisibility(0)
            fragment.presenter.onContentShown()
            fragment.getTtsController().selectedTopic()?.let { fragment.getTtsController().prepareTopic(it, false) }
            fragment.startVolumeCheck()
        }
    }
}
