/*
 * Gives the pay screens' layout resource ids stable names in this package, each a copy of the
 * matching R.layout value.
 */
package com.elmedor.pigeon.module.payment;

/**
 * Layouts of the pay screens. The app's own table of their numbers is not in the tree, so these
 * read R.
 */
public final class PaymentLayouts {
    /**
     * These are static final ints read from R, so each one is set once, when the class is loaded.
     */
    public static final int tutor_view_open_order = R.layout.tutor_view_open_order;
    public static final int tutor_view_open_order_skeleton = R.layout.tutor_view_open_order_skeleton;
    public static final int tutor_exit_pay_retain_dialog = R.layout.tutor_exit_pay_retain_dialog;
    public static final int tutor_user_comment_tag_stat_item = R.layout.tutor_user_comment_tag_stat_item;
    public static final int tutor_view_open_order_countdown = R.layout.tutor_view_open_order_countdown;
    public static final int tutor_view_live_sale_open_order_countdown = R.layout.tutor_view_live_sale_open_order_countdown;
    public static final int tutor_view_live_sale_pay_success_fragment = R.layout.tutor_view_live_sale_pay_success_fragment;

    /**
     * These two are the live-sale variants of the open order view and its skeleton.
     */
    public static final int tutor_view_live_sale_open_order = R.layout.tutor_view_live_sale_open_order;
    public static final int tutor_view_live_sale_open_order_skeleton = R.layout.tutor_view_live_sale_open_order_skeleton;

    /**
     * The private constructor means the class has no instances and only holds constants.
     */
    private PaymentLayouts() {
    }
}
