package com.bramenia.tutor.module.coupon;

/**
 * Colours of the coupon screens, read from R (the app's own table of them is not in the tree).
 */
public final class ColorIds {
    public static final int tutor_color_std_C007 = R.color.tutor_color_std_C007;
    public static final int tutor_color_std_white = R.color.tutor_color_std_white;
    public static final int tutor_selector_link_text_color = R.color.tutor_selector_link_text_color;

    private ColorIds() {
    }
}
