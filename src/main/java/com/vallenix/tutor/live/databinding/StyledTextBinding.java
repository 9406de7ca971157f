/*
 * Holds two TextViews, normalText and styledText, under a root typed as a plain View, each set
 * once in the constructor and exposed as a public final field.
 */
package com.vallenix.tutor.live.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class StyledTextBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final TextView normalText;

  @NonNull
  public final TextView styledText;

  public StyledTextBinding(@NonNull View rootView, @NonNull TextView normalText,
      @NonNull TextView styledText) {
    this.rootView = rootView;
    this.normalText = normalText;
    this.styledText = styledText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
