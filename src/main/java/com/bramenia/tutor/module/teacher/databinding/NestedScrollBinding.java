/*
 * Keeps a NestedScrollView and a LinearLayout for content; getRoot returns the scroll view, so
 * that is the view attached to the screen.
 */
package com.bramenia.tutor.module.teacher.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

/**
 * 顶层滚动容器的 binding 出口.
 */
public final class NestedScrollBinding implements ViewBinding {
    @NonNull
    public final NestedScrollView scrollRoot;
    @NonNull
    public final LinearLayout contentLayout;

    /**
     * Both arguments differ in type, so a swapped call fails to compile.
     */
    public NestedScrollBinding(
        @NonNull NestedScrollView scrollRoot,
        @NonNull LinearLayout contentLayout
    ) {
        this.scrollRoot = scrollRoot;
        this.contentLayout = contentLayout;
    }

    @Override
    @NonNull
    public View getRoot() {
        return scrollRoot;
    }
}
