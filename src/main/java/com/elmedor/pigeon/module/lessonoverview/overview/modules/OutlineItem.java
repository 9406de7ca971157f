/*
 * A read-only outline entry with a non-null name and an integer start position.
 */
package com.elmedor.pigeon.module.lessonoverview.overview.modules;

import org.jetbrains.annotations.NotNull;

public interface OutlineItem {
  @NotNull String getName();
  int getStartPos();
}
