/*
 * Fetches pages of message items without blocking: load starts a coroutine in the presenter's
 * scope and returns at once, while loadPage performs the request and reports through onResult or
 * onError.
 */
package com.elmedor.pigeon.messagebox;

import com.elmedor.common.network.model.TutorApiException;
import com.elmedor.pigeon.infra.widget.list.loader.ListAdapterLoader;
import com.elmedor.pigeon.messagebox.model.BaseMessageItem;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

import org.jetbrains.annotations.Nullable;

public final class MessageListLoader extends ListAdapterLoader<BaseMessageItem>
{
    /**
     * Serves as the coroutine scope, so pending loads end when that scope is cancelled.
     */
    public final MessageBoxPresenter scope;

    public MessageListLoader(MessageBoxPresenter scope){
        this.scope = scope;
    }

    /**
     * The launched job is not kept; EmptyCoroutineContext adds nothing to the scope's context and
     * DEFAULT schedules the coroutine right away.
     */
    @Override
    public void load(@Nullable String paginationToken,
                     int limit,
                     @Nullable Function3<? super List<? extends BaseMessageItem>, ? super String, ? super Boolean, Unit> onResult,
                     @Nullable Function1<? super TutorApiException, Unit> onError
    )
    {
        // runs the page request as a coroutine in the presenter's scope
        kotlinx.coroutines.BuildersKt.launch(scope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE,
                kotlinx.coroutines.CoroutineStart.DEFAULT,
                (s, cont) -> LoadPageCoroutineKt.loadPage(scope, paginationToken, limit, onResult, onError, cont));
    }
}
