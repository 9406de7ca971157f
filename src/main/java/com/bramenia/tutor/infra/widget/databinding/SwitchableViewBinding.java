/*
 * Wraps a root whose layout class is picked when the object is built, keeping badge and image as
 * Object. getRoot casts the root back according to the stored kind.
 */
package com.bramenia.tutor.infra.widget.databinding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class SwitchableViewBinding implements ViewBinding {
    /**
     * Declared as Object, so callers must cast. The first constructor stores a LinearLayout badge,
     * and the second stores an ImageView.
     */
    public final Object badge;
    public final Object image;
    public final int kind;
    public final Object root;

    /**
     * Takes badge before image, the opposite of the other constructor. kind has to match the
     * root's runtime class, because getRoot casts by it.
     */
    public SwitchableViewBinding(ViewGroup root, LinearLayout badge, View image, int kind) {
        this.kind = kind;
        this.root = root;
        this.badge = badge;
        this.image = image;
    }

    // kind tells which layout type the root was bound as
    @Override
    public View getRoot() {
        // Kind 0 needs a FrameLayout root, and kind 1 accepts any View. Every other value, such as
        // 2 or -1, falls to the ConstraintLayout cast, which throws ClassCastException when the
        // root is not a ConstraintLayout.
        switch (this.kind) {
            case 0:
                return (FrameLayout) this.root;
            case 1:
                return (View) this.root;
            default:
                return (ConstraintLayout) this.root;
        }
    }

    /**
     * Sets kind to 1, so getRoot only casts to View, and that cast succeeds for any View root.
     */
    public SwitchableViewBinding(View root, ImageView image, ImageView badge) {
        this.kind = 1;
        this.root = root;
        this.image = image;
        this.badge = badge;
    }
}
