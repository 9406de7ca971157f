/*
 * Binds a class-start countdown layout whose frame-layout root holds one required text view. bind
 * finds the text view, throws with its resource name if it is absent, and otherwise builds the
 * holder with the root cast to FrameLayout.
 */
package com.vallenix.tutor.live.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.vallenix.tutor.live.ViewIds;

public final class LiveStartClassCountDownBinding implements ViewBinding {

    public final FrameLayout rootView;
    public final TextView startClassCountDownTextView;

    public LiveStartClassCountDownBinding(FrameLayout rootView, FrameLayout classStartCountDownContainer, TextView startClassCountDownTextView) {
        this.rootView = rootView;
        this.startClassCountDownTextView = startClassCountDownTextView;
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }

    /** The root is the countdown container itself; the text view is required. */
    public static LiveStartClassCountDownBinding bind(View view) {
        TextView textView = ViewBindings.findChildViewById(view, ViewIds.startClassCountDownTextView);
        if (textView == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(ViewIds.startClassCountDownTextView));
        }
        // The cast happens after the lookup, so a missing text view is reported before a wrong
        // root type would be.
        FrameLayout root = (FrameLayout) view;
        return new LiveStartClassCountDownBinding(root, root, textView);
    }
}
