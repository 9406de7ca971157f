/*
 * Finds and holds a poll question view and a toggle image under a ConstraintLayout root. bind
 * looks up both children and throws with the name of a missing ID. Otherwise it builds the
 * binding, passing nulls for the three constructor slots that are never stored.
 */
package com.vallenix.tutor.live.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.vallenix.tutor.live.ViewIds;

import com.vallenix.tutor.live.ui.PtmPollQuestionView;

public final class PtmPollQuestionBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final PtmPollQuestionView actionContainer;
    public final ImageView toggleView;

    /**
     * Of the six arguments, the fields come from the 1st (root), the 2nd (actionContainer) and the
     * 5th (toggleView). getRoot returns the ConstraintLayout.
     */
    public PtmPollQuestionBinding(ConstraintLayout rootView, PtmPollQuestionView actionContainer, View view, TextView textView, ImageView toggleView, FrameLayout frameLayout) {
        this.rootView = rootView;
        this.actionContainer = actionContainer;
        this.toggleView = toggleView;
    }

    /**
     * Both lookups run before the null check. When both views are missing, the message names
     * actionContainer, because that case is tested first.
     */
    public static PtmPollQuestionBinding bind(View view) {
        // findChildViewById is generic, so the assignment types the result without a cast.
        PtmPollQuestionView actionContainer = ViewBindings.findChildViewById(view, ViewIds.actionContainer);
        ImageView toggleView = ViewBindings.findChildViewById(view, ViewIds.toggleView);
        if (actionContainer == null || toggleView == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + view.getResources().getResourceName(actionContainer == null ? ViewIds.actionContainer : ViewIds.toggleView));
        }
        // The root cast happens only after both children are found, so a root of another type
        // raises ClassCastException rather than the missing-view error. Nulls fill the ignored
        // View, TextView and FrameLayout parameters.
        return new PtmPollQuestionBinding((ConstraintLayout) view, actionContainer, null, null, toggleView, null);
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }
}
