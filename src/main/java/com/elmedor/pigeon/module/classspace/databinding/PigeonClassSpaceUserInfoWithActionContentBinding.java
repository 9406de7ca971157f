/*
 * Combines a ClassSpaceActionContentView and a UserInfoContentView under one root, so a caller can
 * fill the user details and the action area from one object. getRoot returns that root.
 */
package com.elmedor.pigeon.module.classspace.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

import com.elmedor.pigeon.classspace.ui.items.ClassSpaceActionContentView;
import com.elmedor.pigeon.classspace.ui.items.UserInfoContentView;

public final class PigeonClassSpaceUserInfoWithActionContentBinding implements ViewBinding {
    public final ClassSpaceActionContentView actionView;
    public final UserInfoContentView infoView;
    public final View rootView;

    public PigeonClassSpaceUserInfoWithActionContentBinding(View rootView, ClassSpaceActionContentView actionView, UserInfoContentView infoView) {
        this.rootView = rootView;
        this.actionView = actionView;
        this.infoView = infoView;
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }
}
