/*
 * Placeholder agenda item whose base fields are all null or zero, used by AgendaItemDeserializer
 * for unmatched or unparseable entries.
 */
package com.elmedor.pigeon.module.lesson.base.model;

import org.jetbrains.annotations.NotNull;

public final class UnknownAgendaItem extends BaseAgendaItem {
   public UnknownAgendaItem() {
      super(null, 0, null, 0L, 0L, null, null);
   }

   /**
    * Overridden to return an empty string.
    */
   @Override
   @NotNull
   public String getFrogStatus() {
      return "";
   }
}
