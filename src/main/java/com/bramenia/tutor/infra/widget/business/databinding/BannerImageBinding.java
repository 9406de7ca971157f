/*
 * Wraps a FrameLayout root and its ImageView child so callers get both as typed fields. The static
 * bind method finds the child inside an inflated view and builds the wrapper, while the
 * constructor takes views that are already found.
 */
package com.bramenia.tutor.infra.widget.business.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bramenia.tutor.infra.widget.business.WidgetIds;

public final class BannerImageBinding implements ViewBinding {
    public final ImageView bannerImage;
    public final FrameLayout rootView;

    public BannerImageBinding(FrameLayout rootView, ImageView bannerImage) {
        this.rootView = rootView;
        this.bannerImage = bannerImage;
    }

    /**
     * The child is checked before the root is cast. A view without the child fails with a
     * NullPointerException that names the resource, and only when the child is found can a root
     * that is not a FrameLayout fail with ClassCastException.
     */
    public static BannerImageBinding bind(View view) {
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, WidgetIds.bannerImageView);
        if (imageView != null) {
            return new BannerImageBinding((FrameLayout) view, imageView);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(WidgetIds.bannerImageView)));
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }
}
