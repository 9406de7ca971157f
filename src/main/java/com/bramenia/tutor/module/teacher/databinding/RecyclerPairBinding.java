/*
 * Holds two RecyclerView references, of which only primaryList serves as the root returned by
 * getRoot.
 */
package com.bramenia.tutor.module.teacher.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * 以 RecyclerView 为根的 binding 出口.
 */
public final class RecyclerPairBinding implements ViewBinding {
    @NonNull
    public final RecyclerView primaryList;
    @NonNull
    public final RecyclerView secondaryList;

    /**
     * Both parameters are RecyclerView, so swapping the arguments compiles but changes which list
     * becomes the root.
     */
    public RecyclerPairBinding(
        @NonNull RecyclerView primaryList,
        @NonNull RecyclerView secondaryList
    ) {
        this.primaryList = primaryList;
        this.secondaryList = secondaryList;
    }

    @Override
    @NonNull
    public View getRoot() {
        return primaryList;
    }
}
