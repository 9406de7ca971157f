/*
 * Binds the mic panel layout, rooted at a FrameLayout, to its children: the apply and cancel
 * buttons, content container and guide view, the waiting and on-mic tips, the sticker entry, the
 * toggle frame and the video mic view. bind looks up the nine children in one loop over an id
 * array and throws on the first one missing. It then casts each array slot into the constructor,
 * which keeps every view as a field.
 */
package com.vallenix.tutor.live.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.vallenix.tutor.live.ViewIds;

import com.vallenix.tutor.live.module.mic.videomic.video.VideoMicView;
import com.vallenix.tutor.live.ui.widget.adminInterception.AdminInterceptionTextView;

public final class LiveMicPanelBinding2 implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final AdminInterceptionTextView applyBtn;

  @NonNull
  public final TextView cancelMicBtn;

  @NonNull
  public final ConstraintLayout contentContainer;

  @NonNull
  public final View guideView;

  @NonNull
  public final TextView micWaitTipView;

  @NonNull
  public final TextView onMicTipView;

  @NonNull
  public final ImageView stickerEntryBtn;

  @NonNull
  public final FrameLayout toggleBtn;

  @NonNull
  public final VideoMicView videoMicView;

  public LiveMicPanelBinding2(@NonNull FrameLayout rootView,
      @NonNull AdminInterceptionTextView applyBtn, @NonNull TextView cancelMicBtn,
      @NonNull ConstraintLayout contentContainer, @NonNull View guideView,
      @NonNull TextView micWaitTipView, @NonNull TextView onMicTipView,
      @NonNull ImageView stickerEntryBtn, @NonNull FrameLayout toggleBtn,
      @NonNull VideoMicView videoMicView) {
    this.rootView = rootView;
    this.applyBtn = applyBtn;
    this.cancelMicBtn = cancelMicBtn;
    this.contentContainer = contentContainer;
    this.guideView = guideView;
    this.micWaitTipView = micWaitTipView;
    this.onMicTipView = onMicTipView;
    this.stickerEntryBtn = stickerEntryBtn;
    this.toggleBtn = toggleBtn;
    this.videoMicView = videoMicView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveMicPanelBinding2 bind(@NonNull View rootView) {
    // Position in this array decides the slot in views and thus the cast applied below. Reordering
    // ids without reordering the casts would hand a view to the wrong parameter or throw
    // ClassCastException.
    int[] ids = {ViewIds.applyBtn, ViewIds.cancelMicBtn, ViewIds.contentContainer, ViewIds.guideView,
        ViewIds.micWaitTipView, ViewIds.onMicTipView, ViewIds.stickerEntryBtn, ViewIds.toggleBtn,
        ViewIds.videoMicView};
    View[] views = new View[ids.length];
    for (int i = 0; i < ids.length; i++) {
      views[i] = ViewBindings.findChildViewById(rootView, ids[i]);
      // The loop stops at the first null. For example, a missing stickerEntryBtn is reported while
      // toggleBtn and videoMicView are never searched.
      if (views[i] == null) {
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(ids[i]));
      }
    }
    // views[3] is passed without a cast because guideView is typed as plain View.
    return new LiveMicPanelBinding2((FrameLayout) rootView, (AdminInterceptionTextView) views[0],
        (TextView) views[1], (ConstraintLayout) views[2], views[3], (TextView) views[4],
        (TextView) views[5], (ImageView) views[6], (FrameLayout) views[7], (VideoMicView) views[8]);
  }
}
