package com.elmedor.pigeon.module.lesson.feedback.comments;

import com.elmedor.pigeon.infra.widget.list.loader.ListAdapterLoader;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import com.elmedor.pigeon.module.lesson.feedback.model.CommentItem;

import org.jetbrains.annotations.Nullable;

public final class CommentListLoader extends ListAdapterLoader<CommentItem> {
    public final CommentsPresenterImpl viewModel;

    public CommentListLoader(CommentsPresenterImpl viewModel) {
        this.viewModel = viewModel;
    }

    /**
     * launch does not wait for the block, so load returns before the page is fetched. Results come
     * only through the callbacks handed to loadComments.
     */
    @Override
    public void load(@Nullable String lastId, int pageIndex, @Nullable Function3 handleCallback, @Nullable Function1 exceptionCallback) {
        // Loads the page in a coroutine launched on the presenter's scope.
        CommentsLoaderKt.loadComments(this.viewModel, handleCallback, exceptionCallback, lastId, pageIndex);
    }
}
