/*
 * Adapts the shared list loader to the agenda download presenter. Each page request is handed
 * unchanged to the presenter's fetch method, which reports back through the given success and
 * error callbacks.
 */
package com.elmedor.pigeon.module.lessonhome.download;

import com.elmedor.pigeon.infra.widget.list.loader.ListAdapterLoader;
import com.elmedor.pigeon.module.lessonhome.download.data.OutlineScheduleItem;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

import org.jetbrains.annotations.Nullable;

public final class OutlineScheduleLoader extends ListAdapterLoader<OutlineScheduleItem> {
    public final AgendaDownloadPresenter scope;

    public OutlineScheduleLoader(AgendaDownloadPresenter scope) {
        this.scope = scope;
    }

    @Override
    public void load(@Nullable String loadType, int page, @Nullable Function3 onSuccess, @Nullable Function1 onError) {
        this.scope.fetchAgenda(loadType, page, onSuccess, onError);
    }
}
