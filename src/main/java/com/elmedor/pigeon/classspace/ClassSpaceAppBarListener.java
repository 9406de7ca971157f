/*
 * Turns the app bar's vertical scroll offset into a header collapse fraction and sends it to the
 * fragment and, when one exists, to the recommend view's presenter. While the fragment's overlay
 * view is visible, offset changes are ignored, so the header progress stays at its last value.
 */
package com.elmedor.pigeon.classspace;

import com.google.android.material.appbar.AppBarLayout;
import com.elmedor.pigeon.classspace.modules.recommend.BaseClassSpaceRecommendBcPresenter;

public final class ClassSpaceAppBarListener implements AppBarLayout.OnOffsetChangedListener {
    public final ClassSpaceFragment fragment;

    public ClassSpaceAppBarListener(ClassSpaceFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        boolean overlayVisible;
        ClassSpaceFragment classSpaceFragment = this.fragment;
        // 0 is View.VISIBLE, so an invisible or gone overlay both count as no overlay.
        if (classSpaceFragment.getBinding().overlayView.getVisibility() == 0) {
            overlayVisible = true;
        } else {
            overlayVisible = false;
        }
        if (!overlayVisible) {
            // A zero or negative minimum height falls back to DEFAULT_HEADER_MIN_HEIGHT, so the
            // collapsible range is measured against a non-zero floor.
            int minHeight = classSpaceFragment.getBinding().headerLayout.getMinimumHeight() <= 0 ? ClassSpaceFragment.DEFAULT_HEADER_MIN_HEIGHT : classSpaceFragment.getBinding().headerLayout.getMinimumHeight();
            int height = classSpaceFragment.getBinding().headerLayout.getHeight() - minHeight;
            // A header no taller than its minimum gives no update, which also avoids dividing by
            // zero. Example: height 300 and minimum 100 give range 200; offset -50 yields 0.25,
            // and offset -250 yields 1.25, which is clamped to 1.
            if (height > 0) {
                // Collapse progress of the header, from 0 (expanded) to 1 (collapsed).
                float min = Math.min(1.0f, ((float) Math.abs(verticalOffset)) / ((float) height));
                BaseClassSpaceRecommendBcPresenter presenter = classSpaceFragment.getBinding().recommendView.getPresenter();
                // The fragment's own header update below still runs when the recommend view has no
                // presenter.
                if (presenter != null) {
                    presenter.updateScrollProgress(min);
                }
                classSpaceFragment.updateHeaderProgress(min);
            }
        }
    }
}
