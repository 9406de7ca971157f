/*
 * Binds the course home screen's views: a ConstraintLayout root holding banner and benchmark
 * entrance views, a pressable frame, a list state view, two dividers, a tab layout and a view
 * pager. The bind method fetches each child with findViewById and passes it straight to the
 * constructor. Each positional argument must line up with the parameter it fills, and getRoot
 * returns the root layout.
 */
package com.bramenia.tutor.module.mycourse.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.bramenia.tutor.module.mycourse.R;

import com.elmedor.android.common.widget.pressable.PressableFrameLayout;
import com.elmedor.pigeon.infra.widget.business.BannerEntranceView;
import com.elmedor.pigeon.infra.widget.list.view.ListStateView;
import com.elmedor.pigeon.module.mycourse.home.MyStudyViewPager;
import com.elmedor.pigeon.module.mycourse.home.ui.BenchmarkEntranceView;
import com.elmedor.pigeon.module.mycourse.home.ui.MyStudyTabLayout;

public final class MyCourseHomeBinding implements ViewBinding {
    public final BannerEntranceView bannerEntrance;
    public final BenchmarkEntranceView benchmarkEntrance;
    public final View firstDivider;
    public final ListStateView listState;
    public final PressableFrameLayout pressableFrame;
    public final ConstraintLayout rootView;
    public final View secondDivider;
    public final MyStudyTabLayout tabLayout;
    public final MyStudyViewPager viewPager;

    /**
     * The argument order here differs from the field declaration order, so each argument in bind
     * must follow this parameter list, not the fields.
     */
    public MyCourseHomeBinding(ConstraintLayout rootView, BannerEntranceView bannerEntrance, BenchmarkEntranceView benchmarkEntrance, PressableFrameLayout pressableFrame, ListStateView listState, View firstDivider, View secondDivider, MyStudyTabLayout tabLayout, MyStudyViewPager viewPager) {
        this.rootView = rootView;
        this.bannerEntrance = bannerEntrance;
        this.benchmarkEntrance = benchmarkEntrance;
        this.pressableFrame = pressableFrame;
        this.listState = listState;
        this.firstDivider = firstDivider;
        this.secondDivider = secondDivider;
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }

    /** Finds the home screen's views in the inflated tutor_fragment_my_study layout. */
    public static MyCourseHomeBinding bind(View rootView) {
        // findViewById returns null for an ID it cannot find, and that value is stored unchecked
        // in the matching field. The cast requires the given view to be a ConstraintLayout.
        return new MyCourseHomeBinding((ConstraintLayout) rootView,
                rootView.findViewById(R.id.bannerEntranceView), rootView.findViewById(R.id.benchmarkEntranceView),
                rootView.findViewById(R.id.pressableFrame), rootView.findViewById(R.id.listState),
                rootView.findViewById(R.id.firstDivider), rootView.findViewById(R.id.secondDivider),
                rootView.findViewById(R.id.tabLayout), rootView.findViewById(R.id.viewPager));
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }
}
