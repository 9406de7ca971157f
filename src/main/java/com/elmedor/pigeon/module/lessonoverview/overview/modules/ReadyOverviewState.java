/*
 * A module state with no fields whose hasContent always returns true. Callers can share the static
 * INSTANCE.
 */
package com.elmedor.pigeon.module.lessonoverview.overview.modules;

import org.jetbrains.annotations.NotNull;

public final class ReadyOverviewState implements ModuleState {
  @NotNull
  public static final ReadyOverviewState INSTANCE = new ReadyOverviewState();

  @Override
  public boolean hasContent() {
    return true;
  }
}
