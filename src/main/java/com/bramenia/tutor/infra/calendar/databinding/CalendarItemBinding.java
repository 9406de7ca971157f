/*
 * Holds direct references to a calendar item's root ConstraintLayout and two of its text views, so
 * callers can reach them without looking views up, and exposes the layout as the binding's root
 * view.
 */
package com.bramenia.tutor.infra.calendar.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class CalendarItemBinding implements ViewBinding {
    public final TextView firstTextView;
    public final ConstraintLayout rootLayout;
    public final TextView secondTextView;

    public CalendarItemBinding(ConstraintLayout rootLayout, TextView leadingTextView, TextView firstTextView, TextView secondTextView, TextView trailingTextView) {
        this.rootLayout = rootLayout;
        this.firstTextView = firstTextView;
        this.secondTextView = secondTextView;
    }

    @Override
    public View getRoot() {
        return this.rootLayout;
    }

}
