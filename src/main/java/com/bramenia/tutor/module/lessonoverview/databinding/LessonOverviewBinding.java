/*
 * Holds direct references to the views of one lesson overview layout, so callers can set text and
 * images without looking each view up by id. The constructor takes the views in a fixed positional
 * order and stores them in final fields. getRoot hands back the outer view that gets attached to a
 * parent.
 */
package com.bramenia.tutor.module.lessonoverview.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

public final class LessonOverviewBinding implements ViewBinding {
    public final View corePointView;
    public final View headerView;
    public final TextView titleText;
    public final TextView subtitleText;
    public final TextView durationText;
    public final ImageView iconImage;
    public final TextView priceText;
    public final TextView statusText;
    public final View rootView;

    /**
     * Arguments are matched by position and several share the TextView type, so swapping two of
     * them still compiles but wires the wrong view to a field.
     */
    public LessonOverviewBinding(
            View rootView,
            View headerView,
            View dividerView,
            TextView titleText,
            TextView captionText,
            TextView subtitleText,
            TextView durationText,
            ImageView iconImage,
            TextView priceText,
            TextView statusText,
            View corePointView) {
        this.rootView = rootView;
        this.headerView = headerView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.durationText = durationText;
        this.iconImage = iconImage;
        this.priceText = priceText;
        this.statusText = statusText;
        this.corePointView = corePointView;
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
