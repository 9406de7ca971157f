/*
 * Keeps references to the root, a shaped avatar image and three text views for name, school and
 * grade. Each is set once in the constructor and never replaced, since every field is final, and
 * getRoot returns the stored root.
 */
package com.elmedor.pigeon.module.classspace.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.google.android.material.imageview.ShapeableImageView;

public final class PigeonClassSpaceAvatarTextsBinding implements ViewBinding {
    public final ShapeableImageView avatarView;
    public final TextView gradeView;
    public final TextView nameView;
    public final View rootView;
    public final TextView schoolView;

    public PigeonClassSpaceAvatarTextsBinding(View rootView, TextView nameView, ShapeableImageView avatarView, TextView schoolView, TextView gradeView) {
        this.rootView = rootView;
        this.nameView = nameView;
        this.avatarView = avatarView;
        this.schoolView = schoolView;
        this.gradeView = gradeView;
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }
}
