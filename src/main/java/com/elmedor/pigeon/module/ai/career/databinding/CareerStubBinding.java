package com.elmedor.pigeon.module.ai.career.databinding;

import android.view.View;
import android.view.ViewStub;
import android.widget.FrameLayout;

/**
 * Holds the root FrameLayout and one content view.
 */
public final class CareerStubBinding implements androidx.viewbinding.ViewBinding {
    public final FrameLayout rootLayout;
    public final View contentView;

    /**
     * contentView is the upgradeBenefitsView argument; the ViewStub and the container are not
     * kept.
     */
    public CareerStubBinding(FrameLayout rootLayout, View upgradeBenefitsView,
                             ViewStub paidCareerContentViewStub,
                             FrameLayout paidCareerTypeContainer) {
        this.rootLayout = rootLayout;
        this.contentView = upgradeBenefitsView;
    }

    @Override
    public View getRoot() {
        return rootLayout;
    }

}
