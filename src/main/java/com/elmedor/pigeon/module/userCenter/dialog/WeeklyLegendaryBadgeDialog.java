/*
 * Shows the weekly legendary badge popup for the item assigned to badgeItem before creation. It
 * switches between a progress layout for unfinished badges and a completion layout with a Lottie
 * animation and share button. As in the explorer dialog, the binding is created lazily and
 * onCreate passes its root through the overridden setContentView. That override fills the views,
 * then fades in the root's visible children. With a null badgeItem the content is attached but
 * nothing is filled, animated or reported.
 */
package com.elmedor.pigeon.module.userCenter.dialog;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.widget.TextView;

import com.elmedor.android.common.util.ResourceUtils;
import com.elmedor.android.common.util.TimeUtils;
import com.elmedor.android.common.util.WindowUtils;
import com.elmedor.android.common.extension.AnimatorExtensions;
import com.elmedor.android.common.extension.ViewExtensions;
import com.elmedor.pigeon.R;
import com.elmedor.pigeon.databinding.DialogWeeklyLegendaryBinding;
import com.elmedor.pigeon.infra.frog.FrogTracker;
import com.elmedor.pigeon.infra.share.dialog.ImageShareDialog;
import com.elmedor.pigeon.module.userCenter.badge.share.WeeklyLegendaryBadgeShareView;
import com.elmedor.pigeon.module.userCenter.model.WeeklyLegendaryBadgeItem;

