/*
 * Holds typed references to the quiz answer sheet's root row, its options container and the submit
 * button, which bind finds in one pass. The container's id comes from R.id, but the button's id
 * comes from ViewIds.submitBtn, so renaming either id means changing the matching source.
 */
package com.vallenix.tutor.live.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.vallenix.tutor.live.R;
import com.vallenix.tutor.live.ViewIds;

/**
 * The quiz answer sheet: its options and the submit button.
 */
public final class QuizQuestionActionBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout optionsContainer;

  @NonNull
  public final TextView submitButton;

  public QuizQuestionActionBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout optionsContainer, @NonNull TextView submitButton) {
    this.rootView = rootView;
    this.optionsContainer = optionsContainer;
    this.submitButton = submitButton;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static QuizQuestionActionBinding bind(@NonNull View rootView) {
    int id = R.id.quizOptionsContainer;
    LinearLayout optionsContainer = ViewBindings.findChildViewById(rootView, id);
    if (optionsContainer != null) {
      // The submit button is looked up only after the options container is found. If both are
      // missing, the error names the container.
      id = ViewIds.submitBtn;
      TextView submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton != null) {
        // rootView is cast to LinearLayout, so binding any other root type throws
        // ClassCastException instead of the NullPointerException below.
        return new QuizQuestionActionBinding((LinearLayout) rootView, optionsContainer, submitButton);
      }
    }
    // id still holds whichever lookup failed, so the message names that view's resource.
    throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
  }
}
