/*
 * Holds the entry area of the live boat layout: a FrameLayout root, a floating LinearLayout, and
 * large and small entrance images. LiveBoatBinding.bind builds it, passing the same FrameLayout as
 * both rootView and liveBoatEntryContainer. Of those two arguments only rootView is stored.
 */
package com.vallenix.tutor.live.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class LiveBoatEntryBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final LinearLayout floatContainer;

  @NonNull
  public final ImageView liveBoatEntranceView;

  @NonNull
  public final ImageView liveBoatSmallEntranceView;

  public LiveBoatEntryBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout floatContainer, @NonNull ImageView liveBoatEntranceView,
      @NonNull FrameLayout liveBoatEntryContainer,
      @NonNull ImageView liveBoatSmallEntranceView) {
    this.rootView = rootView;
    this.floatContainer = floatContainer;
    this.liveBoatEntranceView = liveBoatEntranceView;
    this.liveBoatSmallEntranceView = liveBoatSmallEntranceView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
