/*
 * Binds an already inflated overview screen: a vertical LinearLayout root holding a status bar
 * padding view, a title bar, a stub for the header, a tab container, a tab layout, a pager and a
 * load-state view. bind resolves the seven child ids in one loop, stops with an exception at the
 * first missing one, and hands the results to the constructor by position. The root also serves as
 * outerContainer, so both fields refer to the same layout.
 */
package com.bramenia.tutor.module.teacher.databinding;

import android.view.View;
import android.view.ViewStub;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.bramenia.tutor.module.teacher.R;
import com.elmedor.pigeon.infra.navigation.TitleNavigation;
import com.elmedor.pigeon.infra.widget.list.view.ListStateView;
import com.google.android.material.tabs.TabLayout;

/** Binding for pigeon_teacher_overview_fragment. */
public final class PigeonTeacherOverviewFragmentBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final LinearLayout outerContainer;
    @NonNull
    public final View statusBarPaddingView;
    @NonNull
    public final TitleNavigation titleBar;
    /** The header's stub; once inflated it is no longer in the layout. */
    @NonNull
    public final ViewStub topStub;
    @NonNull
    public final LinearLayout tabContainer;
    @NonNull
    public final TabLayout tabLayout;
    @NonNull
    public final ViewPager viewPager;
    @NonNull
    public final ListStateView loadStateView;

    private PigeonTeacherOverviewFragmentBinding(@NonNull LinearLayout rootView, @NonNull View statusBarPaddingView,
            @NonNull TitleNavigation titleBar, @NonNull ViewStub topStub, @NonNull LinearLayout tabContainer,
            @NonNull TabLayout tabLayout, @NonNull ViewPager viewPager, @NonNull ListStateView loadStateView) {
        this.rootView = rootView;
        this.outerContainer = rootView;
        this.statusBarPaddingView = statusBarPaddingView;
        this.titleBar = titleBar;
        this.topStub = topStub;
        this.tabContainer = tabContainer;
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
        this.loadStateView = loadStateView;
    }

    @NonNull
    public static PigeonTeacherOverviewFragmentBinding bind(@NonNull View rootView) {
        // This order is the contract with the casts below: views[0] to views[6] are cast by index,
        // so adding or moving an id must be matched there, or a wrong view reaches a cast and
        // throws ClassCastException.
        int[] ids = {R.id.statusBarPaddingView, R.id.titleBar, R.id.topStub, R.id.tabContainer, R.id.tabLayout,
                R.id.viewPager, R.id.loadStateView};
        View[] views = new View[ids.length];
        for (int i = 0; i < ids.length; i++) {
            // findChildViewById looks among the root's descendants, not the root; a topStub
            // already inflated is gone from the tree, so bind has to run before the stub is
            // inflated.
            views[i] = ViewBindings.findChildViewById(rootView, ids[i]);
            if (views[i] == null) {
                throw new NullPointerException("Missing required view with ID: "
                        + rootView.getResources().getResourceName(ids[i]));
            }
        }
        return new PigeonTeacherOverviewFragmentBinding((LinearLayout) rootView, views[0], (TitleNavigation) views[1],
                (ViewStub) views[2], (LinearLayout) views[3], (TabLayout) views[4], (ViewPager) views[5],
                (ListStateView) views[6]);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }
}
