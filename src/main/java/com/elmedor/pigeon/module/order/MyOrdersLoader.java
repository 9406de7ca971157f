/*
 * Adapts the list framework's paging callback to OrderListPresenterImpl. Each page request is
 * forwarded with its cursor, count and both callbacks. The loader keeps no paging state of its
 * own, so cursor handling and the choice of which callback fires rest entirely with the
 * presenter's loadPage.
 */
package com.elmedor.pigeon.module.order;

import com.elmedor.common.network.model.TutorApiException;
import com.elmedor.pigeon.infra.widget.list.loader.ListAdapterLoader;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

import org.jetbrains.annotations.Nullable;

public final class MyOrdersLoader extends ListAdapterLoader<Object> {

    public final OrderListPresenterImpl presenter;

    public MyOrdersLoader(OrderListPresenterImpl presenter) {
        super();
        this.presenter = presenter;
    }

    /**
     * All four arguments pass through unchanged, including nulls. A null onSuccess or onError
     * therefore reaches loadPage as-is.
     */
    @Override
    public void load(@Nullable String cursor, int count, @Nullable Function3<? super List<? extends Object>, ? super String, ? super Boolean, Unit> onSuccess, @Nullable Function1<? super TutorApiException, Unit> onError) {
        // Runs the page request in the presenter's coroutine scope.
        this.presenter.loadPage(cursor, count, onSuccess, onError);
    }
}