import java.util.ArrayList;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.TuplesKt;
import kotlin.Unit;
import kotlin.collections.ArraysKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function0;
import kotlin.text.StringsKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class WeeklyLegendaryBadgeDialog extends Dialog {
    @NotNull
    public static final Integer[] excludedViewIds = new Integer[]{R.id.bgView, R.id.guideView, R.id.badgeAnimView};
    @Nullable
    public WeeklyLegendaryBadgeItem badgeItem;
    @NotNull
    public final Context context;
    @NotNull
    public final Function0<Unit> onShown;
    @NotNull
    public final Lazy binding;

    public WeeklyLegendaryBadgeDialog(Context context, Function0 onShown) {
        // Mask 4 selects the translucent, title-less platform theme; the 0 theme id is ignored.
        this(context, onShown, 0, 4);
    }

    public WeeklyLegendaryBadgeDialog(Context context, Function0 onShown, int themeResId, int defaultsMask) {
        // Bit 4 of the mask means no theme was given
        super(context, (defaultsMask & 4) != 0 ? android.R.style.Theme_Translucent_NoTitleBar : themeResId);
        this.context = context;
        this.onShown = onShown;
        this.setCancelable(true);
        this.setCanceledOnTouchOutside(true);
        WindowUtils.setupWindow(this.getWindow());
        this.binding = LazyKt.lazy(new WeeklyLegendaryDialogBinder(this));
    }

    public final DialogWeeklyLegendaryBinding getBinding() {
        return (DialogWeeklyLegendaryBinding) this.binding.getValue();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Goes through the overridden setContentView, which fills the views.
        this.setContentView(this.getBinding().rootView);
    }

    @Override
    public void setContentView(@NotNull View view) {
        super.setContentView(view);
        WeeklyLegendaryBadgeItem model = this.badgeItem;
        // Returns right after attaching the content, so a null item gets no dismiss click, no
        // animation and no onShown call.
        if (model == null) {
            return;
        }
        this.getBinding().bgView.setOnClickListener(v -> dismiss());
        if (!model.isCompleted()) {
            this.getBinding().badgeAnimationView.setVisibility(View.VISIBLE);
            this.getBinding().animationView.setVisibility(View.GONE);
            this.getBinding().progressContainer.setVisibility(View.VISIBLE);
            this.getBinding().completeContainer.setVisibility(View.GONE);
            // The progress text fills its format with cumulative count and threshold, e.g. 3 and
            // 7. The target text uses the threshold both to pick the plural form and as its
            // argument.
            this.getBinding().progressBar.setProgress(model.getProgress());
            // The name view is set not activated in the unfinished state.
            this.getBinding().badgeNameView.setActivated(false);
            this.getBinding().badgeNameView.setText(model.getName());
            this.getBinding().targetTextView.setText(ResourceUtils.getQuantityString(R.plurals.tutor_badge_wall_item_target_format, model.getBadgeThreshold(), new Object[]{model.getBadgeThreshold()}));
            this.getBinding().progressTextView.setText(ResourceUtils.getString(R.string.tutor_badge_wall_item_progress_format, new Object[]{model.getCumulativeCount(), model.getBadgeThreshold()}));
        } else {
            this.getBinding().badgeAnimationView.setVisibility(View.GONE);
            this.getBinding().animationView.setVisibility(View.VISIBLE);
            this.getBinding().progressContainer.setVisibility(View.GONE);
            this.getBinding().completeContainer.setVisibility(View.VISIBLE);
            // The completion time shown is the received badge time formatted by
            // TimeUtils.formatDate.
            this.getBinding().completeTimeView.setText(ResourceUtils.getString(R.string.tutor_badge_wall_item_complete_format, TimeUtils.formatDate(model.getReceivedBadgeTime())));
            String name = model.getName();
            AnimatorExtensions.playLottie(this.getBinding().animationView, "lottie/weeklyLegendary/data.json",
                    "lottie/weeklyLegendary/images", name != null ? MapsKt.mapOf(TuplesKt.to("badgeWeekIndex", name)) : null);
            // onShown fires only on this branch, so unfinished badges never invoke it.
            this.onShown.invoke();
            FrogTracker tracker = FrogTracker.create();
            String type = model.getType();
            // The type goes to the tracker as is, even when null.
            tracker.extra("contentType", type);
            tracker.log("/event/Me/BadgeWallPopup/ShareButton/Display");

            this.getBinding().shareButton.setOnClickListener(v -> {
                FrogTracker.create().extra("contentType", model.getType()).log("/click/Me/BadgeWallPopup/ShareButton");
                new ImageShareDialog(this.context, new WeeklyLegendaryBadgeShareView(model)).show();
            });
        }

        ArrayList<Animator> animators = new ArrayList<>();
        // rootView is already typed as a ViewGroup, so the instanceof check only rejects null.
        ViewGroup container = this.getBinding().rootView;
        if (!(container instanceof ViewGroup)) {
            container = null;
        }
        // Fade in the visible children, except the excluded views and text views that already show text
        if (container != null) {
            int childCount = container.getChildCount();
            for (int index = 0; index < childCount; index++) {
                View childView = container.getChildAt(index);
                if (!ArraysKt.contains(excludedViewIds, childView.getId())
                        && childView.getVisibility() == View.VISIBLE) {
                    // A visible TextView with non-blank text is skipped, while a visible ImageView
                    // or a blank TextView fades from 0 to 1.
                    if (childView instanceof TextView) {
                        CharSequence text = ((TextView) childView).getText();
                        if (text != null && !StringsKt.isBlank(text)) {
                            continue;
                        }
                    }
                    animators.add(ObjectAnimator.ofFloat(childView, View.ALPHA, new float[]{0.0F, 1.0F}));
                }
            }
        }

        // The background fades only to 0.95 alpha, not fully opaque; being excluded from the loop,
        // it gets just this one animator.
        animators.add(ObjectAnimator.ofFloat(this.getBinding().bgView, View.ALPHA, new float[]{0.0F, 0.95F}));
        AnimatorSet animContainerSet = new AnimatorSet();
        animContainerSet.playTogether(animators);
        animContainerSet.setDuration(300L);
        animContainerSet.setInterpolator(new LinearInterpolator());
        animContainerSet.start();
        // Both containers' bottom margins are set to 0 after the animation starts, whichever one
        // is visible.
        ViewExtensions.setMarginBottom(this.getBinding().completeContainer, 0);
        ViewExtensions.setMarginBottom(this.getBinding().progressContainer, 0);
    }
}
