package com.vallenix.tutor.live.mini.modules.thumbsup

import com.vallenix.tutor.live.databinding.KeynoteThumbsUpBinding
import com.vallenix.tutor.live.mini.modules.MiniModuleEngine

/**
 * The thumbs-up corner of the mini classroom: the icon, lit while the thumbs-ups run, and the
 * bubbles above it.
 */
class ThumbsUpMiniModuleEngine(val binding: KeynoteThumbsUpBinding) : MiniModuleEngine<ThumbsUpPresenter2>(), ThumbsUpView {

    override fun addThumbsUp() {
        binding.bubbleView.addBubble()
    }

    override fun clearThumbsUps() {
        binding.bubbleView.clearBubbles()
    }

    override fun setThumbsUpRunning(running: Boolean) {
        binding.thumbsUpIconView.isEnabled = running
    }
}
