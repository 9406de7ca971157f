/*
 * Copies two drawable ids out of R into constants named after them, for use by the lesson pages.
 */
package com.bramenia.tutor.module.lessonoverview;

/** The lesson pages' drawable resources, by name. */
public final class LessonOverviewDrawables {
    public static final int tutor_image_placeholder = R.drawable.tutor_image_placeholder;
    public static final int tutor_oda_services = R.drawable.tutor_oda_services;

    public static final int tutor_shape_button_strong_rectangle_blue = R.drawable.tutor_shape_button_strong_rectangle_blue;

    /**
     * Private, so the class only holds constants and is never instantiated.
     */
    private LessonOverviewDrawables() {
    }
}
