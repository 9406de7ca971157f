/*
 * Relays ViewPager page events to the item views kept in the fragment's pager adapter.
 * onPageSelected notifies the view at the chosen position, and a settled scroll notifies every
 * other stored view. Scroll-state changes are not handled.
 */
package com.elmedor.pigeon.module.ai.career.home;

import android.util.SparseArray;

import androidx.viewpager.widget.ViewPager;

import com.elmedor.android.common.extension.FloatExtensions;

public final class HomePageChangeListener implements ViewPager.OnPageChangeListener {
    public final AICareerHomeFragment fragment;

    public HomePageChangeListener(AICareerHomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // Forwards only when positionOffset is approximately 0.0 (page settled), not on every scroll frame,
        // to every page but the settled one, as those have moved off screen.
        if (FloatExtensions.isApproxEqual(positionOffset, 0.0f, 1e-6f)) {
            // itemViews is a SparseArray whose keys are compared to page positions. It is walked
            // by index with keyAt and valueAt. For example, if the pager settles on position 2
            // with views stored at keys 1, 2 and 3, only the views at 1 and 3 get onPageScrolled.
            SparseArray<AiCareerHomeItemView> itemViews = this.fragment.getPagerAdapter().itemViews;
            for (int i = 0; i < itemViews.size(); i++) {
                if (itemViews.keyAt(i) != position) {
                    itemViews.valueAt(i).onPageScrolled();
                }
            }
        }
    }

    @Override
    public void onPageSelected(int position) {
        // get returns null when no view is stored for the position, so nothing is called for a
        // page without a stored view.
        AiCareerHomeItemView itemView = this.fragment.getPagerAdapter().itemViews.get(position);
        if (itemView != null) {
            itemView.onPageSelected();
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
