/*
 * Holds three PressableTextView fields from an inflated layout together with its root, which is
 * typed as a plain View so whatever layout class the root really is, getRoot still returns it
 * unchanged.
 */
package com.vallenix.tutor.live.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.elmedor.android.common.widget.pressable.PressableTextView;

public final class MessageOptionsBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final PressableTextView firstMessage;

  @NonNull
  public final PressableTextView secondMessage;

  @NonNull
  public final PressableTextView thirdMessage;

  /**
   * All three message arguments share one type, so a swap between them compiles and leaves
   * firstMessage, secondMessage or thirdMessage pointing at the wrong view.
   */
  public MessageOptionsBinding(@NonNull View rootView,
      @NonNull PressableTextView firstMessage, @NonNull PressableTextView secondMessage,
      @NonNull PressableTextView thirdMessage) {
    this.rootView = rootView;
    this.firstMessage = firstMessage;
    this.secondMessage = secondMessage;
    this.thirdMessage = thirdMessage;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
