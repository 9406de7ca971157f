/*
 * Gives typed access to a form screen made of a LinearLayout root, a ScrollView, a LinearLayout
 * content container and title and description texts.
 */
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
     * Two TextViews and two LinearLayouts share types, so arguments in the wrong order still
     * compile. The order is root, title, container, description, then scroll view.
     */
    public ScrollFormBinding(LinearLayout rootView, TextView titleText, LinearLayout contentContainer, TextView descText, ScrollView scrollView) {
        this.rootView = rootView;
        this.titleText = titleText;
        this.contentContainer = contentContainer;
        this.descText = descText;
        this.scrollView = scrollView;
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }
}
