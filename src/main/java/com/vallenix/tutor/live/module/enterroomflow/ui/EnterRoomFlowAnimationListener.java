/*
 * Chains the enter-room messages one at a time. When one message's animator ends, the next message
 * is appended. When none remain, the view is flagged idle.
 */
package com.vallenix.tutor.live.module.enterroomflow.ui;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.widget.ScrollView;

import com.vallenix.tutor.live.module.enterroomflow.IEnterRoomFlowDelegate;

import org.jetbrains.annotations.NotNull;

public final class EnterRoomFlowAnimationListener extends AnimatorListenerAdapter {

    public final EnterRoomFlowView view;

    public EnterRoomFlowAnimationListener(EnterRoomFlowView view) {
        this.view = view;
    }


    @Override
    public void onAnimationEnd(@NotNull Animator animation) {
        EnterRoomFlowView view = this.view;
        // The index is read and then advanced, so each message is appended once. Example with
        // three messages: ends seen at index 0, 1 and 2 append messages 0, 1 and 2, and the end
        // seen at index 3 takes the else branch.
        if (view.messageIndex < view.messages.size()) {
            ScrollView container = this.view.binding.enterFlowContainer;
            // 130 is View.FOCUS_DOWN, so the scroll view jumps to the bottom both before and after
            // the new item is added.
            container.fullScroll(130);
            String currentMessage = view.messages.get(view.messageIndex++);
            view.appendMessage(currentMessage);

            container = this.view.binding.enterFlowContainer;
            container.fullScroll(130);
        } else {
            view.idle = true;
            // Gone is reported only if it was requested, and only after the chain has run out.
            if (view.goneRequested) {
                IEnterRoomFlowDelegate delegate = view.getDelegate();
                if (delegate != null) {
                    delegate.onEnterRoomFlowViewGone();
                }
            }
        }
    }

    @Override
    public void onAnimationStart(@NotNull Animator animation) {
        this.view.idle = false;
    }
}
