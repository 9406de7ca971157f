/*
 * Holds a product row's LinearLayout root together with a nested status-row binding, so callers
 * reach the inner status views through productLayout while getRoot returns the outer root.
 */
package com.bramenia.tutor.module.offlinecache.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

public final class ProductItemBinding implements ViewBinding {
    public final LinearLayout root;
    public final TutorStatusItemBinding productLayout;

    public ProductItemBinding(LinearLayout rootView, ImageView checkView, TutorStatusItemBinding productLayout) {
        this.root = rootView;
        this.productLayout = productLayout;
    }

    @Override
    public View getRoot() {
        return this.root;
    }
}
