/*
 * Binds one sign-in reward item and runs its looping animations. The constructor looks up every
 * child view, stops at the first one that is missing, and cancels the current animation when the
 * item leaves the window. Each bind method hides the other reward content, shows its own, and
 * scales it by whether the item is today's. The start methods run looping animations only for
 * today's item and store them in currentAnimator, which the detach handler strips of listeners and
 * cancels.
 */
package com.vallenix.tutor.live.module.signin.ui;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.Keyframe;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.animation.ValueAnimator;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.util.Property;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.elmedor.android.common.util.AppContext;
import com.vallenix.tutor.live.DrawableResources;
import com.vallenix.tutor.live.ViewIds;
import com.vallenix.tutor.live.databinding.RewardStatusBinding;
import com.vallenix.tutor.live.module.signin.data.BCSignInBigRewardType;
import com.vallenix.tutor.live.module.signin.data.SignInStatus;
import com.elmedor.android.common.util.ResourceUtils;

import java.util.Arrays;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * One item of the sign-in strip, showing a coin count, a big reward or a status. Items bound with
 * isToday false are scaled to 0.72, and isToday true shows them at full size.
 */
public final class SignInRewardViewHolder extends RecyclerView.ViewHolder {
    // Wobble of the icon: swings to +-15 degrees in the first half, rests in the second.
    @NotNull
    public static final Keyframe[] shakeKeyframes = {Keyframe.ofFloat(0.0f, 0.0f), Keyframe.ofFloat(0.0625f, 15.0f),
            Keyframe.ofFloat(0.1875f, -15.0f), Keyframe.ofFloat(0.3125f, 15.0f), Keyframe.ofFloat(0.4375f, -15.0f),
            Keyframe.ofFloat(0.5f, 0.0f), Keyframe.ofFloat(1.0f, 0.0f)};
    /**
     * Holds the child views found in the constructor. Every bind and animation reads the views
     * through it.
     */
    @NotNull
    public final RewardStatusBinding binding;
    /**
     * Run by AnimationEndListener when a view animation it is attached to ends.
     */
    @NotNull
    public final Function0<Unit> onComplete;
    /**
     * Receives the action click that kind 0 of LoginClickListener forwards from this item.
     */
    @NotNull
    public final SignInViewCallback callbacks;
    /**
     * Holds only the most recently started animator. Each start call replaces it, and it stays
     * null until one runs for a today item.
     */
    @Nullable
    public Animator currentAnimator;

    /**
     * The lookups nest in a fixed order, bgView first and statusView last, so when several ids are
     * absent the exception names the first of them.
     */
    public SignInRewardViewHolder(@NotNull View view, @NotNull Function0<Unit> onComplete, @NotNull SignInViewCallback callbacks) {
        super(view);
        this.onComplete = onComplete;
        this.callbacks = callbacks;
        int missingId;
        View bgView = ViewBindings.findChildViewById(view, ViewIds.bgView);
        if (bgView != null) {
            FrameLayout bigRewardView = (FrameLayout) ViewBindings.findChildViewById(view, ViewIds.bigRewardView);
            if (bigRewardView != null) {
                ImageView circleView = (ImageView) ViewBindings.findChildViewById(view, ViewIds.circleView);
                if (circleView != null) {
                    TextView coinCountView = (TextView) ViewBindings.findChildViewById(view, ViewIds.coinCountView);
                    if (coinCountView != null) {
                        FrameLayout contentContainer = (FrameLayout) ViewBindings.findChildViewById(view, ViewIds.contentContainer);
                        if (contentContainer != null) {
                            TextView descView = (TextView) ViewBindings.findChildViewById(view, ViewIds.descView);
                            if (descView != null) {
                                ImageView extraView = (ImageView) ViewBindings.findChildViewById(view, ViewIds.extraView);
                                if (extraView != null) {
                                    View gradientBgView = ViewBindings.findChildViewById(view, ViewIds.gradientBgView);
                                    if (gradientBgView != null) {
                                        View guideView = ViewBindings.findChildViewById(view, ViewIds.guideView);
                                        if (guideView != null) {
                                            ImageView iconView = (ImageView) ViewBindings.findChildViewById(view, ViewIds.iconView);
                                            if (iconView != null) {
                                                ImageView innerBgView = (ImageView) ViewBindings.findChildViewById(view, ViewIds.innerBgView);
                                                if (innerBgView != null) {
                                                    View statusView = ViewBindings.findChildViewById(view, ViewIds.statusView);
                                                    if (statusView != null) {
                                                        // The root itself must be a ConstraintLayout. Any
                                                        // other view type fails this cast with
                                                        // ClassCastException.
                                                        ConstraintLayout constraintLayout = (ConstraintLayout) view;
                                                        this.binding = new RewardStatusBinding(constraintLayout, bgView, bigRewardView, circleView, coinCountView, contentContainer, descView, extraView, gradientBgView, guideView, iconView, innerBgView, statusView);
                                                        // Blur radius and vertical offset scale with
                                                        // density. At density 3 they are 6 px and 4.5 px,
                                                        // and there is no horizontal offset.
                                                        coinCountView.setShadowLayer(AppContext.context.getResources().getDisplayMetrics().density * 2.0f, 0.0f,
                                                                AppContext.context.getResources().getDisplayMetrics().density * 1.5f, Color.parseColor("#CAFFB401"));
                                                        // Registered on the root so that the item's
                                                        // animation stops when the view leaves the window,
                                                        // such as when the RecyclerView removes it.
                                                        constraintLayout.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {

                                                            @Override
                                                            public void onViewAttachedToWindow(@NotNull View view) {
                                                            }

                                                            @Override
                                                            public void onViewDetachedFromWindow(@NotNull View view) {
                                                                // Listeners are removed first because cancel fires
                                                                // onAnimationEnd, and the shake's
                                                                // RestartAnimatorListener would otherwise start the
                                                                // shake again.
                                                                Animator animator = SignInRewardViewHolder.this.currentAnimator;
                                                                if (animator != null) {
                                                                    animator.removeAllListeners();
                                                                }
                                                                Animator animator2 = SignInRewardViewHolder.this.currentAnimator;
                                                                if (animator2 != null) {
                                                                    animator2.cancel();
                                                                }
                                                            }
                                                        });
                                                        return;
                                                    }
                                                    // Each else branch records the id of the lookup that
                                                    // returned null at that depth.
                                                    missingId = ViewIds.statusView;
                                                } else {
                                                    missingId = ViewIds.innerBgView;
                                                }
                                            } else {
                                                missingId = ViewIds.iconView;
                                            }
                                        } else {
                                            missingId = ViewIds.guideView;
                                        }
                                    } else {
                                        missingId = ViewIds.gradientBgView;
                                    }
                                } else {
                                    missingId = ViewIds.extraView;
                                }
                            } else {
                                missingId = ViewIds.descView;
                            }
                        } else {
                            missingId = ViewIds.contentContainer;
                        }
                    } else {
                        missingId = ViewIds.coinCountView;
                    }
                } else {
                    missingId = ViewIds.circleView;
                }
            } else {
                missingId = ViewIds.bigRewardView;
            }
        } else {
            missingId = ViewIds.bgView;
        }
        // Reached only after a failed lookup, with missingId holding the id of the missing view.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }

