/*
 * Holds the two views of a share footer, a FrameLayout root and a LinearLayout content view, as
 * final fields, and hands the root back through getRoot.
 */
package com.bramenia.tutor.infra.share.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

public final class ShareFooterBinding implements ViewBinding {

    public final LinearLayout content;
    public final FrameLayout root;

    public ShareFooterBinding(FrameLayout rootView, LinearLayout contentView) {
        this.root = rootView;
        this.content = contentView;
    }

    @Override
    public View getRoot() {
        return this.root;
    }
}
