package com.elmedor.pigeon.module.lesson.feedback.comments;

import com.elmedor.pigeon.infra.widget.list.loader.ListAdapterLoader;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlinx.coroutines.BuildersKt;

import org.jetbrains.annotations.Nullable;

public final class CommentListLoader extends ListAdapterLoader {
    public final CommentsPresenterImpl viewModel;

    public CommentListLoader(CommentsPresenterImpl viewModel) {
        this.viewModel = viewModel;
    }

    /**
     * launch does not wait for the block, so load returns before the page is fetched. Results come
     * only through the callbacks handed to LoadPageBlock.
     */
    @Override
    public void load(@Nullable String lastId, int pageIndex, @Nullable Function3 handleCallback, @Nullable Function1 exceptionCallback) {
        // Loads the page in a coroutine launched on the presenter's scope.
        BuildersKt.launch$default(this.viewModel, null, null,
                new LoadPageBlock(this.viewModel, handleCallback, exceptionCallback, lastId, pageIndex, null), 3, null);
    }
}
