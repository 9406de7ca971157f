/*
 * Gathers the lesson pages' string ids from R under their R names. They cover the network error
 * text, the scroll signs, the outline item statuses and the texts named after a lesson's sale
 * state.
 */
package com.bramenia.tutor.module.lessonoverview;

/** The lesson pages' string resources, by name. */
public final class LessonOverviewStrings {
    public static final int tutor_api_net_error = R.string.tutor_api_net_error;
    public static final int tutor_course_detail_ratings_title = R.string.tutor_course_detail_ratings_title;
    public static final int tutor_scroll_sign_comment = R.string.tutor_scroll_sign_comment;
    public static final int tutor_scroll_sign_detail = R.string.tutor_scroll_sign_detail;
    public static final int tutor_scroll_sign_open_live_outline = R.string.tutor_scroll_sign_open_live_outline;
    /**
     * Each outline item status has its own string: book, enrolled, live or replay.
     */
    public static final int tutor_outline_item_status_book = R.string.tutor_outline_item_status_book;
    public static final int tutor_outline_item_status_enrolled = R.string.tutor_outline_item_status_enrolled;
    public static final int tutor_outline_item_status_live = R.string.tutor_outline_item_status_live;
    public static final int tutor_outline_item_status_replay = R.string.tutor_outline_item_status_replay;
    public static final int tutor_teacher_banner_rate_desc_format = R.string.tutor_teacher_banner_rate_desc_format;

    /**
     * The second group, from tutor_coupon_replated_price_format to tutor_purchase_now, holds the
     * texts named after a lesson's price, launch and sale state.
     */
    public static final int tutor_coupon_replated_price_format = R.string.tutor_coupon_replated_price_format;
    public static final int tutor_lesson_not_launched = R.string.tutor_lesson_not_launched;
    public static final int tutor_lesson_overview_bottom_live_now = R.string.tutor_lesson_overview_bottom_live_now;
    public static final int tutor_lesson_purchased = R.string.tutor_lesson_purchased;
    public static final int tutor_lesson_sale_closed = R.string.tutor_lesson_sale_closed;
    public static final int tutor_lesson_sold_out = R.string.tutor_lesson_sold_out;
    public static final int tutor_purchase_now = R.string.tutor_purchase_now;

    /**
     * Private, so the class only holds constants and is never instantiated.
     */
    private LessonOverviewStrings() {
    }
}
