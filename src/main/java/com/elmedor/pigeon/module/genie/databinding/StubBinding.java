package com.elmedor.pigeon.module.genie.databinding;

import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;

import androidx.viewbinding.ViewBinding;

/**
 * root is a plain View. A ViewStub leaves the hierarchy once inflated, so the stub fields then no
 * longer refer to shown content.
 */
public final class StubBinding implements ViewBinding {

    public final View root;

    public final ImageView imageView;

    public final ViewStub stubBottom;

    public final ViewStub stubExtra;

    public final ViewStub stubTop;

    public StubBinding(View view, ViewStub viewStub, ImageView imageView,
                        ViewStub viewStub2, ViewStub viewStub3) {
        this.root = view;
        // The first ViewStub argument becomes stubTop, the fourth stubBottom and the fifth
        // stubExtra. Keep this order when building the binding.
        this.stubTop = viewStub;
        this.imageView = imageView;
        this.stubBottom = viewStub2;
        this.stubExtra = viewStub3;
    }

    @Override
    public View getRoot() {
        return this.root;
    }
}
