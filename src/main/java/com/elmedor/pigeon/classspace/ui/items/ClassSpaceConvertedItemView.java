/*
 * Feed list cell for converted-offer items: it wraps a ClassSpaceConvertedContentView in
 * ClassSpaceItemView, typed to ConvertedFeedItem and ClassSpaceStatusView to match the casts in
 * that content view. Each shorter constructor fills in a default, first null attributes and then
 * style 0, until the three-argument one creates the content view.
 */
package com.elmedor.pigeon.classspace.ui.items;

import android.content.Context;
import android.util.AttributeSet;

import com.elmedor.pigeon.classspace.model.ConvertedFeedItem;
import com.elmedor.pigeon.classspace.ui.ClassSpaceItemView;
import com.elmedor.pigeon.classspace.ui.ClassSpaceStatusView;

import kotlin.jvm.JvmOverloads;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ClassSpaceConvertedItemView
    extends ClassSpaceItemView<ConvertedFeedItem, ClassSpaceStatusView> {

  @JvmOverloads
  public ClassSpaceConvertedItemView(@NotNull Context context) {
    this(context, null);
  }

  @JvmOverloads
  public ClassSpaceConvertedItemView(@NotNull Context context, @Nullable AttributeSet attrs) {
    this(context, attrs, 0);
  }

  @JvmOverloads
  public ClassSpaceConvertedItemView(
      @NotNull Context context,
      @Nullable AttributeSet attrs,
      int defStyleAttr
  ) {
    // The content view receives the same attrs and defStyleAttr as this cell, and a new one is
    // built for each cell.
    this(context, attrs, defStyleAttr, new ClassSpaceConvertedContentView(context, attrs, defStyleAttr));
  }

  public ClassSpaceConvertedItemView(
      @NotNull Context context,
      @Nullable AttributeSet attrs,
      int defStyleAttr,
      @NotNull ClassSpaceConvertedContentView contentView
  ) {
    super(context, attrs, defStyleAttr, contentView);
  }
}
