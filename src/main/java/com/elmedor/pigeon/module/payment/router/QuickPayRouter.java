/*
 * Maps the live-sale quick-pay URI to QuickPayFragment in LiveSaleReusingActivity. Query
 * parameters are copied into the bundle with defaults, so the fragment finds each key whenever a
 * bundle is given. Like the live-sale order router, it turns off the transition animation after
 * base handling.
 */
package com.elmedor.pigeon.module.payment.router;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.elmedor.pigeon.infra.activity.LiveSaleReusingActivity;
import com.elmedor.pigeon.infra.router.BaseRouter;
import com.elmedor.pigeon.infra.router.UriHelper2;
import com.elmedor.pigeon.module.payment.quickpay.QuickPayFragment;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class QuickPayRouter extends BaseRouter {
    public QuickPayRouter() {
        super(true, UriHelper2.buildUris("pigeon/liveSale/quickPay"));
    }

    @Override
    public boolean handle(@Nullable com.elmedor.android.mediator.router.Router router, @Nullable Uri uri, @Nullable Bundle bundle) {
        // Base handling comes first, so the zero-animation override applies to the navigation it
        // triggered.
        boolean handle = super.handle(router, uri, bundle);
        Context context = router.getContext();
        Activity activity = null;
        if (context instanceof Activity) {
            activity = (Activity) context;
        }
        if (activity != null) {
            activity.overridePendingTransition(0, 0);
        }
        return handle;
    }

    @Override
    @NotNull
    public Bundle addCommonParams(@Nullable Uri uri, @Nullable Bundle bundle) {
        String orderParams;
        // A missing uri or missing orderParams gives an empty string, so the stored value is never
        // null; the text is stored without parsing.
        if (uri == null || (orderParams = uri.getQueryParameter("orderParams")) == null) {
            orderParams = "";
        }
        // Each put is skipped when bundle is null, and that null bundle is still passed to super
        // and returned.
        if (bundle != null) {
            bundle.putSerializable("order.quick.pay.params", orderParams);
        }
        if (bundle != null) {
            String orderIdParam;
            int orderId;
            if (uri != null && (orderIdParam = uri.getQueryParameter("orderId")) != null) {
                // A value that is present but not numeric falls back to 0.
                try {
                    orderId = Integer.parseInt(orderIdParam);
                } catch (NumberFormatException e) {
                    orderId = 0;
                }
            } else {
                orderId = 0;
            }
            // For example, ?orderId=42 stores 42, while ?orderId=abc or no orderId stores 0; the
            // value is stored as a boxed Integer.
            bundle.putSerializable("QuickPayFragment.OPEN_ORDER_ID", orderId);
        }
        if (bundle != null) {
            String lessonIdParam;
            int lessonId;
            if (uri != null && (lessonIdParam = uri.getQueryParameter("claimCouponLessonId")) != null) {
                // Same parsing rule as orderId: a non-numeric or missing value gives 0.
                try {
                    lessonId = Integer.parseInt(lessonIdParam);
                } catch (NumberFormatException e) {
                    lessonId = 0;
                }
            } else {
                lessonId = 0;
            }
            // The lesson id uses the same keying pattern as orderId, with 0 meaning absent or
            // unreadable.
            bundle.putSerializable("QuickPayFragment.CLAIM_COUPON_LESSON_ID", lessonId);
        }
        if (bundle != null) {
            boolean autoClaimCoupon = false;
            if (uri != null) {
                String autoClaimParam = uri.getQueryParameter("autoClaimCoupon");
                // Boolean.parseBoolean is true only for "true" in any case, so values like "1" or
                // "yes" leave the flag false.
                if (autoClaimParam != null && Boolean.parseBoolean(autoClaimParam)) {
                    autoClaimCoupon = true;
                }
            }
            bundle.putSerializable("QuickPayFragment.AUTO_CLAIM_COUPON", autoClaimCoupon);
        }
        if (bundle != null) {
            // The target activity is set before the base call, so quick-pay opens in the reusable
            // live-sale activity.
            bundle.putSerializable("com.vallenix.tutor.constant.targetActivity", LiveSaleReusingActivity.class);
        }
        super.addCommonParams(uri, bundle);
        return bundle;
    }

    @Override
    @NotNull
    public Class<? extends Fragment> resolveFragment(@Nullable Uri uri) {
        return QuickPayFragment.class;
    }
}
