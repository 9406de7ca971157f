/*
 * Wraps a TeacherInfoContentView in the generic ClassSpaceItemView so that teacher info items can
 * be shown in the class-space feed. The shorter constructors default the attribute set to null and
 * the style attribute to 0. The three-argument form then creates the content view with those
 * values and passes it, through the four-argument form, to the base class.
 */
package com.elmedor.pigeon.classspace.ui.items;

import android.content.Context;
import android.util.AttributeSet;

import com.elmedor.pigeon.classspace.model.TeacherInfoFeedItem;
import com.elmedor.pigeon.classspace.ui.ClassSpaceItemView;
import com.elmedor.pigeon.classspace.ui.ItemCallbacks;

import kotlin.jvm.JvmOverloads;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * List cell for teacher info items, typed to a plain ItemCallbacks rather than a narrower
 * player view.
 */
public final class ClassSpaceTeacherInfoItemView
    extends ClassSpaceItemView<TeacherInfoFeedItem, ItemCallbacks> {

  @JvmOverloads
  public ClassSpaceTeacherInfoItemView(@NotNull Context context) {
    this(context, null);
  }

  @JvmOverloads
  public ClassSpaceTeacherInfoItemView(@NotNull Context context, @Nullable AttributeSet attrs) {
    this(context, attrs, 0);
  }

  @JvmOverloads
  public ClassSpaceTeacherInfoItemView(
      @NotNull Context context,
      @Nullable AttributeSet attrs,
      int defStyleAttr
  ) {
    // Each cell gets its own content view, built from the same attrs and defStyleAttr the cell was
    // given.
    this(context, attrs, defStyleAttr, new TeacherInfoContentView(context, attrs, defStyleAttr));
  }

  /**
   * Accepts a content view created elsewhere and forwards it unchanged to ClassSpaceItemView.
   */
  public ClassSpaceTeacherInfoItemView(
      @NotNull Context context,
      @Nullable AttributeSet attrs,
      int defStyleAttr,
      @NotNull TeacherInfoContentView contentView
  ) {
    super(context, attrs, defStyleAttr, contentView);
  }
}
