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
 * Binds the open-order form page. listStateView, contentView, bottomContainer and submitButton may
 * be null, so each use needs a null check.
 */
public final class OpenOrderBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final ConstraintLayout headerLayout;

    @Nullable
    public final ListStateView listStateView;

    @NonNull
    public final ConstraintLayout contentLayout;

    @Nullable
    public final OpenOrderContentView contentView;

    @Nullable
    public final FrameLayout bottomContainer;

    @NonNull
    public final TextView hintText;

    @Nullable
    public final PressableTextView submitButton;

    /**
     * Thirteen positional arguments. titleText, backText and hintText are all TextViews, so their
     * order must match the caller exactly.
     */
    public OpenOrderBinding(@NonNull FrameLayout rootView,
                             @NonNull LinearLayout formContainer,
                             @NonNull TextView titleText,
                             @NonNull ConstraintLayout headerLayout,
                             @Nullable ListStateView listStateView,
                             @NonNull ConstraintLayout contentLayout,
                             @Nullable OpenOrderContentView contentView,
                             @Nullable FrameLayout bottomContainer,
                             @Nullable TitleNavigation navigationWidget,
                             @NonNull TextView backText,
                             @NonNull TextView hintText,
                             @Nullable PressableTextView submitButton,
                             @NonNull ScrollView scrollView) {
        this.rootView = rootView;
        this.titleText = titleText;
        this.headerLayout = headerLayout;
        this.listStateView = listStateView;
        this.contentLayout = contentLayout;
        this.contentView = contentView;
        this.bottomContainer = bottomContainer;
        this.hintText = hintText;
        this.submitButton = submitButton;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
