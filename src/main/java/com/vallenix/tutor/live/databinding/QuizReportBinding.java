package com.vallenix.tutor.live.databinding;

import android.view.View;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.vallenix.tutor.live.module.quiz.ui.PigeonQuizReportView;

public final class QuizReportBinding implements ViewBinding {
  @NonNull
  public final ScrollView rootView;

  @NonNull
  public final PigeonQuizReportView quizReport;

  public QuizReportBinding(@NonNull ScrollView rootView,
      @NonNull PigeonQuizReportView quizReport) {
    this.rootView = rootView;
    this.quizReport = quizReport;
  }

  /**
   * Returns the enclosing ScrollView, not quizReport. Attach this root, since quizReport sits
   * inside it.
   */
  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
