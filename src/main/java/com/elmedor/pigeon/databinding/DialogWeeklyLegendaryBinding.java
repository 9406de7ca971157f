/*
 * Groups the seventeen views of a weekly legendary badge dialog, passed in through the constructor
 * with no lookups or checks. Completed-state and uncompleted-state views sit side by side, for
 * example completeContainer with progressContainer and completedTitleView with
 * uncompletedTitleView. Nothing here chooses which of them is visible.
 */
package com.elmedor.pigeon.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.airbnb.lottie.LottieAnimationView;
import com.elmedor.android.common.widget.TutorProgressImageView;

/** Binding of tutor_weekly_legendary_badge_detail_dialog (a weekly legendary badge's dialog), bound by hand in its binder. */
public final class DialogWeeklyLegendaryBinding implements androidx.viewbinding.ViewBinding {
    /**
     * The view getRoot returns, and the parent the other views are expected to live under.
     */
    @NonNull public final ConstraintLayout rootView;
    @NonNull public final LottieAnimationView animationView;
    @NonNull public final FrameLayout badgeAnimationView;
    @NonNull public final TutorProgressImageView progressBar;
    @NonNull public final View bgView;
    @NonNull public final ImageView bottomLeftView;
    @NonNull public final TextView completeTimeView;
    @NonNull public final LinearLayout completeContainer;
    @NonNull public final TextView completedTitleView;
    @NonNull public final View guideView;
    @NonNull public final TextView badgeNameView;
    /**
     * Typed as a TextView, so the layout view bound here only needs to be a text view.
     */
    @NonNull public final TextView shareButton;
    @NonNull public final ImageView topRightView;
    @NonNull public final LinearLayout progressContainer;
    @NonNull public final TextView progressTextView;
    @NonNull public final TextView targetTextView;
    @NonNull public final TextView uncompletedTitleView;

    /**
     * All seventeen arguments are positional, and there are seven TextViews plus two each of
     * ImageView, LinearLayout and plain View. The compiler cannot catch two same-typed arguments
     * swapped, so keep the order in step with the field list.
     */
    public DialogWeeklyLegendaryBinding(@NonNull ConstraintLayout rootView, @NonNull LottieAnimationView animationView, @NonNull FrameLayout badgeAnimationView, @NonNull TutorProgressImageView progressBar, @NonNull View bgView, @NonNull ImageView bottomLeftView, @NonNull TextView completeTimeView, @NonNull LinearLayout completeContainer, @NonNull TextView completedTitleView, @NonNull View guideView, @NonNull TextView badgeNameView, @NonNull TextView shareButton, @NonNull ImageView topRightView, @NonNull LinearLayout progressContainer, @NonNull TextView progressTextView, @NonNull TextView targetTextView, @NonNull TextView uncompletedTitleView) {
        this.rootView = rootView;
        this.animationView = animationView;
        this.badgeAnimationView = badgeAnimationView;
        this.progressBar = progressBar;
        this.bgView = bgView;
        this.bottomLeftView = bottomLeftView;
        this.completeTimeView = completeTimeView;
        this.completeContainer = completeContainer;
        this.completedTitleView = completedTitleView;
        this.guideView = guideView;
        this.badgeNameView = badgeNameView;
        this.shareButton = shareButton;
        this.topRightView = topRightView;
        this.progressContainer = progressContainer;
        this.progressTextView = progressTextView;
        this.targetTextView = targetTextView;
        this.uncompletedTitleView = uncompletedTitleView;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
