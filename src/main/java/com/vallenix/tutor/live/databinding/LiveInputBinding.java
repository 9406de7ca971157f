/*
 * Binds an inflated layout with a LinearLayout root, a NoCopyPastEditText input and the
 * liveSendBtn TextView, each set once in the constructor and exposed as a public final field for
 * callers to wire up.
 */
package com.vallenix.tutor.live.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.vallenix.tutor.live.ui.NoCopyPastEditText;

public final class LiveInputBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final NoCopyPastEditText liveInput;

  @NonNull
  public final TextView liveSendBtn;

  public LiveInputBinding(@NonNull LinearLayout rootView,
      @NonNull NoCopyPastEditText liveInput, @NonNull TextView liveSendBtn) {
    this.rootView = rootView;
    this.liveInput = liveInput;
    this.liveSendBtn = liveSendBtn;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
