/*
 * Holds ready-found references to the views of a tabbed pager screen: a FrameLayout root, a
 * CoordinatorLayout with an AppBarLayout, title bar, TabLayout and tab container, a ViewPager, a
 * list-state view, an empty-state ViewStub, and placeholder and shadow views. Callers build it
 * once with every view, then read the public final fields.
 */
package com.bramenia.tutor.module.teacher.databinding;

import android.view.View;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.elmedor.pigeon.infra.navigation.TitleNavigation;
import com.elmedor.pigeon.infra.widget.list.view.ListStateView;

/**
 * 以 FrameLayout 为根、包含 CoordinatorLayout 与 ViewPager 的 binding 出口.
 */
public final class CoordinatorPagerBinding implements ViewBinding {
    @NonNull
    public final AppBarLayout appBar;
    @NonNull
    public final CoordinatorLayout coordinator;
    @NonNull
    public final FrameLayout rootLayout;
    /**
     * After inflate the ViewStub is removed from the hierarchy, so this reference only points at a
     * live stub until then.
     */
    @NonNull
    public final ViewStub emptyStub;
    @NonNull
    public final ListStateView listState;
    @NonNull
    public final View placeholderView;
    @NonNull
    public final View shadowView;
    @NonNull
    public final LinearLayout tabContainer;
    @NonNull
    public final TabLayout tabs;
    @NonNull
    public final TitleNavigation titleBar;
    @NonNull
    public final ViewPager viewPager;

    /**
     * Arguments are positional and ordered differently from the fields; rootLayout and
     * appbarWrapper are both FrameLayout, and placeholderView and shadowView are both View, so
     * swapping either pair compiles but binds the wrong view.
     */
    public CoordinatorPagerBinding(
        @NonNull FrameLayout rootLayout,
        @NonNull View placeholderView,
        @NonNull LinearLayout tabContainer,
        @NonNull ListStateView listState,
        @NonNull CoordinatorLayout coordinator,
        @NonNull FrameLayout appbarWrapper,
        @NonNull View shadowView,
        @NonNull TabLayout tabs,
        @NonNull TitleNavigation titleBar,
        @NonNull AppBarLayout appBar,
        @NonNull ViewStub emptyStub,
        @NonNull ViewPager viewPager
    ) {
        this.rootLayout = rootLayout;
        this.placeholderView = placeholderView;
        this.tabContainer = tabContainer;
        this.listState = listState;
        this.coordinator = coordinator;
        this.shadowView = shadowView;
        this.tabs = tabs;
        this.titleBar = titleBar;
        this.appBar = appBar;
        this.emptyStub = emptyStub;
        this.viewPager = viewPager;
    }

    @Override
    @NonNull
    public View getRoot() {
        // The root is the first constructor argument, so the FrameLayout passed there is the view
        // that gets attached.
        return rootLayout;
    }
}
