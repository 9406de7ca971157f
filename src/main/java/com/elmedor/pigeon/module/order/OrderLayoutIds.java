package com.elmedor.pigeon.module.order;

/**
 * Layouts of the order screens. The app's own table of their numbers is not in the tree, so these
 * read R.
 */
public final class OrderLayoutIds {
    public static final int tutor_order_payment_item = R.layout.tutor_order_payment_item;
    public static final int tutor_order_time_price = R.layout.tutor_order_time_price;

    private OrderLayoutIds() {
    }
}
