/*
 * Enumerates badge kinds, each paired with a fixed string key that getValue returns unchanged.
 */
package com.elmedor.pigeon.module.userCenter.model;

import org.jetbrains.annotations.NotNull;

public enum BadgeType {
  UNKNOWN(""), WEEKLY_LEGENDARY("weeklyLegendary"), BRIDGE_COURSE_EXPLORER("bridgeCourseExplorer");

  @NotNull
  private final String value;

  BadgeType(final String val) {
    this.value = val;
  }

  public final @NotNull String getValue() {
    return value;
  }
}
