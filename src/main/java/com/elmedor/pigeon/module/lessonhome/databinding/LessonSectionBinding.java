/*
 * Holds a section layout with a LinearLayout root, a text label and a second LinearLayout named
 * content. The constructor stores these three references and finds nothing itself.
 */
package com.elmedor.pigeon.module.lessonhome.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class LessonSectionBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final LinearLayout content;
    @NonNull
    public final TextView label;

    public LessonSectionBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout content, @NonNull TextView label) {
        this.rootView = rootView;
        this.content = content;
        this.label = label;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
