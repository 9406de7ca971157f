/*
 * Holds a root that may be a plain View or a ConstraintLayout, together with a LinearLayout
 * container; rootType chooses how the root is cast.
 */
package com.elmedor.pigeon.module.classspace.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class PigeonClassSpaceLinearSwitchBinding implements ViewBinding {
    public final int rootType;
    public final Object root;
    public final LinearLayout container;

    public PigeonClassSpaceLinearSwitchBinding(View root, LinearLayout container, TextView nameView, int rootType) {
        this.rootType = rootType;
        this.root = root;
        this.container = container;
    }

    @Override
    public View getRoot() {
        // A rootType of 0 returns root as a View. Any other value casts it to ConstraintLayout,
        // which throws a ClassCastException if the root passed in is not one.
        switch (this.rootType) {
            case 0:
                return (View) this.root;
            default:
                return (ConstraintLayout) this.root;
        }
    }
}
