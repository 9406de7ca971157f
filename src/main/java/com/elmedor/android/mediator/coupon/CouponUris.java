/*
 * Holds the coupon list route Uri, which RouteBuilder.toUri builds once from a fixed path when the
 * class is first initialized.
 */
package com.elmedor.android.mediator.coupon;

import android.net.Uri;

import com.elmedor.android.common.extension.RouteBuilder;

import org.jetbrains.annotations.NotNull;

/**
 * 优惠券 URI 工具
 */
public final class CouponUris {

    @NotNull
    public static final Uri listUri = RouteBuilder.toUri(
            "pigeon/user/coupon/list"
    );
}
