/*
 * Each field holds the same int as the app's R.layout id of the same name, and module code reads
 * its layouts through these fields, as AccessoryView and LessonHomeAgendasFragment do. The class
 * only carries constants.
 */
package com.elmedor.pigeon.module.lessonhome;

/** Layout resource ids of the lesson home module. */
public final class LessonHomeLayouts {
    public static final int tutor_view_setting_item = com.elmedor.pigeon.R.layout.tutor_view_setting_item;
    public static final int tutor_lesson_home_accessory = com.elmedor.pigeon.R.layout.tutor_lesson_home_accessory;
    public static final int tutor_lesson_home_accessory_divider = com.elmedor.pigeon.R.layout.tutor_lesson_home_accessory_divider;

    public static final int tutor_view_agenda_group = com.elmedor.pigeon.R.layout.tutor_view_agenda_group;
    public static final int tutor_fragment_lesson_home_agendas = com.elmedor.pigeon.R.layout.tutor_fragment_lesson_home_agendas;
    public static final int tutor_adapter_lesson_outline_download_item = com.elmedor.pigeon.R.layout.tutor_adapter_lesson_outline_download_item;
    public static final int tutor_adapter_lesson_agenda_divider = com.elmedor.pigeon.R.layout.tutor_adapter_lesson_agenda_divider;

    /**
     * The private constructor keeps the class from being instantiated; its fields are static.
     */
    private LessonHomeLayouts() {
    }
}
