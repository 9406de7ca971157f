/*
 * Click listener that dispatches on type: 0 casts target to CouponListFragment and calls
 * onActionClick, and any other value casts target to a Function0 and invokes it.
 */
package com.elmedor.pigeon.module.coupon;

import android.view.View;

import kotlin.jvm.functions.Function0;

public final class CouponClickListener implements View.OnClickListener {
    public final int type;
    public final Object target;

    public CouponClickListener(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        // target must match type, or the cast fails.
        switch (this.type) {
            case 0: {
                ((CouponListFragment)this.target).onActionClick();
                return;
            }
            default: {
                ((Function0)this.target).invoke();
                return;
            }
        }
    }
}
