/*
 * Gives typed access to an inflated layout rooted in a FrameLayout: a CountdownProgressView, a
 * countdown text, a question-type text, a Lottie clock animation, and a toggle built from a
 * FrameLayout, a ConstraintLayout and an icon image. Each public final field is set once in the
 * constructor, and getRoot returns the FrameLayout.
 */
package com.vallenix.tutor.live.databinding;

import android.view.View;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.vallenix.tutor.live.ui.widget.CountdownProgressView;

public final class QuizCountdownBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final CountdownProgressView countdownProgress;

  @NonNull
  public final TextView countdownText;

  @NonNull
  public final TextView questionSelectType;

  @NonNull
  public final LottieAnimationView quizClockLottie;

  @NonNull
  public final ConstraintLayout toggleContent;

  @NonNull
  public final ImageView toggleIcon;

  @NonNull
  public final FrameLayout toggleView;

  /**
   * Two ViewStub arguments are taken; a ViewStub is a placeholder that builds its layout only when
   * inflate is called and then removes itself from the hierarchy, so a stub reference no longer
   * points at a live view after inflation.
   */
  public QuizCountdownBinding(@NonNull FrameLayout rootView,
      @NonNull CountdownProgressView countdownProgress, @NonNull TextView countdownText,
      @NonNull TextView questionSelectType, @NonNull ViewStub quizActionContainerViewStub,
      @NonNull LottieAnimationView quizClockLottie, @NonNull ViewStub quizReportViewStub,
      @NonNull ConstraintLayout toggleContent, @NonNull ImageView toggleIcon,
      @NonNull FrameLayout toggleView) {
    this.rootView = rootView;
    this.countdownProgress = countdownProgress;
    this.countdownText = countdownText;
    this.questionSelectType = questionSelectType;
    this.quizClockLottie = quizClockLottie;
    this.toggleContent = toggleContent;
    this.toggleIcon = toggleIcon;
    this.toggleView = toggleView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
