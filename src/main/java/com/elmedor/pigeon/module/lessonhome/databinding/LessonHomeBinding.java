/*
 * Holds the lesson home screen's views under a ConstraintLayout root. These are an app bar, a
 * coordinator layout, a title navigation bar, a back button, tabs, the agendas pager, a list state
 * view, a content column, a divider, two custom menu views and a view stub. The constructor stores
 * the references its caller passes in and does no lookups, so every view must already be found in
 * the inflated layout.
 */
package com.elmedor.pigeon.module.lessonhome.databinding;

import android.view.View;
import android.view.ViewStub;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.elmedor.android.common.widget.pressable.PressableImageView;
import com.elmedor.pigeon.infra.navigation.TitleNavigation;
import com.elmedor.pigeon.infra.widget.list.view.ListStateView;
import com.elmedor.pigeon.module.lessonhome.agendas.LessonHomeAgendasPager;
import com.elmedor.pigeon.module.lessonhome.ui.LessonHomeAccessoriesView;
import com.elmedor.pigeon.module.lessonhome.ui.LessonHomeLessonAndTeachersView;

public final class LessonHomeBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final AppBarLayout appBar;
    @NonNull
    public final PressableImageView backButton;
    /**
     * Typed as LessonHomeLessonAndTeachersView, not a plain view, so callers can use that class's
     * own methods on it.
     */
    @NonNull
    public final LessonHomeLessonAndTeachersView cartMenuView;
    @NonNull
    public final CoordinatorLayout coordinator;
    @NonNull
    public final LinearLayout content;
    @NonNull
    public final ListStateView contentView;
    @NonNull
    public final View divider;
    @NonNull
    public final LessonHomeAccessoriesView historyMenuView;
    @NonNull
    public final TitleNavigation navigation;
    @NonNull
    public final TabLayout tabs;
    @NonNull
    public final LessonHomeAgendasPager tutor2Tail;
    /**
     * A ViewStub is removed from its parent once inflated, so this reference only points into the
     * layout until inflate is called.
     */
    @NonNull
    public final ViewStub viewStub;

    /**
     * Parameters come in a different order from the fields. The two View parameters (error and
     * divider) and the two ConstraintLayout parameters (rootView and bodyScroll) can be swapped
     * without a compile error, so match each argument by name.
     */
    public LessonHomeBinding(@NonNull ConstraintLayout rootView, @NonNull LessonHomeAccessoriesView historyMenuView, @NonNull ViewStub viewStub, @NonNull TabLayout tabs, @NonNull LessonHomeAgendasPager tutor2Tail, @NonNull CoordinatorLayout coordinator, @NonNull View error, @NonNull PressableImageView backButton, @NonNull LessonHomeLessonAndTeachersView cartMenuView, @NonNull ListStateView contentView, @NonNull ConstraintLayout bodyScroll, @NonNull LinearLayout content, @NonNull View divider, @NonNull TitleNavigation navigation, @NonNull AppBarLayout appBar) {
        this.rootView = rootView;
        this.historyMenuView = historyMenuView;
        this.viewStub = viewStub;
        this.tabs = tabs;
        this.tutor2Tail = tutor2Tail;
        this.coordinator = coordinator;
        this.backButton = backButton;
        this.cartMenuView = cartMenuView;
        this.contentView = contentView;
        this.content = content;
        this.divider = divider;
        this.navigation = navigation;
        this.appBar = appBar;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
