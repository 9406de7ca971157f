/*
 * Exposes the views of an inflated layout rooted in a ConstraintLayout: a back button image, a
 * ScrollView, a LinearLayout named for enter-flow messages, a loading ProgressBar, a teacher
 * avatar and nickname, and a welcome text alongside a Group. Each is set once in the constructor
 * and read through public final fields.
 */
package com.vallenix.tutor.live.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.vallenix.tutor.live.ui.CircleImageView;

public final class LiveEnterRoomBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView backBtn;

  @NonNull
  public final ScrollView enterFlowContainer;

  @NonNull
  public final LinearLayout enterFlowMsgContainer;

  @NonNull
  public final ProgressBar loadingView;

  @NonNull
  public final CircleImageView teacherAvatar;

  @NonNull
  public final TextView teacherNickname;

  /**
   * A ConstraintLayout Group draws nothing itself; setting its visibility applies to every view it
   * references, so hiding welcomeInfo hides all of them at once.
   */
  @NonNull
  public final Group welcomeInfo;

  @NonNull
  public final TextView welcomeView;

  /**
   * Two ConstraintLayout arguments are taken with the root first, so passing them in swapped order
   * would still compile yet make getRoot return the wrong layout.
   */
  public LiveEnterRoomBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView backBtn,
      @NonNull View guideView, @NonNull ScrollView enterFlowContainer,
      @NonNull LinearLayout enterFlowMsgContainer, @NonNull ConstraintLayout liveEnterRoom,
      @NonNull ProgressBar loadingView, @NonNull ImageView teacherAvatarBg,
      @NonNull CircleImageView teacherAvatar, @NonNull TextView teacherNickname,
      @NonNull Group welcomeInfo, @NonNull TextView welcomeView) {
    this.rootView = rootView;
    this.backBtn = backBtn;
    this.enterFlowContainer = enterFlowContainer;
    this.enterFlowMsgContainer = enterFlowMsgContainer;
    this.loadingView = loadingView;
    this.teacherAvatar = teacherAvatar;
    this.teacherNickname = teacherNickname;
    this.welcomeInfo = welcomeInfo;
    this.welcomeView = welcomeView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
