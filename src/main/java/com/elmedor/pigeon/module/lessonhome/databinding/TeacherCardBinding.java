/*
 * Holds a teacher card: a LinearLayout root with a title, an icon image and a subtitle. The
 * constructor takes title, icon and subtitle in that order and stores them, so the caller must
 * find the views beforehand.
 */
package com.elmedor.pigeon.module.lessonhome.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class TeacherCardBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final ImageView icon;
    @NonNull
    public final TextView subtitle;
    @NonNull
    public final TextView title;

    public TeacherCardBinding(@NonNull LinearLayout rootView, @NonNull TextView title, @NonNull ImageView icon, @NonNull TextView subtitle) {
        this.rootView = rootView;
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
