/*
 * An immutable OutlineItem that holds the name and start position given at construction, and both
 * getters return those fields unchanged.
 */
package com.elmedor.pigeon.module.lessonoverview.overview.modules;

import org.jetbrains.annotations.NotNull;

public final class SimpleOutlineItem implements OutlineItem {
  @NotNull
  public final String name;

  public final int startPos;

  @Override
  @NotNull
  public String getName() {
    return this.name;
  }

  @Override
  public int getStartPos() {
    return this.startPos;
  }

  public SimpleOutlineItem(@NotNull String name, int startPos) {
    this.name = name;
    this.startPos = startPos;
  }
}
