/*
 * Copies the lesson pages' layout ids out of R into constants of one class, so lesson overview
 * code refers to each layout by its R name.
 */
package com.bramenia.tutor.module.lessonoverview;

/** The lesson pages' layout resources, by name. */
public final class LessonOverviewLayouts {
    public static final int tutor_lesson_view_comment_entrance = R.layout.tutor_lesson_view_comment_entrance;
    public static final int tutor_open_live_lesson_view_brief_outlines = R.layout.tutor_open_live_lesson_view_brief_outlines;
    public static final int tutor_view_lesson_overview_details_indicator = R.layout.tutor_view_lesson_overview_details_indicator;
    public static final int tutor_view_lesson_trust_count = R.layout.tutor_view_lesson_trust_count;
    public static final int tutor_lesson_overview_detail_image = R.layout.tutor_lesson_overview_detail_image;
    public static final int tutor_view_open_live_outline_item = R.layout.tutor_view_open_live_outline_item;

    /**
     * The bottom bar has two layouts, with and without a coupon, and the caller chooses which one
     * to inflate.
     */
    public static final int tutor_lesson_overview_bottom_bar = R.layout.tutor_lesson_overview_bottom_bar;
    public static final int tutor_lesson_overview_bottom_bar_with_coupon = R.layout.tutor_lesson_overview_bottom_bar_with_coupon;
    public static final int tutor_lesson_overview_collapsable_nav_bar_container = R.layout.tutor_lesson_overview_collapsable_nav_bar_container;

    /**
     * Private, so the class only holds constants and is never instantiated.
     */
    private LessonOverviewLayouts() {
    }
}
