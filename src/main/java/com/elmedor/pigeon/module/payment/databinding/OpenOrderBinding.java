/*
 * Holds references to the order page's views so callers can reach them without repeated lookups,
 * and getRoot returns the outer FrameLayout. The constructor only copies the arguments it keeps
 * into final fields and does no inflation or lookup. The caller must therefore pass views taken
 * from one already inflated hierarchy. Several arguments are stored under different names, so a
 * widget is found through its field name, not its argument name.
 */
package com.elmedor.pigeon.module.payment.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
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

/**
 * Binds the live-sale order page. openOrderContentView, rootContainer and tutorPayNow may be null,
 * so each use needs a null check.
 */
public final class OpenOrderBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final TextView coinRewardView;

    @NonNull
    public final ConstraintLayout feeAndPayNowLayout;

    @NonNull
    public final ListStateView loadStateView;

    @NonNull
    public final ConstraintLayout mainContainer;

    @Nullable
    public final OpenOrderContentView openOrderContentView;

    @Nullable
    public final FrameLayout rootContainer;

    @NonNull
    public final TextView totalFeeView;

    @Nullable
    public final PressableTextView tutorPayNow;

    /**
     * Of the thirteen views passed in, formContainer, navigationWidget, backText and scrollView
     * are not stored, so this binding gives no access to them. Arguments are matched to fields by
     * the assignments below, not by position.
     */
    public OpenOrderBinding(@NonNull FrameLayout rootView,
                             @NonNull LinearLayout formContainer,
                             @NonNull TextView titleText,
                             @NonNull ConstraintLayout headerLayout,
                             @NonNull ListStateView listStateView,
                             @NonNull ConstraintLayout contentLayout,
                             @Nullable OpenOrderContentView contentView,
                             @Nullable FrameLayout bottomContainer,
                             @Nullable TitleNavigation navigationWidget,
                             @NonNull TextView backText,
                             @NonNull TextView hintText,
                             @Nullable PressableTextView submitButton,
                             @NonNull ScrollView scrollView) {
        this.rootView = rootView;
        // The titleText argument is stored as coinRewardView, so a swapped argument changes which
        // widget receives the reward text.
        this.coinRewardView = titleText;
        this.feeAndPayNowLayout = headerLayout;
        this.loadStateView = listStateView;
        this.mainContainer = contentLayout;
        this.openOrderContentView = contentView;
        this.rootContainer = bottomContainer;
        // hintText, not backText, becomes totalFeeView.
        this.totalFeeView = hintText;
        // submitButton may be null, and it is stored as is in tutorPayNow.
        this.tutorPayNow = submitButton;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
