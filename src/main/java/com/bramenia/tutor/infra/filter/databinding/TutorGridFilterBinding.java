/*
 * Holds a labelled grid filter's views as final fields: a LinearLayout root, a TextView label and
 * a TutorGridLayout.
 */
package com.bramenia.tutor.infra.filter.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.elmedor.pigeon.infra.widget.layout.TutorGridLayout;

public final class TutorGridFilterBinding implements ViewBinding {

    @NonNull
    public final TutorGridLayout gridLayout;
    @NonNull
    public final TextView label;
    @NonNull
    public final LinearLayout rootView;

    public TutorGridFilterBinding(@NonNull LinearLayout rootView, @NonNull TextView label, @NonNull TutorGridLayout gridLayout) {
        this.rootView = rootView;
        this.label = label;
        this.gridLayout = gridLayout;
    }

    /**
     * Returns the LinearLayout, which is the view to add to a parent; the label and grid are
     * reached through their own fields.
     */
    @NonNull
    @Override
    public View getRoot() {
        return this.rootView;
    }
}
