/*
 * Binds the avatar card layout by holding typed references to its child views. The static bind
 * method finds each required child of a given root by id and wraps the results in an immutable
 * holder. The public constructor takes views the caller has already found. When the binding is
 * built through bind, the root is also used as the content layout, so rootView and contentLayout
 * refer to the same ConstraintLayout. If a required child is missing, bind fails at once with a
 * NullPointerException and never returns a partial binding.
 */
package com.elmedor.pigeon.module.home.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.elmedor.pigeon.module.home.ViewIds;

public final class HomeAvatarCardBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LottieAnimationView avatarBgAnimView;

  @NonNull
  public final ImageView avatarView;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final TextView episodeNameView;

  @NonNull
  public final LottieAnimationView liveNowAnimView;

  public HomeAvatarCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull LottieAnimationView avatarBgAnimView, @NonNull ImageView avatarView,
      @NonNull FrameLayout blurBgView, @NonNull ConstraintLayout contentLayout,
      @NonNull TextView episodeNameView, @NonNull LottieAnimationView liveNowAnimView,
      @NonNull View rightArrowIconView) {
    this.rootView = rootView;
    this.avatarBgAnimView = avatarBgAnimView;
    this.avatarView = avatarView;
    this.contentLayout = contentLayout;
    this.episodeNameView = episodeNameView;
    this.liveNowAnimView = liveNowAnimView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Looks up the ids in a fixed order and stops at the first one that is not found under rootView.
   * For example, if the episode name view is absent, the first three lookups and the cast succeed,
   * id still holds ViewIds.episodeNameView at the break, and the exception message carries that
   * id's resource name.
   */
  @NonNull
  public static HomeAvatarCardBinding bind(@NonNull View rootView) {
    // The id being looked up is kept so that a missing view can be reported by name.
    int id;
    // Labeled block: each break skips the return and falls through to the error path below, with
    // id still set to the lookup that failed.
    missingId: {
      id = ViewIds.avatarBgAnimView;
      LottieAnimationView avatarBgAnimView = ViewBindings.findChildViewById(rootView, id);
      if (avatarBgAnimView == null) {
        break missingId;
      }

      id = ViewIds.avatarView;
      ImageView avatarView = ViewBindings.findChildViewById(rootView, id);
      if (avatarView == null) {
        break missingId;
      }

      id = ViewIds.blurBgView;
      FrameLayout blurBgView = ViewBindings.findChildViewById(rootView, id);
      if (blurBgView == null) {
        break missingId;
      }

      // No lookup is done for the content layout, because it is the root itself; this cast throws
      // ClassCastException if rootView is not a ConstraintLayout.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      id = ViewIds.episodeNameView;
      TextView episodeNameView = ViewBindings.findChildViewById(rootView, id);
      if (episodeNameView == null) {
        break missingId;
      }

      id = ViewIds.liveNowAnimView;
      LottieAnimationView liveNowAnimView = ViewBindings.findChildViewById(rootView, id);
      if (liveNowAnimView == null) {
        break missingId;
      }

      id = ViewIds.rightArrowIconView;
      View rightArrowIconView = ViewBindings.findChildViewById(rootView, id);
      if (rightArrowIconView == null) {
        break missingId;
      }

      return new HomeAvatarCardBinding((ConstraintLayout) rootView, avatarBgAnimView, avatarView,
          blurBgView, contentLayout, episodeNameView, liveNowAnimView, rightArrowIconView);
    }
    // Converts the numeric id to its resource name in package:type/entry form so that the error
    // message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
