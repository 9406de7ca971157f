/*
 * Binds a root view to one GeniePagerItemView exposed as sentencesView, so callers reach that
 * pager item view directly while getRoot returns the enclosing root.
 */
package com.elmedor.pigeon.module.genie.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

import com.elmedor.pigeon.module.genie.pager.GeniePagerItemView;

public final class SentencesBinding implements ViewBinding {

    public final View root;

    public final GeniePagerItemView sentencesView;

    public SentencesBinding(View root, GeniePagerItemView sentencesView) {
        this.root = root;
        this.sentencesView = sentencesView;
    }

    @Override
    public View getRoot() {
        return this.root;
    }
}
