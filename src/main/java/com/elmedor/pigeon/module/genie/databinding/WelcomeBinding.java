/*
 * Holds the welcome layout, rooted at a ConstraintLayout, with its title label, a scroll-load
 * progress view and a GenieWelcomeContainer, so callers reach each of these views without
 * searching the view tree.
 */
package com.elmedor.pigeon.module.genie.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.elmedor.pigeon.infra.widget.business.ScrollLoadProgressView;
import com.elmedor.pigeon.module.genie.ui.GenieWelcomeContainer;

public final class WelcomeBinding implements ViewBinding {

    public final ConstraintLayout root;

    public final ScrollLoadProgressView progressView;

    public final TextView titleText;

    public final GenieWelcomeContainer welcomeContainer;

    /**
     * Argument order differs from field order: titleText comes third and progressView fourth,
     * right after an unnamed View.
     */
    public WelcomeBinding(ConstraintLayout root, View view, TextView titleText,
                          ScrollLoadProgressView progressView, ConstraintLayout constraintLayout2,
                          GenieWelcomeContainer welcomeContainer) {
        this.root = root;
        this.progressView = progressView;
        this.titleText = titleText;
        this.welcomeContainer = welcomeContainer;
    }

    @Override
    public View getRoot() {
        return this.root;
    }
}
