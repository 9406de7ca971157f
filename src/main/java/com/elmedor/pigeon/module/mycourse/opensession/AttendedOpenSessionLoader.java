package com.elmedor.pigeon.module.mycourse.opensession;

import com.elmedor.pigeon.infra.widget.list.loader.ListAdapterLoader;

import java.util.Objects;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlinx.coroutines.BuildersKt;

import org.jetbrains.annotations.Nullable;

/**
 * Loads attended open sessions page by page, each page handled by a LoadSessionsCoroutine that
 * uses the presenter.
 */
public final class AttendedOpenSessionLoader extends ListAdapterLoader {

    public final AttendedOpenSessionPresenterImpl presenter;

    public AttendedOpenSessionLoader(AttendedOpenSessionPresenterImpl attendedOpenSessionPresenter) {
        super();
        this.presenter = attendedOpenSessionPresenter;
    }

    @Override
    public void load(@Nullable String cursor, int pageSize, @Nullable Function3 failure, @Nullable Function1 success) {
        AttendedOpenSessionPresenterImpl attendedOpenSessionPresenter = this.presenter;
        // Throws NullPointerException before any load starts if no presenter was given.
        Objects.requireNonNull(attendedOpenSessionPresenter);
        BuildersKt.c(attendedOpenSessionPresenter, null, null, new LoadSessionsCoroutine(attendedOpenSessionPresenter, cursor, pageSize, failure, success, null), 3, null);
    }
}
