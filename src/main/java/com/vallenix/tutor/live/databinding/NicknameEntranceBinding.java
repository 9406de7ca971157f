/*
 * Holds the nickname entrance row: a LinearLayout root and its description text. The constructor
 * also takes a go button but keeps no field for it, so callers wanting that button must keep it
 * themselves.
 */
package com.vallenix.tutor.live.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class NicknameEntranceBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView modifyNicknameEntranceDescTv;

  public NicknameEntranceBinding(@NonNull LinearLayout rootView, @NonNull TextView goBtn,
      @NonNull TextView modifyNicknameEntranceDescTv) {
    this.rootView = rootView;
    this.modifyNicknameEntranceDescTv = modifyNicknameEntranceDescTv;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
