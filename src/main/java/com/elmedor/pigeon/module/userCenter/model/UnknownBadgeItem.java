/*
 * Placeholder badge item that passes three nulls and zero to BaseBadgeItem.
 */
package com.elmedor.pigeon.module.userCenter.model;

public final class UnknownBadgeItem extends BaseBadgeItem {
  public UnknownBadgeItem() {
    super(null, null, null, 0L);
  }
}
