/*
 * Loads one page of teacher comments for the list adapter by launching a LoadCommentsTask as a
 * coroutine. It hands the task the cursor, the page size and both result callbacks, and load
 * itself returns at once.
 */
package com.elmedor.pigeon.module.teacher.comments;

import com.elmedor.pigeon.infra.widget.list.loader.ListAdapterLoader;
import com.elmedor.pigeon.module.lesson.feedback.model.CommentItem;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

import org.jetbrains.annotations.Nullable;

/**
 *  评价列表的 Loader 对象。
 */
public final class TeacherCommentLoader extends ListAdapterLoader<CommentItem> {
    public final TeacherCommentsPresenter presenter;

    public TeacherCommentLoader(TeacherCommentsPresenter teacherCommentsPresenter) {
        this.presenter = teacherCommentsPresenter;
    }

    @Override
    public void load(@Nullable String cursor, int pageSize, @Nullable Function3 onSuccess, @Nullable Function1 onError) {
        // 在 presenter 的协程作用域中加载
        LoadCommentsTask task = new LoadCommentsTask(this.presenter, onSuccess, onError, cursor, pageSize);
        // EmptyCoroutineContext adds nothing, so the coroutine runs with the presenter scope's own
        // context and is cancelled along with that scope. DEFAULT start schedules it immediately.
        BuildersKt.launch(this.presenter, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                (scope, continuation) -> task.run(continuation));
    }
}
