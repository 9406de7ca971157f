/*
 * Holds a root frame and its text view as final fields set once in the constructor. getRoot
 * returns the frame, so the text view sits under the root and is reached only through its field.
 */
package com.bramenia.tutor.module.imageviewer.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

public final class ImageViewerHeaderBinding implements ViewBinding {
    public final TextView container;
    public final FrameLayout rootLayout;

    public ImageViewerHeaderBinding(FrameLayout rootLayout, TextView container, FrameLayout frameLayout2) {
        this.rootLayout = rootLayout;
        this.container = container;
    }

    /**
     * Returns the same rootLayout reference on every call, since the field is final and set only
     * in the constructor.
     */
    @Override
    public View getRoot() {
        return this.rootLayout;
    }
}
