package com.bramenia.tutor.module.mycourse.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.compose.ui.platform.ComposeView;
import androidx.viewbinding.ViewBinding;

import com.elmedor.pigeon.infra.navigation.TitleNavigation;
import com.elmedor.pigeon.infra.widget.list.view.ListStateView;

/**
 * Holds a screen that mixes a ComposeView with classic views: a title navigation bar and a
 * list-state view under a RelativeLayout root.
 */
public final class MyCourseComposeBinding implements ViewBinding {
    public final ComposeView composeView;
    public final ListStateView listState;
    public final RelativeLayout rootView;
    public final TitleNavigation titleNavigation;

    public MyCourseComposeBinding(RelativeLayout relativeLayout, ComposeView composeView, ListStateView listStateView, View view, TitleNavigation titleNavigation) {
        this.rootView = relativeLayout;
        this.composeView = composeView;
        this.listState = listStateView;
        this.titleNavigation = titleNavigation;
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }
}
