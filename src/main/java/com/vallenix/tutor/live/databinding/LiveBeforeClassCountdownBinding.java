/*
 * Holds typed references to the countdown entrance's root frame, its countdown frame and the
 * countdown text. bind looks them up once so callers need not search for them again. Both children
 * are required: bind finds each by id in turn and builds the binding only when both are found.
 */
package com.vallenix.tutor.live.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.vallenix.tutor.live.R;

/** The before-class interaction's entrance (live_view_before_class_entrance) and its countdown. */
public final class LiveBeforeClassCountdownBinding implements ViewBinding {

    public final FrameLayout rootView;
    public final FrameLayout countdownLayout;
    public final TextView countdownTextView;

    public LiveBeforeClassCountdownBinding(FrameLayout rootView, FrameLayout countdownLayout, TextView countdownTextView) {
        this.rootView = rootView;
        this.countdownLayout = countdownLayout;
        this.countdownTextView = countdownTextView;
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }

    /**
     * The given view becomes the root through a cast, so it must be the layout's own FrameLayout
     * and not one of its parents.
     */
    public static LiveBeforeClassCountdownBinding bind(View view) {
        int id = R.id.countdownLayout;
        FrameLayout countdownLayout = ViewBindings.findChildViewById(view, id);
        if (countdownLayout != null) {
            id = R.id.countdownTextView;
            TextView countdownTextView = ViewBindings.findChildViewById(view, id);
            if (countdownTextView != null) {
                return new LiveBeforeClassCountdownBinding((FrameLayout) view, countdownLayout, countdownTextView);
            }
        }
        // id holds the last id that was tried, so the message names the first missing child:
        // countdownLayout if it is absent, otherwise countdownTextView.
        throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
    }
}
