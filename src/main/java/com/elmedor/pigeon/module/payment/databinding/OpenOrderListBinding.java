/*
 * Groups the views of an order list screen, rooted at a ConstraintLayout that getRoot returns. It
 * keeps references supplied by the caller and does no inflation or lookup itself.
 */
package com.elmedor.pigeon.module.payment.databinding;

import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.elmedor.android.common.widget.pressable.PressableTextView;
import com.elmedor.pigeon.infra.navigation.TitleNavigation;
import com.elmedor.pigeon.infra.widget.list.view.ListStateView;
import com.elmedor.pigeon.module.payment.ui.OpenOrderContentView;

public final class OpenOrderListBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final TextView titleText;

    /**
     * Declared nullable, so check for null before driving load states through it.
     */
    @Nullable
    public final ListStateView listStateView;

    @NonNull
    public final OpenOrderContentView contentView;

    @NonNull
    public final View dividerView;

    @NonNull
    public final PressableTextView actionButton;

    /**
     * navigationWidget and scrollView are accepted but not stored, so code that needs them must
     * look them up from rootView. actionButton is declared nullable here but is kept in a field
     * marked non-null.
     */
    public OpenOrderListBinding(@NonNull ConstraintLayout rootView, @NonNull TextView titleText,
                                  @Nullable ListStateView listStateView,
                                  @NonNull OpenOrderContentView contentView, @NonNull View dividerView,
                                  @Nullable TitleNavigation navigationWidget,
                                  @Nullable PressableTextView actionButton,
                                  @NonNull ScrollView scrollView) {
        this.rootView = rootView;
        this.titleText = titleText;
        this.listStateView = listStateView;
        this.contentView = contentView;
        this.dividerView = dividerView;
        this.actionButton = actionButton;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
