package com.elmedor.pigeon.module.coupon;

import com.elmedor.pigeon.infra.widget.list.loader.ListAdapterLoader;
import com.elmedor.pigeon.module.coupon.model.Coupon;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import org.jetbrains.annotations.Nullable;

/**
 * Every page request runs as a coroutine launched in the presenter's scope.
 */
public final class CouponListLoader extends ListAdapterLoader<Coupon> {

    public final CouponListPresenterImpl scope;

    public CouponListLoader(CouponListPresenterImpl scope) {
        this.scope = scope;
    }

    @Override 
    public void load(@Nullable String cursor, int limit, @Nullable Function3 onSuccess, @Nullable Function1 onError) {
        // cursor and both callbacks may be null. They are handed to the coroutine unchanged, together
        // with limit.
        CouponListPresenterImpl presenter = scope;
        // Launches the page load in the presenter's coroutine scope
        BuildersKt.launch(presenter, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                (scope, continuation) -> new CouponListLoadCoroutine(presenter, cursor, limit, onSuccess, onError).invoke(continuation));
    }
}
