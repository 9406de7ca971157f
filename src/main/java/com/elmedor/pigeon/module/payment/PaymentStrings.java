package com.elmedor.pigeon.module.payment;

/**
 * The pay screens' resources that PaymentStrings2 (the string table) does not hold: entry icons,
 * countdown backgrounds and the coin reward suffix. The app's own numbers are not in the tree, so
 * these read R.
 */
public final class PaymentStrings {
    public static final int tutor_opne_order_mentor_teacher_entry = R.drawable.tutor_opne_order_mentor_teacher_entry;
    public static final int tutor_opne_order_phone_entry = R.drawable.tutor_opne_order_phone_entry;
    public static final int tutor_view_open_order_remaining_pay_time_bg = R.drawable.tutor_view_open_order_remaining_pay_time_bg;
    public static final int tutor_view_live_sale_open_order_remaining_pay_time_bg = R.drawable.tutor_view_live_sale_open_order_remaining_pay_time_bg;
    public static final int tutor_payment_coin_reward_suffix = R.string.tutor_payment_coin_reward_suffix;

    private PaymentStrings() {
    }
}
