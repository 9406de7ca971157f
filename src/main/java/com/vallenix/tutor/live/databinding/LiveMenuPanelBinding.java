/*
 * Gives typed access to an inflated layout made of a LinearLayout root, a second LinearLayout
 * named liveMenuPanel and a plain menuEmpty view, each set once in the constructor and read
 * through public final fields.
 */
package com.vallenix.tutor.live.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class LiveMenuPanelBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout liveMenuPanel;

  @NonNull
  public final View menuEmpty;

  public LiveMenuPanelBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout liveMenuPanel, @NonNull View menuEmpty) {
    this.rootView = rootView;
    this.liveMenuPanel = liveMenuPanel;
    this.menuEmpty = menuEmpty;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
