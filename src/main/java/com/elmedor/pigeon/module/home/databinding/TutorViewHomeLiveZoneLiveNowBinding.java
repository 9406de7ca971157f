/*
 * Holds typed references to the views of the live zone's live-now card. bind finds each child by
 * id under the given root and casts it to the type of its field. It then passes the root and every
 * view it found straight to the constructor, with no check in between.
 */
package com.elmedor.pigeon.module.home.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import com.elmedor.pigeon.module.home.R;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import com.elmedor.pigeon.module.home.ui.livezone.episode.LiveZoneLiveNowBottomView;

/**
 * The live zone's live-now card (tutor_view_home_live_zone_live_now), bound by HomeLiveZoneLiveNowLayer.
 */
public final class TutorViewHomeLiveZoneLiveNowBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final LiveZoneLiveNowBottomView bottomView;

  @NonNull
  public final TextView courseTypeView;

  @NonNull
  public final View dividerView;

  @NonNull
  public final FrameLayout liveMiniContainer;

  @NonNull
  public final View pressEffectView;

  @NonNull
  public final TextView sessionNameView;

  @NonNull
  public final ImageView teacherAvatarView;

  @NonNull
  public final TextView teacherDescView;

  public TutorViewHomeLiveZoneLiveNowBinding(@NonNull View rootView,
      @NonNull LiveZoneLiveNowBottomView bottomView,
      @NonNull TextView courseTypeView,
      @NonNull View dividerView,
      @NonNull FrameLayout liveMiniContainer,
      @NonNull View pressEffectView,
      @NonNull TextView sessionNameView,
      @NonNull ImageView teacherAvatarView,
      @NonNull TextView teacherDescView) {
    this.rootView = rootView;
    this.bottomView = bottomView;
    this.courseTypeView = courseTypeView;
    this.dividerView = dividerView;
    this.liveMiniContainer = liveMiniContainer;
    this.pressEffectView = pressEffectView;
    this.sessionNameView = sessionNameView;
    this.teacherAvatarView = teacherAvatarView;
    this.teacherDescView = teacherDescView;
  }

  /**
   * findViewById searches the root and all of its descendants, so each id must appear once within
   * the card for the intended view to be picked.
   */
  @NonNull
  public static TutorViewHomeLiveZoneLiveNowBinding bind(@NonNull View rootView) {
    // The arguments follow the constructor's order. dividerView and pressEffectView go in uncast
    // because their fields are plain View. Several arguments share a type, so two of them passed
    // in swapped positions would still compile.
    return new TutorViewHomeLiveZoneLiveNowBinding(rootView,
        (LiveZoneLiveNowBottomView) rootView.findViewById(R.id.bottomView),
        (TextView) rootView.findViewById(R.id.courseTypeView), rootView.findViewById(R.id.dividerView),
        (FrameLayout) rootView.findViewById(R.id.liveMiniContainer), rootView.findViewById(R.id.pressEffectView),
        (TextView) rootView.findViewById(R.id.sessionNameView), (ImageView) rootView.findViewById(R.id.teacherAvatarView),
        (TextView) rootView.findViewById(R.id.teacherDescView));
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
