/*
 * Exposes the views of an inflated layout rooted in a ConstraintLayout: a close image, left and
 * right icons, a PressableTextView, a RecyclerView for the items, and title and signed-in texts.
 * Each public final field is set once in the constructor, and getRoot returns the root.
 */
package com.vallenix.tutor.live.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.elmedor.android.common.widget.pressable.PressableTextView;

public final class SignInBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView closeBtn;

  @NonNull
  public final ImageView leftIcon;

  @NonNull
  public final ImageView rightIcon;

  @NonNull
  public final PressableTextView signInBtn;

  /**
   * A RecyclerView shows nothing until a caller sets its adapter and layout manager; this binding
   * sets neither.
   */
  @NonNull
  public final RecyclerView signInItemList;

  @NonNull
  public final TextView signInTitle;

  @NonNull
  public final TextView signedInText;

  /**
   * leftIcon and rightIcon share a type and sit side by side in the argument list, so swapping
   * them compiles.
   */
  public SignInBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView closeBtn,
      @NonNull View guideView, @NonNull ImageView leftIcon, @NonNull ImageView rightIcon,
      @NonNull PressableTextView signInBtn, @NonNull RecyclerView signInItemList,
      @NonNull FrameLayout signInItemsContainer, @NonNull TextView signInTitle,
      @NonNull TextView signedInText) {
    this.rootView = rootView;
    this.closeBtn = closeBtn;
    this.leftIcon = leftIcon;
    this.rightIcon = rightIcon;
    this.signInBtn = signInBtn;
    this.signInItemList = signInItemList;
    this.signInTitle = signInTitle;
    this.signedInText = signedInText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
