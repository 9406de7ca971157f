/*
 * Holds the title, subtitle, price and detail text views and an AppCompatTextView tag of an info
 * block under a plain View root, so the block can be filled without view lookups.
 */
package com.bramenia.tutor.module.lessonoverview.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

public final class LessonOverviewInfoBinding implements ViewBinding {
    public final TextView detailView;
    public final TextView priceView;
    public final AppCompatTextView tagView;
    public final TextView titleView;

    public final View rootView;
    public final TextView subtitleView;

    @Override
    public View getRoot() {
        return this.rootView;
    }

    /**
     * Callers must pass tagView fifth and priceView sixth, which differs from the order in which
     * the fields are declared.
     */
    public LessonOverviewInfoBinding(View rootView, TextView titleView, TextView subtitleView, ImageView imageView, AppCompatTextView tagView, TextView priceView, TextView detailView) {
        this.rootView = rootView;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.tagView = tagView;
        this.priceView = priceView;
        this.detailView = detailView;
    }
}
