/*
 * Marks an agenda group heading as either a single day or a whole week.
 */
package com.elmedor.pigeon.module.lessonhome.agendas.model;

public enum AgendaGroupType {
    DAY,
    WEEK
}
