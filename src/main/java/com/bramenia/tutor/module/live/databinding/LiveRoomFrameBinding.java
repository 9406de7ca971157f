/*
 * Holds the views of a live room frame: title and subtitle text, an icon, and a FrameLayout that
 * can host further content, all under a FrameLayout root. getRoot returns that root as a View.
 */
package com.bramenia.tutor.module.live.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class LiveRoomFrameBinding implements ViewBinding {
    public final FrameLayout contentContainer;
    public final ImageView iconImage;
    public final TextView subtitleText;
    public final TextView titleText;
    public final FrameLayout rootView;

    /**
     * Arguments are matched by position: the title comes before the icon, and the subtitle comes
     * last, after both layouts, so order matters.
     */
    public LiveRoomFrameBinding(
            FrameLayout rootView,
            TextView titleText,
            ImageView iconImage,
            ConstraintLayout headerContainer,
            FrameLayout contentContainer,
            TextView subtitleText) {
        this.rootView = rootView;
        this.titleText = titleText;
        this.iconImage = iconImage;
        this.contentContainer = contentContainer;
        this.subtitleText = subtitleText;
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
