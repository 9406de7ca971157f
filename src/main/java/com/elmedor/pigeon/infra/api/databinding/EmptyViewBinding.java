/*
 * Wraps an empty-state layout: bind looks up its image and text children by id and keeps them with
 * the root, throwing when either is absent. rootKind records which constructor filled the fields,
 * and getRoot switches on it to cast the stored root.
 */
package com.elmedor.pigeon.infra.api.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elmedor.pigeon.infra.api.IdRes;

public final class EmptyViewBinding implements ViewBinding {
    public final Object emptyImageView;
    public final TextView emptyTextView;
    /**
     * 0 when built from a LinearLayout root, which bind always does, and 1 when built from a plain
     * View; it only picks the cast in getRoot.
     */
    public final int rootKind;
    public final Object rootView;

    /**
     * Takes the text view before the image view, the reverse of the other constructor's parameter
     * order.
     */
    public EmptyViewBinding(View rootView, TextView emptyTextView, View emptyImageView) {
        this.rootKind = 1;
        this.rootView = rootView;
        this.emptyTextView = emptyTextView;
        this.emptyImageView = emptyImageView;
    }

    public static EmptyViewBinding bind(View rootView) {
        int id = IdRes.emptyImageView;
        // The image is looked up first, and id is reassigned before each lookup so the exception
        // names whichever child was missing.
        ImageView emptyImageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
        if (emptyImageView != null) {
            id = IdRes.emptyTextView;
            TextView emptyTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (emptyTextView != null) {
                // The cast requires the root to be a LinearLayout; a root of any other type throws
                // ClassCastException here.
                return new EmptyViewBinding((LinearLayout) rootView, emptyImageView, emptyTextView);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    @Override
    public View getRoot() {
        switch (this.rootKind) {
            case 0:
                return (LinearLayout) this.rootView;
            default:
                return (View) this.rootView;
        }
    }

    public EmptyViewBinding(LinearLayout rootView, ImageView emptyImageView, TextView emptyTextView) {
        this.rootKind = 0;
        this.rootView = rootView;
        this.emptyImageView = emptyImageView;
        this.emptyTextView = emptyTextView;
    }
}
