/*
 * Pages attended open sessions into the shared list adapter by passing each load request to
 * loadSessionsCoroutine, together with the presenter this loader was built with.
 */
package com.elmedor.pigeon.module.mycourse.opensession;

import com.elmedor.pigeon.infra.widget.list.loader.ListAdapterLoader;

import java.util.Objects;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import com.elmedor.common.network.model.TutorApiException;
import com.elmedor.pigeon.module.mycourse.opensession.model.AttendedOpenSession;
import java.util.List;
import kotlin.Unit;

import org.jetbrains.annotations.Nullable;

public final class AttendedOpenSessionLoader extends ListAdapterLoader<AttendedOpenSession> {
    public final AttendedOpenSessionsPresenter presenter;

    public AttendedOpenSessionLoader(AttendedOpenSessionsPresenter attendedOpenSessionPresenter) {
        super();
        this.presenter = attendedOpenSessionPresenter;
    }

    /**
     * The success callback takes a page of sessions, a string and a boolean, and failure takes a
     * TutorApiException. Both are passed along unchanged, and whether either runs is decided by
     * loadSessionsCoroutine.
     */
    @Override
    public void load(@Nullable String cursor, int pageSize,
            @Nullable Function3<? super List<? extends AttendedOpenSession>, ? super String, ? super Boolean, Unit> success,
            @Nullable Function1<? super TutorApiException, Unit> failure) {
        AttendedOpenSessionsPresenter attendedOpenSessionPresenter = this.presenter;
        // Fails with NullPointerException before any request is made if the loader was built with
        // a null presenter.
        Objects.requireNonNull(attendedOpenSessionPresenter);
        LoadSessionsCoroutineKt.loadSessionsCoroutine(attendedOpenSessionPresenter, cursor, pageSize, success, failure);
    }
}
