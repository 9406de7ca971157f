/*
 * Pairs a root view with a ClassSpaceItemDivider so the divider can be reached directly. getRoot
 * returns the root as ViewBinding requires.
 */
package com.elmedor.pigeon.module.classspace.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

import com.elmedor.pigeon.classspace.ui.ClassSpaceItemDivider;

public final class PigeonClassSpaceDividerBinding implements ViewBinding {
    public final View rootView;
    public final ClassSpaceItemDivider divider;

    public PigeonClassSpaceDividerBinding(View rootView, ClassSpaceItemDivider divider) {
        this.rootView = rootView;
        this.divider = divider;
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }
}
