/*
 * Shows a cancelable reward dialog with a transparent window, built on a lazily created
 * RewardDialogBinding. When the content view is set, it fills the coin count, title and style
 * icons from rewardModel. It then runs a 3-second animation that RewardAnimatorUpdateListener
 * applies to the views, and dismisses the dialog when the animation ends. An observer on the host
 * activity's lifecycle dismisses it if the activity is destroyed first.
 */
package com.elmedor.pigeon.module.reward.dialog;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;

import com.elmedor.android.common.util.ResourceUtils;
import com.elmedor.android.common.util.WindowUtils;
import com.elmedor.pigeon.module.reward.RewardResources;
import com.elmedor.pigeon.module.reward.databinding.RewardDialogBinding;
import com.elmedor.pigeon.module.reward.model.RewardModel;

import kotlin.Lazy;
import kotlin.LazyKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * 奖励弹窗
 */
public final class RewardDialog extends Dialog {
  /**
   * Must be assigned before the content view is set. If it is still null, the texts and icons keep
   * their layout defaults and only the animation runs.
   */
  @Nullable
  public RewardModel rewardModel;

  @NotNull
  public final Lazy binding$delegate;

  @Nullable
  public ValueAnimator animator;

  public RewardDialog(FragmentActivity activity, int themeResId, int defaultMask) {
    // defaultMask 第 2 位被置位时使用默认的透明主题
    super(activity, (defaultMask & 2) != 0 ? android.R.style.Theme_Translucent_NoTitleBar : themeResId);
    super.setCancelable(true);
    super.setCanceledOnTouchOutside(true);
    WindowUtils.transparent(getWindow());
    activity.getLifecycle().addObserver(new RewardDialogDestroyObserver(this));
    // getBinding builds the binding through this provider on its first call and reuses it
    // afterwards.
    this.binding$delegate = LazyKt.lazy(new RewardDialogBindingProvider(this));
  }

  /**
   * 绑定
   */
  public final RewardDialogBinding getBinding() {
    return (RewardDialogBinding) binding$delegate.getValue();
  }

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Passing through the overridden setContentView below is what fills the views and starts the
    // animation.
    this.setContentView(getBinding().rootView);
  }

  @Override
  public void setContentView(@NotNull View view) {
    super.setContentView(view);
    RewardModel rewardModel = this.rewardModel;
    if (rewardModel != null) {
      getBinding().coinCountText.setText(ResourceUtils.getString(RewardResources.pigeon_reward_coin_count_format, rewardModel.coinCount));
      TextView customFontTextView = getBinding().titleText;
      String title = rewardModel.title;
      // A null title shows as an empty text instead of the layout's default.
      if (title == null) {
        title = "";
      }
      customFontTextView.setText(title);
      getBinding().coinIcon.setImageResource(rewardModel.getStyle().getCoinBgResId());
      getBinding().starIcon.setImageResource(rewardModel.getStyle().getStarResId());
    }
    ValueAnimator valueAnimator = this.animator;
    if (valueAnimator != null) {
      // Cancelling the earlier animator stops a repeated setContentView from leaving two animators
      // updating the same views.
      valueAnimator.cancel();
    }
    // Runs from 0 to 72 over 3000 ms, which is 0.024 units per ms, so the 0 to 4 scale spring
    // lasts about 167 ms.
    ValueAnimator newAnimator = ValueAnimator.ofFloat(0, 72);
    ImageView starIcon = getBinding().starIcon;
    ConstraintLayout constraintLayout = getBinding().rootLayout;
    ImageView imageView = getBinding().rotatingImage;
    newAnimator.addUpdateListener(new RewardAnimatorUpdateListener(imageView, this, constraintLayout, starIcon));
    newAnimator.addListener(new AnimatorListenerAdapter() {
      @Override
      public void onAnimationEnd(@Nullable Animator animation) {
        RewardDialog.this.dismiss();
      }
    });
    newAnimator.setDuration(3000);
    newAnimator.start();
    this.animator = newAnimator;
  }
}
