package com.elmedor.pigeon.infra.image;

import android.graphics.drawable.Drawable;

import coil.target.ImageViewTarget;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ImageExtensions$withoutStretchTarget$1 extends ImageViewTarget {
    protected ImageExtensions$withoutStretchTarget$1() {
        super(null);
    }

    @Override
    public void a(@NotNull Drawable result) {
        throw null;
    }

    /**
     * The placeholder, possibly null, is forwarded unchanged to h.
     */
    @Override
    public void c(@Nullable Drawable placeholder) {
        h(placeholder);
        System.currentTimeMillis();
    }

}
