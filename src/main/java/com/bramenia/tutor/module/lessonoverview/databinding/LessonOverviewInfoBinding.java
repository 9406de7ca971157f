package com.bramenia.tutor.module.lessonoverview.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

/**
 * Binding for the lesson info block with title, subtitle, tag, price and detail text.
 */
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
     * TextViews map by position: first to title, second to subtitle, third to price, fourth to
     * detail. The ImageView sits between subtitle and tag.
     */
    public LessonOverviewInfoBinding(View view, TextView textView, TextView textView2, ImageView imageView, AppCompatTextView appCompatTextView, TextView textView3, TextView textView4) {
        this.rootView = view;
        this.titleView = textView;
        this.subtitleView = textView2;
        this.tagView = appCompatTextView;
        this.priceView = textView3;
        this.detailView = textView4;
    }
}
