/*
 * Inflates an account entry card and binds its six child views, including a Lottie animation view,
 * into a LottieCardBinding. Only the three-argument constructor does the work, and the shorter
 * ones delegate with null attributes and style 0. Construction throws an exception naming the
 * first missing child, so a constructed instance always holds a complete binding.
 */
package com.elmedor.pigeon.module.userCenter.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.elmedor.pigeon.R;
import com.elmedor.pigeon.databinding.LottieCardBinding;

import kotlin.jvm.JvmOverloads;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class UserCenterAccountEntry extends ConstraintLayout {

  /**
   * Assigned 0 in the static block instead of an initializer, so it is not a compile-time constant
   * and reads of it are not inlined.
   */
  public static final int DEFAULT_POSITION;
  @NotNull
  public final LottieCardBinding binding;
  /**
   * Starts at -1, distinct from DEFAULT_POSITION, so the initial value matches no position from 0
   * upward.
   */
  public int selectedIndex = -1;

  static {
    DEFAULT_POSITION = 0;
  }

  @JvmOverloads
  public UserCenterAccountEntry(@NotNull Context context) {
    this(context, null, 0);
  }

  @JvmOverloads
  public UserCenterAccountEntry(@NotNull Context context, @Nullable AttributeSet attrs) {
    this(context, attrs, 0);
  }

  @JvmOverloads
  public UserCenterAccountEntry(@NotNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    final LayoutInflater inflater = LayoutInflater.from(context);
    inflater.inflate(R.layout.tutor_user_account_entry_view, this);
    // Bind each child view by ID; report the first one that is missing.
    int missingId = R.id.avatarView;
    ImageView avatarView = (ImageView) ViewBindings.findChildViewById(this, R.id.avatarView);
    if (avatarView != null) {
      missingId = R.id.gradeView;
      TextView gradeView = (TextView) ViewBindings.findChildViewById(this, R.id.gradeView);
      if (gradeView != null) {
        missingId = R.id.grayScholarView;
        ImageView grayScholarView = (ImageView) ViewBindings.findChildViewById(this, R.id.grayScholarView);
        if (grayScholarView != null) {
          missingId = R.id.nicknameView;
          TextView nicknameView = (TextView) ViewBindings.findChildViewById(this, R.id.nicknameView);
          if (nicknameView != null) {
            missingId = R.id.redDotView;
            ImageView redDotView = (ImageView) ViewBindings.findChildViewById(this, R.id.redDotView);
            if (redDotView != null) {
              missingId = R.id.scholarView;
              LottieAnimationView scholarView = (LottieAnimationView) ViewBindings.findChildViewById(this,
                  R.id.scholarView);
              if (scholarView != null) {
                this.binding = new LottieCardBinding(this, avatarView, gradeView, grayScholarView, nicknameView,
                    redDotView, scholarView);
                return;
              }
            }
          }
        }
      }
    }
    String resourceName = getResources().getResourceName(missingId);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }
}
