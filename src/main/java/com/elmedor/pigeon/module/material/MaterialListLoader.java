/*
 * Supplies episode materials to a list adapter. Each load launches a coroutine that runs a
 * MaterialListLoadAction, handing it the presenter and the adapter's callback, whose arguments are
 * a list of materials, a String and a Boolean.
 */
package com.elmedor.pigeon.module.material;

import com.elmedor.common.network.model.TutorApiException;
import com.elmedor.pigeon.infra.widget.list.loader.ListAdapterLoader;
import com.elmedor.pigeon.model.common.episode.EpisodeMaterial;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import org.jetbrains.annotations.Nullable;

public final class MaterialListLoader extends ListAdapterLoader<EpisodeMaterial> {
    /**
     * Also serves as the coroutine scope the load runs in, since it is the first argument to
     * launch.
     */
    public final MaterialListLoader2 presenter;

    public MaterialListLoader(final MaterialListLoader2 presenter) {
        this.presenter = presenter;
    }

    @Override
    public void load(
            @Nullable String cursor,
            int limit,
            @Nullable Function3<? super List<? extends EpisodeMaterial>, ? super String, ? super Boolean, Unit> callback,
            @Nullable Function1<? super TutorApiException, Unit> error
    ) {
        // Launched in the presenter's scope, so cancelling that scope cancels the load; the error
        // callback, cursor and limit are not passed on.
        BuildersKt.launch(this.presenter, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> {
            // The callback is passed on through a raw Function3 cast, so its generic argument
            // types are not checked at this point.
            new MaterialListLoadAction(presenter, (Function3) callback, null).invoke();
            return Unit.INSTANCE;
        });
    }
}
