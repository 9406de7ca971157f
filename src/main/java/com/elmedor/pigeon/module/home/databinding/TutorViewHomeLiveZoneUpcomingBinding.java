/*
 * Holds typed references to the views of the live zone's upcoming card: the countdown, the session
 * and course text, the free-lesson texts, the more button and the teacher's avatar. It has no
 * lookup of its own. The caller passes every view to the public constructor, and getRoot hands
 * back the root given there.
 */
package com.elmedor.pigeon.module.home.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import com.elmedor.android.common.widget.pressable.PressableTextView;
import com.elmedor.pigeon.module.home.ui.livezone.HomeLessonsLiveZoneCountdownView;

/**
 * The live zone's upcoming card (tutor_view_home_live_zone_upcoming), bound by HomeLiveZoneUpcomingLayer.
 */
public final class TutorViewHomeLiveZoneUpcomingBinding implements ViewBinding {
  /**
   * The card's root, which getRoot returns.
   */
  @NonNull
  public final View rootView;

  @NonNull
  public final HomeLessonsLiveZoneCountdownView countdownView;

  @NonNull
  public final TextView courseTypeView;

  @NonNull
  public final View dividerView;

  @NonNull
  public final TextView freeDescView;

  @NonNull
  public final TextView freeView;

  @NonNull
  public final PressableTextView moreBtn;

  @NonNull
  public final TextView opView;

  @NonNull
  public final View pressEffectView;

  @NonNull
  public final TextView sessionNameView;

  @NonNull
  public final FrameLayout teacherAvatarContainer;

  @NonNull
  public final ImageView teacherAvatarView;

  @NonNull
  public final TextView teacherDescView;

  @NonNull
  public final TextView timeDescView;

  /**
   * Takes fourteen views in a fixed order. Seven of them are TextViews (courseTypeView,
   * freeDescView, freeView, opView, sessionNameView, teacherDescView, timeDescView), so the
   * compiler cannot catch two of these passed in swapped positions.
   */
  public TutorViewHomeLiveZoneUpcomingBinding(@NonNull View rootView,
      @NonNull HomeLessonsLiveZoneCountdownView countdownView,
      @NonNull TextView courseTypeView,
      @NonNull View dividerView,
      @NonNull TextView freeDescView,
      @NonNull TextView freeView,
      @NonNull PressableTextView moreBtn,
      @NonNull TextView opView,
      @NonNull View pressEffectView,
      @NonNull TextView sessionNameView,
      @NonNull FrameLayout teacherAvatarContainer,
      @NonNull ImageView teacherAvatarView,
      @NonNull TextView teacherDescView,
      @NonNull TextView timeDescView) {
    this.rootView = rootView;
    this.countdownView = countdownView;
    this.courseTypeView = courseTypeView;
    this.dividerView = dividerView;
    this.freeDescView = freeDescView;
    this.freeView = freeView;
    this.moreBtn = moreBtn;
    this.opView = opView;
    this.pressEffectView = pressEffectView;
    this.sessionNameView = sessionNameView;
    this.teacherAvatarContainer = teacherAvatarContainer;
    this.teacherAvatarView = teacherAvatarView;
    this.teacherDescView = teacherDescView;
    this.timeDescView = timeDescView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
