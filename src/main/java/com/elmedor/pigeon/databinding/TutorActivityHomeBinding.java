/*
 * Holds the views of the home activity's layout: the FrameLayout that tab pages are added to, the
 * tab bar and four HomeTabView tabs. bind looks each one up under the given root, and getRoot
 * returns that root.
 */
package com.elmedor.pigeon.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.elmedor.pigeon.R;
import com.elmedor.pigeon.activity.ui.HomeTabView;

/**
 * Views of tutor_activity_home: the page container and the tab bar.
 */
public final class TutorActivityHomeBinding implements androidx.viewbinding.ViewBinding {
    @NonNull
    public final View root;

    @NonNull
    public final FrameLayout container;

    @NonNull
    public final LinearLayout tabBar;

    @NonNull
    public final HomeTabView tabLessons;

    @NonNull
    public final HomeTabView tabMyCourses;

    @NonNull
    public final HomeTabView tabGenie;

    @NonNull
    public final HomeTabView tabUserCenter;

    public TutorActivityHomeBinding(@NonNull View root, @NonNull FrameLayout container, @NonNull LinearLayout tabBar,
            @NonNull HomeTabView tabLessons, @NonNull HomeTabView tabMyCourses, @NonNull HomeTabView tabGenie,
            @NonNull HomeTabView tabUserCenter) {
        this.root = root;
        this.container = container;
        this.tabBar = tabBar;
        this.tabLessons = tabLessons;
        this.tabMyCourses = tabMyCourses;
        this.tabGenie = tabGenie;
        this.tabUserCenter = tabUserCenter;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }

    /**
     * findViewById returns null for an id it cannot find, and nothing here checks the results, so
     * the root passed in must contain all six ids or a field marked NonNull ends up null.
     */
    @NonNull
    public static TutorActivityHomeBinding bind(@NonNull View root) {
        return new TutorActivityHomeBinding(root,
                root.findViewById(R.id.tutor_home_container),
                root.findViewById(R.id.tutor_home_tab_bar),
                root.findViewById(R.id.tutor_tab_lessons),
                root.findViewById(R.id.tutor_tab_my_courses),
                root.findViewById(R.id.tutor_tab_genie),
                root.findViewById(R.id.tutor_tab_user_center));
    }
}
