/*
 * Holds a frame-layout root and the progress image view inside it, both handed in by the caller;
 * getRoot returns that frame so the layout can be attached to a parent.
 */
package com.vallenix.tutor.live.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

import com.elmedor.android.common.widget.TutorProgressImageView;

public final class LiveAudioVolumeBinding implements ViewBinding {

    public final FrameLayout rootView;
    public final TutorProgressImageView audioVolumeView;

    public LiveAudioVolumeBinding(FrameLayout rootView, TutorProgressImageView audioVolumeView) {
        this.rootView = rootView;
        this.audioVolumeView = audioVolumeView;
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }
}
