/*
 * Holds the icon and text views of one filter item in final fields, so callers can reach them
 * directly without looking them up.
 */
package com.bramenia.tutor.infra.filter.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class FilterItemBinding implements ViewBinding {

    @NonNull
    public final ImageView icon;
    @NonNull
    public final LinearLayout rootView;
    @NonNull
    public final TextView text;

    /**
     * Stores each view as given; the annotations require all three to be non-null.
     */
    public FilterItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView icon, @NonNull TextView text) {
        this.rootView = rootView;
        this.icon = icon;
        this.text = text;
    }

    @NonNull
    @Override
    public View getRoot() {
        return this.rootView;
    }
}
