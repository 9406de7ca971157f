/*
 * Groups an error-view binding and a Lottie progress binding under one root view, so callers reach
 * both nested bindings' views through a single object.
 */
package com.elmedor.pigeon.module.genie.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

public final class CompositeBinding implements ViewBinding {

    public final View root;

    public final ErrorViewBinding errorView;

    public final LottieProgressBinding progressBinding;

    public CompositeBinding(View root, ErrorViewBinding errorView,
                             LottieProgressBinding progressBinding) {
        this.root = root;
        this.errorView = errorView;
        this.progressBinding = progressBinding;
    }

    @Override
    public View getRoot() {
        return this.root;
    }
}
