/*
 * Holds the views of the main overview screen: a ConstraintLayout root, a TitleNavigation bar, a
 * ListStateView, an OpenSessionRecommendBCView banner, a CoordinatorLayout, an AppBarLayout, a
 * RecyclerView and a divider. It also nests a LessonOverviewTeacherBinding as contentInfo. Views
 * of that nested layout are reached through contentInfo's own fields rather than directly here.
 */
package com.bramenia.tutor.module.lessonoverview.databinding;

import android.view.View;
import android.view.ViewStub;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.elmedor.pigeon.infra.navigation.TitleNavigation;
import com.elmedor.pigeon.infra.widget.list.view.ListStateView;
import com.elmedor.pigeon.module.lessonoverview.opensessions.ui.OpenSessionRecommendBCView;
import androidx.viewbinding.ViewBinding;

public final class LessonOverviewMainBinding implements ViewBinding {
    public final OpenSessionRecommendBCView bannerView;
    /**
     * This nested binding's getRoot returns the teacher layout's ConstraintLayout, and its one
     * other field is titleView.
     */
    public final LessonOverviewTeacherBinding contentInfo;
    public final CoordinatorLayout coordinatorLayout;
    public final ListStateView stateView;
    public final TitleNavigation titleNavigation;

    public final ConstraintLayout rootView;
    public final View dividerView;
    public final RecyclerView recyclerView;
    public final AppBarLayout appBarLayout;

    @Override
    public View getRoot() {
        return this.rootView;
    }

    /**
     * The ViewStub argument is third, between bannerView and stateView, and the rest follow in
     * this order up to appBarLayout.
     */
    public LessonOverviewMainBinding(ConstraintLayout rootView, OpenSessionRecommendBCView bannerView, ViewStub viewStub, ListStateView stateView, LessonOverviewTeacherBinding contentInfo, CoordinatorLayout coordinatorLayout, RecyclerView recyclerView, View dividerView, TitleNavigation titleNavigation, AppBarLayout appBarLayout) {
        this.rootView = rootView;
        this.bannerView = bannerView;
        this.stateView = stateView;
        this.contentInfo = contentInfo;
        this.coordinatorLayout = coordinatorLayout;
        this.recyclerView = recyclerView;
        this.dividerView = dividerView;
        this.titleNavigation = titleNavigation;
        this.appBarLayout = appBarLayout;
    }
}
