/*
 * Bundles a row's root LinearLayout with its title and subtitle TextViews, so code can set both
 * texts and attach the row through getRoot without looking the views up again.
 */
package com.bramenia.tutor.infra.market.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class MarketItemBinding implements ViewBinding {

    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final TextView titleText;

    public MarketItemBinding(@NonNull LinearLayout rootView, @NonNull TextView titleText, @NonNull TextView subtitleText, @NonNull TextView textView3, @NonNull TextView textView4) {
        this.rootView = rootView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

    @Override
    @NonNull
    public View getRoot() {
        // Returns the LinearLayout given to the constructor, typed as View to satisfy ViewBinding.
        return this.rootView;
    }
}
