/*
 * Turns one agenda JSON object into a concrete BaseAgendaItem by reading its "type" string and
 * handing the whole element to JsonHelper.fromJson with the matching subclass. Any type that is
 * not matched, and any exception during parsing, yields an UnknownAgendaItem, so a single bad
 * entry never aborts Gson's parse of the surrounding list.
 */
package com.elmedor.pigeon.module.lesson.base.model;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.elmedor.android.common.helper.JsonHelper;
import com.elmedor.pigeon.model.common.episode.agenda.AgendaType;

import java.lang.reflect.Type;

public final class AgendaItemDeserializer implements JsonDeserializer {
   @Override
   public Object deserialize(JsonElement element, Type type, JsonDeserializationContext context) {
      BaseAgendaItem item;
      try {
         // A non-object element makes getAsJsonObject throw, and an absent "type" leaves
         // typeElement null so the next line throws; both end in the catch below.
         JsonElement typeElement = element.getAsJsonObject().get("type");
         AgendaType agendaType = AgendaType.Companion.from(typeElement.getAsString());
         switch (agendaType) {
            case EPISODE:
               item = JsonHelper.fromJson(element, EpisodeAgendaItem.class);
               break;
            case JAM:
               item = JsonHelper.fromJson(element, ExamAgendaItem.class);
               break;
            case WEEKLY_HOMEWORK:
               item = JsonHelper.fromJson(element, WeeklyHomeworkAgendaItem.class);
               break;
            // Every AgendaType value not listed above is parsed into UnknownAgendaItem.
            default:
               item = JsonHelper.fromJson(element, UnknownAgendaItem.class);
               break;
         }
      } catch (Throwable e) {
         // Malformed entries fall back to an unknown item instead of failing the whole list.
         item = new UnknownAgendaItem();
      }
      return item;
   }
}
