/*
 * Four int identifiers keyed by name. tutor_downloaded_x_lessons is assigned in a static block, so
 * it is not a constant variable.
 */
package com.bramenia.tutor.module.offlinecache;

public final class OfflineCacheStringIds {
    public static final int mtrl_badge_content_description = 2131689478;
    public static final int tutor_downloaded_x_lessons;
    public static final int tutor_teacher_years_desc = 2131689489;
    public static final int tutor_x_lessons = 2131689490;

    static {
        tutor_downloaded_x_lessons = 2131689483;
    }
}
