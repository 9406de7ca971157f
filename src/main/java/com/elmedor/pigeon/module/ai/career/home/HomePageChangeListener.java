package com.elmedor.pigeon.module.ai.career.home;

import androidx.viewpager.widget.ViewPager;

import com.elmedor.android.common.extension.FloatExtensions;

/**
 * Forwards pager events to the item view of the affected page.
 */
public final class HomePageChangeListener implements ViewPager.OnPageChangeListener {
    public final AICareerHomeFragment fragment;

    public HomePageChangeListener(AICareerHomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // Forwards only when positionOffset is approximately 1.0, not on every scroll frame.
        if (FloatExtensions.isApproxEqual(positionOffset, 1.0f, 1e-6f)) {
            AiCareerHomeItemView itemView = this.fragment.getPagerAdapter().itemViews.get(position);
            if (itemView != null) {
                itemView.onPageScrolled();
            }
        }
    }

    @Override
    public void onPageSelected(int position) {
        // A selected position with no stored item view is skipped.
        AiCareerHomeItemView itemView = this.fragment.getPagerAdapter().itemViews.get(position);
        if (itemView != null) {
            itemView.onPageSelected();
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
