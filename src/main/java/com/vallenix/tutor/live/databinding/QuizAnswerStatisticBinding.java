/*
 * Exposes the views of an inflated layout: an answerStatus image, correct, incorrect and
 * unattempted count texts, a Group, and two TutorFlowLayout containers each paired with a text
 * view, one for the correct answer and one for the user's answer. The root is typed as a plain
 * View, and every public final field is set once in the constructor.
 */
package com.vallenix.tutor.live.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.elmedor.android.common.widget.layout.TutorFlowLayout;

public final class QuizAnswerStatisticBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final ImageView answerStatus;

  @NonNull
  public final TutorFlowLayout correctAnswerContainer;

  @NonNull
  public final TextView correctAnswerView;

  @NonNull
  public final TextView correctCount;

  @NonNull
  public final TextView incorrectCount;

  /**
   * The Group lets one visibility change show or hide every view it references together.
   */
  @NonNull
  public final Group statisticGroup;

  @NonNull
  public final TextView unAttemptedCount;

  @NonNull
  public final TutorFlowLayout userAnswerContainer;

  @NonNull
  public final TextView userAnswerView;

  /**
   * Fifteen views are passed, and many neighbouring arguments share a type, so a swapped pair of
   * TextView or TutorFlowLayout arguments still compiles but binds the wrong view.
   */
  public QuizAnswerStatisticBinding(@NonNull View rootView, @NonNull ImageView answerStatus,
      @NonNull TutorFlowLayout correctAnswerContainer, @NonNull TextView correctAnswerLabelView,
      @NonNull TextView correctAnswerView, @NonNull TextView correctCount,
      @NonNull View correctCountDivider, @NonNull TextView incorrectCount,
      @NonNull Group statisticGroup, @NonNull TextView unAttemptedCount,
      @NonNull TutorFlowLayout userAnswerContainer, @NonNull TextView userAnswerLabelView,
      @NonNull TextView userAnswerView, @NonNull View verticalDivider1,
      @NonNull View verticalDivider2) {
    this.rootView = rootView;
    this.answerStatus = answerStatus;
    this.correctAnswerContainer = correctAnswerContainer;
    this.correctAnswerView = correctAnswerView;
    this.correctCount = correctCount;
    this.incorrectCount = incorrectCount;
    this.statisticGroup = statisticGroup;
    this.unAttemptedCount = unAttemptedCount;
    this.userAnswerContainer = userAnswerContainer;
    this.userAnswerView = userAnswerView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
