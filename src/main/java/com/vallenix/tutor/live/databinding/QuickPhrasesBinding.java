/*
 * Exposes a ConstraintLayout root and the RecyclerView listing quick phrases. The constructor
 * stores both, and getRoot returns the root.
 */
package com.vallenix.tutor.live.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class QuickPhrasesBinding implements ViewBinding {
    public final RecyclerView quickPhrasesListView;
    public final ConstraintLayout rootView;

    public QuickPhrasesBinding(ConstraintLayout rootView, RecyclerView quickPhrasesListView) {
        this.rootView = rootView;
        this.quickPhrasesListView = quickPhrasesListView;
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }
}
