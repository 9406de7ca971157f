/*
 * Binds a video mic layout: bind finds the required video mic view among the root's children and
 * wraps it with the root cast to FrameLayout, or throws naming the missing id; getRoot returns
 * that frame.
 */
package com.vallenix.tutor.live.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.vallenix.tutor.live.ViewIds;
import com.vallenix.tutor.live.module.mic.videomic.video.VideoMicView;

public final class LiveVideoMicBinding implements ViewBinding {

    public final FrameLayout rootView;
    public final VideoMicView videoMicView;

    public LiveVideoMicBinding(FrameLayout rootView, VideoMicView videoMicView) {
        this.rootView = rootView;
        this.videoMicView = videoMicView;
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }

    public static LiveVideoMicBinding bind(View rootView) {
        // Keeping the id in i lets the exception report the same id that was searched.
        int i = ViewIds.videoMicView;
        VideoMicView videoMicView2 = (VideoMicView) ViewBindings.findChildViewById(rootView, i);
        if (videoMicView2 != null) {
            return new LiveVideoMicBinding((FrameLayout) rootView, videoMicView2);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(i)));
    }
}
