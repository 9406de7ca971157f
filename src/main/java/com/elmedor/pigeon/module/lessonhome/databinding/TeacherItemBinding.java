/*
 * Holds a teacher list item: a root view with a title, subtitle, icon and divider. The constructor
 * takes title, then divider, then subtitle, then icon. Because divider is a plain View, a TextView
 * passed there by mistake still compiles.
 */
package com.elmedor.pigeon.module.lessonhome.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class TeacherItemBinding implements ViewBinding {
    @NonNull
    public final View rootView;

    @NonNull
    public final View divider;
    @NonNull
    public final ImageView icon;
    @NonNull
    public final TextView subtitle;
    @NonNull
    public final TextView title;

    public TeacherItemBinding(@NonNull View rootView, @NonNull TextView title, @NonNull View divider, @NonNull TextView subtitle, @NonNull ImageView icon) {
        this.rootView = rootView;
        this.divider = divider;
        this.icon = icon;
        this.subtitle = subtitle;
        this.title = title;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
