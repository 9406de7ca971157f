/*
 * Wraps a FrameLayout root and the ballot vote view beneath it, so callers reach both through one
 * object; getRoot returns the FrameLayout.
 */
package com.vallenix.tutor.live.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.vallenix.tutor.live.module.chatballot.ui.ChatBallotVoteView;

public final class ChatBallotBinding implements ViewBinding {
    public final FrameLayout rootView;
    public final ChatBallotVoteView chatBallotVoteView;

    /**
     * Only the first two arguments are kept. The other four are accepted and dropped, so passing
     * null for them changes nothing here.
     */
    public ChatBallotBinding(FrameLayout rootView, ChatBallotVoteView chatBallotVoteView, View view, FrameLayout frameLayout2, TextView textView, View view2) {
        this.rootView = rootView;
        this.chatBallotVoteView = chatBallotVoteView;
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }
}
