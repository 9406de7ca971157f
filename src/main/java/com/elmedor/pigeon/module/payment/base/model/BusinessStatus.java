/*
 * Maps numeric business status codes to named statuses, each carrying an int code and a string
 * label. fromInt scans the constants in declaration order and falls back to UNKNOWN for any
 * unmatched code. toInt and toString expose the code and the label.
 */
package com.elmedor.pigeon.module.payment.base.model;

public enum BusinessStatus {
    /**
     * UNKNOWN shares the code -1 with ORDER_UNCANCELABLE_INCLASS and is declared first, so
     * fromInt(-1) yields UNKNOWN.
     */
    UNKNOWN(-1, "unknown"),
    PRODUCT_OUT_OF_STOCK(1, "productOutOfStock"), // 商品售罄，库存不足
    PRODUCT_INVALID(2, "productInvalid"), // 商品不存在或者被下架
    PRODUCT_COMING_SOON(3, "productComingSoon"), // 商品即将上架，请耐心等待
    PRODUCT_EXPIRED(4, "productExpired"),
    PRODUCT_RETIRED(5, "productRetired"),
    ACTIVITY_NOT_VALID(6, "activityNotValid"), // 该活动不存在或者已经退休
    ORDER_PAID(7, "orderPaid"), // 存在已经支付完成的订单
    ORDER_PENDING(8, "orderPending"), // 已存在一单待支付订单
    ORDER_NOT_PAYABLE(9, "orderNotPayable"), // 订单和商品组合不可支持
    ORDER_UNCANCELABLE_INCLASS(-1, "orderUncancelableIncalss"), // 订单已开课不可取消
    /**
     * Negative codes sit outside the positive 1 to 17 range used by the other statuses. Code 16
     * has no constant, so fromInt(16) yields UNKNOWN.
     */
    ORDER_UNCANCELABLE_PROCESSEND(-2, "orderUncancelableProcessEnd"), // 订单已过退费时间节点不可以取消
    COUPON_NOT_VALID(10, "couponNotValid"), // 优惠券无效
    COUPON_SUFFICIENT(11, "couponSufficient"),
    BALANCE_INSUFFICIENT(12, "balanceInsufficient"), // 卡币不足
    BALANCE_INCORRECT(13, "balanceIncorrect"), // 卡币不正确
    BALANCE_SUFFICIENT(14, "balanceSufficient"), // 卡币充足
    UNAVAILABLE_PAYMENT(15, "unavailablePayment"),   // payment status unavailable, 订单支付状态异常
    COIN_ACCOUNT_CHANGED(17, "coinAccountChanged") // Coin account changed (卡币异常)
    ;

    private int value;
    private String name;

    BusinessStatus(int value, String name) {
        this.value = value;
        this.name = name;
    }

    /**
     * Linear scan that returns the first declared constant whose code matches; for example
     * fromInt(12) gives BALANCE_INSUFFICIENT and fromInt(99) gives UNKNOWN.
     */
    public static BusinessStatus fromInt(int value) {
        BusinessStatus[] statuses = values();
        int count = statuses.length;

        for (int i = 0; i < count; ++i) {
            BusinessStatus type = statuses[i];
            if (type.value == value) {
                return type;
            }
        }

        return UNKNOWN;
    }

    public int toInt() {
        return this.value;
    }

    /**
     * Returns the camel-case label rather than the constant name, so the output reads "orderPaid",
     * not "ORDER_PAID"; valueOf on that label would not find the constant.
     */
    @Override
    public String toString() {
        return this.name;
    }
}
