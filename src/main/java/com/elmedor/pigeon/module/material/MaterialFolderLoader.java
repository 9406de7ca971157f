package com.elmedor.pigeon.module.material;

import com.elmedor.pigeon.infra.widget.list.loader.ListAdapterLoader;
import com.elmedor.pigeon.module.material.model.LessonMaterialListItem;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import org.jetbrains.annotations.Nullable;

public final class MaterialFolderLoader extends ListAdapterLoader<LessonMaterialListItem> {
    public final FolderPresenter presenter;

    public MaterialFolderLoader(final FolderPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void load(@Nullable final String cursor, final int limit, @Nullable final Function3 callback, @Nullable final Function1 error) {
        // Runs the load as a coroutine in the presenter's scope, so cancelling that scope cancels
        // it; cursor and limit are not passed on.
        BuildersKt.launch(presenter, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, 
                (scope, continuation) -> new FolderLoadAction(presenter, callback, error, null).invoke(continuation));
    }
}
