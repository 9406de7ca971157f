/*
 * Holds the left-seats views: a background image, a container and a plus-count text. It also holds
 * a reopen animation container and two LiveBoatBorderTextView instances named for showing and
 * hiding the seat count. Only references are stored; nothing here looks views up or checks them.
 */
package com.vallenix.tutor.live.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.vallenix.tutor.live.module.liveBoat.ui.LiveBoatBorderTextView;

public final class LeftSeatsBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final ImageView leftSeatsBgView;

  @NonNull
  public final FrameLayout leftSeatsContainer;

  @NonNull
  public final LiveBoatBorderTextView plusCountView;

  @NonNull
  public final ConstraintLayout reopenAnimContainer;

  @NonNull
  public final LiveBoatBorderTextView willHideLeftSeatsView;

  @NonNull
  public final LiveBoatBorderTextView willShowLeftSeatsView;

  /**
   * Of the eleven arguments, guide2View, leftSeatsDescView, reopenBgView and reopenDescView are
   * not assigned to fields, so they must be found again through rootView if needed.
   */
  public LeftSeatsBinding(@NonNull View rootView, @NonNull TextView guide2View,
      @NonNull ImageView leftSeatsBgView, @NonNull FrameLayout leftSeatsContainer,
      @NonNull TextView leftSeatsDescView, @NonNull LiveBoatBorderTextView plusCountView,
      @NonNull ConstraintLayout reopenAnimContainer, @NonNull ImageView reopenBgView,
      @NonNull TextView reopenDescView,
      @NonNull LiveBoatBorderTextView willHideLeftSeatsView,
      @NonNull LiveBoatBorderTextView willShowLeftSeatsView) {
    this.rootView = rootView;
    this.leftSeatsBgView = leftSeatsBgView;
    this.leftSeatsContainer = leftSeatsContainer;
    this.plusCountView = plusCountView;
    this.reopenAnimContainer = reopenAnimContainer;
    this.willHideLeftSeatsView = willHideLeftSeatsView;
    this.willShowLeftSeatsView = willShowLeftSeatsView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
