/*
 * Holds the views of a web interaction panel: a FrameLayout root and the LiveBrowserView that
 * shows content, with its content container. It also keeps a background view, a loading frame, and
 * an error state made of an icon, a description text and a retry row. Construction only stores
 * references; there is no bind, so the caller resolves each view first.
 */
package com.vallenix.tutor.live.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.vallenix.tutor.live.ui.h5.LiveBrowserView;

public final class InteractionWebBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final View contentBgView;

  @NonNull
  public final TextView errorDescView;

  @NonNull
  public final ImageView errorIconView;

  @NonNull
  public final LiveBrowserView interactionBrowserView;

  @NonNull
  public final FrameLayout interactionContentContainer;

  @NonNull
  public final FrameLayout loadingView;

  @NonNull
  public final LinearLayout retryView;

  /**
   * A collapse button is required by the signature but kept in no field, so code that needs it
   * must hold its own reference or search from rootView.
   */
  public InteractionWebBinding(@NonNull FrameLayout rootView, @NonNull ImageView collapseBtn,
      @NonNull View contentBgView, @NonNull TextView errorDescView,
      @NonNull ImageView errorIconView, @NonNull LiveBrowserView interactionBrowserView,
      @NonNull FrameLayout interactionContentContainer, @NonNull FrameLayout loadingView,
      @NonNull LinearLayout retryView) {
    this.rootView = rootView;
    this.contentBgView = contentBgView;
    this.errorDescView = errorDescView;
    this.errorIconView = errorIconView;
    this.interactionBrowserView = interactionBrowserView;
    this.interactionContentContainer = interactionContentContainer;
    this.loadingView = loadingView;
    this.retryView = retryView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
