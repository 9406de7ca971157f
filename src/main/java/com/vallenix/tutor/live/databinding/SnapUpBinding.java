/*
 * Exposes the root of a snap-up badge, its icon image and a bordered text view for the snap-up
 * count.
 */
package com.vallenix.tutor.live.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.vallenix.tutor.live.module.liveBoat.ui.LiveBoatBorderTextView;

public final class SnapUpBinding implements ViewBinding {
    public final View rootView;
    public final LiveBoatBorderTextView snapUpCountTv;
    public final ImageView snapUpIconView;

    /**
     * Keeps the 1st, 3rd and 4th arguments; view2 and the trailing TextView are ignored.
     */
    public SnapUpBinding(View rootView, View view2, LiveBoatBorderTextView snapUpCountTv, ImageView snapUpIconView, TextView textView) {
        this.rootView = rootView;
        this.snapUpCountTv = snapUpCountTv;
        this.snapUpIconView = snapUpIconView;
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }
}