    /**
     * Does nothing when isToday is false. Otherwise it runs the stepped spin and the icon wobble
     * together, both repeating forever, until cancelled on detach.
     */
    public final void startRotation(boolean isToday) {
        if (isToday) {
            // A fraction from 0 to 1, which RotationUpdateListener turns into one full turn per
            // cycle.
            ValueAnimator spin = ValueAnimator.ofFloat(0.0f, 1.0f);
            spin.addUpdateListener(new RotationUpdateListener(15.0f, this));
            // Linear timing keeps the circle's 15-degree steps evenly spaced. At 4000 ms per turn,
            // each step lasts about 167 ms.
            spin.setInterpolator(new LinearInterpolator());
            spin.setRepeatCount(ValueAnimator.INFINITE);
            ImageView imageView = this.binding.iconView;
            PropertyValuesHolder[] propertyValuesHolderArr = new PropertyValuesHolder[1];
            Property<View, Float> property = View.ROTATION;
            Keyframe[] keyframeArr = shakeKeyframes;
            // Copies the shared static array so each holder passes its own array, though the
            // Keyframe objects inside it are the same.
            propertyValuesHolderArr[0] = PropertyValuesHolder.ofKeyframe(property, Arrays.copyOf(keyframeArr, keyframeArr.length));
            ObjectAnimator wobble = ObjectAnimator.ofPropertyValuesHolder(imageView, propertyValuesHolderArr);
            // The easing applies to the whole cycle's fraction, so the keyframes' real times move
            // away from their listed fractions.
            wobble.setInterpolator(new AccelerateDecelerateInterpolator());
            wobble.setRepeatCount(ValueAnimator.INFINITE);
            AnimatorSet animatorSet = new AnimatorSet();
            animatorSet.playTogether(spin, wobble);
            // The set's duration overrides both children, so one turn and one wobble cycle each
            // last 4000 ms. Because the easing maps 0.5 to 0.5, the wobble swings in the first
            // 2000 ms and rests for the remainder.
            animatorSet.setDuration(4000L);
            animatorSet.start();
            // Stored so the detach handler can remove its listeners and cancel it.
            this.currentAnimator = animatorSet;
        }
    }

    /**
     * Does nothing when isToday is false. Otherwise it shakes the coin count 10px each way over 300 ms
     * after a 1500 ms delay, and RestartAnimatorListener repeats it until cancelled.
     */
    public final void startShake(boolean isToday) {
        if (isToday) {
            // These offsets are not multiplied by density, so the movement is the same number of
            // pixels on every screen.
            ObjectAnimator shake = ObjectAnimator.ofFloat(this.binding.coinCountView, View.TRANSLATION_X, 0.0f, -10.0f, 0.0f, 10.0f, 0.0f);
            // The listener holds this same animator, so each end schedules the next shake on it.
            shake.addListener(new RestartAnimatorListener(shake));
            shake.setDuration(300L);
            // The first shake also waits 1500 ms, like the later ones, so shakes start 1800 ms
            // apart: a 1500 ms pause plus a 300 ms run.
            shake.setStartDelay(1500);
            shake.start();
            this.currentAnimator = shake;
        }
    }

