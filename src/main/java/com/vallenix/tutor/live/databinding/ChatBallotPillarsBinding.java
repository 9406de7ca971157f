/*
 * Exposes two pillar views for the first and second ballot choices together with their root, which
 * getRoot returns.
 */
package com.vallenix.tutor.live.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

import com.vallenix.tutor.live.module.chatballot.ui.ChatBallotPillarView;

public final class ChatBallotPillarsBinding implements ViewBinding {
    public final ChatBallotPillarView choice1Pillar;
    public final ChatBallotPillarView choice2Pillar;
    public final View rootView;

    /**
     * The second argument becomes choice1Pillar and the third becomes choice2Pillar, so swapping
     * them at a call site swaps the two choices.
     */
    public ChatBallotPillarsBinding(View rootView, ChatBallotPillarView choice1Pillar, ChatBallotPillarView choice2Pillar) {
        this.rootView = rootView;
        this.choice1Pillar = choice1Pillar;
        this.choice2Pillar = choice2Pillar;
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }
}
