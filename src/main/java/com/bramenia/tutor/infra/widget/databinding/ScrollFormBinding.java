package com.bramenia.tutor.infra.widget.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

public final class ScrollFormBinding implements ViewBinding {
    public final LinearLayout contentContainer;
    public final TextView descText;
    public final LinearLayout rootView;
    public final ScrollView scrollView;
    public final TextView titleText;

    /**
     * Arguments map by position. The first LinearLayout is the root and the second is
     * contentContainer. The first TextView is titleText and the second is descText. Same-typed
     * swaps compile silently.
     */
    public ScrollFormBinding(LinearLayout linearLayout, TextView textView, LinearLayout linearLayout2, TextView textView2, ScrollView scrollView) {
        this.rootView = linearLayout;
        this.titleText = textView;
        this.contentContainer = linearLayout2;
        this.descText = textView2;
        this.scrollView = scrollView;
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }
}
