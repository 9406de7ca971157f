/*
 * Keeps the bottom padding of the fragment's list equal to the height of the observed view after
 * each layout change, leaving the other three paddings as they were; a view 120 px tall gives the
 * list 120 px of bottom padding.
 */
package com.elmedor.pigeon.classspace;

import android.view.View;

public final class BottomPaddingListener implements View.OnLayoutChangeListener {
    public final ClassSpaceFragment fragment;

    public BottomPaddingListener(ClassSpaceFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onLayoutChange(View view, int p1, int p2, int p3, int p4, int p5, int p6, int p7, int p8) {
        View recyclerView = fragment.getBinding().listView;
        int newBottom = view.getHeight();
        recyclerView.setPadding(recyclerView.getPaddingLeft(), recyclerView.getPaddingTop(), recyclerView.getPaddingRight(), newBottom);
    }
}
