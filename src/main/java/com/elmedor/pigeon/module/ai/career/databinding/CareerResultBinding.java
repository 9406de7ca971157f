package com.elmedor.pigeon.module.ai.career.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.elmedor.pigeon.module.ai.career.result.ui.AiCareerResultContentView;

/**
 * Holds the views of the career result layout, including its AiCareerResultContentView.
 */
public final class CareerResultBinding implements androidx.viewbinding.ViewBinding {
    public final ConstraintLayout rootLayout;
    public final View dividerView;
    public final TextView titleText;
    public final AiCareerResultContentView resultContent;
    public final TextView subtitleText;
    public final TextView descriptionText;
    public final View topDivider;
    public final View bottomDivider;

    /**
     * Arguments are positional in layout order; statisticsSectionTitle is taken but no field
     * refers to it.
     */
    public CareerResultBinding(ConstraintLayout rootLayout, View dividerView,
                               TextView titleText, TextView statisticsSectionTitle,
                               AiCareerResultContentView resultContent, TextView subtitleText,
                               TextView descriptionText, View topDivider, View bottomDivider) {
        this.rootLayout = rootLayout;
        this.dividerView = dividerView;
        this.titleText = titleText;
        this.resultContent = resultContent;
        this.subtitleText = subtitleText;
        this.descriptionText = descriptionText;
        this.topDivider = topDivider;
        this.bottomDivider = bottomDivider;
    }

    @Override
    public View getRoot() {
        return rootLayout;
    }

}
