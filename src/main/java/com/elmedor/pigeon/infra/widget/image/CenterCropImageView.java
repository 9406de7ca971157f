/*
 * Shows a drawable scaled to cover the whole view and centered, whatever the view or image size.
 * Setting a drawable and each layout pass both call cropToCenter, so the fit is redone whenever
 * the image or the view size changes. Images larger than the view on both axes use the platform
 * CENTER_CROP type. Every other image gets a MATRIX scale type with a hand-built
 * scale-then-translate matrix.
 */
package com.elmedor.pigeon.infra.widget.image;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Matrix;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;

import kotlin.jvm.JvmOverloads;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * An {@link ImageView} that keeps its drawable scaled to cover the whole view and centered.
 * Drawables larger than the view in both dimensions use {@link ImageView.ScaleType#CENTER_CROP};
 * otherwise an image matrix scales the drawable until it covers the view.
 */
@SuppressLint("AppCompatCustomView")
public final class CenterCropImageView extends ImageView {

    @JvmOverloads
    public CenterCropImageView(@NotNull Context context) {
        this(context, null, 0);
    }

    @JvmOverloads
    public CenterCropImageView(@NotNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    @JvmOverloads
    public CenterCropImageView(@NotNull Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public final void cropToCenter() {
        Drawable d = getDrawable();
        // With no drawable, for example after setImageDrawable(null), there is nothing to fit and
        // the scale type is left unchanged.
        if (d == null) {
            return;
        }

        // Before the first layout the size is zero; onLayout calls this method again once the real
        // size is known.
        if (getWidth() > 0 && getHeight() > 0) {
            if (getWidth() < d.getIntrinsicWidth() &&
                    getHeight() < d.getIntrinsicHeight()) {
                setScaleType(ImageView.ScaleType.CENTER_CROP);
                postInvalidate();
            } else {
                // The larger ratio makes the image cover both axes. Example: view 200x100 and
                // drawable 100x100 give scale max(2, 1) = 2, dx = (200 - 200) / 2 = 0 and dy =
                // (100 - 200) / 2 = -50, so the 200x200 result is cut evenly at top and bottom.
                float scale = Math.max((float) getWidth() / d.getIntrinsicWidth(), (float) getHeight() / d.getIntrinsicHeight());
                float dx = (getWidth() - scale * d.getIntrinsicWidth()) * 0.5F;
                float dy = (getHeight() - scale * d.getIntrinsicHeight()) * 0.5F;
                this.setScaleType(ImageView.ScaleType.MATRIX);
                Matrix matrix = this.getImageMatrix();
                // setScale replaces whatever the matrix held, so repeated calls do not stack
                // scales.
                matrix.setScale(scale, scale);
                matrix.postTranslate(dx, dy);
                this.setImageMatrix(matrix);
                postInvalidate();
            }
        }
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        this.cropToCenter();
    }

    @Override
    public void setImageDrawable(@Nullable Drawable drawable) {
        super.setImageDrawable(drawable);
        this.cropToCenter();
    }
}