    /**
     * Shows the big reward in place of the coin count and clears the status background before
     * choosing colours. The extra image appears only for BIG_2.
     */
    public final void bindBigReward(BCSignInBigRewardType rewardType, boolean isToday) {
        int[] colors;
        // Hides the coin count first, so a reused holder that last showed a count now shows only
        // the big reward.
        this.binding.coinCountView.setVisibility(View.GONE);
        this.binding.statusView.setBackground(null);
        this.binding.bigRewardView.setVisibility(View.VISIBLE);
        this.binding.extraView.setVisibility(rewardType == BCSignInBigRewardType.BIG_2 ? View.VISIBLE : View.GONE);
        // A null rewardType throws NullPointerException here, after the visibility changes above
        // have already been applied.
        switch (rewardType) {
            case BIG_1:
                colors = new int[]{Color.parseColor("#FFD583"), Color.parseColor("#FFA66C")};
                break;
            case BIG_2:
                colors = new int[]{Color.parseColor("#FFAE81"), Color.parseColor("#FF7B6B")};
                break;
            // NONE returns after the visibility changes, so the gradient background and the scale
            // keep whatever this holder last set.
            case NONE:
                return;
            default:
                // Reached for any enum value not listed above.
                throw new NoWhenBranchMatchedException();
        }
        View view = this.binding.gradientBgView;
        // Two colour gradient running top-left to bottom-right.
        GradientDrawable gradientDrawable = new GradientDrawable(GradientDrawable.Orientation.TL_BR, colors);
        // The oval shape makes the gradient fill a circle or ellipse that matches the view's
        // bounds.
        gradientDrawable.setShape(GradientDrawable.OVAL);
        view.setBackground(gradientDrawable);
        FrameLayout frameLayout = this.binding.bigRewardView;
        // Only the frame is scaled. The coin count and status views keep the scales set by earlier
        // binds.
        float scale = isToday ? 1.0f : 0.72f;
        frameLayout.setScaleX(scale);
        frameLayout.setScaleY(scale);
    }

    /**
     * Shows coinCount as plain text. isToday picks the highlighted background and full size, otherwise the plain
     * background at 0.72.
     */
    public final void bindCoinCount(int coinCount, boolean isToday) {
        // The status background is cleared because a reused holder may still carry one from
        // bindStatus.
        this.binding.statusView.setBackground(null);
        this.binding.bigRewardView.setVisibility(View.GONE);
        this.binding.coinCountView.setVisibility(View.VISIBLE);
        // String.valueOf prints a negative count with a minus sign and zero as 0.
        this.binding.coinCountView.setText(String.valueOf(coinCount));
        this.binding.coinCountView.setBackground(isToday ? ResourceUtils.getDrawable(DrawableResources.live_bc_sign_in_current_coin_count_bg) : ResourceUtils.getDrawable(DrawableResources.live_bc_sign_in_coin_count_bg));
        TextView textView = this.binding.coinCountView;
        // Scales only the text view. bigRewardView is hidden, and its scale stays as it was last
        // set.
        float scale = isToday ? 1.0f : 0.72f;
        textView.setScaleX(scale);
        textView.setScaleY(scale);
    }

    /**
     * Hides both reward views and shows only the status background. MISSED and SIGNED get a
     * drawable, with SIGNED split by big reward type, and any other status clears it. The scale
     * follows isToday even when nothing is drawn.
     */
    public final void bindStatus(SignInStatus signInStatus, BCSignInBigRewardType rewardType, boolean isToday) {
        // Both reward views are hidden before the status is drawn, so a reused holder shows none
        // of its earlier reward content.
        this.binding.bigRewardView.setVisibility(View.GONE);
        this.binding.coinCountView.setVisibility(View.GONE);
        View view = this.binding.statusView;
        float scale = isToday ? 1.0f : 0.72f;
        view.setScaleX(scale);
        view.setScaleY(scale);
        Drawable drawable;
        // signInStatus must be non-null, because a switch on a null enum throws
        // NullPointerException. rewardType is read only for SIGNED.
        switch (signInStatus) {
            case MISSED:
                drawable = ResourceUtils.getDrawable(DrawableResources.live_bc_sign_in_missed_bg);
                break;
            case SIGNED:
                // BIG_1 and BIG_2 share one drawable, while NONE and any other type get the plain
                // signed background.
                switch (rewardType) {
                    case BIG_1:
                    case BIG_2:
                        drawable = ResourceUtils.getDrawable(DrawableResources.live_bc_signed_in_big_reward_bg);
                        break;
                    default:
                        drawable = ResourceUtils.getDrawable(DrawableResources.live_bc_signed_in_bg);
                        break;
                }
                break;
            default:
                drawable = null;
                break;
        }
        // A null drawable removes any background left from an earlier bind.
        this.binding.statusView.setBackground(drawable);
    }
}
