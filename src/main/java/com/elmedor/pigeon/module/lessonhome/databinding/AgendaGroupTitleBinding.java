/*
 * Holds the agenda group heading's root, its day title, its week left mark and its week title, so
 * callers can reach them without repeated lookups. AgendaGroupTitleView builds it only after
 * checking that each child exists.
 */
package com.elmedor.pigeon.module.lessonhome.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class AgendaGroupTitleBinding implements ViewBinding {
    @NonNull
    public final View rootView;

    @NonNull
    public final TextView dayTitle;
    @NonNull
    public final View weekLeftMark;
    @NonNull
    public final TextView weekTitle;

    public AgendaGroupTitleBinding(@NonNull View rootView, @NonNull TextView dayTitle, @NonNull View weekLeftMark, @NonNull TextView weekTitle) {
        this.rootView = rootView;
        this.dayTitle = dayTitle;
        this.weekLeftMark = weekLeftMark;
        this.weekTitle = weekTitle;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
