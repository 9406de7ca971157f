package com.bramenia.tutor.module.lessonoverview.databinding;

import android.view.View;
import android.view.ViewStub;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.elmedor.pigeon.infra.navigation.TitleNavigation;
import com.elmedor.pigeon.infra.widget.list.view.ListStateView;
import com.elmedor.pigeon.module.lessonoverview.opensessions.ui.OpenSessionRecommendBCView;
import com.google.android.material.appbar.AppBarLayout;

/**
 * Binding of the open sessions page (tutor_fragment_open_sessions): the collapsing header over the
 * sessions list, the title bar, the bottom recommendation entry and the exit-classroom stub.
 */
public final class TutorFragmentOpenSessionsBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final OpenSessionRecommendBCView bottomBCEntryView;
    @NonNull
    public final ViewStub exitClassRoomViewStub;
    @NonNull
    public final ListStateView loadStateView;
    @NonNull
    public final TutorOpenSessionsHeaderBinding openSessionsHeaderContainer;
    @NonNull
    public final CoordinatorLayout outerContainer;
    @NonNull
    public final RecyclerView outlinesView;
    @NonNull
    public final View statusBarPaddingView;
    @NonNull
    public final TitleNavigation titleBar;
    @NonNull
    public final AppBarLayout topContainer;

    public TutorFragmentOpenSessionsBinding(@NonNull ConstraintLayout rootView,
            @NonNull OpenSessionRecommendBCView bottomBCEntryView, @NonNull ViewStub exitClassRoomViewStub,
            @NonNull ListStateView loadStateView, @NonNull TutorOpenSessionsHeaderBinding openSessionsHeaderContainer,
            @NonNull CoordinatorLayout outerContainer, @NonNull RecyclerView outlinesView,
            @NonNull View statusBarPaddingView, @NonNull TitleNavigation titleBar, @NonNull AppBarLayout topContainer) {
        this.rootView = rootView;
        this.bottomBCEntryView = bottomBCEntryView;
        this.exitClassRoomViewStub = exitClassRoomViewStub;
        this.loadStateView = loadStateView;
        this.openSessionsHeaderContainer = openSessionsHeaderContainer;
        this.outerContainer = outerContainer;
        this.outlinesView = outlinesView;
        this.statusBarPaddingView = statusBarPaddingView;
        this.titleBar = titleBar;
        this.topContainer = topContainer;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
