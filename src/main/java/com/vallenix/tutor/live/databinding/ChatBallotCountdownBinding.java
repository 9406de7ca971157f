/*
 * Groups a FrameLayout root with a ballot vote view, a countdown progress view and the text view
 * showing the countdown. Code driving a timed ballot can then get all three from one object.
 */
package com.vallenix.tutor.live.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.vallenix.tutor.live.module.chatballot.ui.ChatBallotVoteView;
import com.vallenix.tutor.live.ui.widget.CountdownProgressView;

public final class ChatBallotCountdownBinding implements ViewBinding {
    public final FrameLayout rootView;
    public final ChatBallotVoteView chatBallotVoteView;
    public final CountdownProgressView countdownProgressView;
    public final TextView countdownTextView;

    /**
     * Of the nine arguments, only the 1st, 2nd, 4th and 5th reach fields. The View, both extra
     * FrameLayouts, the second TextView and the ConstraintLayout are ignored.
     */
    public ChatBallotCountdownBinding(FrameLayout rootView, ChatBallotVoteView chatBallotVoteView, View view, CountdownProgressView countdownProgressView, TextView countdownTextView, FrameLayout frameLayout2, TextView textView2, ConstraintLayout constraintLayout, FrameLayout frameLayout3) {
        this.rootView = rootView;
        this.chatBallotVoteView = chatBallotVoteView;
        this.countdownProgressView = countdownProgressView;
        this.countdownTextView = countdownTextView;
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }
}
