/*
 * bind looks up the compose view, the loading-state view and the title bar with View.findViewById
 * and passes them straight to the public constructor. It also casts the root to RelativeLayout, so
 * a root of any other class throws ClassCastException. The fields are public and final, set once
 * in the constructor.
 */
package com.bramenia.tutor.module.mycourse.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.compose.ui.platform.ComposeView;
import androidx.viewbinding.ViewBinding;

import com.bramenia.tutor.module.mycourse.R;
import com.elmedor.pigeon.infra.navigation.TitleNavigation;
import com.elmedor.pigeon.infra.widget.list.view.ListStateView;

/**
 * Holds a screen that mixes a ComposeView with classic views: a title navigation bar and a
 * list-state view under a RelativeLayout root.
 */
public final class TutorFragmentPtmBookBinding implements ViewBinding {
    public final ComposeView composeView;
    public final ListStateView loadingStateView;
    public final RelativeLayout rootView;
    public final TitleNavigation titleBar;

    public TutorFragmentPtmBookBinding(RelativeLayout rootView, ComposeView composeView, ListStateView loadingStateView, View view, TitleNavigation titleBar) {
        this.rootView = rootView;
        this.composeView = composeView;
        this.loadingStateView = loadingStateView;
        this.titleBar = titleBar;
    }

    @NonNull
    public static TutorFragmentPtmBookBinding bind(@NonNull View rootView) {
        // findViewById is generic, so each result takes the type of the constructor parameter it
        // fills. A view found by id but of a different class throws ClassCastException here.
        return new TutorFragmentPtmBookBinding((RelativeLayout) rootView, rootView.findViewById(R.id.composeView),
                rootView.findViewById(R.id.loadingStateView), null, rootView.findViewById(R.id.titleBar));
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }
}
