/*
 * Gives callers typed access to an inflated layout whose root is a ConstraintLayout, holding an
 * avatar, a coin LinearLayout with title and content texts, a close image and a nickname text.
 * Each public final field is assigned once in the constructor, and getRoot returns the
 * ConstraintLayout passed in.
 */
package com.vallenix.tutor.live.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.vallenix.tutor.live.ui.CircleImageView;

public final class CoinRewardBinding3 implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final CircleImageView avatar;

  @NonNull
  public final LinearLayout coinContainer;

  @NonNull
  public final TextView coinContent;

  @NonNull
  public final TextView coinTitle;

  @NonNull
  public final ImageView close;

  @NonNull
  public final TextView nickname;

  public CoinRewardBinding3(@NonNull ConstraintLayout rootView,
      @NonNull CircleImageView avatar, @NonNull ImageView background,
      @NonNull LinearLayout bottomContainer, @NonNull TextView bottomTextView,
      @NonNull LinearLayout coinContainer, @NonNull TextView coinContent,
      @NonNull TextView coinTitle, @NonNull ImageView close, @NonNull TextView nickname) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.coinContainer = coinContainer;
    this.coinContent = coinContent;
    this.coinTitle = coinTitle;
    this.close = close;
    this.nickname = nickname;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
