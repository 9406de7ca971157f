package com.elmedor.pigeon.module.payment;

/**
 * Colours of the pay screens. The app's own table of their numbers is not in the tree, so these
 * read R.
 */
public final class TutorColorIds {
    public static final int tutor_color_std_C002 = R.color.tutor_color_std_C002;
    public static final int tutor_color_std_C003 = R.color.tutor_color_std_C003;
    public static final int tutor_color_std_C007 = R.color.tutor_color_std_C007;
    public static final int tutor_color_app_green = R.color.tutor_color_app_green;
    public static final int tutor_color_app_green_pressed = R.color.tutor_color_app_green_pressed;
    public static final int tutor_pay_contact_entry_bg = R.color.tutor_pay_contact_entry_bg;
    public static final int tutor_pay_contact_entry_border = R.color.tutor_pay_contact_entry_border;
    public static final int tutor_pay_coin_highlight = R.color.tutor_pay_coin_highlight;
    public static final int tutor_pay_coin_normal = R.color.tutor_pay_coin_normal;

    private TutorColorIds() {
    }
}
