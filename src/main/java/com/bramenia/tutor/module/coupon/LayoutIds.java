package com.bramenia.tutor.module.coupon;

/**
 * Layouts of the coupon screens. The app's own table of their numbers is not in the tree, so these
 * read R.
 */
public final class LayoutIds {
    public static final int tutor_fragment_coupon_list = R.layout.tutor_fragment_coupon_list;
    public static final int tutor_view_coupon_item = R.layout.tutor_view_coupon_item;

    private LayoutIds() {
    }
}
