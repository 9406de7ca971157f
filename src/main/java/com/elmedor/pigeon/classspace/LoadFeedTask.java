/*
 * Wraps one call of ClassSpacePresenter.loadPage as a Kotlin coroutine body that Java can build: a
 * Function2 of scope and continuation. The constructor keeps the page cursor, the page size and
 * the success and error callbacks. invoke hands them, with its continuation, to loadPage and
 * returns what that returns. For a suspending call, that is either the result or the
 * COROUTINE_SUSPENDED marker.
 */
package com.elmedor.pigeon.classspace;

import com.elmedor.common.network.model.TutorApiException;
import com.elmedor.pigeon.classspace.model.FeedItem;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlinx.coroutines.CoroutineScope;

import org.jetbrains.annotations.Nullable;

/**
 * The coroutine body that loads one feed page for FeedListLoader, in the presenter's scope.
 */
public final class LoadFeedTask implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final ClassSpacePresenter presenter;
    public final String lastId;
    public final int pageSize;
    public final Function3<? super List<? extends FeedItem>, ? super String, ? super Boolean, Unit> onSuccess;
    public final Function1<? super TutorApiException, Unit> onError;

    public LoadFeedTask(ClassSpacePresenter presenter, @Nullable String lastId, int pageSize,
                        @Nullable Function3<? super List<? extends FeedItem>, ? super String, ? super Boolean, Unit> onSuccess,
                        @Nullable Function1<? super TutorApiException, Unit> onError,
                        @Nullable Continuation<?> completion) {
        this.presenter = presenter;
        this.lastId = lastId;
        this.pageSize = pageSize;
        this.onSuccess = onSuccess;
        this.onError = onError;
    }

    @Override
    public Object invoke(CoroutineScope scope, Continuation<? super Unit> continuation) {
        // The scope argument is not used; loadPage runs in whatever scope launched this body.
        return presenter.loadPage(lastId, pageSize, onSuccess, onError, continuation);
    }
}
