/*
 * Holds an episode icon layout's LinearLayout root and its icon image. The constructor stores the
 * views it is given and does no lookup, so the caller must find them first.
 */
package com.elmedor.pigeon.module.lessonhome.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class EpisodeIconBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final ImageView icon;

    public EpisodeIconBinding(@NonNull LinearLayout rootView, @NonNull TextView smallHostChapter, @NonNull ImageView icon) {
        this.rootView = rootView;
        this.icon = icon;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
