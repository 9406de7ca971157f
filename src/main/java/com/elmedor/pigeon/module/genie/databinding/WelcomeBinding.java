package com.elmedor.pigeon.module.genie.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.elmedor.pigeon.infra.widget.business.ScrollLoadProgressView;
import com.elmedor.pigeon.module.genie.ui.GenieWelcomeContainer;

/**
 * Holds the views of one layout for direct access. getRoot returns the first ConstraintLayout
 * argument.
 */
public final class WelcomeBinding implements ViewBinding {

    public final ConstraintLayout root;

    public final ScrollLoadProgressView progressView;

    public final TextView titleText;

    public final GenieWelcomeContainer welcomeContainer;

    public WelcomeBinding(ConstraintLayout constraintLayout, View view, TextView textView,
                          ScrollLoadProgressView scrollLoadProgressView, ConstraintLayout constraintLayout2,
                          GenieWelcomeContainer genieWelcomeContainer) {
        this.root = constraintLayout;
        this.progressView = scrollLoadProgressView;
        // titleText comes from the third argument and progressView from the fourth. Callers must
        // follow the constructor's order, not the field order.
        this.titleText = textView;
        this.welcomeContainer = genieWelcomeContainer;
    }

    @Override
    public View getRoot() {
        return this.root;
    }
}
