/*
 * Deferred form of a page selection. When run, it looks up the item view for the stored position
 * in the fragment's pager adapter and calls onPageSelected on it.
 */
package com.elmedor.pigeon.module.ai.career.home;

public final class PageShowRunnable implements Runnable {
    public final AICareerHomeFragment fragment;
    public final int position;

    public PageShowRunnable(AICareerHomeFragment fragment, int position) {
        this.fragment = fragment;
        this.position = position;
    }

    @Override
    public final void run() {
        // The lookup happens at run time, so if no view is stored for the position by then,
        // nothing is called.
        AiCareerHomeItemView itemView = this.fragment.getPagerAdapter().itemViews.get(this.position);
        if (itemView != null) {
            itemView.onPageSelected();
        }
    }
}
