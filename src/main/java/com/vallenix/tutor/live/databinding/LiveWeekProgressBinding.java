/*
 * Holds a week progress card: a frame-layout root around a constraint-layout content view, with a
 * content text view, a progress icon image view and a week text view. The caller passes all views
 * in; getRoot returns the frame for attaching to a parent.
 */
package com.vallenix.tutor.live.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.elmedor.android.common.widget.TutorProgressImageView;

public final class LiveWeekProgressBinding implements ViewBinding {

    public final FrameLayout rootView;
    public final TextView contentTv;
    public final ConstraintLayout contentView;
    public final TutorProgressImageView processIconIv;
    public final TextView weekTv;

    public LiveWeekProgressBinding(FrameLayout rootView, TextView contentTv, ConstraintLayout contentView, TutorProgressImageView processIconIv, TextView weekTv) {
        this.rootView = rootView;
        this.contentTv = contentTv;
        this.contentView = contentView;
        this.processIconIv = processIconIv;
        this.weekTv = weekTv;
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }
}
