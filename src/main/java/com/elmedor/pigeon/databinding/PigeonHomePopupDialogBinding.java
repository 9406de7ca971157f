/*
 * Holds the views of the home popup dialog's layout: a RelativeLayout root, a close icon and a
 * content image. The caller finds the views and passes them to the constructor, and getRoot
 * returns the root.
 */
package com.elmedor.pigeon.databinding;

import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

/** Binding for pigeon_home_popup_dialog. */
public final class PigeonHomePopupDialogBinding implements androidx.viewbinding.ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView closeIcon;

    @NonNull
    public final ImageView contentView;

    public PigeonHomePopupDialogBinding(@NonNull RelativeLayout rootView, @NonNull ImageView closeIcon,
            @NonNull ImageView contentView) {
        this.rootView = rootView;
        this.closeIcon = closeIcon;
        this.contentView = contentView;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }
}
