/*
 * Keeps a label text and an optional icon, plus the root View that getRoot returns.
 */
package com.elmedor.pigeon.module.payment.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

public final class PayIconBinding implements ViewBinding {
    @NonNull
    public final View rootView;

    @NonNull
    public final TextView labelText;

    @Nullable
    public final ImageView iconImage;

    /**
     * captionText is accepted but not stored. iconImage may be null and is kept as passed.
     */
    public PayIconBinding(@NonNull View rootView, @NonNull TextView captionText, @NonNull TextView labelText,
                          @Nullable ImageView iconImage) {
        this.rootView = rootView;
        this.labelText = labelText;
        this.iconImage = iconImage;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
