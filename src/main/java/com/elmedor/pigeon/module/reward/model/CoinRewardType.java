/*
 * Lists the kinds of coin reward, each fixed to the type code that getValue returns.
 */
package com.elmedor.pigeon.module.reward.model;

import org.jetbrains.annotations.NotNull;

public enum CoinRewardType {
  /**
   * 通用
   */
  COMMON("common"),

  FRESH_USER_TASK("fresh_user_task"),

  /**
   * 未知
   */
  UNKNOWN("");

  /**
   * Set once per constant at declaration and never reassigned.
   */
  @NotNull
  private final String value;

  CoinRewardType(String value) {
    this.value = value;
  }

  /**
   * 类型代码
   */
  @NotNull
  public final String getValue() {
    return this.value;
  }
}
