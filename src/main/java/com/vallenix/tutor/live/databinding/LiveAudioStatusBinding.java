/*
 * Holds typed references to an audio status layout: a constraint-layout root with a receive text
 * view and a send text view. bind looks each child up by id and builds the holder, or throws
 * naming the missing id; getRoot returns the root for attaching to a parent.
 */
package com.vallenix.tutor.live.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.vallenix.tutor.live.ViewIds;
import androidx.viewbinding.ViewBinding;

public final class LiveAudioStatusBinding implements ViewBinding {

    public final ConstraintLayout rootView;
    public final TextView audioReceiveView;
    public final TextView audioSendView;

    public LiveAudioStatusBinding(ConstraintLayout rootView, TextView audioReceiveView, TextView audioSendView, ConstraintLayout classStartCountDownContainer) {
        this.rootView = rootView;
        this.audioReceiveView = audioReceiveView;
        this.audioSendView = audioSendView;
    }

    public static LiveAudioStatusBinding bind(View rootView) {
        // i is overwritten before each lookup, so the exception names the view that was just
        // sought; if the receive view is found but the send view is absent, the send view's
        // resource name is reported.
        int i = ViewIds.audioReceiveView;
        TextView audioReceiveView2 = (TextView) ViewBindings.findChildViewById(rootView, i);
        if (audioReceiveView2 != null) {
            i = ViewIds.audioSendView;
            TextView audioSendView2 = (TextView) ViewBindings.findChildViewById(rootView, i);
            if (audioSendView2 != null) {
                return new LiveAudioStatusBinding((ConstraintLayout) rootView, audioReceiveView2, audioSendView2, (ConstraintLayout) rootView);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(i)));
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }
}
