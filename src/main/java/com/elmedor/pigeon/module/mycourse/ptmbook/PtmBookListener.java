/*
 * User actions raised by the booking screen: going back, showing or hiding loading, retrying and
 * choosing a time slot.
 */
package com.elmedor.pigeon.module.mycourse.ptmbook;

import com.elmedor.pigeon.module.mycourse.ptmbook.data.TimeBookSlot;

import org.jetbrains.annotations.NotNull;

public interface PtmBookListener {
    void onBack();

    void showLoading();

    void hideLoading();

    void onRetry();

    void onSlotSelected(@NotNull TimeBookSlot slot);
}
