/*
 * Feed list cell for badge items: it builds a ClassSpaceBadgeContentView and passes it to
 * ClassSpaceItemView, typed to BadgeFeedItem and ClassSpaceFooterView so that the content view's
 * casts match the generic types. The shorter constructors fill in null attributes and style 0
 * before reaching the one that creates the content view.
 */
package com.elmedor.pigeon.classspace.ui.items;

import android.content.Context;
import android.util.AttributeSet;

import com.elmedor.pigeon.classspace.model.BadgeFeedItem;
import com.elmedor.pigeon.classspace.ui.ClassSpaceFooterView;
import com.elmedor.pigeon.classspace.ui.ClassSpaceItemView;

import kotlin.jvm.JvmOverloads;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ClassSpaceBadgeItemView
    extends ClassSpaceItemView<BadgeFeedItem, ClassSpaceFooterView> {
  @JvmOverloads
  public ClassSpaceBadgeItemView(@NotNull Context context) {
    this(context, null);
  }

  @JvmOverloads
  public ClassSpaceBadgeItemView(@NotNull Context context, @Nullable AttributeSet attrs) {
    this(context, attrs, 0);
  }

  @JvmOverloads
  public ClassSpaceBadgeItemView(
      @NotNull Context context,
      @Nullable AttributeSet attrs,
      int defStyleAttr
  ) {
    this(context, attrs, defStyleAttr, new ClassSpaceBadgeContentView(context, attrs, defStyleAttr));
  }

  /**
   * Accepts a ready-made content view and hands it unchanged to the base class.
   */
  public ClassSpaceBadgeItemView(
      @NotNull Context context,
      @Nullable AttributeSet attrs,
      int defStyleAttr,
      @NotNull ClassSpaceBadgeContentView contentView
  ) {
    super(context, attrs, defStyleAttr, contentView);
  }
}
