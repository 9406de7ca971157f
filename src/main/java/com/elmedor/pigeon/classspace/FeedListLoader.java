/*
 * Connects ListAdapterLoader to the presenter: each load call starts a LoadFeedTask coroutine in
 * the presenter's scope and returns at once, leaving the success and error callbacks to that task.
 */
package com.elmedor.pigeon.classspace;

import com.elmedor.common.network.model.TutorApiException;
import com.elmedor.pigeon.classspace.model.FeedItem;
import com.elmedor.pigeon.infra.widget.list.loader.ListAdapterLoader;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import org.jetbrains.annotations.Nullable;

public final class FeedListLoader extends ListAdapterLoader<FeedItem> {
    public final ClassSpacePresenter viewModel;

    public FeedListLoader(ClassSpacePresenter viewModel) {
        this.viewModel = viewModel;
    }

    /**
     * The Job from launch is discarded, so a running load ends only if the presenter's scope is
     * cancelled. The empty context means the task runs with the scope's own context.
     */
    @Override
    public void load(@Nullable String lastId, int pageSize, @Nullable Function3<? super List<? extends FeedItem>, ? super String, ? super Boolean, Unit> onSuccess, @Nullable Function1<? super TutorApiException, Unit> onError) {
        // Load the page in the presenter's coroutine scope.
        BuildersKt.launch(viewModel, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new LoadFeedTask(viewModel, lastId, pageSize, onSuccess, onError, null));
    }
}
