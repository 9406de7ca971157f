/*
 * Keeps the two pager views handed to the constructor in final fields, so callers reach both
 * through one object, and reports the main pager as the root.
 */
package com.bramenia.tutor.module.imageviewer.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

import com.elmedor.pigeon.module.imageviewer.ui.HackyImageViewPager;

public final class DualImageViewPagerBinding implements ViewBinding {
    public final HackyImageViewPager thumbnailPager;
    public final HackyImageViewPager viewPager;

    public DualImageViewPagerBinding(HackyImageViewPager viewPager, HackyImageViewPager thumbnailPager) {
        this.viewPager = viewPager;
        this.thumbnailPager = thumbnailPager;
    }

    /**
     * The root is viewPager, so code that attaches or measures the root handles only that pager;
     * thumbnailPager is reached only through its field.
     */
    @Override
    public View getRoot() {
        return this.viewPager;
    }
}
