package com.vallenix.tutor.live.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

/**
 * rootView is a plain View, and container is a distinct LinearLayout field. Choice text and count
 * text are separate TextViews.
 */
public final class LiveChoiceCountBinding implements ViewBinding {

    public final View rootView;
    public final LinearLayout container;
    public final TextView liveChoice;
    public final TextView liveCount;

    public LiveChoiceCountBinding(View rootView, LinearLayout container2, TextView liveChoice2, TextView liveCount2, ImageView liveCountPrefixView) {
        this.rootView = rootView;
        this.container = container2;
        this.liveChoice = liveChoice2;
        this.liveCount = liveCount2;
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }
}
