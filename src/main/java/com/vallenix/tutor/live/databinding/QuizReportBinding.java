/*
 * Wraps an already inflated layout: bind looks up one PigeonQuizReportView below the given root
 * and pairs it with that root, which getRoot returns as a ScrollView.
 */
package com.vallenix.tutor.live.databinding;

import android.view.View;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.vallenix.tutor.live.ViewIds;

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

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Casting rootView to ScrollView throws ClassCastException for any other root type; a missing
   * report view instead throws NullPointerException naming the id's resource.
   */
  @NonNull
  public static QuizReportBinding bind(@NonNull View rootView) {
    int id = ViewIds.quizReportView;
    // The lookup searches only the views under rootView, so a root that itself carries this id is
    // not a match.
    PigeonQuizReportView quizReport = ViewBindings.findChildViewById(rootView, id);
    if (quizReport != null) {
      return new QuizReportBinding((ScrollView) rootView, quizReport);
    }
    throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
  }
}
