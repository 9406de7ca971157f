/*
 * Groups the views of a keynote page with a thumbs-up overlay. These are a fixed-aspect container
 * holding the KeynoteView, a dynamic container, a default layout, the bubble container and the
 * thumbs-up icon. The constructor only assigns fields and nothing is looked up here. The root is
 * typed as plain View, and getRoot returns it as given.
 */
package com.vallenix.tutor.live.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.vallenix.tutor.live.module.keynote.ui.KeynoteView;
import com.vallenix.tutor.live.module.thumbsup.ui.ThumbsUpBubbleContainer;
import com.vallenix.tutor.live.ui.widget.FixAspectFrameLayout;

public final class KeynoteThumbsUpBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final ThumbsUpBubbleContainer bubbleView;

  @NonNull
  public final LinearLayout defaultView;

  @NonNull
  public final FrameLayout dynamicContainer;

  @NonNull
  public final FixAspectFrameLayout liveKeynoteContainer;

  @NonNull
  public final KeynoteView livePdfView;

  @NonNull
  public final ImageView thumbsUpIconView;

  /**
   * bgView is part of the signature but is not assigned to any field, so callers that need it
   * later must keep their own reference.
   */
  public KeynoteThumbsUpBinding(@NonNull View rootView, @NonNull View bgView,
      @NonNull ThumbsUpBubbleContainer bubbleView, @NonNull LinearLayout defaultView,
      @NonNull FrameLayout dynamicContainer, @NonNull FixAspectFrameLayout liveKeynoteContainer,
      @NonNull KeynoteView livePdfView, @NonNull ImageView thumbsUpIconView) {
    this.rootView = rootView;
    this.bubbleView = bubbleView;
    this.defaultView = defaultView;
    this.dynamicContainer = dynamicContainer;
    this.liveKeynoteContainer = liveKeynoteContainer;
    this.livePdfView = livePdfView;
    this.thumbsUpIconView = thumbsUpIconView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
