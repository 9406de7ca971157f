/*
 * Holds typed references to the views of the live zone's jam card. It has no bind or inflate
 * method of its own. Whoever finds the views passes each one to the public constructor, and
 * getRoot returns the root given there.
 */
package com.elmedor.pigeon.module.home.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import com.elmedor.pigeon.module.home.ui.livezone.HomeLessonsLiveZoneCountdownView;

/**
 * The live zone's jam (test) card (tutor_view_home_live_zone_jam), bound by HomeLiveZoneJamLayer.
 */
public final class TutorViewHomeLiveZoneJamBinding implements ViewBinding {
  /**
   * The root that getRoot returns; it is a public field here, so callers can also read it
   * directly.
   */
  @NonNull
  public final View rootView;

  @NonNull
  public final HomeLessonsLiveZoneCountdownView countdownView;

  @NonNull
  public final TextView courseTypeView;

  @NonNull
  public final TextView descView;

  @NonNull
  public final View dividerView;

  @NonNull
  public final TextView durationView;

  @NonNull
  public final ImageView examIconView;

  @NonNull
  public final TextView jamNameView;

  @NonNull
  public final TextView opView;

  @NonNull
  public final View pressEffectView;

  @NonNull
  public final TextView subjectView;

  /**
   * The constructor is public and does no checks of its own, so the caller must pass views that
   * belong to the jam card's layout, in the order of the parameters.
   */
  public TutorViewHomeLiveZoneJamBinding(@NonNull View rootView,
      @NonNull HomeLessonsLiveZoneCountdownView countdownView,
      @NonNull TextView courseTypeView,
      @NonNull TextView descView,
      @NonNull View dividerView,
      @NonNull TextView durationView,
      @NonNull ImageView examIconView,
      @NonNull TextView jamNameView,
      @NonNull TextView opView,
      @NonNull View pressEffectView,
      @NonNull TextView subjectView) {
    this.rootView = rootView;
    this.countdownView = countdownView;
    this.courseTypeView = courseTypeView;
    this.descView = descView;
    this.dividerView = dividerView;
    this.durationView = durationView;
    this.examIconView = examIconView;
    this.jamNameView = jamNameView;
    this.opView = opView;
    this.pressEffectView = pressEffectView;
    this.subjectView = subjectView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
