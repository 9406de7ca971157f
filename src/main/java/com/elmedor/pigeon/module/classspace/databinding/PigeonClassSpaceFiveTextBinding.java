/*
 * Holds references to the text views and tag view of a multi-text item together with its root.
 */
package com.elmedor.pigeon.module.classspace.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

public final class PigeonClassSpaceFiveTextBinding implements ViewBinding {
    public final TextView detailView;
    public final TextView infoView;
    public final TextView nameView;
    public final View rootView;
    public final AppCompatTextView tagView;

    /**
     * Fields are filled by position, not by matching names. tagView gets the subtitleView
     * argument, infoView gets tagView and detailView gets infoView, so callers must pass views in
     * this parameter order.
     */
    public PigeonClassSpaceFiveTextBinding(View rootView, TextView titleView, TextView nameView, ImageView iconView, AppCompatTextView subtitleView, TextView tagView, TextView infoView) {
        this.rootView = rootView;
        this.nameView = nameView;
        this.tagView = subtitleView;
        this.infoView = tagView;
        this.detailView = infoView;
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }
}
