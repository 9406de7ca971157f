/*
 * Holds a root view, an image and three ViewStubs (top, bottom, extra). Calling inflate on a stub
 * replaces it in the hierarchy, and a second inflate call on the same stub throws
 * IllegalStateException.
 */
package com.elmedor.pigeon.module.genie.databinding;

import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;

import androidx.viewbinding.ViewBinding;

public final class StubBinding implements ViewBinding {

    public final View root;

    public final ImageView imageView;

    public final ViewStub stubBottom;

    public final ViewStub stubExtra;

    public final ViewStub stubTop;

    public StubBinding(View root, ViewStub stubTop, ImageView imageView,
                        ViewStub stubBottom, ViewStub stubExtra) {
        this.root = root;
        this.stubTop = stubTop;
        this.imageView = imageView;
        this.stubBottom = stubBottom;
        this.stubExtra = stubExtra;
    }

    @Override
    public View getRoot() {
        return this.root;
    }
}
