/*
 * Holds a result screen's views: the generated content view, remake and share buttons, tips and
 * description texts, cover views and a status-bar padding view. getRoot returns the
 * ConstraintLayout root.
 */
package com.elmedor.pigeon.module.ai.career.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.elmedor.pigeon.module.ai.career.result.ui.AiCareerResultContentView;

public final class CareerResultBinding implements androidx.viewbinding.ViewBinding {
    public final ConstraintLayout rootLayout;
    public final TextView descView;
    public final View bottomCoverView;
    public final TextView coinTipsView;
    public final AiCareerResultContentView generatedView;
    public final TextView remakeBtn;
    public final TextView shareBtn;
    public final View shareCoverView;
    public final View statusBarPaddingView;

    /**
     * Arguments are positional in layout order.
     */
    public CareerResultBinding(ConstraintLayout root, View bottomCoverView,
                               TextView coinTipsView, TextView descView,
                               AiCareerResultContentView generatedView, TextView remakeBtn,
                               TextView shareBtn, View shareCoverView, View statusBarPaddingView) {
        // Argument order differs from field order. descView arrives fourth but is the second
        // field, and the root argument is stored as rootLayout.
        this.rootLayout = root;
        this.descView = descView;
        this.bottomCoverView = bottomCoverView;
        this.coinTipsView = coinTipsView;
        this.generatedView = generatedView;
        this.remakeBtn = remakeBtn;
        this.shareBtn = shareBtn;
        this.shareCoverView = shareCoverView;
        this.statusBarPaddingView = statusBarPaddingView;
    }

    @Override
    public View getRoot() {
        return rootLayout;
    }

}
