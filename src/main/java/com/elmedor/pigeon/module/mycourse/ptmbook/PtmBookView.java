/*
 * Display operations the booking presenter calls on its screen. They cover a teacher's available
 * slots by date, the booked and confirm states, the empty, error, loading and content states, and
 * toasts.
 */
package com.elmedor.pigeon.module.mycourse.ptmbook;

import com.elmedor.common.network.model.TutorApiException;
import com.elmedor.pigeon.infra.mvp.view.MvpView;
import com.elmedor.pigeon.module.mycourse.ptmbook.data.BookDate;
import com.elmedor.pigeon.module.mycourse.ptmbook.data.PtmBookedInfo;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface PtmBookView extends MvpView {

    void showSlots(@NotNull String teacherId, @NotNull List<BookDate> bookDates, long bookTime);

    void showToast(@Nullable String info);

    void showBooked(@NotNull PtmBookedInfo bookInfo);

    void showConfirm(@NotNull String large, @NotNull String small);

    void showEmpty();

    void showError(@Nullable String info);

    void showLoading();

    void showContent();

    void hideProgress();

    /**
     * The retry callback is nullable, so an API error may be shown without any way to retry.
     */
    void showApiError(@Nullable TutorApiException exception, @Nullable Function0<Unit> retry);
}
