/*
 * Bridges tab selection to MyStudyFragment: it records the selected tab's lesson id and switches
 * the fragment's view pager to that page without animation.
 */
package com.elmedor.pigeon.module.mycourse.home;

import com.elmedor.pigeon.module.mycourse.home.ui.OnTabChangedListener;

public final class MyStudyTabListener implements OnTabChangedListener {

    public final MyStudyFragment fragment;

    public MyStudyTabListener(MyStudyFragment myStudyFragment) {
        this.fragment = myStudyFragment;
    }


    @Override
    public void onTabChanged(int position) {
        // An out-of-range position leaves currentLessonId unchanged, but the pager is still asked
        // to move.
        if (0 <= position && position < this.fragment.tabs.size()) {
            this.fragment.currentLessonId = this.fragment.tabs.get(position).getLessonId();
        }
        this.fragment.getBinding().viewPager.setCurrentItem(position, false);
    }

}
