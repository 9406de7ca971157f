/*
 * Exposes a gift list's root, its RecyclerView of gifts and the title text view, with getRoot
 * returning the root.
 */
package com.vallenix.tutor.live.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class GiftListBinding implements ViewBinding {
    public final View rootView;
    public final RecyclerView giftsView;
    public final TextView titleView;

    /**
     * Of the eight arguments, only the 1st, 4th and 8th are kept; the other five are ignored.
     */
    public GiftListBinding(View rootView, View view2, ImageView imageView, RecyclerView giftsView, View view3, FrameLayout frameLayout, View view4, TextView titleView) {
        this.rootView = rootView;
        this.giftsView = giftsView;
        this.titleView = titleView;
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }
}
