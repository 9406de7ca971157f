/*
 * Holds the views of a nickname editing dialog: a FrameLayout root, a content ConstraintLayout and
 * the EditText for input. It also holds tip texts for the naming rule and the length, plus confirm
 * and later buttons, the later one a PressableTextView. All seven arguments are stored as given;
 * no lookup or validation happens in this class.
 */
package com.vallenix.tutor.live.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.elmedor.android.common.widget.pressable.PressableTextView;

public final class NicknameModifyBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final TextView confirmBtn;

  @NonNull
  public final ConstraintLayout contentView;

  @NonNull
  public final PressableTextView laterBtn;

  @NonNull
  public final TextView modifyNicknameTipsView;

  /**
   * Only a reference to the input is kept. Nothing here limits its length or reacts to edits.
   */
  @NonNull
  public final EditText nicknameInput;

  @NonNull
  public final TextView nicknameLengthTipsView;

  public NicknameModifyBinding(@NonNull FrameLayout rootView, @NonNull TextView confirmBtn,
      @NonNull ConstraintLayout contentView, @NonNull PressableTextView laterBtn,
      @NonNull TextView modifyNicknameTipsView, @NonNull EditText nicknameInput,
      @NonNull TextView nicknameLengthTipsView) {
    this.rootView = rootView;
    this.confirmBtn = confirmBtn;
    this.contentView = contentView;
    this.laterBtn = laterBtn;
    this.modifyNicknameTipsView = modifyNicknameTipsView;
    this.nicknameInput = nicknameInput;
    this.nicknameLengthTipsView = nicknameLengthTipsView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
