/*
 * Bundles a list screen's root, list-state view, content container, divider and title navigation,
 * passed in already inflated. getRoot returns the ConstraintLayout.
 */
package com.elmedor.pigeon.module.ai.career.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.elmedor.pigeon.infra.navigation.TitleNavigation;
import com.elmedor.pigeon.infra.widget.list.view.ListStateView;

public final class CareerListBinding implements androidx.viewbinding.ViewBinding {
    public final ConstraintLayout rootLayout;
    public final ListStateView listState;
    public final FrameLayout contentContainer;
    public final View divider;
    public final TitleNavigation navigation;

    /**
     * Every argument is stored as given, in the same order as the fields.
     */
    public CareerListBinding(ConstraintLayout rootLayout, ListStateView listState, FrameLayout contentContainer, View divider, TitleNavigation navigation) {
        this.rootLayout = rootLayout;
        this.listState = listState;
        this.contentContainer = contentContainer;
        this.divider = divider;
        this.navigation = navigation;
    }

    @Override
    public View getRoot() {
        return rootLayout;
    }

}
