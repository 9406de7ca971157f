/*
 * Loads pages of agendas for the list adapter. It passes the presenter's basic info id, the paging
 * cursor, the action and both callbacks to a LoadAgendasCoroutine, which reports the result. While
 * the presenter has no basic info, no request is made and the caller gets an error instead.
 */
package com.elmedor.pigeon.module.lessonhome.agendas;

import com.elmedor.common.network.model.TutorApiException;
import com.elmedor.pigeon.common.model.IdName;
import com.elmedor.pigeon.infra.widget.list.loader.ListAdapterLoader;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

import org.jetbrains.annotations.Nullable;

public final class AgendaListLoader extends ListAdapterLoader<Object> {

    public final LessonAgendasPresenter presenter;

    public AgendaListLoader(LessonAgendasPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void load(@Nullable String cursor, int action, @Nullable Function3<? super List<?>, ? super String, ? super Boolean, Unit> onSuccess, @Nullable Function1<? super TutorApiException, Unit> onError) {
        IdName idName = this.presenter.getBasicInfo();
        if (idName == null) {
            // Both callbacks are nullable, so with no basic info and no error callback the call
            // returns without reporting anything.
            if (onError != null) {
                onError.invoke(new TutorApiException(new IllegalStateException("load agendas with null basicInfo")));
            }
        } else {
            int id = idName.getId();
            // starts the load in the presenter's coroutine scope
            new LoadAgendasCoroutine(cursor, this.presenter, id, action, onSuccess, onError).start();
        }
    }
}
