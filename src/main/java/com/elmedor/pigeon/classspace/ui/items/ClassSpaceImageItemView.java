/*
 * Feed list cell for image items: it builds an ImageContentView and gives it to
 * ClassSpaceItemView, typed to ImageFeedItem and ClassSpaceHeaderView, so the callbacks object
 * handed to this cell is expected to be a header view. Shorter constructors supply null attributes
 * and style 0 before the content view is created.
 */
package com.elmedor.pigeon.classspace.ui.items;

import android.content.Context;
import android.util.AttributeSet;

import com.elmedor.pigeon.classspace.model.ImageFeedItem;
import com.elmedor.pigeon.classspace.ui.ClassSpaceHeaderView;
import com.elmedor.pigeon.classspace.ui.ClassSpaceItemView;

import kotlin.jvm.JvmOverloads;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ClassSpaceImageItemView
    extends ClassSpaceItemView<ImageFeedItem, ClassSpaceHeaderView> {
  @JvmOverloads
  public ClassSpaceImageItemView(@NotNull Context context) {
    this(context, null);
  }

  @JvmOverloads
  public ClassSpaceImageItemView(@NotNull Context context, @Nullable AttributeSet attrs) {
    this(context, attrs, 0);
  }

  @JvmOverloads
  public ClassSpaceImageItemView(
      @NotNull Context context,
      @Nullable AttributeSet attrs,
      int defStyleAttr
  ) {
    // The content view is built with the cell's own attrs and defStyleAttr, one per cell.
    this(context, attrs, defStyleAttr, new ImageContentView(context, attrs, defStyleAttr));
  }

  /**
   * Accepts a prebuilt content view and forwards it to the base class unchanged.
   */
  public ClassSpaceImageItemView(
      @NotNull Context context,
      @Nullable AttributeSet attrs,
      int defStyleAttr,
      @NotNull ImageContentView contentView
  ) {
    super(context, attrs, defStyleAttr, contentView);
  }
}
