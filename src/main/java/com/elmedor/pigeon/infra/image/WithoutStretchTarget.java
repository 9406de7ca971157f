/*
 * Coil image view target that puts the request's start placeholder on the view through
 * setDrawable.
 */
package com.elmedor.pigeon.infra.image;

import android.graphics.drawable.Drawable;

import coil.target.ImageViewTarget;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class WithoutStretchTarget extends ImageViewTarget {
    protected WithoutStretchTarget() {
        super(null);
    }

    @Override
    public void onSuccess(@NotNull Drawable result) {
        throw null;
    }

    /**
     * The placeholder, possibly null, is forwarded unchanged to setDrawable.
     */
    @Override
    public void onStart(@Nullable Drawable placeholder) {
        setDrawable(placeholder);
        System.currentTimeMillis();
    }

}
