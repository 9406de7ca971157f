/*
 * Stores a root view along with three further views typed as Object, so callers must cast
 * firstExtra, secondExtra and thirdExtra to the types they expect.
 */
package com.elmedor.pigeon.module.classspace.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class PigeonClassSpaceSwitchableRootBinding implements ViewBinding {
    public final int rootType;
    public final Object root;
    public final Object firstExtra;
    public final Object secondExtra;
    public final Object thirdExtra;

    public PigeonClassSpaceSwitchableRootBinding(View root, Object bodyView, Object footView, Object innerBodyView, int rootType) {
        this.rootType = rootType;
        this.root = root;
        this.firstExtra = bodyView;
        this.secondExtra = footView;
        this.thirdExtra = innerBodyView;
    }

    @Override
    public View getRoot() {
        // rootType 0 returns root as a View. Every other value casts it to ConstraintLayout, which
        // fails with a ClassCastException for a root of another type.
        switch (this.rootType) {
            case 0:
                return (View) this.root;
            default:
                return (ConstraintLayout) this.root;
        }
    }
}
