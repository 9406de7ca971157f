/*
 * Placeholder list item whose base fields are all zero or null.
 */
package com.elmedor.pigeon.module.lesson.base.model;

public final class UnknownListItem extends BaseListItem {
   public UnknownListItem() {
      super(0, 0L, 0L, null, null, null);
   }
}
