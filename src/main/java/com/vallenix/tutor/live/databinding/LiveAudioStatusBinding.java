package com.vallenix.tutor.live.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Root is a ConstraintLayout. Send and receive status are separate TextViews.
 */
public final class LiveAudioStatusBinding implements ViewBinding {

    public final ConstraintLayout rootView;
    public final TextView audioReceiveView;
    public final TextView audioSendView;

    public LiveAudioStatusBinding(ConstraintLayout rootView, TextView audioReceiveView2, TextView audioSendView2, ConstraintLayout classStartCountDownContainer) {
        this.rootView = rootView;
        this.audioReceiveView = audioReceiveView2;
        this.audioSendView = audioSendView2;
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }
}
